/*
 * Sets a new password. getResetPwsInfo sends the new password and the stored "agent_id" as
 * merchantID in a flat JSON object through the shared subscriber under RequestIndex.RESETPASSWORD.
 * getSuccessCode supplies "1" to the base success-code hook. success passes only the response
 * status to the view under "status". failed shows the error text, and error does nothing.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.ResetPasswordBean;
import com.garrador.paythreelevel.usecase.ResetPasswordCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordCase, ResetPasswordBean> {

    public ResetPasswordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ResetPasswordCase getUseCase() {
        return new ResetPasswordCase(mContext);
    }

    /**
     * "1" is the value this presenter returns through the base's success-code hook.
     */
    @Override
    protected String getSuccessCode() {
        return "1";
    }

    @Override
    protected void success(ResetPasswordBean resetPasswordBean) {
        String status = resetPasswordBean.getStatus();
        resetPasswordBean.getMessage();
        Map map = new HashMap();
        map.put("status", status);
        // No request index is passed, so the view gets only the "status" entry.
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
    }

    /**
     * The body is empty and does not call super, so the base error handling is skipped for this
     * request.
     */
    @Override
    protected void error() {
    }

    @Override
    protected Class<?> getGenericsClass() {
        return ResetPasswordBean.class;
    }

    public void getResetPwsInfo(String newPassword) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo(newPassword))
                .execute(RequestIndex.RESETPASSWORD);
    }

    private JSONObject packageInfo(String newPassword) {
        JSONObject jsonRequest = new JSONObject();
        try {
            // Unlike PayPresenter, the fields are put at top level, with no "body" wrapper.
            jsonRequest.put("password", newPassword);
            jsonRequest.put("merchantID", SharedUtil.getInstance(mContext).getString("agent_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

}
