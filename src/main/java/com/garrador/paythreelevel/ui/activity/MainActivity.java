/*
 * Hosts the main screen: four tab fragments share one container and are switched by four bottom
 * tab buttons. initView sends a user with no stored login name or password to LoginActivity and
 * stops there. Otherwise it repeats the login in the background unless the intent's isLogin extra
 * is "1", asks the server for a newer app version, adds all four fragments with only the work
 * bench visible, and checks the notification permission. parentClick then swaps the visible
 * fragment with hide and show, tracked in mShowingFragment. A second back press within two seconds
 * closes the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.LoginBean;
import com.garrador.paythreelevel.data.UpdateBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.fragment.AccountFragment;
import com.garrador.paythreelevel.ui.fragment.DataCenterFragment;
import com.garrador.paythreelevel.ui.fragment.ServiceCenterFragment;
import com.garrador.paythreelevel.ui.fragment.WorkBenchFragment;
import com.garrador.paythreelevel.ui.service.PushStartService;
import com.garrador.paythreelevel.utils.BoBaoUtils;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.CustomDialog;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    ImageView mImg1;
    ImageView mImg2;
    ImageView mImg3;
    ImageView mImg4;
    TextView mTv1;
    TextView mTv2;
    TextView mTv3;
    TextView mTv4;
    /**
     * The fragment now visible; parentClick hides it before showing another, so it has to be one
     * of the four fragments added in initView.
     */
    private Fragment mShowingFragment;
    /**
     * The four fragments are created once with the activity and only hidden or shown afterwards,
     * never replaced.
     */
    private Fragment mWorkBenchFragment = new WorkBenchFragment();
    private Fragment mDataCenterFragment = new DataCenterFragment();
    private Fragment mServiceCenterFragment = new ServiceCenterFragment();
    private Fragment mAccountFragment = new AccountFragment();
    private FragmentManager mFragmentManager;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long firstTime = 0;
    private String version;
    private String loginName;
    private String password;
    private String isLogin;
    private View view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        setTheme(R.style.AppTheme);
        // The push service is started only when JPush reports no connection.
        boolean connection = JPushInterface.getConnectionState(this);
        if (connection == false) {
            Intent intent = new Intent(this, PushStartService.class);
            startService(intent);
        }
        //获取判断是登录页面的条件
        isLogin = getIntent().getStringExtra("isLogin");
        version = Utils.getVersionName();
        loginName = SPUtils.getString("loginName");
        password = SPUtils.getString("password");
        // If either stored value is missing, the user is sent to log in, and the return skips
        // fragment setup, so this instance never adds its tabs.
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
            Log.i("xjz", "跳转到登录页");
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return;
        } else {
            // The background login is skipped only when the intent carries "1". Any other value,
            // including no extra at all, logs in again with the stored credentials.
            if (!"1".equals(isLogin)) {
                userLogin(loginName, password);
            }
        }
        // An empty version name skips the update check, because compareVersion needs the current
        // version to compare against.
        if (!TextUtils.isEmpty(version)) {
            queryLastApkVersion(version);
        }
        mFragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // All four fragments go into the same container in one transaction, and hiding three of
        // them leaves only the work bench visible, matching mShowingFragment.
        ft.add(R.id.fragment_parent_main_activity, mWorkBenchFragment);
        ft.add(R.id.fragment_parent_main_activity, mDataCenterFragment);
        ft.add(R.id.fragment_parent_main_activity, mServiceCenterFragment);
        ft.add(R.id.fragment_parent_main_activity, mAccountFragment);
        ft.show(mWorkBenchFragment).hide(mDataCenterFragment).hide(mServiceCenterFragment).hide(mAccountFragment);
        mShowingFragment = mWorkBenchFragment;
        //提交事务
        ft.commit();
        checkNotification();
    }

    /**
     * Only when notifications are off, shows a non-cancelable dialog whose right button opens the
     * notification settings; the left button only closes it.
     */
    private void checkNotification() {
        if (!BoBaoUtils.isNotificationEnabled(this)) {
            new CustomDialog.Builder(this).setTitle("温馨提示").setMessage("未开启通知权限，将无法收到商户入网审核结果等通知，如需使用此功能，请前往应用管理-通知中开启通知权限")
                    .setCancelable(false).setLeftButton("取消", null)
                    .setRightButton("去开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BoBaoUtils.goToNotificationManager(MainActivity.this);
                        }
                    })
                    .create().show();
        }
    }

    /**
     * Posts the current version with fixed app type and OS codes. A status of "0" counts as
     * success here, and the dialog appears only if the server's version is strictly newer. Errors
     * are ignored, so a failed check shows nothing.
     */
    private void queryLastApkVersion(final String version) {
        final String url = Url.getDNS() + Url.QUERY_APK_VERSION;
        JSONObject param = new JSONObject();
        try {
            param.put("version_no", version);
            param.put("appType", "2");
            param.put("os", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, param, new OkHttpCallback(new Subscriber<UpdateBean>() {
            @Override
            public Class<?> getType() {
                return UpdateBean.class;
            }

            @Override
            public void onCompleted(UpdateBean object) {
                if (object.status.equals("0")) {
                    String newVersionNo = object.apkversion;
                    final String updateUrl = object.url;
                    final String versionDesc = object.versionDesc;
                    final String isForceUpdate = object.isForceUpdate;
                    if (compareVersion(newVersionNo, version) > 0) {
                        showUpdateDailog(updateUrl, versionDesc, isForceUpdate);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }), false);
    }

    /**
     * Compares dotted versions part by part as integers and returns -1, 0 or 1. Missing parts
     * count as 0, so "1.2" equals "1.2.0". "1.2.10" against "1.2.9" stops at the third part, where
     * 10 > 9, and returns 1, which plain string order would get wrong. Each part must be a plain
     * integer, or parseInt throws.
     */
    private int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * An isForceUpdate of "0" marks a forced update. The dialog cannot be dismissed by back or by
     * touching outside it, so the user must pick one of its two buttons.
     */
    private void showUpdateDailog(final String updateUrl, String versionDesc, final String isForceUpdate) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.activity_update, null);
        b.setTitle("更新提示");
        TextView versioninfo = (TextView) view.findViewById(R.id.tv_version_desc);
        versioninfo.setText("检测到新版本，是否更新?\n" + (TextUtils.isEmpty(versionDesc) ? "" : versionDesc));
        b.setView(view);

        // For a forced update the negative button reads exit and ends every activity and then the
        // process; otherwise it reads cancel and only closes the dialog.
        b.setNegativeButton(isForceUpdate.equals("0") ? "退出" : "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {      //退出APP
                        if (isForceUpdate.equals("0")) {
                            HRTApplication.getInstance().finishAllActivities();
                            android.os.Process.killProcess(android.os.Process.myPid());

                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (TextUtils.isEmpty(updateUrl)) {
                                return;
                            }
                            Uri uri = Uri.parse(updateUrl);
                            // The download link opens in whatever app handles ACTION_VIEW. If no
                            // app does, startActivity throws and the catch shows the update-failed
                            // toast.
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            // On a forced update the non-cancelable LoginDialog comes next, so the
                            // user cannot go back into the app after leaving for the download.
                            if ("0".equals(isForceUpdate)) {
                                LoginDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast("更新失败");
                        }
                    }
                });
        b.create();
        b.show();

    }

    /**
     * Shows the login_dialog layout in the MyDialogs style. No buttons are set and it cannot be
     * cancelled, and nothing in this class dismisses it.
     */
    public void LoginDialog() {
        //自定义布局
        View view = getLayoutInflater().inflate(R.layout.login_dialog, null);
        //  对话框构造器
        Dialog dialog = new Dialog(this, R.style.MyDialogs);
        //  加载自定义布局
        dialog.setContentView(view);
        //  显示Dialog
        dialog.show();
        //点击空白处无效
        dialog.setCancelable(false);
    }


    /**
     * Logs in again with the stored credentials and, on success, saves the returned user and agent
     * identifiers to SPUtils. A rejected login that carries a message, or any error, sends the
     * user back to LoginActivity and closes this screen.
     */
    public void userLogin(final String loginName, final String password) {
        //判断机构类型
        String s= SPUtils.getString("jigou");
        // Only a stored value of "2" sets Url.jigou to 2; any other value, including none, sets 1.
        // This is done before Url.getDNS() builds the address.
        if ("2".equals(s)){

            Url.jigou=2;
        }else {
            Url.jigou=1;
        }
        final String url = Url.getDNS() + Url.LOGIN_URL;
        JSONObject params = new JSONObject();
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("loginName", loginName);
            bodyJson.put("password", password);
            params.put("body", bodyJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, params, new OkHttpCallback(new Subscriber<LoginBean>() {
            @Override
            public Class<?> getType() {
                return LoginBean.class;
            }

            @Override
            public void onCompleted(final LoginBean object) {
                // Here "1" is success. Any other status with a message sends the user back to log
                // in, while any other status with no message changes nothing.
                if ("1".equals(object.status)) {
                    if (object != null) {
                        SPUtils.putString("userLoginName", object.userLoginName);
                        SPUtils.putString("currentUserId", object.currentUserId);
                        SPUtils.putString("loginAgentId", object.loginAgentId);
                        SPUtils.putString("agentID", object.agentID);
                        SPUtils.putString("agentNo", object.agentNo);
                        SPUtils.putString("orgCode", object.orgCode);
                        SPUtils.putString("nextLevelAgentId", object.nextLevelAgentId);
                        SPUtils.putString("salesId", object.salesId);
                        SPUtils.putString("currentUserName", object.currentUserName);

                    }
                } else if (object.message != null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    ToastUtil.showShortToast(object.message);
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Any error reported here also forces a fresh login, so a user who cannot reach
                // the server at start cannot stay on this screen.
                hideLoading();
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                ToastUtil.showShortToast("网络连接不佳");
                finish();
                Log.i("xjz", "" + e);
            }
        }));
    }

    /**
     * Resets all four tabs to the unselected icon and gray text, then highlights only the tapped
     * one. Tapping the tab already showing commits an empty transaction. An id outside the four
     * cases leaves every tab unselected and the fragment unchanged.
     */
    public void parentClick(LinearLayout parent) {
        //变更图片颜色
        mImg1.setImageResource(R.drawable.img_main1_unselected);
        mTv1.setTextColor(getResources().getColor(R.color.gray_4e5c83));
        mImg2.setImageResource(R.drawable.img_main2_unselected);
        mTv2.setTextColor(getResources().getColor(R.color.gray_4e5c83));
        mImg3.setImageResource(R.drawable.img_main3_unselected);
        mTv3.setTextColor(getResources().getColor(R.color.gray_4e5c83));
        mImg4.setImageResource(R.drawable.img_main4_unselected);
        mTv4.setTextColor(getResources().getColor(R.color.gray_4e5c83));

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        switch (parent.getId()) {
            case R.id.parent1_main_activity:
                mImg1.setImageResource(R.drawable.img_main1_selected);
                mTv1.setTextColor(getResources().getColor(R.color.main_color));
                // The highlight is set before this check, so tapping the current tab again still
                // draws it as selected.
                if (mShowingFragment instanceof WorkBenchFragment) {
                    break;
                }
                ft.hide(mShowingFragment).show(mWorkBenchFragment);
                mShowingFragment = mWorkBenchFragment;
                break;
            case R.id.parent2_main_activity:
                mImg2.setImageResource(R.drawable.img_main2_selected);
                mTv2.setTextColor(getResources().getColor(R.color.main_color));
                if (mShowingFragment instanceof DataCenterFragment) {
                    break;
                }
                ft.hide(mShowingFragment).show(mDataCenterFragment);
                mShowingFragment = mDataCenterFragment;
                break;
            case R.id.parent3_main_activity:
                mImg3.setImageResource(R.drawable.img_main3_selected);
                mTv3.setTextColor(getResources().getColor(R.color.main_color));
                if (mShowingFragment instanceof ServiceCenterFragment) {
                    break;
                }
                ft.hide(mShowingFragment).show(mServiceCenterFragment);
                mShowingFragment = mServiceCenterFragment;
                break;
            case R.id.parent4_main_activity:
                mImg4.setImageResource(R.drawable.img_main4_selected);
                mTv4.setTextColor(getResources().getColor(R.color.main_color));
                if (mShowingFragment instanceof AccountFragment) {
                    break;
                }
                ft.hide(mShowingFragment).show(mAccountFragment);
                mShowingFragment = mAccountFragment;
                break;
        }
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                finish();
            } else {

                ToastUtil.showShortToast("再按一次退出程序");
                firstTime = System.currentTimeMillis();

            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
