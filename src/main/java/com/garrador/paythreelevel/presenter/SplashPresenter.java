/*
 * Asks the server for app version details on the splash screen and hands them to the view as a
 * flat map. getQueryVesion sends a fixed JSON body through the use case with the inherited
 * subscriber. The reply is parsed as SplashBean, the class getGenericsClass returns, and success
 * copies six of its fields into map keys that the view reads by name. On failure the view still
 * gets showInfo, but with an empty map.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.SplashBean;
import com.garrador.paythreelevel.usecase.SplashCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter extends BasePresenter<SplashCase,SplashBean> {

    public SplashPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected SplashCase getUseCase() {
        return new SplashCase(mContext);
    }

    @Override
    protected void success(SplashBean splashBean) {
        String status = splashBean.getStatus();
        String msg = splashBean.getMessage();
        String apkversion = splashBean.getApkversion();
        String url = splashBean.getUrl();
        String versionDesc = splashBean.getVersionDesc();
        String isForceUpdate = splashBean.getIsForceUpdate();
        // These keys are what the view looks up; the message goes in under "msg", not "message".
        Map map = new HashMap();
        map.put("status",status);
        map.put("msg",msg);
        map.put("apkversion",apkversion);
        map.put("url",url);
        map.put("versionDesc",versionDesc);
        map.put("isForceUpdate",isForceUpdate);
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        // A map with no keys at all is what the view receives on failure; errorMsg is not passed
        // on.
        Map map = new HashMap();
        view.showInfo(map);
    }

    @Override
    protected void error() {
    }

    @Override
    protected Class<?> getGenericsClass() {
        return SplashBean.class;
    }

    /**
     * 启动页面发送请求
     */
    public void getQueryVesion(){
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo())
                .execute(RequestIndex.QUWEYAPPVERSION);
    }

    /**
     * Every value here is a fixed string, so the body is identical on every call.
     */
    private JSONObject packageInfo() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("agentId", "0");
            jsonRequest.put("appType", "4");
            jsonRequest.put("os", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

}
