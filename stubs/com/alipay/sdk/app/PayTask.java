// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served here). There is no payment
// service: payV2 answers unpaid (resultStatus "4000", 订单支付失败) in Alipay's map shape
// ("resultStatus", "result", "memo"; the app's PayResult reads the first two). Only a test's own
// setTestResult call can change the answer; with "9000" it also sends the order's notify_url the
// payment notice (out_trade_no, trade_status TRADE_SUCCESS), as Alipay's server does after a payment.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> sTestResult;

    public PayTask(Activity activity) {
    }

    /**
     * Test only: the map payV2 answers from now on (for example resultStatus "9000"); null goes
     * back to unpaid.
     */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> testResult = sTestResult;
        if (testResult != null) {
            if ("9000".equals(testResult.get("resultStatus"))) {
                notifyPaid(orderInfo);
            }
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }

    /** The payment notice to the order's notify_url; payV2 runs off the main thread. */
    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> params = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JSONObject biz = new JSONObject(params.get("biz_content"));
            HttpURLConnection connection = (HttpURLConnection) new URL(params.get("notify_url")).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(biz.optString("out_trade_no"), "UTF-8")
                        + "&total_amount=" + URLEncoder.encode(biz.optString("total_amount"), "UTF-8")).getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
