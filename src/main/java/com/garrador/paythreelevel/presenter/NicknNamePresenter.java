/*
 * Changes the user's nickname. getChangeNikeName sends the new name as userAlias, together with
 * the stored "agent_id" as merId, through the use case with the shared subscriber. The reply
 * reaches success(), which gives the view the status and message with no RequestIndex. Failures
 * are left to the base presenter.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.NicknNameBean;
import com.garrador.paythreelevel.usecase.NicknNameCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NicknNamePresenter extends BasePresenter<NicknNameCase, NicknNameBean> {
    public NicknNamePresenter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected NicknNameCase getUseCase() {
        return new NicknNameCase(mContext);
    }

    @Override
    protected void success(NicknNameBean nicknNameBean) {
        Map<String, Object> map = new HashMap<>();
        // Keys are status and msg, with the bean's getMessage() value stored under msg.
        map.put("status",nicknNameBean.getStatus());
        map.put("msg",nicknNameBean.getMessage());
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NicknNameBean.class;
    }

    public void getChangeNikeName(String name){
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(name))
                .execute(RequestIndex.NIKENAME);
    }

    /**
     * A JSON failure is only printed, and the possibly partial object is sent anyway.
     */
    private JSONObject packageParams(String name){
        JSONObject bodyObject=new JSONObject();
        try {
            bodyObject.put("userAlias", name);
            bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
