/*
 * Sends a query keyed by merchant id, page, page size and type, and hands the parsed
 * StatusDetailsBean to the view. queryRewardSnInfo builds the body from its four arguments and
 * executes QUERY_REWARD_SN with the inherited subscriber. success wraps the whole bean under
 * "bean" and tags the call with that same request index. failed first runs the base class
 * handling, then sends the error text under "errorMsg" with no index.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.StatusDetailsBean;
import com.garrador.paythreelevel.usecase.StatusDetailsCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusDetailsPresenter extends BasePresenter<StatusDetailsCase,StatusDetailsBean> {

    public StatusDetailsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected StatusDetailsCase getUseCase() {
        return new StatusDetailsCase(mContext);
    }

    @Override
    protected void success(StatusDetailsBean statusDetailsBean) {
        Map map= new HashMap();
        map.put("bean",statusDetailsBean);
        view.showInfo(map, RequestIndex.QUERY_REWARD_SN);
    }

    @Override
    protected void failed(String errorMsg) {
        // The base handling runs before the view is told, so both reactions happen on every
        // failure.
        super.failed(errorMsg);
        Map map = new HashMap();
        map.put("errorMsg",errorMsg);
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return StatusDetailsBean.class;
    }

    public void queryRewardSnInfo(String merId,String page,String pageSize,String type){
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo(merId,page,pageSize,type))
                .execute(RequestIndex.QUERY_REWARD_SN);
    }

    /**
     * 封装请求参数
     */
    private JSONObject packageInfo(String merId,String page,String pageSize,String type){
        // All four values are sent as the strings given; passing null to JSONObject.put removes
        // that key rather than sending a null.
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("merId",merId);
            bodyObject.put("page",page);
            bodyObject.put("pageSize",pageSize);
            bodyObject.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
