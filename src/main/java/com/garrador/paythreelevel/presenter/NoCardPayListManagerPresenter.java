/*
 * Fetches the card-free payment card list. The caller gives a page number; the stored "mid" value
 * and a fixed page size are added, and the request runs through the shared subscriber under
 * RequestIndex.NOCARDPAY_CARD_MANAGER. success passes the bean to the view in a map under "bean"
 * with that index. failed and error run the base handling and then hide the loading indicator.
 * success does not hide it, and carManagerRequest does not show one.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.NoCardPayListManagerBean;
import com.garrador.paythreelevel.usecase.NoCardPayListManagerUseCase;
import com.loopj.android.http.RequestParams;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * 无卡支付银行列表
 */

public class NoCardPayListManagerPresenter extends BasePresenter<NoCardPayListManagerUseCase, NoCardPayListManagerBean> {
    public NoCardPayListManagerPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoCardPayListManagerUseCase getUseCase() {
        return new NoCardPayListManagerUseCase(mContext);
    }

    @Override
    protected void success(NoCardPayListManagerBean bean) {
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.NOCARDPAY_CARD_MANAGER);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoCardPayListManagerBean.class;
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
     * 获取银行卡列表信息
     */
    public void carManagerRequest(int page) throws FileNotFoundException {
        // Unlike the add and remove presenters, this method passes FileNotFoundException from
        // getParams up to the caller.
        useCase.setSubscriber(subscriber)
                .setParams(getParams(page))
                .execute(RequestIndex.NOCARDPAY_CARD_MANAGER);
    }


    private RequestParams getParams(int page) throws FileNotFoundException {
        RequestParams paramBody = new RequestParams();
        paramBody.put("mid", SharedUtil.getInstance(mContext).getString("mid"));
        // The page is sent as a decimal string, for example 2 becomes "2". The size is fixed at
        // "1000" rows per page.
        paramBody.put("page", page + "");
        paramBody.put("size", "1000");
        return paramBody;
    }
}
