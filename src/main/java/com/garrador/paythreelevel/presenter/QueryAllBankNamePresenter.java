/*
 * Loads the names of all banks. querAllBankName shows a loading indicator and sends a fixed JSON
 * body through the shared subscriber. success hides the indicator and hands a non-empty bank list
 * to the view under "list". A null or empty list is routed to failed with an empty-data message.
 * failed first calls the view with two nulls, then runs the base failure handling.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.AllBankBean;
import com.garrador.paythreelevel.usecase.QueryAllBankNameUseCase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QueryAllBankNamePresenter extends BasePresenter<QueryAllBankNameUseCase, AllBankBean> {
    /**
     * The same map instance is reused on every success, so "list" is overwritten each time.
     */
    private Map map = new HashMap();

    public QueryAllBankNamePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected QueryAllBankNameUseCase getUseCase() {
        return new QueryAllBankNameUseCase(mContext);
    }

    @Override
    protected void success(AllBankBean allBankBean) {
        mContext.hideLoading();
        List<AllBankBean.BankInfo> list = allBankBean.getData();
        if (list != null && list.size() > 0) {
            map.put("list", list);
            view.showInfo(map);
        } else {
            failed("数据为空");
        }
    }

    @Override
    protected void failed(String errorMsg) {
        // The view receives two nulls before the base handling runs, for both server failures and
        // the empty-list case.
        view.showInfo(null, null);
        super.failed(errorMsg);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return AllBankBean.class;
    }

    public void querAllBankName() {
        mContext.showLoading();
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams())
                .execute(null);
    }

    private JSONObject packageParams() {
        JSONObject jsonRequest = new JSONObject();
        try {
            // agent_id is always 0 here, not a stored merchant value. If building the object
            // throws, null is returned as the package.
            jsonRequest.put("agent_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
            jsonRequest = null;
        }
        return jsonRequest;
    }
}
