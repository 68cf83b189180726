/*
 * Backend replacement: prepaid cards, on the app's encrypted host (Url.getEncry(), <server>/open):
 * the photo upload (plain multipart) and three endpoints behind the envelope OKClient.postEncrpy
 * makes. Each merchant's application is a row of seed key "prepaidCards" (generalCardStatus "0"
 * under review, "1" rejected, "2" opened, "3" frozen); a merchant without one reads as "5", not
 * applied. QUERY_MER_REGISTER is owned here, for ManageShop's row as well as the card screens.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.page;
import static backend.BackendServer.sealed;
import static backend.BackendServer.str;

class PrepaidCards {

    static final String[] PHOTOS = {"agreementImg", "brandLogo", "extraMaterial1", "extraMaterial2"};
    static final String[] REQUIRED = {"agreementNo", "merBrand", "merDiscount", "settleRate", "settleType", "settleCycle"};
    static final String[] STORED = {"holidayORTP", "agreementImgUrl", "brandLogoUrl", "extraMaterial1", "extraMaterial2"};

    static void register(BackendServer b) {
        String open = "/open";
        b.route(open + "/uploadPhotos", body -> photos(b, body));
        b.route(open + "/api/POST/merchant-register", sealed(body -> apply(b, body)));
        b.route(open + "/api/POST/query-register-status", sealed(body -> list(b, body)));
        b.route(open + "/api/POST/query-mer-register", sealed(body -> card(b, body)));
    }

    /** The ids the uploaded photos were stored under, by the names they came with. */
    static JsonObject photos(BackendServer b, JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "S");
        for (String name : PHOTOS) {
            if (b.uploads.containsKey(str(body, name))) {
                reply.addProperty(name, str(body, name));
            }
        }
        return reply;
    }

    /**
     * An application of a merchant not yet applied, or the fix of a rejected one: stored as sent
     * and put under review.
     */
    static JsonObject apply(BackendServer b, JsonObject body) {
        String merId = str(body, "merId");
        if (b.find("merchants", "merId", merId) == null) {
            return fail("商户不存在");
        }
        JsonObject card = b.find("prepaidCards", "merId", merId);
        if (card != null && !"1".equals(str(card, "generalCardStatus"))) {
            return fail("该商户的预付卡已在审核中或已开通");
        }
        for (String field : REQUIRED) {
            if (str(body, field).isEmpty()) {
                return fail("缺少" + field);
            }
        }
        if (!b.uploads.containsKey(str(body, "agreementImgUrl")) || !b.uploads.containsKey(str(body, "brandLogoUrl"))) {
            return fail("请上传协议附件页和品牌logo照片");
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("merId", merId);
            b.state.getAsJsonArray("prepaidCards").add(card);
        }
        for (String field : REQUIRED) {
            card.addProperty(field, str(body, field));
        }
        for (String field : STORED) {
            card.addProperty(field, str(body, field));
        }
        card.addProperty("generalCardStatus", "0");
        card.addProperty("rejectReason", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "S");
        reply.addProperty("message", "提交成功");
        return reply;
    }

    /** The agent's ("sale") applications of one status (all when empty), merName containing the search, by page from 1. */
    static JsonObject list(BackendServer b, JsonObject body) {
        String status = str(body, "generalCardStatus");
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("prepaidCards")) {
            JsonObject card = e.getAsJsonObject();
            JsonObject merchant = b.find("merchants", "merId", str(card, "merId"));
            if (merchant == null || !str(merchant, "saleId").equals(str(body, "sale"))
                    || !status.isEmpty() && !status.equals(str(card, "generalCardStatus"))
                    || !str(merchant, "merName").contains(str(body, "merName"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("merId", str(card, "merId"));
            row.addProperty("merName", str(merchant, "merName"));
            row.addProperty("generalCardStatus", str(card, "generalCardStatus"));
            row.addProperty("rejectReason", str(card, "rejectReason"));
            rows.add(row);
        }
        int size = num(body, "size", 20);
        JsonObject reply = page(rows, (num(body, "page", 1) - 1) * size, size);
        reply.addProperty("status", "S");
        return reply;
    }

    /** One merchant's application, or generalCardStatus "5" when it has none. */
    static JsonObject card(BackendServer b, JsonObject body) {
        String merId = str(body, "merId");
        if (b.find("merchants", "merId", merId) == null) {
            return fail("商户不存在");
        }
        JsonObject card = b.find("prepaidCards", "merId", merId);
        JsonObject data = card == null ? new JsonObject() : card.deepCopy();
        if (card == null) {
            data.addProperty("merId", merId);
            data.addProperty("generalCardStatus", "5");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "S");
        reply.add("data", data);
        return reply;
    }
}
