/*
 * Requests terminal counts for the logged-in agent and forwards them to the view only when the
 * reply reports success. getRewardSn reads the stored "agent_id" from SharedUtil as merId, then
 * executes REWARD_SN with the inherited subscriber. success checks that the status equals "0" and
 * copies six fields from TerminalNumberBean into a map under matching key names. failed is not
 * overridden here, so failures go to the base class handling.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.TerminalNumberBean;
import com.garrador.paythreelevel.usecase.TerminalNumberCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalNumberPresenter extends BasePresenter<TerminalNumberCase,TerminalNumberBean> {
    public TerminalNumberPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected TerminalNumberCase getUseCase() {
        return new TerminalNumberCase(mContext);
    }

    @Override
    protected void success(TerminalNumberBean terminalNumberBean) {
        // Putting the literal first means a null status counts as not "0" instead of throwing; for
        // any status other than "0" the view gets no call at all.
        if ("0".equals(terminalNumberBean.getStatus())) {
            Map map = new HashMap();
            String accumCount = terminalNumberBean.getAccumCount();
            String endDownCount = terminalNumberBean.getEndDownCount();
            String endUpCount = terminalNumberBean.getEndUpCount();
            String goCount = terminalNumberBean.getGoCount();
            String message = terminalNumberBean.getMessage();
            String noCount = terminalNumberBean.getNoCount();
            map.put("accumCount", accumCount);
            map.put("endDownCount", endDownCount);
            map.put("endUpCount", endUpCount);
            map.put("goCount", goCount);
            map.put("message", message);
            map.put("noCount", noCount);
            view.showInfo(map);
        }

    }

    @Override
    protected Class<?> getGenericsClass() {
        return TerminalNumberBean.class;
    }

    /**
     * 激活奖励
     */
    public void getRewardSn() {
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo())
                .execute(RequestIndex.REWARD_SN);
    }

    /**
     * 激活奖励参数
     */
    private JSONObject packageInfo() {
        JSONObject bodyObject = new JSONObject();
        try {
            // The id is read from SharedUtil each time the body is built, so the request uses
            // whatever agent id is saved when getRewardSn runs.
            bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
