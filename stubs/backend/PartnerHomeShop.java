/*
 * Backend replacement, older lineage (com.garrador.net.util.URL, <server>/lmfPartner/...): the
 * home and mine figures, notices, banner (the wallet is LmfWalletTeam's), opening and activation of the agent's account;
 * the shop, orders and their payment notice; delivery addresses. Seed keys: lmfAgents (the
 * older lineage's accounts, by merchantID = the app's "agent_id"), lmfRewardSns, lmfProfits, lmfNotices,
 * lmfBanners, lmfGoods, lmfOrders, lmfAddresses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

class PartnerHomeShop {

    static void register(BackendServer b) {
        String api = "/lmfPartner";
        b.route(api + "/todayProfit.do", body -> todayProfit(b, body));
        b.route(api + "/queryNotice.do", body -> {
            int size = BackendServer.num(body, "pageSize", 10);
            return BackendServer.page(b.state.getAsJsonArray("lmfNotices"), BackendServer.num(body, "page", 0) * size, size);
        });
        b.route(api + "/adv/queryAdv.do", body -> ok("rollingAdsList", b.state.getAsJsonArray("lmfBanners")));
        b.route(api + "/queryRewardSnCount.do", body -> rewardSnCounts(b, body));
        b.route(api + "/openForm.do", body -> openForm(b, body));
        b.route(api + "/queryMerchantInfo.do", body -> approveStatus(b, body));
        b.route(api + "/queryActivateStatus.do", body -> activate(b, body));

        b.route(api + "/commodityInfo.do", body -> {
            int size = BackendServer.num(body, "pageSize", 20);
            return BackendServer.page(b.state.getAsJsonArray("lmfGoods"), BackendServer.num(body, "page", 0) * size, size);
        });
        b.route(api + "/payOrder.do", body -> placeOrder(b, body));
        b.route(api + "/alipayNotify.do", body -> paid(b, body));
        b.route(api + "/orderList.do", body -> orders(b, body));
        b.route(api + "/goodsOrderInfo.do", body -> orderDetail(b, body));
        b.route(api + "/updateReceiptType.do", body -> confirmReceipt(b, body));

        b.route(api + "/address/query.do", body -> BackendServer.list(addresses(b, BackendServer.str(body, "merId"))));
        b.route(api + "/address/add.do", body -> saveAddress(b, body, null));
        b.route(api + "/address/update.do", body -> saveAddress(b, body, mine(b, body)));
        b.route(api + "/address/delete.do", body -> {
            b.state.getAsJsonArray("lmfAddresses").remove(mine(b, body));
            return ok("message", "删除成功");
        });
    }

    // ---- home and mine ----

    /** The agent's profit today and this month (by kind), its direct merchants and its team (as their lists, LmfWalletTeam). */
    static JsonObject todayProfit(BackendServer b, JsonObject body) {
        String merId = agent(b, body).get("merchantID").getAsString();
        String today = day(new Date()).substring(0, 10);
        BigDecimal todays = BigDecimal.ZERO, month = BigDecimal.ZERO, expand = BigDecimal.ZERO, spread = BigDecimal.ZERO;
        BigDecimal expandAmt = BigDecimal.ZERO, spreadAmt = BigDecimal.ZERO;
        for (JsonObject p : rows(b, "lmfProfits", "merId", merId)) {
            String date = BackendServer.str(p, "date");
            BigDecimal amount = new BigDecimal(BackendServer.str(p, "amount"));
            BigDecimal trade = new BigDecimal(BackendServer.str(p, "tradeAmount"));
            if (date.equals(today)) {
                todays = todays.add(amount);
            }
            if (date.startsWith(today.substring(0, 7))) {
                month = month.add(amount);
                if ("expand".equals(BackendServer.str(p, "kind"))) {
                    expand = expand.add(amount);
                    expandAmt = expandAmt.add(trade);
                } else {
                    spread = spread.add(amount);
                    spreadAmt = spreadAmt.add(trade);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("todyProfit", todays.toPlainString());
        reply.addProperty("monthProfit", month.toPlainString());
        reply.addProperty("expandProfit", expand.toPlainString());
        reply.addProperty("spreadProfit", spread.toPlainString());
        reply.addProperty("monthExpandAmt", expandAmt.toPlainString());
        reply.addProperty("monthSpreadAmt", spreadAmt.toPlainString());
        reply.addProperty("merCount", String.valueOf(rows(b, "lmfDirectMers", "agentId", merId).length));
        reply.addProperty("teamCount", String.valueOf(rows(b, "lmfTeam", "parentId", merId).length));
        return reply;
    }

    /** The agent's reward terminals (lmfRewardSns) by state: "0" not active, "1" active, "2" ended (已达标 / 已失效). */
    static JsonObject rewardSnCounts(BackendServer b, JsonObject body) {
        JsonObject[] all = rows(b, "lmfRewardSns", "merId", agent(b, body).get("merchantID").getAsString());
        int[] counts = new int[4];
        for (JsonObject sn : all) {
            counts["已失效".equals(BackendServer.str(sn, "type")) ? 3 : Integer.parseInt(BackendServer.str(sn, "state"))]++;
        }
        JsonObject reply = ok("accumCount", all.length);
        reply.addProperty("noCount", String.valueOf(counts[0]));
        reply.addProperty("goCount", String.valueOf(counts[1]));
        reply.addProperty("endUpCount", String.valueOf(counts[2]));
        reply.addProperty("endDownCount", String.valueOf(counts[3]));
        return reply;
    }

    /** Opens the agent's pay account once: a new MID, kept with the place the request came from. */
    static JsonObject openForm(BackendServer b, JsonObject body) {
        JsonObject agent = agent(b, body);
        if (!BackendServer.str(agent, "jhmid").isEmpty()) {
            return refuse("已开通，商户号" + BackendServer.str(agent, "jhmid"));
        }
        int opened = 0;
        for (JsonElement e : b.state.getAsJsonArray("lmfAgents")) {
            opened += BackendServer.str(e.getAsJsonObject(), "jhmid").isEmpty() ? 0 : 1;
        }
        String mid = String.format("86431%010d", opened + 1);
        agent.addProperty("jhmid", mid);
        agent.addProperty("approveStatus", "Z");
        agent.addProperty("city", BackendServer.str(body, "city"));
        agent.addProperty("businessAddr", BackendServer.str(body, "businessAddr"));
        return ok("MID", mid);
    }

    static JsonObject approveStatus(BackendServer b, JsonObject body) {
        JsonObject agent = BackendServer.str(body, "mid").isEmpty() ? null : b.find("lmfAgents", "jhmid", BackendServer.str(body, "mid"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("success", agent != null);
        if (agent == null) {
            reply.addProperty("msg", "商户不存在");
            return reply;
        }
        String status = BackendServer.str(agent, "approveStatus");
        reply.addProperty("msg", "W".equals(status) ? "商户审核中，请耐心等待" : "查询成功");
        JsonObject rows = new JsonObject();
        rows.addProperty("APPROVESTATUS", status);
        // the quick-pay card's holder and type, which the bank-card screens read (LmfSettings)
        JsonObject card = agent.has("kjCard") ? agent.getAsJsonObject("kjCard") : new JsonObject();
        for (String key : new String[]{"ACCTYPE", "bankAccName", "legalNum", "accNum"}) {
            rows.add(key, card.get(key));
        }
        JsonObject obj = new JsonObject();
        obj.add("rows", rows);
        reply.add("obj", obj);
        return reply;
    }

    /** Fast activation of an opened account ("Z"): it goes to review ("W"). */
    static JsonObject activate(BackendServer b, JsonObject body) {
        JsonObject agent = b.find("lmfAgents", "jhmid", BackendServer.str(body, "mid"));
        if (agent == null || !"Z".equals(BackendServer.str(agent, "approveStatus"))) {
            return refuse("无需激活");
        }
        agent.addProperty("approveStatus", "W");
        return ok("msg", "激活申请已提交，请等待审核");
    }

    // ---- shop and orders ----

    /** Checks the goods, minimum counts, total and address, then stores the order unpaid ("0"). */
    static JsonObject placeOrder(BackendServer b, JsonObject body) throws Exception {
        JsonObject agent = agent(b, body);
        BigDecimal total = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement e : JsonParser.parseString(BackendServer.str(body, "goodsInf")).getAsJsonArray()) {
            JsonObject want = e.getAsJsonObject();
            JsonObject goods = b.find("lmfGoods", "goodsId", BackendServer.str(want, "goodsId"));
            int count = BackendServer.num(want, "goodsNum", 0);
            if (goods == null || count < BackendServer.num(goods, "moq", 1)) {
                return BackendServer.fail("商品不存在或数量不足");
            }
            total = total.add(goods.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
            JsonObject line = new JsonObject();
            line.addProperty("goodsName", BackendServer.str(goods, "goodsName"));
            line.addProperty("goodsNum", String.valueOf(count));
            line.addProperty("price", goods.get("price").getAsBigDecimal().setScale(2).toPlainString());
            lines.add(line);
            names.append(names.length() == 0 ? "" : "、").append(BackendServer.str(goods, "goodsName"));
        }
        if (lines.size() == 0 || total.compareTo(new BigDecimal(BackendServer.str(body, "totalAmount")).setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
            return BackendServer.fail("订单金额有误");
        }
        if ("0".equals(BackendServer.str(body, "distType")) && BackendServer.str(body, "address").isEmpty()) {
            return BackendServer.fail("收货地址不能为空");
        }
        JsonArray orders = b.state.getAsJsonArray("lmfOrders");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", String.format("LMF%s%04d", day(new Date()).replaceAll("[^0-9]", ""), orders.size() + 1));
        order.addProperty("merId", agent.get("merchantID").getAsString());
        order.addProperty("status", "0");
        order.addProperty("goodsName", names.toString());
        order.addProperty("transAmount", total.setScale(2).toPlainString());
        for (String key : new String[]{"distType", "consignee", "phone", "address", "payWay"}) {
            order.addProperty(key, BackendServer.str(body, key));
        }
        order.addProperty("date", day(new Date()));
        order.add("lines", lines);
        orders.add(order);
        // 支付宝 App 支付的订单串；支付结果由支付宝异步通知 notify_url
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", BackendServer.str(order, "orderNo"));
        biz.addProperty("total_amount", BackendServer.str(order, "transAmount"));
        biz.addProperty("subject", names.toString());
        JsonObject reply = ok("orderNo", BackendServer.str(order, "orderNo"));
        // The order string has no sign, sign_type, timestamp or version parameters, which Alipay's
        // alipay.trade.app.pay request requires, and its app_id is the fixed text "lmfPartner"
        // rather than an id issued by Alipay, so the Alipay SDK cannot pay it.
        reply.addProperty("orderString", "app_id=lmfPartner&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + URLEncoder.encode(biz.toString(), "UTF-8")
                + "&notify_url=" + URLEncoder.encode(b.url() + "/lmfPartner/alipayNotify.do", "UTF-8"));
        return reply;
    }

    /** Alipay's payment notice: the unpaid order is paid and waits to be shipped ("1"). */
    static JsonObject paid(BackendServer b, JsonObject body) {
        JsonObject order = b.find("lmfOrders", "orderNo", BackendServer.str(body, "out_trade_no"));
        if (order == null || !"0".equals(BackendServer.str(order, "status"))
                || !"TRADE_SUCCESS".equals(BackendServer.str(body, "trade_status"))) {
            return BackendServer.fail("failure");
        }
        order.addProperty("status", "1");
        order.addProperty("payOrderDate", day(new Date()));
        return ok("message", "success");
    }

    /** The agent's orders, newest first; status "1" (to receive) takes paid and shipped ones. */
    static JsonObject orders(BackendServer b, JsonObject body) {
        String status = BackendServer.str(body, "status");
        JsonArray mine = new JsonArray();
        JsonObject[] all = rows(b, "lmfOrders", "merId", BackendServer.str(body, "merId"));
        for (int i = all.length - 1; i >= 0; i--) {
            String s = BackendServer.str(all[i], "status");
            if (status.isEmpty() || s.equals(status) || "1".equals(status) && "2".equals(s)) {
                mine.add(all[i]);
            }
        }
        int size = BackendServer.num(body, "pageSize", 10);
        return BackendServer.page(mine, BackendServer.num(body, "page", 0) * size, size);
    }

    static JsonObject orderDetail(BackendServer b, JsonObject body) {
        JsonObject order = b.find("lmfOrders", "orderNo", BackendServer.str(body, "orderNo"));
        if (order == null) {
            return BackendServer.fail("订单不存在");
        }
        JsonObject data = order.deepCopy();
        data.remove("lines");
        data.addProperty("underOrderDate", BackendServer.str(order, "date"));
        JsonObject reply = ok("orderDate", order.get("lines"));
        reply.add("data", data);
        return reply;
    }

    /** Receipt of a shipped order ("2") completes it ("3"). */
    static JsonObject confirmReceipt(BackendServer b, JsonObject body) {
        JsonObject order = b.find("lmfOrders", "orderNo", BackendServer.str(body, "orderNo"));
        if (order == null || !"2".equals(BackendServer.str(order, "status"))) {
            return refuse("该订单不能确认收货");
        }
        order.addProperty("status", "3");
        JsonObject reply = ok("msg", "确认收货成功");
        reply.addProperty("orderNo", BackendServer.str(order, "orderNo"));
        return reply;
    }

    // ---- delivery addresses ----

    static JsonObject[] addresses(BackendServer b, String merId) {
        return rows(b, "lmfAddresses", "merId", merId);
    }

    /** The agent's own address named by addressId. */
    static JsonObject mine(BackendServer b, JsonObject body) {
        JsonObject address = b.find("lmfAddresses", "addressId", BackendServer.str(body, "addressId"));
        if (address == null || !BackendServer.str(address, "merId").equals(BackendServer.str(body, "merId"))) {
            throw new IllegalArgumentException("地址不存在");
        }
        return address;
    }

    /** Adds (address null) or changes an address; a new default ("0") ends the old one's. */
    static JsonObject saveAddress(BackendServer b, JsonObject body, JsonObject address) {
        agent(b, body);
        if (BackendServer.str(body, "consignee").isEmpty()) {
            return BackendServer.fail("收货人姓名不能为空");
        }
        if (!BackendServer.str(body, "phone").matches("1[0-9]{10}")) {
            return BackendServer.fail("手机号码格式不正确");
        }
        if (BackendServer.str(body, "address").isEmpty()) {
            return BackendServer.fail("收货地址不能为空");
        }
        if (address == null) {
            address = new JsonObject();
            int next = 1;
            for (JsonElement e : b.state.getAsJsonArray("lmfAddresses")) {
                next = Math.max(next, Integer.parseInt(BackendServer.str(e.getAsJsonObject(), "addressId").substring(1)) + 1);
            }
            address.addProperty("addressId", "A" + next);
            b.state.getAsJsonArray("lmfAddresses").add(address);
        }
        String isDefault = "0".equals(BackendServer.str(body, "isDefault")) ? "0" : "1";
        if ("0".equals(isDefault)) {
            for (JsonObject other : addresses(b, BackendServer.str(body, "merId"))) {
                other.addProperty("isDefault", "1");
            }
        }
        for (String key : new String[]{"merId", "consignee", "phone", "address", "area"}) {
            address.addProperty(key, BackendServer.str(body, key));
        }
        address.addProperty("isDefault", isDefault);
        return ok("message", "保存成功");
    }

    // ---- helpers ----

    /** The account the request's merId names. */
    static JsonObject agent(BackendServer b, JsonObject body) {
        JsonObject agent = b.find("lmfAgents", "merchantID", BackendServer.str(body, "merId"));
        if (agent == null) {
            throw new IllegalArgumentException("用户不存在");
        }
        return agent;
    }

    static JsonObject[] rows(BackendServer b, String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray(table)) {
            if (BackendServer.str(e.getAsJsonObject(), key).equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found.toArray(new JsonObject[0]);
    }

    static JsonObject ok(String key, Object value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        if (value instanceof JsonElement) {
            reply.add(key, (JsonElement) value);
        } else {
            reply.addProperty(key, String.valueOf(value));
        }
        return reply;
    }

    /** A refusal for the beans that read "msg" rather than "message". */
    static JsonObject refuse(String message) {
        JsonObject reply = BackendServer.fail(message);
        reply.addProperty("msg", message);
        return reply;
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
