/*
 * Pages through the user's fund records, filtered by a type. getFundRecordInfo sends the page, a
 * fixed page size of ten, the stored "agent_id" as merId and the type as szType under FUNDRECORD.
 * success gives the view the status, whether a next page exists, and the rows. failed shows the
 * error and closes the activity, while error sends only nextPage as true.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.FundRecordBean;
import com.garrador.paythreelevel.usecase.FundRecordCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FundRecordPresenter extends BasePresenter<FundRecordCase,FundRecordBean> {

    public FundRecordPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected com.garrador.paythreelevel.usecase.FundRecordCase getUseCase() {
        return new FundRecordCase(mContext);
    }

    @Override
    protected void success(FundRecordBean fundRecordBean) {
        Map<String,Object> map=new HashMap<>();
        map.put("status",fundRecordBean.getStatus());
        map.put("nextPage",fundRecordBean.isHasNextPage());
        map.put("list",fundRecordBean.getData());
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
        mContext.finish();
    }

    @Override
    protected void error() {
        Map<String,Object> map=new HashMap<>();
        // Unlike the map from success, this one has no status or list key, only nextPage set to
        // true.
        map.put("nextPage",true);
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return FundRecordBean.class;
    }

    public void getFundRecordInfo(int page,String type){
        useCase.setSubscriber(subscriber)
        .setPackage(packageParams(page,type))
        .execute(RequestIndex.FUNDRECORD);
    }

    private JSONObject packageParams(int page,String type) {
        JSONObject bodyObject = new JSONObject();
        try {
            // Page 3 becomes "3"; pageSize is always "10", whatever the caller needs.
            bodyObject.put("page", page + "");
            bodyObject.put("pageSize", "10");
            bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            bodyObject.put("szType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
