/*
 * Deletes a saved card for card-free payment. removeCardRequest shows a loading indicator, then
 * builds form parameters from the stored "mid" value and the card id qpcid. It sends them through
 * the shared subscriber under RequestIndex.NOCARDPAY_REMOVE_CARD. success, failed and error each
 * hide the indicator. success passes the returned bean to the view in a map under "bean", tagged
 * with the same index.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.NoCardPayRemoveCardBean;
import com.garrador.paythreelevel.usecase.NoCardPayRemoveCardUseCase;
import com.loopj.android.http.RequestParams;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * 无卡支付-删除银行卡
 */

public class NoCardPayRemoveCardPresenter extends BasePresenter<NoCardPayRemoveCardUseCase, NoCardPayRemoveCardBean> {
    public NoCardPayRemoveCardPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoCardPayRemoveCardUseCase getUseCase() {
        return new NoCardPayRemoveCardUseCase(mContext);
    }

    @Override
    protected void success(NoCardPayRemoveCardBean bean) {
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.NOCARDPAY_REMOVE_CARD);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoCardPayRemoveCardBean.class;
    }


    @Override
    protected void failed(String errorMsg) {
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    /**
     * 删除卡请求接口
     */
    public void removeCardRequest(String qpcid) {
        mContext.showLoading();
        // The FileNotFoundException declared by getBankCardListPackage is caught here, so callers
        // of removeCardRequest do not see it.
        try {
            useCase.setSubscriber(subscriber)
                    .setParams(getBankCardListPackage(qpcid))
                    .execute(RequestIndex.NOCARDPAY_REMOVE_CARD);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this builds the removal body: the merchant id and the card id to delete.
     */
    private RequestParams getBankCardListPackage(String qpcid) throws FileNotFoundException {
        RequestParams paramBody = new RequestParams();
        paramBody.put("mid", SharedUtil.getInstance(mContext).getString("mid"));
        // qpcid is the same card id that the order presenter sends when placing an order.
        paramBody.put("qpcid", qpcid);
        return paramBody;
    }


}
