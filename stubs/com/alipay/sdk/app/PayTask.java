// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served here). There is no payment
// service: payV2 answers unpaid (resultStatus "4000", 订单支付失败) in the map shape the app's
// PayResult reads ("resultStatus", "result", "memo"). Only a test's own setTestResult call can
// change the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> sTestResult;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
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
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }
}
