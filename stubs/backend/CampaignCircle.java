/*
 * Part of the stand-in for the app's backend servers: campaign enrolment (蓝海/绿洲) and the web
 * pages the app opens (campaign pages, help, life services, agreement, privacy policy), and the
 * business circle (商圈): stores' circle profiles, submitted, listed by status and updated after a rejection.
 * Seed keys: campaignMerchants, tradeAreas, circleStores.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.html;
import static backend.BackendServer.page;
import static backend.BackendServer.num;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CampaignCircle {

    /** The fields a circle profile must have; the first seven are the photos. */
    static final String[] REQUIRED = {"storePhotos", "internalPhotos", "headPhoto", "explosivePhotos1",
            "explosivePhotos2", "explosivePhotos3", "explosivePhotos4", "storePhone", "storeAddr", "mainFood",
            "percapitaConsume", "businessHours", "tradeArea", "isOnlinePayment"};

    static void register(BackendServer b) {
        String dns = "/JHAdminConsole";
        b.route(dns + "/queryAppBlueSeaOasisMer.action", body -> campaign(b, body));
        for (String h5 : new String[]{"/h5_yirongma", "/h5"}) {
            b.route(dns + h5 + "/adActivity.html", body -> campaignPage(b, body, "id"));
            b.route(dns + h5 + "/backActivity.html", body -> campaignPage(b, body, "jhMid"));
        }
        b.route(dns + "/HrtAppHtml/saleHelpList.html", body -> webPage("帮助",
                "<ul><li>商户进件：工作台 - 商户进件</li><li>进件进度：工作台 - 进件管理</li><li>客服电话：4000000000</li></ul>"));
        b.route("/download/hkMiniProgram.html", body -> webPage("和卡生活", "<p>" + str(body, "type") + "</p>"));
        // the agreement and privacy pages the splash dialog and the Account tab open
        for (String path : new String[]{"/agreement.html", "/aggrement.html"}) {
            b.route(path, body -> webPage("用户服务协议", "<p>欢迎使用本应用。本协议是您与本公司之间就使用本应用服务所订立的协议。</p>"
                    + "<p>您登录并使用本应用，即表示已阅读并同意本协议。</p><p>请妥善保管账号和密码，不得将账号转借他人使用。</p>"));
        }
        for (String path : new String[]{"/privacy-policy.html", "/PrivatePolicy.html"}) {
            b.route(path, body -> webPage("隐私政策", "<p>我们只收集提供服务所必需的信息：账号、手机号、商户资料、位置和照片。</p>"
                    + "<p>这些信息只用于商户进件、交易查询和客户服务，未经您同意不会提供给第三方。</p><p>您可以在“我的”页面查看和修改个人信息。</p>"));
        }
        b.route(dns + "/businessCircle/queryBCStoreInfoBySales.do", body -> circleStores(b, body));
        b.route(dns + "/businessCircle/queryStoreInfoByMerId.do", body -> merchantStores(b, body));
        b.route(dns + "/businessCircle/bcInfoBybcId.do", body -> storeInfo(b, body));
        b.route(dns + "/businessCircle/queryTradeAreaSelect.do", body -> page(b.state.getAsJsonArray("tradeAreas"), 0, b.state.getAsJsonArray("tradeAreas").size()));
        b.route(dns + "/businessCircle/uploadBussinessCricleStoreInfo.do", body -> upload(b, body));
        b.route(dns + "/businessCircle/updateBussinessCricleStoreInfo.do", body -> update(b, body));
    }

    /** The record, or an empty one when there is none. */
    static JsonObject get(BackendServer b, String table, String key, String value) {
        JsonObject found = b.find(table, key, value);
        return found == null ? new JsonObject() : found;
    }

    /** The agent's merchants in the campaign of the asked type, by merchant name. */
    static JsonObject campaign(BackendServer b, JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("campaignMerchants")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject merchant = get(b, "merchants", "merId", str(row, "merId"));
            if (str(merchant, "saleId").equals(str(body, "saleId")) && str(row, "type").equals(str(body, "type"))
                    && str(merchant, "merName").contains(str(body, "merName"))) {
                row.addProperty("merName", str(merchant, "merName"));
                rows.add(row);
            }
        }
        return page(rows, num(body, "start", 0), num(body, "limit", rows.size()));
    }

    /** The enrolment page (by the row's id) or the page after a rejection (by jhMid). */
    static JsonObject campaignPage(BackendServer b, JsonObject body, String key) {
        JsonObject row = null;
        for (JsonElement e : b.state.getAsJsonArray("campaignMerchants")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, key).equals(str(body, "mid")) && str(r, "type").equals(str(body, "type"))) {
                row = r;
            }
        }
        String title = "1".equals(str(body, "type")) ? "蓝海活动资料补充" : "绿洲活动资料补充";
        return webPage(title, row == null ? "<p>没有这个商户</p>"
                : "<p>" + str(get(b, "merchants", "merId", str(row, "merId")), "merName") + "</p>");
    }

    static JsonObject webPage(String title, String content) {
        return html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + content + "</body></html>");
    }


    /** The circle profiles of the agent's stores, by status ("3" all) and store name. */
    static JsonObject circleStores(BackendServer b, JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("circleStores")) {
            JsonObject record = e.getAsJsonObject();
            JsonObject store = get(b, "stores", "storeId", str(record, "storeId"));
            JsonObject merchant = get(b, "merchants", "merId", str(store, "merId"));
            String status = str(body, "approveStatus");
            if (str(merchant, "saleId").equals(str(body, "saleId")) && str(store, "storeName").contains(str(body, "storeName"))
                    && ("3".equals(status) || str(record, "approveStatus").equals(status))) {
                rows.add(row(b, store, record, str(record, "id")));
            }
        }
        return page(rows, num(body, "start", 0), num(body, "limit", rows.size()));
    }

    /** A merchant's stores by name, each with its circle profile's status ("" when it has none). */
    static JsonObject merchantStores(BackendServer b, JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (str(store, "merId").equals(str(body, "merId")) && str(store, "storeName").contains(str(body, "storeName"))) {
                rows.add(row(b, store, get(b, "circleStores", "storeId", str(store, "storeId")), str(store, "storeId")));
            }
        }
        return page(rows, num(body, "start", 0), num(body, "limit", rows.size()));
    }

    static JsonObject row(BackendServer b, JsonObject store, JsonObject record, String id) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("bcId", str(record, "id"));
        row.addProperty("storeName", str(store, "storeName"));
        row.addProperty("approveStatus", str(record, "approveStatus"));
        row.addProperty("approveContext", str(record, "approveContext"));
        row.addProperty("areaName", str(get(b, "tradeAreas", "id", str(record, "tradeArea")), "name"));
        return row;
    }

    /** A profile by its id; photos are given as the ids the upload was stored under. */
    static JsonObject storeInfo(BackendServer b, JsonObject body) {
        JsonObject record = b.find("circleStores", "id", str(body, "bcId"));
        if (record == null) {
            return fail("没有这个商圈资料");
        }
        JsonObject info = record.deepCopy();
        info.addProperty("tradeAreaName", str(get(b, "tradeAreas", "id", str(record, "tradeArea")), "name"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.add("storeInfo", info);
        return reply;
    }

    /** A new profile for a store of the merchant that has none; it waits for review ("0"). */
    static JsonObject upload(BackendServer b, JsonObject body) {
        JsonObject store = b.find("stores", "storeId", str(body, "storeId"));
        if (store == null || !str(store, "merId").equals(str(body, "merId"))) {
            return fail("门店不存在");
        }
        if (b.find("circleStores", "storeId", str(body, "storeId")) != null) {
            return fail("该门店已提交商圈资料");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "BC" + (b.state.getAsJsonArray("circleStores").size() + 1));
        record.addProperty("storeId", str(body, "storeId"));
        JsonObject reply = save(b, record, body);
        if ("0".equals(str(reply, "status"))) {
            b.state.getAsJsonArray("circleStores").add(record);
        }
        return reply;
    }

    /** A rejected profile changed and sent for review again. */
    static JsonObject update(BackendServer b, JsonObject body) {
        JsonObject record = b.find("circleStores", "id", str(body, "id"));
        return record == null ? fail("没有这个商圈资料") : save(b, record, body);
    }

    static JsonObject save(BackendServer b, JsonObject record, JsonObject body) {
        for (String field : REQUIRED) {
            if (str(body, field).isEmpty()) {
                return fail("缺少" + field);
            }
        }
        if (b.find("tradeAreas", "id", str(body, "tradeArea")) == null) {
            return fail("没有这个商圈");
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("merId") && !field.getKey().equals("storeId")) {
                record.add(field.getKey(), field.getValue());
            }
        }
        record.addProperty("approveStatus", "0");
        record.addProperty("approveContext", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("message", "提交成功");
        return reply;
    }
}
