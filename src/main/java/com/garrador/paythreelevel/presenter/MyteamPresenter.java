/*
 * Loads a merchant's team list page by page and fetches a count under NOTREALNAME. getTeamList
 * uses the shared subscriber, so its MyTeamBean reaches success() and the view as TEAMLIST.
 * queryNotRealName attaches its own subscriber and reports only a count. The two requests build
 * their bodies differently: the list sends a flat object, while the count wraps its field under
 * "body".
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.MyTeamBean;
import com.garrador.paythreelevel.bean.UnknownRealNameBean;
import com.garrador.paythreelevel.usecase.MyTeamUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyteamPresenter extends BasePresenter<MyTeamUseCase, MyTeamBean> {
    public MyteamPresenter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected MyTeamUseCase getUseCase() {
        return new MyTeamUseCase(mContext);
    }

    @Override
    protected void success(MyTeamBean teamBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("bean",teamBean);
        // The whole bean goes to the view under "bean", and failures are left to the base
        // presenter.
        view.showInfo(map, RequestIndex.TEAMLIST);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return MyTeamBean.class;
    }

    public void getTeamList(String mid, int page, int pageSize){
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(mid,page,pageSize))
                .execute(RequestIndex.TEAMLIST);
    }


    /**
     * page and pageSize are sent as strings; for example, page 1 and size 10 give "1" and "10".
     * merId is the caller's mid.
     */
    private JSONObject packageParams(String mid,int page,int pageSize){
        JSONObject bodyObject=new JSONObject();
        try {
            bodyObject.put("merId", mid);
            bodyObject.put("page", ""+page);
            bodyObject.put("pageSize", ""+pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }


    private com.garrador.net.romote.Subscriber queryUserInfor() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                // Only status "0" reaches the view, carrying just the count under "count". Any
                // other status is dropped without a callback.
                UnknownRealNameBean unknownRealNameBean = (UnknownRealNameBean) t;
                String status = unknownRealNameBean.getStatus();
                if ("0".equals(status)){
                    Map<String, Object> map = new HashMap<>();
                    map.put("count", unknownRealNameBean.getCount());
                    view.showInfo(map, RequestIndex.NOTREALNAME);
                }

            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return UnknownRealNameBean.class;
            }
        };
    }

    /**
     * Takes no arguments, because the merchant id comes from the stored "agent_id" entry in
     * packageInfo.
     */
    public void queryNotRealName(){
        useCase.setSubscriber(queryUserInfor())
                .setPackage(packageInfo())
                .execute(RequestIndex.NOTREALNAME);
    }


    /**
     * 发送到服务器的数据 json格式
     *
     * @return PackageJson
     */
    private JSONObject packageInfo() {
        // Unlike packageParams, this nests the field as {"body":{"merId":...}}. A JSON failure is
        // only printed.
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }



}
