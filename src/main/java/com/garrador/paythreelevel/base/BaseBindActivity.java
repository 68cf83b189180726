/*
 * Launches any app that answers the SCAN action and reads the scanned text from the result. It
 * takes tid from the query when the text is a hierarchical URI, and passes both values to
 * getScanResult.
 */
package com.garrador.paythreelevel.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garrador.paythreelevel.utils.ToastUtil;

/**
 * 绑定收款码/设备页面的基类：扫码，把扫到的内容交给 getScanResult
 */
public abstract class BaseBindActivity extends BaseActivity {

    /**
     * 扫码界面：任何响应这个 action 的扫码应用（以 SCAN_RESULT 返回扫到的文字）
     */
    public static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    /**
     * Matched in onActivityResult, so only results from startScan are handled.
     */
    public static final int REQUEST_SCAN = 0x1001;

    /**
     * @param tid          设备号：码内容里的 tid 参数，没有时为整段内容
     * @param signContents 扫到的整段内容
     */
    public abstract void getScanResult(String tid, String signContents);

    public void startScan() {
        try {
            startActivityForResult(new Intent(SCAN_ACTION), REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles the scan action, instead of letting the
            // exception escape.
            ToastUtil.showShortToast("未找到扫码应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and missing data all end here without any callback.
        if (requestCode != REQUEST_SCAN || resultCode != RESULT_OK || data == null) {
            return;
        }
        String contents = data.getStringExtra(SCAN_RESULT);
        // An empty scan produces no callback at all.
        if (TextUtils.isEmpty(contents)) {
            return;
        }
        String tid = null;
        Uri uri = Uri.parse(contents);
        // getQueryParameter throws on opaque URIs, so it is only called on hierarchical ones.
        if (uri.isHierarchical()) {
            tid = uri.getQueryParameter("tid");
        }
        // For a URL whose query holds tid=A1, tid is "A1". Plain text with no query leaves tid
        // empty, and then the whole content is passed as tid.
        getScanResult(TextUtils.isEmpty(tid) ? contents : tid, contents);
    }
}
