/*
 * Part of the stand-in for the app's backend: the older lineage's profit, wallet, withdrawal,
 * fund record, team and direct-merchant endpoints (<server>/lmfPartner/<name>.do), answered from
 * the seed's lmfWallets, lmfFundRecords, lmfMonthProfits, lmfTeam, lmfDirectMers and lmfDirectTrans.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LmfWalletTeam {

    static final String API = "/lmfPartner";

    static void register(BackendServer b) {
        LmfWalletTeam m = new LmfWalletTeam(b);
        b.route(API + "/myProfit.do", m::profit);
        b.route(API + "/wallet.do", m::wallet);
        b.route(API + "/withdrawals.do", m::withdraw);
        b.route(API + "/fundRecord.do", m::fundRecords);
        b.route(API + "/teamList.do", m::team);
        b.route(API + "/queryNotRealName.do", m::notRealName);
        b.route(API + "/directMerList.do", m::directMerchants);
        b.route(API + "/directMerDetailList.do", m::directMerchantTrans);
    }

    private final BackendServer b;

    LmfWalletTeam(BackendServer b) {
        this.b = b;
    }

    /** The agent's figures of the asked month (yyyyMM); a month without a row is all zeros. */
    JsonObject profit(JsonObject body) {
        String month = BackendServer.str(body, "month");
        JsonObject reply = null;
        for (JsonObject p : rows("lmfMonthProfits", "merId", BackendServer.str(body, "merId"))) {
            if (BackendServer.digits(BackendServer.str(p, "date")).startsWith(month)) {
                reply = p.deepCopy();
            }
        }
        if (reply == null) {
            reply = new JsonObject();
            for (String key : new String[]{"totalProfit", "merCount", "expandAmt", "expandProfit", "teamCount", "spreadAmt", "spreadProfit"}) {
                reply.addProperty(key, "0");
            }
        }
        reply.addProperty("month", month);
        reply.addProperty("status", "0");
        return reply;
    }

    JsonObject wallet(JsonObject body) {
        JsonObject wallet = b.find("lmfWallets", "merId", BackendServer.str(body, "merId"));
        if (wallet == null) {
            return failed("钱包不存在");
        }
        JsonObject reply = wallet.deepCopy();
        reply.addProperty("status", "0");
        return reply;
    }

    /** Takes the amount from the balance within the day's window, and records it. */
    JsonObject withdraw(JsonObject body) {
        JsonObject wallet = b.find("lmfWallets", "merId", BackendServer.str(body, "merId"));
        if (wallet == null) {
            return failed("钱包不存在");
        }
        BigDecimal amount = new BigDecimal(BackendServer.str(body, "amount"));
        BigDecimal balance = new BigDecimal(BackendServer.str(wallet, "balance"));
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        if (amount.signum() <= 0) {
            return failed("提现金额不能为0");
        }
        if (now.compareTo(BackendServer.str(wallet, "wdStartTime")) < 0 || now.compareTo(BackendServer.str(wallet, "wdEndTime")) >= 0) {
            return failed("当前不在提现时间内");
        }
        if (amount.compareTo(balance) > 0) {
            return failed("提现金额超过钱包余额，可提现" + balance.toPlainString() + "元");
        }
        wallet.addProperty("balance", balance.subtract(amount).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("merId", BackendServer.str(wallet, "merId"));
        record.addProperty("transType", "提现");
        record.addProperty("szType", "1");
        record.addProperty("transAmount", amount.toPlainString());
        record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JsonArray records = b.state.getAsJsonArray("lmfFundRecords");
        JsonArray newest = new JsonArray();
        newest.add(record);
        newest.addAll(records);
        b.state.add("lmfFundRecords", newest);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "0");
        reply.addProperty("msg", "提现申请已提交");
        return reply;
    }

    /** The agent's records, newest first; szType "0" income, "1" expense, empty both. */
    JsonObject fundRecords(JsonObject body) {
        String type = BackendServer.str(body, "szType");
        JsonArray rows = new JsonArray();
        for (JsonObject r : rows("lmfFundRecords", "merId", BackendServer.str(body, "merId"))) {
            if (type.isEmpty() || type.equals(BackendServer.str(r, "szType"))) {
                JsonObject row = r.deepCopy();
                row.addProperty("transDate", BackendServer.str(r, "date"));
                rows.add(row);
            }
        }
        return paged(rows, body);
    }

    JsonObject team(JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonObject member : rows("lmfTeam", "parentId", BackendServer.str(body, "merId"))) {
            rows.add(withCreateTime(member));
        }
        return paged(rows, body);
    }

    /** The agent's team members who have not passed the real-name check. */
    JsonObject notRealName(JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonObject member : rows("lmfTeam", "parentId", BackendServer.str(body, "merId"))) {
            if (!"0".equals(BackendServer.str(member, "isIdentity"))) {
                rows.add(withCreateTime(member));
            }
        }
        JsonObject reply = BackendServer.page(rows, 0, rows.size());
        reply.addProperty("count", String.valueOf(rows.size()));
        return reply;
    }

    /** The agent's direct merchants, each with the sum of its transactions (refunds taken off). */
    JsonObject directMerchants(JsonObject body) {
        JsonArray rows = new JsonArray();
        for (JsonObject mer : rows("lmfDirectMers", "agentId", BackendServer.str(body, "merId"))) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : rows("lmfDirectTrans", "merId", BackendServer.str(mer, "merId"))) {
                sum = sum.add(shown(t));
            }
            JsonObject row = withCreateTime(mer);
            row.addProperty("merTransSum", sum.toPlainString());
            rows.add(row);
        }
        return paged(rows, body);
    }

    /** One merchant's transactions from startDate to endDate, grouped by day, newest day first. */
    JsonObject directMerchantTrans(JsonObject body) {
        return byDay(rows("lmfDirectTrans", "merId", BackendServer.str(body, "merId")), body);
    }

    /**
     * The transactions (date, time) from the body's startDate to its endDate ("yyyy-MM-dd" takes the
     * whole day, "yyyy-MM-dd HH:mm:ss" the moment), grouped by day, newest day first.
     */
    static JsonObject byDay(List<JsonObject> trans, JsonObject body) {
        String start = BackendServer.str(body, "startDate");
        String end = BackendServer.str(body, "endDate");
        start = start.length() == 10 ? start + " 00:00:00" : start;
        end = end.length() == 10 ? end + " 23:59:59" : end;
        Map<String, JsonObject> days = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject t : trans) {
            String date = BackendServer.str(t, "date");
            String moment = date + " " + BackendServer.str(t, "time");
            if (moment.compareTo(start) < 0 || moment.compareTo(end) > 0) {
                continue;
            }
            JsonObject day = days.get(date);
            if (day == null) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("amount", "0");
                day.addProperty("count", "0");
                day.add("dailyTrans", new JsonArray());
                days.put(date, day);
            }
            JsonObject row = t.deepCopy();
            row.addProperty("transTime", moment);
            day.getAsJsonArray("dailyTrans").add(row);
            BigDecimal amount = shown(t);
            day.addProperty("amount", new BigDecimal(BackendServer.str(day, "amount")).add(amount).toPlainString());
            day.addProperty("count", String.valueOf(Integer.parseInt(BackendServer.str(day, "count")) + 1));
            total = total.add(amount);
            count++;
        }
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        days.values().stream().sorted((x, y) -> BackendServer.str(y, "date").compareTo(BackendServer.str(x, "date"))).forEach(data::add);
        reply.addProperty("status", "0");
        reply.add("data", data);
        reply.addProperty("totalAmt", total.toPlainString());
        reply.addProperty("totalCount", String.valueOf(count));
        return reply;
    }

    // ---- helpers ----

    /** A record's amount as its row shows it: a refund ("退款成功") as minus. */
    static BigDecimal shown(JsonObject t) {
        BigDecimal amount = new BigDecimal(BackendServer.str(t, "transAmount"));
        return "退款成功".equals(BackendServer.str(t, "status")) ? amount.negate() : amount;
    }

    private List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray(table)) {
            if (BackendServer.str(e.getAsJsonObject(), key).equals(value)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** page is the zero-based page index, pageSize the rows per page. */
    private static JsonObject paged(JsonArray rows, JsonObject body) {
        int size = BackendServer.num(body, "pageSize", 10);
        return BackendServer.page(rows, BackendServer.num(body, "page", 0) * size, size);
    }

    private static JsonObject withCreateTime(JsonObject record) {
        JsonObject row = record.deepCopy();
        row.addProperty("createTime", BackendServer.str(record, "date"));
        return row;
    }

    /** The screens read the reason from msg (the withdrawal) or message (BasePresenter). */
    private static JsonObject failed(String message) {
        JsonObject reply = BackendServer.fail(message);
        reply.addProperty("msg", message);
        return reply;
    }
}
