/*
 * Part of the stand-in for the app's backend: the older lineage's no-card (quick) pay, reward
 * terminal details and transaction records (<server>/lmfPartner/<name>.do), and its help and rules
 * pages. The agent's pay account is its lmfAgents row's jhmid (the app's "mid"). Seed keys: lmfCardBins (the banks whose
 * credit cards quick pay takes), lmfQuickCards, lmfQuickServices, lmfQuickOrders, lmfBillings.
 * Reward terminals (lmfRewardSns) are LmfSettings' and PartnerHomeShop's.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class LmfNoCardPay {

    static void register(BackendServer b) {
        String api = "/lmfPartner";
        LmfNoCardPay m = new LmfNoCardPay(b);
        b.route(api + "/noCardPay/cardList.do", m::cards);
        b.route(api + "/noCardPay/addCard.do", m::addCard);
        b.route(api + "/noCardPay/removeCard.do", m::removeCard);
        b.route(api + "/noCardPay/selectService.do", m::services);
        b.route(api + "/noCardPay/makeOrder.do", m::makeOrder);
        b.route(api + "/queryBillingData.do", m::billings);
        b.route("/quickSupportBanks.html", m::supportedBanks);
        b.route("/quickPayRules.html", body -> CampaignCircle.webPage("快捷支付开通协议", "<p>快捷支付只支持本人名下的信用卡，绑卡时须填写银行预留手机号。</p>"
                + "<p>单笔收款金额不低于100元，且不超过所选服务的限额。</p><p>交易资金按所选服务结算到您的结算账户。</p>"));
    }

    private final BackendServer b;

    LmfNoCardPay(BackendServer b) {
        this.b = b;
    }

    /** The account's cards, the number masked but for its bank's BIN and last four digits. */
    JsonObject cards(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject card : rows("lmfQuickCards", "mid", account(body))) {
            JsonObject row = card.deepCopy();
            row.remove("phone");
            row.addProperty("accno", masked(BackendServer.str(card, "accno")));
            list.add(row);
        }
        JsonObject obj = result("0", "");
        obj.add("cardList", list);
        return reply(obj);
    }

    /** Decrypts the card number and phone (RSA, the app's public key) and binds a supported credit card once. */
    JsonObject addCard(JsonObject body) throws Exception {
        String mid = account(body);
        String accno = BackendServer.decryptWithBase64(BackendServer.str(body, "accno"));
        String phone = BackendServer.decryptWithBase64(BackendServer.str(body, "phone"));
        JsonObject bin = bin(accno);
        if (!accno.matches("\\d{15,19}") || !phone.matches("1\\d{10}")) {
            return reply(result("1", "卡号或手机号有误"));
        }
        if (bin == null) {
            return reply(result("1", "暂不支持该银行的信用卡"));
        }
        for (JsonObject card : rows("lmfQuickCards", "mid", mid)) {
            if (BackendServer.str(card, "accno").equals(accno)) {
                return reply(result("1", "该卡已绑定"));
            }
        }
        int next = 1;
        for (JsonElement e : b.state.getAsJsonArray("lmfQuickCards")) {
            next = Math.max(next, Integer.parseInt(BackendServer.str(e.getAsJsonObject(), "qpcid").substring(2)) + 1);
        }
        JsonObject card = new JsonObject();
        card.addProperty("mid", mid);
        card.addProperty("qpcid", "QP" + next);
        card.addProperty("accno", accno);
        card.addProperty("phone", phone);
        card.addProperty("bankname", BackendServer.str(bin, "bankname"));
        card.addProperty("url", "");
        b.state.getAsJsonArray("lmfQuickCards").add(card);
        return reply(result("0", "添加成功"));
    }

    JsonObject removeCard(JsonObject body) {
        JsonObject card = card(account(body), BackendServer.str(body, "qpcid"));
        if (card == null) {
            return reply(result("1", "银行卡不存在"));
        }
        b.state.getAsJsonArray("lmfQuickCards").remove(card);
        return reply(result("0", "解绑成功"));
    }

    /** The services for the card's bank; one whose limit is below the amount is not supported. */
    JsonObject services(JsonObject body) {
        if (bin(BackendServer.str(body, "accno")) == null) {
            return reply(result("1", "暂不支持该银行的信用卡"));
        }
        BigDecimal money = new BigDecimal(BackendServer.str(body, "money"));
        JsonArray points = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("lmfQuickServices")) {
            JsonObject service = e.getAsJsonObject();
            BigDecimal limit = new BigDecimal(BackendServer.str(service, "limit"));
            JsonObject point = new JsonObject();
            for (String key : new String[]{"type", "title", "isPoint"}) {
                point.addProperty(key, BackendServer.str(service, key));
            }
            point.addProperty("isSupport", money.compareTo(limit) <= 0 ? "1" : "0");
            point.addProperty("msg", "不垫资限额：￥" + new DecimalFormat("#,##0.00").format(limit));
            points.add(point);
        }
        JsonObject obj = result("0", "");
        obj.add("pointList", points);
        return reply(obj);
    }

    /** The help page: the banks whose credit cards quick pay takes. */
    JsonObject supportedBanks(JsonObject body) {
        StringBuilder banks = new StringBuilder("<ul>");
        for (JsonElement e : b.state.getAsJsonArray("lmfCardBins")) {
            banks.append("<li>").append(BackendServer.str(e.getAsJsonObject(), "bankname")).append(" 信用卡</li>");
        }
        return CampaignCircle.webPage("支持银行卡", banks.append("</ul>").toString());
    }

    /** Stores the order unpaid ("0") and answers with the pay page for it. */
    JsonObject makeOrder(JsonObject body) {
        JsonObject agent = PartnerHomeShop.agent(b, body);
        JsonObject card = card(BackendServer.str(agent, "jhmid"), BackendServer.str(body, "qpcid"));
        JsonObject service = b.find("lmfQuickServices", "isPoint", BackendServer.str(body, "isPoint"));
        if (card == null || service == null) {
            return BackendServer.fail("银行卡或服务不存在");
        }
        BigDecimal amount = new BigDecimal(BackendServer.str(body, "payableAmount")).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (amount.compareTo(new BigDecimal(100)) < 0) {
            return BackendServer.fail("收款金额不能小于100元");
        }
        if (amount.compareTo(new BigDecimal(BackendServer.str(service, "limit"))) > 0) {
            return BackendServer.fail("收款金额超出该服务限额");
        }
        JsonArray orders = b.state.getAsJsonArray("lmfQuickOrders");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "QO" + BackendServer.digits(now) + String.format("%03d", orders.size() + 1));
        order.addProperty("merId", BackendServer.str(agent, "merchantID"));
        order.addProperty("mid", BackendServer.str(card, "mid"));
        order.addProperty("qpcid", BackendServer.str(card, "qpcid"));
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("isPoint", BackendServer.str(service, "isPoint"));
        order.addProperty("status", "0");
        order.addProperty("date", now);
        orders.add(order);
        String accno = BackendServer.str(card, "accno");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("html", "<html><head><meta charset=\"utf-8\"><title>快捷支付</title></head><body>"
                + "<h3>快捷支付</h3><p>订单号：" + BackendServer.str(order, "orderNo") + "</p>"
                + "<p>收款方：" + BackendServer.str(body, "merName") + "</p>"
                + "<p>金额：￥" + amount.toPlainString() + "</p>"
                + "<p>服务：" + BackendServer.str(service, "title") + "</p>"
                + "<p>付款卡：" + BackendServer.str(card, "bankname") + " 信用卡 尾号" + accno.substring(accno.length() - 4) + "</p>"
                + "</body></html>");
        return reply;
    }

    /** The pay account's quick-pay records from startDate to endDate, by day. */
    JsonObject billings(JsonObject body) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : rows("lmfBillings", "mid", BackendServer.str(body, "mid"))) {
            JsonObject row = r.deepCopy();
            row.addProperty("transDate", BackendServer.str(r, "date") + " " + BackendServer.str(r, "time"));
            records.add(row);
        }
        return LmfWalletTeam.byDay(records, body);
    }

    // ---- helpers ----

    /** The opened pay account the request's mid names. */
    private String account(JsonObject body) {
        String mid = BackendServer.str(body, "mid");
        if (mid.isEmpty() || b.find("lmfAgents", "jhmid", mid) == null) {
            throw new IllegalArgumentException("商户不存在");
        }
        return mid;
    }

    private JsonObject card(String mid, String qpcid) {
        JsonObject card = b.find("lmfQuickCards", "qpcid", qpcid);
        return card != null && BackendServer.str(card, "mid").equals(mid) ? card : null;
    }

    private JsonObject bin(String accno) {
        return accno.length() < 6 ? null : b.find("lmfCardBins", "bin", accno.substring(0, 6));
    }

    private static String masked(String accno) {
        return accno.substring(0, 6) + accno.substring(6, accno.length() - 4).replaceAll(".", "*") + accno.substring(accno.length() - 4);
    }

    private List<JsonObject> rows(String table, String key, String value) {
        return Arrays.asList(PartnerHomeShop.rows(b, table, key, value));
    }

    /** The outcome the screens read from obj. */
    private static JsonObject result(String status, String message) {
        JsonObject obj = new JsonObject();
        obj.addProperty("status", status);
        obj.addProperty("message", message);
        return obj;
    }

    private static JsonObject reply(JsonObject obj) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.add("obj", obj);
        return reply;
    }
}
