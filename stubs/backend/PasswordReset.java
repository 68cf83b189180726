/*
 * Part of the backend replacement (see BackendServer): the forgotten-password endpoints. No SMS
 * is sent here: the code issued for a login name is given in the reply's message (the app shows
 * it as a toast) and printed on the server's console.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

class PasswordReset {

    static void register(BackendServer b) {
        String dns = "/JHAdminConsole";
        b.route(dns + "/app/getYrmCodeToDES.do", body -> sendCode(b, body));
        b.route(dns + "/merchant/checkCode.do", body -> checkCode(b, body));
        b.route(dns + "/app/yrm/resetPassword.do", body -> resetPassword(b, body));
    }

    /** Codes issued by login name ("codes"), and login names whose code was checked ("checked"). */
    static JsonObject table(BackendServer b, String name) {
        if (!b.state.has(name)) {
            b.state.add(name, new JsonObject());
        }
        return b.state.getAsJsonObject(name);
    }

    /** The login name arrives 3DES-encrypted; a known agent gets a new code. */
    static JsonObject sendCode(BackendServer b, JsonObject body) throws Exception {
        String loginName = BackendServer.decryptThreeDESECB(BackendServer.str(body, "loginName"));
        if (b.find("agents", "loginName", loginName) == null) {
            return BackendServer.fail("该用户不存在");
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        table(b, "codes").addProperty(loginName, code);
        table(b, "checked").remove(loginName);
        System.out.println("backend: verification code for " + loginName + ": " + code);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("message", "验证码已发送：" + code);
        return reply;
    }

    static JsonObject checkCode(BackendServer b, JsonObject body) {
        String loginName = BackendServer.str(body, "loginName");
        String code = BackendServer.str(table(b, "codes"), loginName);
        if (code.isEmpty() || !code.equals(BackendServer.str(body, "validateCode"))) {
            return BackendServer.fail("验证码错误");
        }
        table(b, "checked").addProperty(loginName, true);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        return reply;
    }

    /** Only after the login name's code was checked; the code is used up. */
    static JsonObject resetPassword(BackendServer b, JsonObject body) {
        String loginName = BackendServer.str(body, "loginName");
        JsonObject agent = b.find("agents", "loginName", loginName);
        if (agent == null || !table(b, "checked").has(loginName)) {
            return BackendServer.fail("请先验证短信验证码");
        }
        agent.addProperty("password", BackendServer.str(body, "newPassword"));
        table(b, "codes").remove(loginName);
        table(b, "checked").remove(loginName);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("message", "密码重置成功");
        return reply;
    }
}
