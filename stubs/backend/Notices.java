/*
 * Part of the backend replacement (see BackendServer): marking a notice read. The list itself
 * (saleMessagePush/list.do) is BackendServer.notices().
 */
package backend;

import com.google.gson.JsonObject;

class Notices {

    static void register(BackendServer b) {
        b.route("/JHAdminConsole/saleMessagePush/isRead.do", body -> read(b, body));
    }

    static JsonObject read(BackendServer b, JsonObject body) {
        JsonObject notice = b.find("notices", "msgId", BackendServer.str(body, "msgId"));
        if (notice == null) {
            return BackendServer.fail("消息不存在");
        }
        notice.addProperty("isViewed", "1");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        return reply;
    }
}
