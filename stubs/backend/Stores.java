/*
 * Part of the backend replacement (see BackendServer): the agent's merchants, their stores and the
 * stores' cashier counters (ManageMerchant, ManageShop, AddNewShop, KuanTaiManage, AddNewKuanTai and
 * the store / counter pickers of the bind screens).
 */
package backend;

import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class Stores {

    static void register(BackendServer b) {
        String dns = "/JHAdminConsole";
        b.route(dns + "/h5/mers.action", body -> merchants(b, body));
        b.route(dns + "/queryStoreList.action", body -> stores(b, body));
        b.route(dns + "/addStoreDetail.action", body -> addStore(b, body));
        b.route(dns + "/queryCashierList.action", body -> counters(b, body));
        b.route(dns + "/addCashierDetail.action", body -> addCounter(b, body));
    }

    /** The agent's merchants, by approveStatus when one is asked, and by the search text. */
    static JsonObject merchants(BackendServer b, JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "saleId").equals(str(body, "saleId"))
                    && (str(body, "approveStatus").isEmpty() || str(m, "approveStatus").equals(str(body, "approveStatus")))
                    && (str(m, "shopName").contains(str(body, "query")) || str(m, "mid").contains(str(body, "query")))) {
                rows.add(m);
            }
        }
        return page(rows, num(body, "start", 0), num(body, "limit", rows.size()));
    }

    static JsonObject stores(BackendServer b, JsonObject body) {
        return page(named(b, "stores", "merId", str(body, "merId"), str(body, "query")),
                num(body, "start", 0), num(body, "limit", 20));
    }

    static JsonObject counters(BackendServer b, JsonObject body) {
        return page(named(b, "counters", "pStoreId", str(body, "storeId"), str(body, "storeName")),
                num(body, "start", 0), num(body, "limit", 20));
    }

    /** Rows of the table whose key holds the value and whose storeName contains the text. */
    static JsonArray named(BackendServer b, String table, String key, String value, String text) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, key).equals(value) && str(row, "storeName").contains(text)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static JsonObject addStore(BackendServer b, JsonObject body) {
        JsonObject merchant = b.find("merchants", "merId", str(body, "merId"));
        if (merchant == null) {
            return reply("-1", "商户不存在");
        }
        if (str(body, "storeName").isEmpty()) {
            return reply("-1", "请输入门店名称");
        }
        if (str(body, "storeAddr").isEmpty()) {
            return reply("-1", "请输入门店地址");
        }
        JsonObject store = dated("storeId", nextId(b, "stores", "storeId", "ST"));
        for (String key : new String[]{"merId", "storeName", "storeAddr", "storePhone", "storePhoto"}) {
            store.addProperty(key, str(body, key));
        }
        b.state.getAsJsonArray("stores").add(store);
        merchant.getAsJsonArray("stores").add(str(store, "storeId"));
        return reply("0", "添加成功");
    }

    static JsonObject addCounter(BackendServer b, JsonObject body) {
        if (b.find("stores", "storeId", str(body, "storeId")) == null) {
            return reply("-1", "门店不存在");
        }
        if (str(body, "storeName").isEmpty()) {
            return reply("-1", "请输入款台名称");
        }
        JsonObject counter = dated("storeId", nextId(b, "counters", "storeId", "CT"));
        counter.addProperty("pStoreId", str(body, "storeId"));
        counter.addProperty("storeName", str(body, "storeName"));
        b.state.getAsJsonArray("counters").add(counter);
        return reply("0", "添加成功");
    }

    // ---- shared with Terminals ----

    /** A reply with the text under both names the screens read it by (message, msg). */
    static JsonObject reply(String status, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", text);
        reply.addProperty("msg", text);
        return reply;
    }

    /** The first of prefix001, prefix002 ... that no row of the table has under the key. */
    static String nextId(BackendServer b, String table, String key, String prefix) {
        for (int n = 1; ; n++) {
            String id = prefix + String.format("%03d", n);
            if (b.find(table, key, id) == null) {
                return id;
            }
        }
    }

    /** A new row with its id under the key, dated today. */
    static JsonObject dated(String key, String id) {
        JsonObject row = new JsonObject();
        row.addProperty(key, id);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        row.addProperty("date", today);
        row.addProperty("createDate", today);
        return row;
    }
}
