/*
 * Part of the backend replacement (see BackendServer): onboarding a merchant. Card-BIN lookup,
 * the bank, branch and industry lists from the seed, and the entry itself (BAO_DAN_INFO, a
 * multipart form with its photos), kept among the "merchants" as under review ("W"); the
 * applications lists (QUERY_MERS, Stores) show it. A rejected one ("K") is shown with its reason
 * (GET_MERCHANT_INFO) and, corrected (JIN_JIAN_RUFUSE), goes back under review.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class Onboarding {

    /** Fields every entry needs; then those of a personal (accType 2) or company (1) account. */
    static final String[] REQUIRED = {"saleId", "rname", "hybPhone", "bankAccName", "bankAccNo", "bankBranch",
            "scanRate", "industryId", "registryUpLoadFile", "photoUpLoadFile", "materialUpLoad7File"};
    static final String[] PERSONAL = {"accNum", "materialUpLoad2File", "materialUpLoad3File", "materialUpLoad4File",
            "materialUpLoad5File"};
    static final String[] COMPANY = {"legalPerson", "legalNum", "bno", "materialUpLoadFile", "legalUploadFile",
            "bupLoadFile", "rupLoadFile"};

    static void register(final BackendServer b) {
        String dns = "/JHAdminConsole";
        b.route(dns + "/bank/getBankPayline.do", body -> bankBin(b, body));
        b.route(dns + "/bank/getIssuingBank.do", body -> BackendServer.page(b.state.getAsJsonArray("banks"), 0, Integer.MAX_VALUE));
        b.route(dns + "/branchbanknames.do", body -> branches(b, body));
        b.route(dns + "/industrytypelist.do", body -> BackendServer.page(b.state.getAsJsonArray("industries"), 0, Integer.MAX_VALUE));
        b.route(dns + "/phone/phoneMicroMerchantInfo_addAggPayMerchantInfo.action", body -> entry(b, body));
        b.route(dns + "/queryRefusedMerInfo/", body -> refused(b, body));
        b.route(dns + "/updateMerReportInfo.action", body -> entry(b, body));
    }

    /** A rejected application of the agent's, with what it was entered with and its reason. */
    static JsonObject refused(BackendServer b, JsonObject body) {
        JsonObject merchant = b.find("merchants", "merId", BackendServer.str(body, "pathId"));
        if (merchant == null || !"K".equals(BackendServer.str(merchant, "approveStatus"))) {
            return BackendServer.fail("未查询到驳回的进件");
        }
        JsonObject data = merchant.deepCopy();
        data.addProperty("jh_mid", BackendServer.str(merchant, "merId"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.add("data", data);
        return reply;
    }

    /** The bank of the longest seeded BIN that the card number starts with. */
    static JsonObject bankBin(BackendServer b, JsonObject body) {
        String card = BackendServer.str(body, "cardBin");
        JsonObject best = null;
        for (JsonElement e : b.state.getAsJsonArray("bankBins")) {
            String bin = BackendServer.str(e.getAsJsonObject(), "bin");
            if (card.startsWith(bin) && (best == null || bin.length() > BackendServer.str(best, "bin").length())) {
                best = e.getAsJsonObject();
            }
        }
        if (best == null) {
            return BackendServer.fail("未查询到卡号所属银行");
        }
        JsonObject reply = b.find("banks", "paymentLine", BackendServer.str(best, "paymentLine")).deepCopy();
        reply.addProperty("cardType", BackendServer.str(best, "cardType"));
        reply.addProperty("status", "0");
        return reply;
    }

    /** The bank's branches whose name holds the query, a page from start. */
    static JsonObject branches(BackendServer b, JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("branchBanks")) {
            JsonObject branch = e.getAsJsonObject();
            if (BackendServer.str(branch, "bankNo").equals(BackendServer.str(body, "bankNo"))
                    && BackendServer.str(branch, "name").contains(BackendServer.str(body, "query"))) {
                rows.add(branch);
            }
        }
        JsonObject reply = BackendServer.page(rows, BackendServer.num(body, "start", 0), BackendServer.num(body, "limit", 20));
        reply.addProperty("total", String.valueOf(rows.size()));
        return reply;
    }

    /**
     * Checks the entry and keeps it, with a new merId, as an application under review; with jh_mid,
     * the correction of a rejected one.
     */
    static JsonObject entry(BackendServer b, JsonObject body) {
        boolean company = "1".equals(BackendServer.str(body, "accType"));
        for (String[] names : new String[][]{REQUIRED, company ? COMPANY : PERSONAL}) {
            for (String name : names) {
                if (BackendServer.str(body, name).isEmpty()) {
                    return BackendServer.fail("缺少 " + name);
                }
            }
        }
        if (b.find("agents", "salesId", BackendServer.str(body, "saleId")) == null) {
            return BackendServer.fail("业务员不存在");
        }
        if (!BackendServer.str(body, "hybPhone").matches("1\\d{10}")) {
            return BackendServer.fail("登录手机号格式不正确");
        }
        JsonArray merchants = b.state.getAsJsonArray("merchants");
        JsonObject application;
        if (body.has("jh_mid")) {
            // A correction: only a rejected application of this agent's.
            application = b.find("merchants", "merId", BackendServer.str(body, "jh_mid"));
            if (application == null || !"K".equals(BackendServer.str(application, "approveStatus"))
                    || !BackendServer.str(application, "saleId").equals(BackendServer.str(body, "saleId"))) {
                return BackendServer.fail("该进件不是驳回状态");
            }
            for (String name : body.keySet()) {
                application.add(name, body.get(name));
            }
            application.remove("processcontext");
        } else {
            application = body.deepCopy();
            String merId = "E" + String.format("%04d", merchants.size() + 1);
            application.addProperty("merId", merId);
            application.addProperty("jhMid", merId);
            merchants.add(application);
        }
        application.addProperty("merName", BackendServer.str(body, "rname"));
        application.addProperty("shopName", BackendServer.str(body, "rname"));
        application.addProperty("approveStatus", "W");
        application.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("msg", "提交成功，等待审核");
        return reply;
    }
}
