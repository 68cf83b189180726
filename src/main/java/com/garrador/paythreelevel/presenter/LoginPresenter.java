/*
 * Drives the login screen's network calls: a login request, a follow-up user-information query and
 * an app-version query. Each one goes through the shared LoginUseCase with its own JSON body, and
 * the results reach the view as a map tagged with a RequestIndex. Login uses the inherited
 * subscriber, while the other two queries build their own subscribers. A successful login writes
 * merchant fields into SharedUtil, and packageUserInfo later reads the "agent_id" key back, so
 * getUserInfo only sends a merchant ID stored by an earlier successful login.
 */
package com.garrador.paythreelevel.presenter;

import android.os.Build;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.MyApplication;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.LoginBean;
import com.garrador.paythreelevel.bean.SplashBean;
import com.garrador.paythreelevel.bean.UserInformationBean;
import com.garrador.paythreelevel.usecase.LoginUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginUseCase, LoginBean> {

    public LoginPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected LoginUseCase getUseCase() {
        return new LoginUseCase(mContext);
    }

    /**
     * Status value the base presenter compares login replies against; the user-info subscriber
     * below tests its own reply status against "0" instead.
     */
    @Override
    protected String getSuccessCode() {
        return "1";
    }

    @Override
    protected void success(LoginBean loginBean) {
        String status = loginBean.getStatus();
        String msg = loginBean.getMessage();
        //商户四要素
        String merchantID = loginBean.getMerchantID();
        String merchantName = loginBean.getMerchantName();
        String agentId = loginBean.getAgentId();
        String mid = loginBean.getJhmid();
        String isJhMidBindTid = loginBean.getIsJhMidBindTid();
        // The merchant ID is stored under the key "agent_id", while the separate agent ID goes
        // under "agentId". packageUserInfo here and several MainPresenter request builders read
        // "agent_id" and "mid", so these writes must happen before those requests are sent.
        SharedUtil.getInstance(mContext).putString("agent_id", merchantID);
        SharedUtil.getInstance(mContext).putString("merchantname", merchantName);
        SharedUtil.getInstance(mContext).putString("agentId", agentId);
        SharedUtil.getInstance(mContext).putString("mid", mid);
        SharedUtil.getInstance(mContext).putString("isJhMidBindTid", isJhMidBindTid);
        SharedUtil.getInstance(mContext).putString("topAgentName",loginBean.getTopAgentName());
        SharedUtil.getInstance(mContext).putString("topAgentPhone",loginBean.getTopAgentPhone());

        // Only status and message reach the view; the merchant fields stored above are read back
        // from SharedUtil by later requests.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("msg", msg);
        view.showInfo(map, RequestIndex.LOGIN);
    }

    @Override
    protected void failed(String errorMsg) {
        // Shows the error, then sends an empty map with no RequestIndex so the view is still
        // notified even though there is no data.
        mContext.showError(errorMsg);
        Map<String, Object> map = new HashMap<>();
        view.showInfo(map);
    }

    @Override
    protected void error() {
        // Unlike failed, no message is shown here; the view just receives an empty map.
        Map<String, Object> map = new HashMap<>();
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return LoginBean.class;
    }

    //获取登录数据
    public void getLoginInfo(String number, String pws, String deviceId) {
        // The chained setters configure the shared use case with the inherited subscriber and the
        // login body before execute sends it under the LOGIN index.
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo(number, pws, deviceId))
                .execute(RequestIndex.LOGIN);
    }

    //登录包结构
    private JSONObject packageInfo(String number, String pws, String deviceID) {
        // Builds the flat login body with agentId fixed at "0". The model field joins model name,
        // OS release and SDK level, so "X1", "10" and 29 give "X1,10,29". If a put throws, the
        // exception is only printed and the fields set so far are still returned.
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("agentId", "0");
            bodyObject.put("channel", "android");
            bodyObject.put("deviceId", deviceID);
            bodyObject.put("versionNo", MyApplication.versionName);
            bodyObject.put("model", Build.MODEL + "," + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT);
            bodyObject.put("loginName", number);
            bodyObject.put("userPassword", pws);
            //  1.立码富合伙人信息
            bodyObject.put("appSource", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    private com.garrador.net.romote.Subscriber queryUserInfor() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                // The cast assumes the result is an instance of the class returned by getType.
                // Nothing reaches the view unless status is "0" and data is non-null, and onError
                // is empty, so a failed or empty reply leaves the view without any callback.
                UserInformationBean userInformationBean = (UserInformationBean) result;

                if ("0".equals(userInformationBean.getStatus())) {
                    if (userInformationBean.getData() != null) {
                        LogUtil.d(userInformationBean.getData().getIsIdentity() + "===实名认证");
                        //存储用用户身份证号
                        SharedUtil.getInstance(mContext).putString("idnum", userInformationBean.getData().getIdNum());
                        //用户等级
                        SharedUtil.getInstance(mContext).putString("gradeno", userInformationBean.getData().getGradeNo());
                        //用户姓名
                        SharedUtil.getInstance(mContext).putString("realname", userInformationBean.getData().getRealName());
                        //推荐码
                        SharedUtil.getInstance(mContext).putString("refereecode", userInformationBean.getData().getRefereeCode());
                        //登录名称
                        SharedUtil.getInstance(mContext).putString("useralias", userInformationBean.getData().getUserAlias());
                        //实名认证
                        SharedUtil.getInstance(mContext).putString("iscertificate", userInformationBean.getData().getIsIdentity());
                        //用姓名
                        SharedUtil.getInstance(mContext).putString("pRealName", userInformationBean.getData().getpRealName());
                        //    绑定卡号
                        SharedUtil.getInstance(mContext).putString("cardNo", userInformationBean.getData().getCardNo());

                        //登录名
                        SharedUtil.getInstance(mContext).putString("pLoginName", userInformationBean.getData().getpLoginName());

                        SharedUtil.getInstance(mContext).putString("pmerId", userInformationBean.getData().getPmerId());

                        // Only the identity flag goes to the view; the other profile fields are
                        // only kept in SharedUtil.
                        Map<String, Object> map = new HashMap<>();
                        map.put("isIdentity", userInformationBean.getData().getIsIdentity());
                        view.showInfo(map, RequestIndex.QUERYUSERINFORMATION);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return UserInformationBean.class;
            }
        };
    }

    //获取userinfo的数据
    public void getUserInfo() {
        useCase.setSubscriber(queryUserInfor())
                .setPackage(packageUserInfo())
                .execute(RequestIndex.QUERYUSERINFORMATION);
    }


    private JSONObject packageUserInfo() {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            // Reads the merchant ID that success stored under "agent_id"; unlike the other bodies
            // in this class, it is wrapped inside a "body" object.
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    private com.garrador.net.romote.Subscriber getVersion() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                // Copies the six version fields unchanged into the map with no status check, so
                // the view decides whether an update is offered or forced.
                SplashBean splashBean = (SplashBean) result;

                String status = splashBean.getStatus();
                String msg = splashBean.getMessage();
                String apkversion = splashBean.getApkversion();
                String url = splashBean.getUrl();
                String versionDesc = splashBean.getVersionDesc();
                String isForceUpdate = splashBean.getIsForceUpdate();


                Map<String, Object> map = new HashMap<>();
                map.put("status", status);
                map.put("msg", msg);
                map.put("apkversion", apkversion);
                map.put("url", url);
                map.put("versionDesc", versionDesc);
                map.put("isForceUpdate", isForceUpdate);
                view.showInfo(map, RequestIndex.QUWEYAPPVERSION);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return SplashBean.class;
            }
        };
    }

    //获取版本更新的数据
    public void getQueryVesion() {
        // Uses the no-argument packageInfo overload, not the login one that takes credentials.
        useCase.setSubscriber(getVersion())
                .setPackage(packageInfo())
                .execute(RequestIndex.QUWEYAPPVERSION);
    }

    //登录包结构
    private JSONObject packageInfo() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("agentId", "0");
            //0:立码付;1:快闪付;2:p键付;3:小惠子收银台(新收银台);4:立码富';
            //5:派代收银台(新收银台);6:小红刀收银台(新收银台);7:小惠子(老收银台);8:派代（老收银台）;9:小红刀（老收银台）
            jsonRequest.put("appType", "4");
            //Android:1;IOS:2
            jsonRequest.put("os", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }
}
