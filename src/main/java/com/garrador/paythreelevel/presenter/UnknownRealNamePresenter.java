/*
 * Sends the NOTREALNAME request for the logged-in agent and forwards the result as a map.
 * queryNotRealName executes it with the inherited subscriber. success puts the status, the
 * next-page flag and the data list into the map without checking the status, so the view must
 * inspect "status" itself.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.UnknownRealNameBean;
import com.garrador.paythreelevel.usecase.UnknownRealNameCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnknownRealNamePresenter extends BasePresenter<UnknownRealNameCase,UnknownRealNameBean> {
    public UnknownRealNamePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected UnknownRealNameCase getUseCase() {
        return new UnknownRealNameCase(mContext);
    }

    @Override
    protected void success(UnknownRealNameBean unknownRealNameBean) {
        Map map = new HashMap();
        map.put("status", unknownRealNameBean.getStatus());
        // The boolean from isHasNextPage is stored under "nextPage", not under the getter's name.
        map.put("nextPage", unknownRealNameBean.isHasNextPage());
        map.put("list", unknownRealNameBean.getData());
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return UnknownRealNameBean.class;
    }

    public void queryNotRealName(){
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo())
                .execute(RequestIndex.NOTREALNAME);
    }

    /**
     * 封装未实名查询参数
     */
    private JSONObject packageInfo(){
        // Unlike the other presenters, merId sits in an inner "body" object, so the sent JSON has
        // the shape {"body":{"merId":...}}.
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }
}
