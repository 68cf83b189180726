/*
 * Runs a two-step password recovery on one shared use case. getFindPwsInfo sends the encrypted
 * login name and a send type as GETVALIDATIONCODE. Its success stores the returned merchant ID
 * under the "agent_id" preference, which the other presenters here read as merId, and reports the
 * status tagged GETVALIDATIONCODE. getNextFindPwsInfo then sends the phone and validation code as
 * FINDPASSWORD through its own subscriber, which expects FindNextPwsBean. Each call sets the
 * subscriber on the shared use case before executing.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.net.romote.Subscriber;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.FindNextPwsBean;
import com.garrador.paythreelevel.bean.FindPasswordBean;
import com.garrador.paythreelevel.ui.view.OCJDesUtil;
import com.garrador.paythreelevel.usecase.FindPasswordCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordPresenter extends BasePresenter<FindPasswordCase,FindPasswordBean>{


    public FindPasswordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected FindPasswordCase getUseCase() {
        return new FindPasswordCase(mContext);
    }

    @Override
    protected String getSuccessCode() {
        return "1";
    }

    @Override
    protected void success(FindPasswordBean findPasswordBean) {
        String status=findPasswordBean.getStatus();
        String msg=findPasswordBean.getMessage();
        String agentId=findPasswordBean.getMerchantID();
        // This write is what later fills merId in the change-password, fund-record and
        // delivery-address requests.
        SharedUtil.getInstance(mContext).putString("agent_id",agentId);

        Map<String,Object> map=new HashMap<>();
        map.put("status",status);
        view.showInfo(map, RequestIndex.GETVALIDATIONCODE);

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
        return FindPasswordBean.class;
    }

    public void getFindPwsInfo(String number,int flag){
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo(number,flag))
                .execute(RequestIndex.GETVALIDATIONCODE);
    }

    private JSONObject packageInfo(String number,int flag){
        JSONObject jsonRequest  = new JSONObject();

        try {
            // Only this first step encrypts the login name with triple DES; packageNextInfo sends
            // the phone as given.
            jsonRequest.put("loginName", OCJDesUtil.encryptThreeDESECB(number));
            // flag is sent as its decimal text, so 1 becomes "1".
            jsonRequest.put("sendType",String.valueOf(flag));
            jsonRequest.put("agentId",SharedUtil.getInstance(mContext).getString("agentId"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonRequest;
    }

    /**
     * Builds a one-off subscriber for the second step. getType names FindNextPwsBean as the
     * response type, and status and message are reported tagged FINDPASSWORD. Any error is shown
     * as the fixed poor-network string instead of the exception's message.
     */
    private com.garrador.net.romote.Subscriber getNextFindPws() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public Class<?> getType() {
                return FindNextPwsBean.class;
            }

            @Override
            public void onCompleted(Object o) {
                FindNextPwsBean findNextPwsBean= (FindNextPwsBean) o;
                String status=findNextPwsBean.getStatus();
                String msg=findNextPwsBean.getMessage();

                Map<String,Object> map=new HashMap<>();
                map.put("status",status);
                map.put("msg",msg);
                view.showInfo(map, RequestIndex.FINDPASSWORD);
            }

            @Override
            public void onError(Throwable e) {
                mContext.showError(mContext.getString(R.string.poor_network));
            }
        };
    }

    public void getNextFindPwsInfo(String phone, String validCode) {
        useCase.setSubscriber(getNextFindPws())
                .setPackage(packageNextInfo(phone,validCode))
                .execute(RequestIndex.FINDPASSWORD);
    }

    private JSONObject packageNextInfo(String phone, String validCode) {
        JSONObject jsonRequest=new JSONObject();
        try {
            jsonRequest.put("loginName", phone);
            jsonRequest.put("validateCode", validCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }
}
