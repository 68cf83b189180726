/*
 * Provides the common Activity setup. onCreate sets the layout, binds views, then calls three
 * hooks in a fixed order. A single loading dialog is created on first use and reused. Permission
 * requests are remembered by request code until the system answers, at which point the stored
 * listener either gets onSucceed or a toast naming the permission.
 */
package com.garrador.paythreelevel.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.garrador.paythreelevel.usecase.inters.ILoadDataView;
import com.garrador.paythreelevel.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Activity 基类：布局、绑定控件、加载框、权限申请
 */
public abstract class BaseActivity extends FragmentActivity implements ILoadDataView {

    /**
     * Created on the first showLoading and reused afterwards; it stays null until then.
     */
    private ProgressDialog mLoadingDialog;
    /**
     * 正在申请的权限：请求码 -> 回调
     */
    private final SparseArray<MyPermissionListener> mPermissionListeners = new SparseArray<>();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before bind, because binding looks the views up inside it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Runs before initView, so state built from savedInstanceState is ready when views are
        // configured.
        initLocation(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 需要用 savedInstanceState 的控件（如地图）在这里创建
     */
    protected void initLocation(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog while this window still exists, before the activity is torn down.
        hideLoading();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skips showing on a finishing activity, and avoids showing a dialog that is already up.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String failedMsg) {
        // Errors are only shown as a short toast; showRetry and hideRetry do nothing here.
        ToastUtil.showShortToast(failedMsg);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public Context context() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * 申请权限：已有时直接回调 onSucceed，否则向系统申请，同意后回调
     *
     * @param names 权限的中文名，被拒绝时提示用
     */
    public void checkMyPermission(String permission, String[] names, int requestCode, MyPermissionListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, the callback runs synchronously, and the
            // listener is neither stored nor given names.
            listener.onSucceed(requestCode, Arrays.asList(permission));
            return;
        }
        // Joins the names with "、". For example, {"相机","存储"} becomes "相机、存储", and a denial then
        // shows "请开启相机、存储权限".
        listener.names = TextUtils.join("、", names);
        // Reusing a requestCode replaces the listener that was stored earlier under it.
        mPermissionListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyPermissionListener listener = mPermissionListeners.get(requestCode);
        // Results for codes this class did not register, or already handled, are ignored.
        if (listener == null) {
            return;
        }
        // Removed before dispatch, so each stored listener is answered at most once.
        mPermissionListeners.remove(requestCode);
        // Only the first result is checked, because checkMyPermission asks for a single
        // permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onSucceed(requestCode, Arrays.asList(permissions));
        } else {
            // On denial only the toast appears; onSucceed is not called and there is no failure
            // callback.
            ToastUtil.showShortToast("请开启" + listener.names + "权限");
        }
    }

    /**
     * 权限申请结果回调
     */
    public class MyPermissionListener {
        String names = "";

        /**
         * Subclasses override this. Because MyPermissionListener is a non-static inner class, an
         * instance needs an enclosing BaseActivity.
         */
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
        }
    }
}
