/*
 * Fetches records for a date range and passes the parsed HyglBillingDABean to the view.
 * getBillList builds a body from the stored agent and mid values, the two dates and two fixed
 * channel codes, then executes TRANSACTIONRECORD with the inherited subscriber. success wraps the
 * bean under "bean" and tags the result with that same request index, so the view can tell it
 * apart from other replies.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.HyglBillingDABean;
import com.garrador.paythreelevel.usecase.TransactionRecordCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TransactionRecordPresenter extends BasePresenter<TransactionRecordCase,HyglBillingDABean> {

    public TransactionRecordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected TransactionRecordCase getUseCase() {
        return new TransactionRecordCase(mContext);
    }

    @Override
    protected void success(HyglBillingDABean hyglBillingDABean) {
        Map map = new HashMap();
        map.put("bean",hyglBillingDABean);
        view.showInfo(map, RequestIndex.TRANSACTIONRECORD);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return HyglBillingDABean.class;
    }

    /**
     * The end date comes first and the start date second; swapping them at a call site would send
     * the range reversed.
     */
    public void getBillList(String endDate,String startDate){
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(endDate,startDate))
                .execute(RequestIndex.TRANSACTIONRECORD);
    }

    /**
     * 封装参数
     */
    private JSONObject packageParams(String endDate,String startDate) {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            bodyObject.put("mid", SharedUtil.getInstance(mContext).getString("mid"));
            bodyObject.put("endDate", endDate);
            bodyObject.put("startDate", startDate);
            bodyObject.put("payChannel", "8");
            bodyObject.put("quickChannel", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
