/*
 * Part of the stand-in for the app's backend (see BackendServer): the older lineage's account
 * endpoints (<server>/lmfPartner/<name>.do) for settings, password, nickname, feedback, the
 * agent's real-name certification, bank cards and reward terminals. State: the older lineage's
 * accounts in "lmfAgents" (PartnerHomeShop's; here also idNum, cardNo and the quick-pay card
 * kjCard), "lmfBanks" (card BINs), "lmfRewardSns" (reward terminals), "lmfFeedback".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class LmfSettings {

    private static final String API = "/lmfPartner";

    static void register(BackendServer b) {
        LmfSettings s = new LmfSettings(b);
        b.route(API + "/getValidationCode.do", s::validationCode);
        b.route(API + "/findPassword.do", s::findPassword);
        b.route(API + "/resetPassword.do", s::resetPassword);
        b.route(API + "/changePassword.do", s::changePassword);
        b.route(API + "/changeNickName.do", s::nickName);
        b.route(API + "/feedBack.do", s::feedBack);
        b.route(API + "/queryUserInfo.do", s::userInfo);
        b.route(API + "/realNameAuth.do", s::realNameAuth);
        b.route(API + "/bankList.do", s::bankList);
        b.route(API + "/bankInfo.do", s::cardBin);
        b.route(API + "/queryBankName.do", s::cardBin);
        b.route(API + "/modifyBankCard.do", s::modifyCard);
        b.route(API + "/modifyKjBankCard.do", s::modifyQuickCard);
        b.route(API + "/bankCardApproveStatus.do", s::quickCardStatus);
        b.route(API + "/queryRewardSnInfo.do", s::rewardSns);
    }

    private final BackendServer b;

    private LmfSettings(BackendServer b) {
        this.b = b;
    }

    private JsonObject account(String key, String value) {
        return value.isEmpty() ? null : b.find("lmfAgents", key, value);
    }

    private static JsonObject status(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    /** {success, msg, obj: {rows: rows}}, the shape of the merchant-system replies. */
    private static JsonObject merchantReply(boolean success, String msg, JsonElement rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("msg", msg);
        JsonObject obj = new JsonObject();
        obj.add("rows", rows);
        reply.add("obj", obj);
        return reply;
    }

    // ---- password ----

    /** The login name comes 3DES-encrypted; the code is kept on the account and shown in the server's output. */
    JsonObject validationCode(JsonObject body) throws Exception {
        String phone = BackendServer.decryptThreeDESECB(BackendServer.str(body, "loginName"));
        JsonObject a = account("loginName", phone);
        if (a == null) {
            return BackendServer.fail("该手机号未注册");
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        a.addProperty("validateCode", code);
        a.addProperty("codeChecked", false);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        JsonObject reply = status("1", "发送成功");
        reply.addProperty("merchantID", BackendServer.str(a, "merchantID"));
        return reply;
    }

    JsonObject findPassword(JsonObject body) {
        JsonObject a = account("loginName", BackendServer.str(body, "loginName"));
        String code = BackendServer.str(body, "validateCode");
        if (a == null || code.isEmpty() || !code.equals(BackendServer.str(a, "validateCode"))) {
            return BackendServer.fail("验证码错误");
        }
        a.remove("validateCode");
        a.addProperty("codeChecked", true);
        return status("1", "验证成功");
    }

    /** Only after the code was checked, once. */
    JsonObject resetPassword(JsonObject body) {
        JsonObject a = account("merchantID", BackendServer.str(body, "merchantID"));
        if (a == null || !a.has("codeChecked") || !a.get("codeChecked").getAsBoolean()) {
            return BackendServer.fail("请先验证手机号");
        }
        a.addProperty("password", BackendServer.str(body, "password"));
        a.addProperty("codeChecked", false);
        return status("1", "密码重置成功");
    }

    JsonObject changePassword(JsonObject body) {
        JsonObject a = account("merchantID", BackendServer.str(body, "merId"));
        if (a == null) {
            return BackendServer.fail("用户不存在");
        }
        if (!BackendServer.str(a, "password").equals(BackendServer.str(body, "oldPassword"))) {
            return BackendServer.fail("原密码错误");
        }
        a.addProperty("password", BackendServer.str(body, "newPassword"));
        return status("0", "修改成功");
    }

    // ---- profile, feedback ----

    JsonObject nickName(JsonObject body) {
        JsonObject a = account("merchantID", BackendServer.str(body, "merId"));
        String alias = BackendServer.str(body, "userAlias").trim();
        if (a == null || alias.isEmpty()) {
            return BackendServer.fail(a == null ? "用户不存在" : "昵称不能为空");
        }
        a.addProperty("userAlias", alias);
        return status("0", "修改成功");
    }

    JsonObject feedBack(JsonObject body) {
        if (BackendServer.str(body, "feedback_info").trim().isEmpty()) {
            return BackendServer.fail("请输入反馈内容");
        }
        if (!b.state.has("lmfFeedback")) {
            b.state.add("lmfFeedback", new JsonArray());
        }
        b.state.getAsJsonArray("lmfFeedback").add(body);
        return status("1", "提交成功");
    }

    JsonObject userInfo(JsonObject body) {
        JsonObject a = account("merchantID", BackendServer.str(body, "merId"));
        if (a == null) {
            return BackendServer.fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"isIdentity", "idNum", "gradeNo", "realName", "refereeCode", "userAlias",
                "pRealName", "cardNo", "pLoginName", "pmerId"}) {
            data.addProperty(key, BackendServer.str(a, key));
        }
        JsonObject reply = status("0", "");
        reply.add("data", data);
        return reply;
    }

    /** The agent's own certification: four photos, the ID number and the settlement card. */
    JsonObject realNameAuth(JsonObject body) {
        JsonObject a = account("merchantID", BackendServer.str(body, "merId"));
        if (a == null) {
            return BackendServer.fail("用户不存在");
        }
        for (String photo : new String[]{"ID_NUM_POSITIVE", "ID_NUM_NEGATIVE", "HAND_ID_NUM_POSITIVE", "BANK_CARD_POSITIVE"}) {
            if (!b.uploads.containsKey(BackendServer.str(body, photo))) {
                return BackendServer.fail("请上传全部照片");
            }
        }
        if (BackendServer.str(body, "idNum").length() != 18 || bank(BackendServer.str(body, "accountNo")) == null) {
            return BackendServer.fail("身份证号或银行卡号不正确");
        }
        a.addProperty("realName", BackendServer.str(body, "realName"));
        a.addProperty("idNum", BackendServer.str(body, "idNum"));
        a.addProperty("cardNo", BackendServer.str(body, "accountNo"));
        a.addProperty("bankName", BackendServer.str(body, "bankName"));
        a.addProperty("payBankId", BackendServer.str(body, "payBankId"));
        a.add("certification", body);
        a.addProperty("isIdentity", "0");
        return status("0", "认证成功");
    }

    // ---- banks and cards ----

    /** The bank whose BIN starts the card number. */
    private JsonObject bank(String cardNo) {
        for (JsonElement e : b.state.getAsJsonArray("lmfBanks")) {
            String bin = BackendServer.str(e.getAsJsonObject(), "cardBin");
            if (cardNo.length() >= bin.length() && cardNo.startsWith(bin)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject bankList(JsonObject body) {
        JsonArray banks = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("lmfBanks")) {
            JsonObject bank = e.getAsJsonObject().deepCopy();
            bank.remove("cardBin");
            bank.remove("cardType");
            banks.add(bank);
        }
        return BackendServer.page(banks, 0, banks.size());
    }

    JsonObject cardBin(JsonObject body) {
        JsonObject bank = bank(BackendServer.str(body, "cardBin"));
        if (bank == null) {
            return BackendServer.fail("未查询到该卡的银行信息");
        }
        JsonObject reply = bank.deepCopy();
        reply.remove("cardBin");
        reply.addProperty("status", "0");
        return reply;
    }

    /** A new settlement card waits for approval ("Z") beside the current one. */
    JsonObject modifyCard(JsonObject body) {
        JsonObject a = account("merchantID", BackendServer.str(body, "merId"));
        if (a == null) {
            return BackendServer.fail("用户不存在");
        }
        JsonObject bank = bank(BackendServer.str(body, "cardNo"));
        if (bank == null || !"借记卡".equals(BackendServer.str(bank, "cardType"))) {
            return BackendServer.fail("提现银行卡不支持信用卡");
        }
        if (!BackendServer.str(a, "idNum").equals(BackendServer.str(body, "idNum"))) {
            return BackendServer.fail("当前身份证与原有身份证不一致！");
        }
        if (!b.uploads.containsKey(BackendServer.str(body, "BANK_CARD_POSITIVE"))) {
            return BackendServer.fail("请上传银行卡正面照片");
        }
        body.addProperty("APPROVESTATUS", "Z");
        a.add("cardChange", body);
        return status("0", "提交成功，请等待审核");
    }

    /** A new quick-pay card: the merchant's card goes under review ("Z") until approved. */
    JsonObject modifyQuickCard(JsonObject body) {
        JsonObject a = account("jhmid", BackendServer.str(body, "mid"));
        JsonObject card = a == null ? null : a.getAsJsonObject("kjCard");
        if (card == null) {
            return merchantReply(false, "商户不存在", new JsonObject());
        }
        if ("Z".equals(BackendServer.str(card, "APPROVESTATUS"))) {
            return merchantReply(false, "非审批通过状态不可修改", new JsonObject());
        }
        String legal = BackendServer.str(card, "accNum").isEmpty() ? BackendServer.str(card, "legalNum") : BackendServer.str(card, "accNum");
        if (!legal.equals(BackendServer.str(body, "legalNum"))) {
            return merchantReply(false, "当前身份证与原有身份证不一致！", new JsonObject());
        }
        if (!b.uploads.containsKey(BackendServer.str(body, "dUpLoad"))) {
            return merchantReply(false, "请上传银行卡正面照片", new JsonObject());
        }
        card.add("change", body);
        card.addProperty("APPROVESTATUS", "Z");
        return merchantReply(true, "提交成功，请等待审核", new JsonObject());
    }

    /** The quick-pay card, or the one under review. */
    JsonObject quickCardStatus(JsonObject body) {
        JsonObject a = account("jhmid", BackendServer.str(body, "mid"));
        JsonArray rows = new JsonArray();
        if (a == null || !a.has("kjCard")) {
            return merchantReply(false, "商户不存在", rows);
        }
        JsonObject card = a.getAsJsonObject("kjCard");
        JsonObject shown = card.has("change") ? card.getAsJsonObject("change") : card;
        JsonObject row = new JsonObject();
        row.addProperty("APPROVESTATUS", BackendServer.str(card, "APPROVESTATUS"));
        row.addProperty("BANKACCNAME", BackendServer.str(shown, "bankAccName"));
        row.addProperty("BANKACCNO", BackendServer.str(shown, "bankAccNo"));
        rows.add(row);
        return merchantReply(true, "", rows);
    }

    // ---- reward terminals ----

    /** The agent's reward terminals in one activity state ("0" not activated, "1" running, "2" ended), paged. */
    JsonObject rewardSns(JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("lmfRewardSns")) {
            JsonObject row = e.getAsJsonObject();
            if (BackendServer.str(row, "merId").equals(BackendServer.str(body, "merId"))
                    && BackendServer.str(row, "state").equals(BackendServer.str(body, "type"))) {
                rows.add(row);
            }
        }
        int size = BackendServer.num(body, "pageSize", 20);
        return BackendServer.page(rows, BackendServer.num(body, "page", 0) * size, size);
    }
}
