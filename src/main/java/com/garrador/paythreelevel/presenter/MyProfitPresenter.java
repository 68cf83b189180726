/*
 * Fetches a merchant's profit for one month and gives the MyProfitBean to the view under
 * "myprofitbean", tagged MYPROFIT. getMyProfit sends {merId, month} through the use case with the
 * shared subscriber, whose reply reaches success(). Failure handling is left to the base
 * presenter, since failed() and error() are not overridden here.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.MyProfitBean;
import com.garrador.paythreelevel.usecase.MyProfitUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyProfitPresenter extends BasePresenter<MyProfitUseCase, MyProfitBean> {
    public MyProfitPresenter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected MyProfitUseCase getUseCase() {
        return new MyProfitUseCase(mContext);
    }

    @Override
    protected void success(MyProfitBean myProfitBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("myprofitbean",myProfitBean);
        view.showInfo(map, RequestIndex.MYPROFIT);
    }


    @Override
    protected Class<?> getGenericsClass() {
        return MyProfitBean.class;
    }

    /**
     * mid and month go into the body unchanged.
     */
    public void getMyProfit(String mid,String month){
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(mid,month))
                .execute(RequestIndex.MYPROFIT);
    }

    /**
     * month is passed through with no formatting. A JSON failure is only printed, and the object
     * is returned as it stands.
     */
    private JSONObject packageParams(String mid,String month){
        JSONObject bodyObject=new JSONObject();
        try {
            bodyObject.put("merId", mid);
            bodyObject.put("month", month);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
