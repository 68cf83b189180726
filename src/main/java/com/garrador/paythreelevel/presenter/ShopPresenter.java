/*
 * Fetches goods for the shop page. getCommodityInfo sends a fixed paging body through the shared
 * subscriber under RequestIndex.QUERYGOODS. success gives the view the goods list and a next-page
 * flag. failed shows the error text and sends an empty map. No error override is defined, so error
 * handling is left to the base presenter.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.ShopBean;
import com.garrador.paythreelevel.usecase.ShopCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopPresenter extends BasePresenter<ShopCase, ShopBean> {
    public ShopPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected ShopCase getUseCase() {
        return new ShopCase(mContext);
    }

    @Override
    protected void success(ShopBean shopBean) {
        boolean flag = shopBean.isHasNextPage();
        Map map = new HashMap();
        map.put("list", shopBean.getData());
        // The "hasData" key carries isHasNextPage, meaning whether more pages exist, not whether
        // this page has items.
        map.put("hasData", flag);
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
        Map map = new HashMap();
        // An empty map with no "list" key tells the view the load failed.
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return ShopBean.class;
    }

    public void getCommodityInfo() {
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo())
                .execute(RequestIndex.QUERYGOODS);
    }

    private JSONObject packageInfo() {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            // Paging is fixed at page "0" with 20 items, so each call asks for the same page.
            body.put("page", "0");
            body.put("pageSize", "20");
            jsonRequest.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }
}
