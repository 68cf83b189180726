/*
 * Part of the backend replacement (see BackendServer): terminals bound to a store or a counter:
 * payment codes / devices (deviceType "0"), cash plug-ins ("1") and cloud speakers ("2"); their
 * lists, binding and unbinding (TerminalManage, KuanTaiTermianal, AllTerminalManage, the Bind*
 * screens, TerminalDetails).
 */
package backend;

import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.str;
import static backend.Stores.dated;
import static backend.Stores.nextId;
import static backend.Stores.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class Terminals {

    static void register(BackendServer b) {
        String dns = "/JHAdminConsole";
        b.route(dns + "/queryDeviceList.action", body -> list(b, body));
        b.route(dns + "/lmfMer/checkTidRelation.do", body -> checkCode(b, body));
        b.route(dns + "/phone/phoneMicroMerchantInfo_addAggPayMerchantTermianalInfo.action", body -> bindCode(b, body));
        b.route(dns + "/insertCashDevice.action", body -> bindPlugin(b, body));
        b.route(dns + "/yun/storeId/bind.do", body -> bindSpeaker(b, body));
        b.route(dns + "/untiedTid/updateTidMapp.do", body -> unbindCode(b, body));
        b.route(dns + "/yun/updateYunIdByStoreId.do", body -> unbindSpeaker(b, body));
    }

    /**
     * Where a store or counter id points: storeName (the counter's, empty for a store), pStoreId and
     * pStoreName (the store), merId; null when it is neither.
     */
    static JsonObject place(BackendServer b, String id) {
        JsonObject counter = b.find("counters", "storeId", id);
        JsonObject store = b.find("stores", "storeId", counter == null ? id : str(counter, "pStoreId"));
        if (store == null) {
            return null;
        }
        JsonObject place = new JsonObject();
        place.addProperty("storeName", counter == null ? "" : str(counter, "storeName"));
        place.addProperty("pStoreId", str(store, "storeId"));
        place.addProperty("pStoreName", str(store, "storeName"));
        place.addProperty("merId", str(store, "merId"));
        return place;
    }

    /** The merchant's terminals; with a storeId those of that counter, or of that store and its counters. */
    static JsonObject list(BackendServer b, JsonObject body) {
        String storeId = str(body, "storeId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("terminals")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject place = place(b, str(row, "storeId"));
            if (place != null && str(place, "merId").equals(str(body, "merId"))
                    && (storeId.isEmpty() || storeId.equals(str(row, "storeId")) || storeId.equals(str(place, "pStoreId")))) {
                for (String key : place.keySet()) {
                    row.add(key, place.get(key));
                }
                rows.add(row);
            }
        }
        return page(rows, num(body, "start", 0), num(body, "limit", 20));
    }

    /** The terminal of that kind and number, or null. */
    static JsonObject terminal(BackendServer b, String deviceType, String deviceId) {
        for (JsonElement e : b.state.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "deviceType").equals(deviceType) && str(t, "deviceId").equals(deviceId)) {
                return t;
            }
        }
        return null;
    }

    /** Why a code can't be bound there, or null when it can. */
    static String codeRefused(BackendServer b, String tid, String storeId) {
        if (place(b, storeId) == null) {
            return "请选择门店";
        }
        if (tid.isEmpty()) {
            return "未识别到终端编号";
        }
        return terminal(b, "0", tid) != null ? "该终端已绑定，请勿重复绑定" : null;
    }

    static JsonObject checkCode(BackendServer b, JsonObject body) {
        String refused = codeRefused(b, str(body, "tid"), str(body, "storeId"));
        return refused == null ? reply("0", "") : reply("-1", refused);
    }

    static JsonObject bindCode(BackendServer b, JsonObject body) {
        String refused = codeRefused(b, str(body, "qrtid"), str(body, "storeId"));
        if (refused != null) {
            return reply("-1", refused);
        }
        JsonObject t = dated("deviceId", str(body, "qrtid"));
        t.addProperty("deviceType", "0");
        t.addProperty("deviceName", str(body, "tidName"));
        t.addProperty("qrPwd", str(body, "qrPwd"));
        return bind(b, t, str(body, "storeId"));
    }

    /** A plug-in is named, not numbered: the server gives it its terminal number and key. */
    static JsonObject bindPlugin(BackendServer b, JsonObject body) {
        JsonObject place = place(b, str(body, "storeId"));
        if (place == null || !str(place, "merId").equals(str(body, "merId"))) {
            return reply("-1", "请选择门店");
        }
        if (str(body, "tidName").isEmpty()) {
            return reply("-1", "请输入收银插件名称");
        }
        for (JsonElement e : b.state.getAsJsonArray("terminals")) {
            JsonObject t = e.getAsJsonObject();
            if ("1".equals(str(t, "deviceType")) && str(t, "storeId").equals(str(body, "storeId"))
                    && str(t, "deviceName").equals(str(body, "tidName"))) {
                return reply("-1", "该收银插件已绑定，请勿重复绑定");
            }
        }
        JsonObject t = dated("deviceId", nextId(b, "terminals", "deviceId", "CJ"));
        t.addProperty("deviceType", "1");
        t.addProperty("deviceName", str(body, "tidName"));
        t.addProperty("cashierKey", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        return bind(b, t, str(body, "storeId"));
    }

    static JsonObject bindSpeaker(BackendServer b, JsonObject body) {
        if (place(b, str(body, "storeId")) == null) {
            return reply("-1", "请选择门店");
        }
        if (terminal(b, "2", str(body, "yunId")) != null) {
            return reply("-1", "该云喇叭已绑定，请勿重复绑定");
        }
        JsonObject t = dated("deviceId", str(body, "yunId"));
        t.addProperty("deviceType", "2");
        t.addProperty("cloudType", str(body, "type"));
        return bind(b, t, str(body, "storeId"));
    }

    static JsonObject bind(BackendServer b, JsonObject terminal, String storeId) {
        terminal.addProperty("storeId", storeId);
        b.state.getAsJsonArray("terminals").add(terminal);
        return reply("0", "绑定成功");
    }

    /** Unbinds a payment code (a device with an SN stays) of the merchant with that mid. */
    static JsonObject unbindCode(BackendServer b, JsonObject body) {
        JsonObject t = terminal(b, "0", str(body, "tid"));
        if (t == null || !str(t, "sn").isEmpty()) {
            return reply("-1", "终端不存在");
        }
        JsonObject merchant = b.find("merchants", "merId", str(place(b, str(t, "storeId")), "merId"));
        if (merchant == null || !str(merchant, "mid").equals(str(body, "jhMid"))) {
            return reply("-1", "终端不属于该商户");
        }
        b.state.getAsJsonArray("terminals").remove(t);
        return reply("0", "解绑成功");
    }

    static JsonObject unbindSpeaker(BackendServer b, JsonObject body) {
        JsonObject t = terminal(b, "2", str(body, "yunId"));
        if (t == null || !str(t, "storeId").equals(str(body, "storeId"))) {
            return reply("-1", "云喇叭不存在");
        }
        b.state.getAsJsonArray("terminals").remove(t);
        return reply("0", "解绑成功");
    }
}
