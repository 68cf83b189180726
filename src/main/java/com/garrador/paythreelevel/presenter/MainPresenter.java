/*
 * Fetches the data of the main screen: today's profit, wallet, reward terminal numbers, notices,
 * banner ads, an opening declaration form, approval status and fast activation info. Each public
 * method configures the shared MainUseCase with a subscriber and either a JSON body or form
 * RequestParams, then executes it under a RequestIndex. Each subscriber built here wraps the
 * parsed bean or list in a map and passes it to the view with that same index, which is how the
 * view tells replies apart. Several bodies take the merchant ID from the "agent_id" key, and the
 * form requests take "mid"; LoginPresenter writes both on a successful login.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.MyApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.BindTidBean;
import com.garrador.paythreelevel.bean.MainBean;
import com.garrador.paythreelevel.data.MoreNoticeBean;
import com.garrador.paythreelevel.bean.OpenDeclarationFormBean;
import com.garrador.paythreelevel.bean.TerminalNumberBean;
import com.garrador.paythreelevel.bean.TextBean;
import com.garrador.paythreelevel.bean.WithdrawalsBean;
import com.garrador.paythreelevel.ui.activity.ActivateFastBean;
import com.garrador.paythreelevel.usecase.MainUseCase;
import com.loopj.android.http.RequestParams;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainUseCase, MainBean> {

    public MainPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected MainUseCase getUseCase() {
        return new MainUseCase(mContext);
    }


    /**
     * The whole MainBean goes to the view under the key "mainbean", tagged TODAYPROFIT.
     */
    @Override
    protected void success(MainBean mainBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("mainbean", mainBean);

        view.showInfo(map, RequestIndex.TODAYPROFIT);
    }

    @Override
    protected void failed(String errorMsg) {
        // An empty map under the same index as success, so looking up "mainbean" yields null,
        // which is how the view sees the failure; no error message is shown here.
        Map<String, Object> map = new HashMap<>();
        view.showInfo(map, RequestIndex.TODAYPROFIT);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return MainBean.class;
    }

    /**
     * Unlike the other requests, the merchant ID comes from the caller rather than from
     * SharedUtil.
     */
    public void getTodayProfit(String mid) {

        useCase.setSubscriber(subscriber)
                .setPackage(packageMid(mid))
                .execute(RequestIndex.TODAYPROFIT);
    }

    private JSONObject packageMid(String mid) {

        JSONObject bodyObject = new JSONObject();
        try {
            // Catches any Exception, not only JSONException; on failure the empty object is still
            // sent.
            bodyObject.put("merId", mid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    private com.garrador.net.romote.Subscriber queryWalletInfor() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                // The cast assumes the result is of the class getType returns. onError is empty
                // here, as in most subscribers below, so a failed wallet query gives the view no
                // callback.
                WithdrawalsBean withdrawalsBean = (WithdrawalsBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", withdrawalsBean);
                view.showInfo(map, RequestIndex.WALLET);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return WithdrawalsBean.class;
            }
        };
    }

    //钱包数据
    public void queryWalletInfo() {
        useCase.setSubscriber(queryWalletInfor())
                .setPackage(packageInfo())
                .execute(RequestIndex.WALLET);
    }

    //包结构
    private JSONObject packageInfo() {
        // Shared by the wallet and reward-number requests as {"merId": value stored under
        // "agent_id"}, so both depend on a prior login having stored that key.
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }


    private com.garrador.net.romote.Subscriber queryNcticeInfor() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                MoreNoticeBean moreNoticeBean = (MoreNoticeBean) result;
                Map<String, Object> map = new HashMap<>();
                // Only the data list is forwarded, under "list", the same key the banner reply
                // uses; the RequestIndex is what separates the two for the view.
                map.put("list", moreNoticeBean.getData());
                view.showInfo(map, RequestIndex.MORENOTICE);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return MoreNoticeBean.class;
            }
        };
    }

    //更多通知数据
    public void getNoticeInfo(int page) {
        // The page number is sent as given; packageParams fixes the page size at 10.
        useCase.setSubscriber(queryNcticeInfor())
                .setPackage(packageParams(page))
                .execute(RequestIndex.MORENOTICE);
    }

    /**
     * Reuses packageInfo, so the reward-number query sends the same merId body as the wallet
     * query, but under REWARD_SN with its own subscriber.
     */
    public void getRewardNum(){
        useCase.setSubscriber(getRewardNumInfor())
                .setPackage(packageInfo())
                .execute(RequestIndex.REWARD_SN);
    }

    private com.garrador.net.romote.Subscriber getRewardNumInfor() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                TerminalNumberBean terminalNumberBean = (TerminalNumberBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("terminalNumberBean", terminalNumberBean);
                view.showInfo(map, RequestIndex.REWARD_SN);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return TerminalNumberBean.class;
            }
        };
    }

    //更多通知包结构
    private JSONObject packageParams(int page) {
        JSONObject bodyObject = new JSONObject();
        try {
            // Both values are sent as strings: page 2 gives {"page":"2","pageSize":"10"}.
            bodyObject.put("page", "" + page);
            bodyObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }


    private com.garrador.net.romote.Subscriber queryAdv() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                TextBean textBean = (TextBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("list", textBean.getRollingAdsList());
                view.showInfo(map, RequestIndex.BANNER);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return TextBean.class;
            }
        };
    }

    //获取banner数据
    public void getqueryAdv() {
        // The banner request carries no JSON body at all.
        useCase.setSubscriber(queryAdv())
                .setPackage(null)
                .execute(RequestIndex.BANNER);
    }

    private com.garrador.net.romote.Subscriber queryOpenDeclarationForm() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                OpenDeclarationFormBean openDeclarationFormBean = (OpenDeclarationFormBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", openDeclarationFormBean);
                view.showInfo(map, RequestIndex.OPENDECLARATIONFORM);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public Class<?> getType() {
                return OpenDeclarationFormBean.class;
            }
        };
    }

    //获取开通声明单数据
    public void queryOpenFoemInfo(String city, String businessAddr) {
        useCase.setSubscriber(queryOpenDeclarationForm())
                .setPackage(OpenpackageInfo(city, businessAddr))
                .execute(RequestIndex.OPENDECLARATIONFORM);
    }

    //开通声明单包结构
    private JSONObject OpenpackageInfo(String city, String businessAddr) {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            // deviceInfo appends the app version name directly after a fixed label with no
            // separator in between.
            bodyObject.put("deviceInfo", "Android立码富合伙人" + MyApplication.versionName);
            bodyObject.put("city", city);
            bodyObject.put("businessAddr", businessAddr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    private com.garrador.net.romote.Subscriber queryAppRovesTatus() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                BindTidBean bindTidBean = (BindTidBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", bindTidBean);
                view.showInfo(map, RequestIndex.APPROVESTATUS);
            }

            @Override
            public void onError(Throwable e) {
                // The only subscriber in this class whose onError reports anything: it shows the
                // poor-network string and hides the loading indicator.
                mContext.showError(mContext.getString(R.string.poor_network));
                mContext.hideLoading();
            }

            @Override
            public Class<?> getType() {
                return BindTidBean.class;
            }
        };

    }

    //审核状态
    public void getAppRovesTatus() throws FileNotFoundException {
        // Sends form parameters through setParams instead of a JSON package; the checked
        // FileNotFoundException declared by getParams passes on to the caller.
        useCase.setSubscriber(queryAppRovesTatus())
                .setParams(getParams())
                .execute(RequestIndex.APPROVESTATUS);
    }

    private RequestParams getParams() throws FileNotFoundException {
        RequestParams paramBody = new RequestParams();
        // Reads the "mid" key, which LoginPresenter fills from the login reply's jhmid field.
        paramBody.put("mid", SharedUtil.getInstance(mContext).getString("mid"));
        return paramBody;
    }

    private com.garrador.net.romote.Subscriber queryActivateFast() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                ActivateFastBean activateFastBean = (ActivateFastBean) result;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", activateFastBean);
                view.showInfo(map, RequestIndex.ACTIVITYFASE);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return ActivateFastBean.class;
            }
        };
    }

    //快捷激活信息
    public void getActivateFast() throws FileNotFoundException {
        // Same single "mid" form field as the approval-status request, with a different subscriber
        // and RequestIndex.
        useCase.setSubscriber(queryActivateFast())
                .setParams(getKJParams())
                .execute(RequestIndex.ACTIVITYFASE);
    }

    private RequestParams getKJParams() throws FileNotFoundException {
        RequestParams paramBody = new RequestParams();
        paramBody.put("mid", SharedUtil.getInstance(mContext).getString("mid"));
        return paramBody;
    }
}
