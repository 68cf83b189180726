/*
 * Asks for data by a merchant id and tells the view whether the answer has any. getMposInfo sends
 * the id as the form parameter "mid" through DemoUseCase under TODAYPROFIT. success forwards the
 * bean's hasData flag to the view under "hasData". failed shows the error and then closes the
 * activity, so a failed request leaves the screen.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.DemoBean;
import com.garrador.paythreelevel.usecase.DemoUseCase;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class DemoPresenter extends BasePresenter<com.garrador.paythreelevel.usecase.DemoUseCase,DemoBean> {

    public DemoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected com.garrador.paythreelevel.usecase.DemoUseCase getUseCase() {
        return new com.garrador.paythreelevel.usecase.DemoUseCase(mContext);
    }

    @Override
    protected void success(DemoBean demoBean) {
        boolean flag=demoBean.isHasData();
        Map<String,Object> map=new HashMap<>();
        map.put("hasData",flag);
        view.showInfo(map);
    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
        mContext.finish();
    }

    @Override
    protected void error() {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return DemoBean.class;
    }

    public void getMposInfo(String mid){
        useCase.setSubscriber(subscriber)
        .setParams(packageMid(mid))
        .execute(RequestIndex.TODAYPROFIT);
    }

    /**
     * Unlike the JSON-based presenters, this request goes out as loopj RequestParams through
     * setParams.
     */
    private RequestParams packageMid(String mid){
        RequestParams params=new RequestParams();
        params.put("mid",mid);
        return params;
    }
}
