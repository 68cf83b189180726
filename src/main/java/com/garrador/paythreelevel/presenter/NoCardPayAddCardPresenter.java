/*
 * Adds a bank card for card-free payment. addCardRequest shows a loading indicator, then builds
 * form parameters from the stored "mid" value plus the card number and phone. It hands them, with
 * the shared subscriber, to the use case under RequestIndex.NOCARDPAY_ADD_CARD. Each outcome
 * override hides the indicator again. success wraps the returned bean in a map and passes it to
 * the view with that same index, so the view can tell this reply from other requests.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.NoCardPayAddCardBean;
import com.garrador.paythreelevel.usecase.NoCardPayAddCardUseCase;
import com.loopj.android.http.RequestParams;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * 无卡支付添加卡
 */

public class NoCardPayAddCardPresenter extends BasePresenter<NoCardPayAddCardUseCase, NoCardPayAddCardBean> {
    public NoCardPayAddCardPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoCardPayAddCardUseCase getUseCase() {
        return new NoCardPayAddCardUseCase(mContext);
    }

    @Override
    protected void success(NoCardPayAddCardBean bean) {
        mContext.hideLoading();
        // The view reads the bean back under the "bean" key, together with the request index.
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.NOCARDPAY_ADD_CARD);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoCardPayAddCardBean.class;
    }


    @Override
    protected void failed(String errorMsg) {
        // The base handling runs first, then the indicator shown by addCardRequest is hidden.
        super.failed(errorMsg);
        mContext.hideLoading();
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    /**
     * 添加卡请求接口
     */
    public void addCardRequest(String cardNumber, String phone) {
        mContext.showLoading();
        // getBankCardListPackage declares FileNotFoundException, so it is caught here and callers
        // of addCardRequest need not handle it.
        try {
            useCase.setSubscriber(subscriber)
                    .setParams(getBankCardListPackage(cardNumber, phone))
                    .execute(RequestIndex.NOCARDPAY_ADD_CARD);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private RequestParams getBankCardListPackage(String cardNumber, String phone) throws FileNotFoundException {
        RequestParams paramBody = new RequestParams();
        // The merchant id comes from SharedUtil storage under "mid"; the other two fields are sent
        // exactly as given.
        paramBody.put("mid", SharedUtil.getInstance(mContext).getString("mid"));
        paramBody.put("accno", cardNumber);
        paramBody.put("phone", phone);
        return paramBody;
    }


}
