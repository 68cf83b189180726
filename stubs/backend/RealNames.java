/*
 * Backend replacement: merchants' WeChat real-name records (seed key
 * "realNames"), listed by status, one record's rejection, and the correction that puts a rejected
 * or revoked record back under review.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

class RealNames {

    /** Files each areaType must send with a correction (4 company, 5 individual, 6 small shop). */
    static final String[][] FILES = {
            {"legalUploadFile", "materialUpLoadFile", "bupLoadFile"},
            {"legalUploadFile", "materialUpLoadFile", "bupLoadFile"},
            {"legalUploadFile", "materialUpLoadFile", "registryUpLoadFile", "photoUpLoadFile"}};

    static void register(BackendServer b) {
        String dns = "/JHAdminConsole";
        b.route(dns + "/queryWxMerAuthInfoList.do", body -> list(b, body));
        b.route(dns + "/updateWxMerAuthInfo.do", body -> correct(b, body));
        b.route(dns + "/queryWxMerAuthInfoById/", body -> detail(b, str(body, "pathId")));
    }

    /** The agent's records, of one status (all when empty), name or phone containing inputValue. */
    static JsonObject list(BackendServer b, JsonObject body) {
        String status = str(body, "approveStatus");
        String input = str(body, "inputValue");
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("realNames")) {
            JsonObject r = e.getAsJsonObject();
            if (!str(r, "saleId").equals(str(body, "saleId"))
                    || !status.isEmpty() && !status.equals(str(r, "approveStatus"))
                    || !str(r, "contactPerson").contains(input) && !str(r, "contactPhone").contains(input)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"jhMid", "mid", "merId", "processcontext", "approveStatus"}) {
                row.addProperty(key, str(r, key));
            }
            // The list shows the first word as the name and the second as the phone.
            row.addProperty("shopName", str(r, "contactPerson") + " " + str(r, "contactPhone"));
            rows.add(row);
        }
        return page(rows, num(body, "start", 0), num(body, "limit", rows.size()));
    }

    static JsonObject detail(BackendServer b, String jhMid) {
        JsonObject record = b.find("realNames", "jhMid", jhMid);
        if (record == null) {
            return fail("记录不存在");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.add("data", record.deepCopy());
        return reply;
    }

    /**
     * Stores a correction of a rejected (7) or revoked (9) record of the agent's and puts it
     * under review (2).
     */
    static JsonObject correct(BackendServer b, JsonObject body) {
        JsonObject record = b.find("realNames", "jhMid", str(body, "jhMid"));
        JsonObject agent = b.find("agents", "userLoginName", str(body, "userName"));
        if (record == null || agent == null || !str(agent, "salesId").equals(str(record, "saleId"))) {
            return refuse("记录不存在");
        }
        String status = str(record, "approveStatus");
        if (!"7".equals(status) && !"9".equals(status)) {
            return refuse("该记录不是驳回或撤销状态，不能修改");
        }
        if (!str(record, "areaType").equals(str(body, "areaType"))) {
            return refuse("商户类型不符");
        }
        for (String file : FILES[num(record, "areaType", 4) - 4]) {
            if (!b.uploads.containsKey(str(body, file))) {
                return refuse("缺少照片：" + file);
            }
        }
        for (String key : body.keySet()) {
            if (!"userName".equals(key)) {
                record.add(key, body.get(key));
            }
        }
        record.addProperty("approveStatus", "2");
        record.addProperty("processcontext", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("msg", "提交成功");
        return reply;
    }

    /** The forms show a refusal's "msg". */
    static JsonObject refuse(String message) {
        JsonObject reply = fail(message);
        reply.addProperty("msg", message);
        return reply;
    }
}
