/*
 * Sends a password change for the logged-in user and reports the server's status back to the view.
 * getResetPwsInfo wraps the old and new password and two stored identifiers into a JSON request,
 * hands it with the inherited subscriber to ChangePasswordCase, and runs it as CHANGEPASSWORD. The
 * response is parsed as ChangePasswordBean and reaches success, which passes only its status to
 * the view under "status"; failed shows the error text on the activity.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.ChangePasswordBean;
import com.garrador.paythreelevel.usecase.ChangePasswordCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordCase,ChangePasswordBean>{

    public ChangePasswordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ChangePasswordCase getUseCase() {
        return new ChangePasswordCase(mContext);
    }

    @Override
    protected void success(ChangePasswordBean changePasswordBean) {
        String status=changePasswordBean.getStatus();
        String msg=changePasswordBean.getMessage();
        Map<String,Object> map=new HashMap<>();
        map.put("status",status);
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
    }

    @Override
    protected void error() {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return ChangePasswordBean.class;
    }

    public void getResetPwsInfo(String oldPwd,String newPassword){
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo(oldPwd,newPassword))
                .execute(RequestIndex.CHANGEPASSWORD);
    }

    /**
     * Builds {"body":{oldPassword,newPassword,merId,agentId}}. merId comes from the "agent_id"
     * preference that FindPasswordPresenter.success stores, and agentId from the separate
     * "agentId" key. Because the body is attached last, a JSON error leaves the returned object
     * without a body.
     */
    private JSONObject packageInfo(String oldPwd,String newPassword){
        JSONObject jsonRequest  = new JSONObject();

        try {
            JSONObject body=new JSONObject();
            body.put("oldPassword",oldPwd);//原始密码
            body.put("newPassword",newPassword);//新密码
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));//登录用户Id
            body.put("agentId", SharedUtil.getInstance(mContext).getString("agentId"));
            jsonRequest.put("body",body);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonRequest;
    }

}
