/*
 * Picks a payment channel for card-free payment from a card number and an amount.
 * selectServiceRequest shows a loading indicator and sends form parameters through the shared
 * subscriber under RequestIndex.SELECT_SERVICE. Unlike the card presenters, no stored merchant id
 * is added. success hides the indicator and passes the bean to the view under "bean" with that
 * index. failed and error hide it after the base handling.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.NoCardPaySelectServiceBean;
import com.garrador.paythreelevel.usecase.NoCardPaySelectServiceUseCase;
import com.loopj.android.http.RequestParams;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * 无卡支付挑选通道接口
 */

public class NoCardPaySelectServicePresenter extends BasePresenter<NoCardPaySelectServiceUseCase, NoCardPaySelectServiceBean> {
    public NoCardPaySelectServicePresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoCardPaySelectServiceUseCase getUseCase() {
        return new NoCardPaySelectServiceUseCase(mContext);
    }

    @Override
    protected void success(NoCardPaySelectServiceBean bean) {
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.SELECT_SERVICE);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoCardPaySelectServiceBean.class;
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
     * 挑选通道请求接口
     */
    public void selectServiceRequest(String accno, String money) {
        mContext.showLoading();
        // The declared FileNotFoundException is caught here, so callers need not handle it.
        try {
            useCase.setSubscriber(subscriber)
                    .setParams(getBankCardListPackage(accno, money))
                    .execute(RequestIndex.SELECT_SERVICE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private RequestParams getBankCardListPackage(String accno, String money) throws FileNotFoundException {
        RequestParams paramBody = new RequestParams();
        // accno and money are sent as given by the caller.
        paramBody.put("accno", accno);
        paramBody.put("money", money);
        // type is always the string "1" for this request.
        paramBody.put("type", "1");
        return paramBody;
    }


}
