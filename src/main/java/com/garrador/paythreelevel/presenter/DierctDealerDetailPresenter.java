/*
 * Fetches one subordinate merchant's transaction detail for a date range and hands totals and rows
 * to the view. getDirectDetailMerList packs the query into a flat JSON object with no "body"
 * wrapper and runs it as DIRECTMERDETAILLIST. success reports totalCount, totalAmt, the row list
 * and status. failed first runs the base handling, then sends the error text to the view under
 * "errorMsg".
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.DierctDealerDetailBean;
import com.garrador.paythreelevel.usecase.DierctDealerDetailCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DierctDealerDetailPresenter extends BasePresenter<DierctDealerDetailCase, DierctDealerDetailBean> {

    public DierctDealerDetailPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected DierctDealerDetailCase getUseCase() {
        return new DierctDealerDetailCase(this.mContext);
    }

    @Override
    protected void success(DierctDealerDetailBean dierctDealerDetailBean) {
        Map<String,Object> map=new HashMap<>();
        String status=dierctDealerDetailBean.getStatus();
        String stauesMsg=dierctDealerDetailBean.getMessage();

        map.put("totalCount",dierctDealerDetailBean.getTotalCount());
        map.put("totalAmt",dierctDealerDetailBean.getTotalAmt());
        map.put("list",dierctDealerDetailBean.getData());
        map.put("status",status);

        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        // The base failure handling runs before the view receives the message, so both react to
        // the same failure.
        super.failed(errorMsg);
        Map<String,Object> map=new HashMap<>();
        map.put("errorMsg",errorMsg);
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return DierctDealerDetailBean.class;
    }

    public void getDirectDetailMerList(String mid, String merId, String startData, String endData,String quickChannel) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(mid, merId, startData, endData,quickChannel))
                .execute(RequestIndex.DIRECTMERDETAILLIST);
    }

    private JSONObject packageParams(String mid, String merId, String startData, String endData,String quickChannel) {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("mid", mid);//用户id
            bodyObject.put("merId", merId);//用户下级商户id
            bodyObject.put("endDate", endData);//查询结束时间
            // queryRefund is always sent as an empty string.
            bodyObject.put("queryRefund","");//查询条件
            bodyObject.put("quickChannel", quickChannel);//传输类别
            // quickChannel chooses payChannel: "0" sends an empty payChannel and "1" sends "8".
            // Any other value, for example "2", leaves payChannel out of the request entirely.
            if ("0".equals(quickChannel)) {
                bodyObject.put("payChannel", "");
            } else if ("1".equals(quickChannel)) {
                bodyObject.put("payChannel", "8");
            }
            bodyObject.put("startDate", startData);// 查询开始时间
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bodyObject;
    }
}
