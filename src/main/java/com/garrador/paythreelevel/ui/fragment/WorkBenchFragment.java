/*
 * Builds the workbench screen: initView reads stored settings to decide which tiles are visible,
 * requests up to three push messages for a scrolling marquee, and creates a dialog used by one
 * tile. Every tile tap reaches the single click method through the generated binder, which
 * switches on the view id to open an activity, the dialog or a web page built from mH5Url. Network
 * replies arrive through callbacks that refill strList or list and then update the bound views.
 * All bound fields must be filled before initView runs.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseFragment;
import com.garrador.paythreelevel.data.AdBean;
import com.garrador.paythreelevel.data.MoreNoticeBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.activity.BusinessCircleActivity;
import com.garrador.paythreelevel.ui.activity.EntryActivity;
import com.garrador.paythreelevel.ui.activity.JinJianManageActivity;
import com.garrador.paythreelevel.ui.activity.ManageMerchantActivity;
import com.garrador.paythreelevel.ui.activity.MoreNoticeActivity;
import com.garrador.paythreelevel.ui.activity.PrepareCardManageActivity;
import com.garrador.paythreelevel.ui.activity.ShiMingRenZhengListActivity;
import com.garrador.paythreelevel.ui.activity.WebViewActivity;
import com.garrador.paythreelevel.ui.adapter.BannerViewPagerAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.BaoDanDialog;
import com.garrador.paythreelevel.view.MyBannerView;
import com.garrador.paythreelevel.view.TitleBar;
import com.garrador.paythreelevel.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkBenchFragment extends BaseFragment {
    /**
     * These fields have no access modifier so that the binder in the same package can assign them
     * and null them out.
     */
    TitleBar mTitleBar;
    UPMarqueeView mUPView;
    ImageView mImgBanner;
    MyBannerView mBannerView;
    LinearLayout ll_prepaid_manage;
    LinearLayout mSuNingParent;
    LinearLayout mSuNingParent1;
    LinearLayout mQuanQiuGouParent;
    LinearLayout mQuanQiuGouParent1;
    LinearLayout merCircleParent;
    /**
     * Cleared and refilled by each getData() reply that carries messages, so repeated calls do
     * not repeat earlier messages in the marquee.
     */
    List<String> strList = new ArrayList<>();

    // Number of hidden entries; decides which alternate life-service layouts are shown
    private int mFlag = 0;
    /**
     * Created once in initView and reused by every mer_in_parent tap, so click relies on initView
     * having run first.
     */
    BaoDanDialog baoDanDialog;
    String permission;
    /**
     * Read from the "jigou" key with default "1"; only the value "2" changes anything, by hiding
     * the circle tile.
     */
    private String JI_GOU;
    /**
     * Base page for the life-service tiles; click appends a type query to it, while the static
     * banner image opens it without one.
     */
    private String mH5Url = Url.host("https://download.company.example/download/hkMiniProgram.html");
    /**
     * Holds the last ad list received in the banner reply; the banner view is filled from it.
     */
    List<AdBean.DataBean> list;
    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBarBackVisible(false);
        JI_GOU = SPUtils.getString("jigou", "1");
        getData();

        permission = SPUtils.getString("permission");
        // A missing permission string and one without "QST" are handled the same way: the prepaid
        // tile is hidden and mFlag is incremented.
        if (!TextUtils.isEmpty(permission)) {
            if (permission.contains("QST")) {
                ll_prepaid_manage.setVisibility(View.VISIBLE);
            } else {
                mFlag++;
                ll_prepaid_manage.setVisibility(View.GONE);
            }
        } else {
            mFlag++;
            ll_prepaid_manage.setVisibility(View.GONE);
        }

        Log.i("xjz--mApplication地址", "" + HRTApplication.getInstance());
        // Any marquee item opens the full notice list; position and the tapped view are ignored.
        mUPView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(getActivity(), MoreNoticeActivity.class);
                startActivity(intent);
            }
        });

        baoDanDialog = new BaoDanDialog(getActivity());

        // mFlag is only ever incremented in this method, so each count below assumes it started at
        // 0.
        if (JI_GOU.equals("2")) {
            mFlag++;
            merCircleParent.setVisibility(View.GONE);
        }
        // Example: permission lacks "QST" (mFlag 1) and JI_GOU is "2" (mFlag 2), so both tile
        // pairs swap to their alternates; with only one of these conditions, only the first pair
        // swaps.
        if (mFlag>0){
            mSuNingParent.setVisibility(View.GONE);
            mSuNingParent1.setVisibility(View.VISIBLE);
            if (mFlag>1){
                mQuanQiuGouParent.setVisibility(View.GONE);
                mQuanQiuGouParent1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts {"body":{"saleId":…,"page":"0","limit":"3"}} and shows the returned pushMessage
     * strings in the marquee; page and limit are sent as strings.
     */
    public void getData() {
        String url = Url.getDNS() + Url.SALE_MESSAGE_PUSH;
        JSONObject requestJson = new JSONObject();
        try {

            JSONObject body = new JSONObject();
            body.put("saleId", SPUtils.getString("salesId"));
            body.put("page", "0");
            body.put("limit", "3");

            requestJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, requestJson, new OkHttpCallback(new Subscriber<MoreNoticeBean>() {
            @Override
            public void onCompleted(MoreNoticeBean bean) {
                // Comparing the literal first means a null status simply fails the check; any
                // status other than "0" leaves the marquee untouched.
                if ("0".equals(bean.status)) {
                    List<MoreNoticeBean.DataBean> data = bean.data;
                    // When the reply holds no messages, strList is not cleared, so setTextList
                    // below shows the previous messages again.
                    if (data != null && data.size() > 0){
                        strList.clear();
                        for (int i=0;i<data.size();i++){
                            strList.add(data.get(i).pushMessage);
                        }
                    }
                    mUPView.setTextList(strList);

                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the loading indicator is hidden and the marquee keeps whatever text
                // it had.
                hideLoading();
                Log.i("xjz", "" + e);
            }

            @Override
            public Class<?> getType() {
                return MoreNoticeBean.class;
            }
        }));
    }

    /**
     * Requests the ad list for channel "9"; a non-empty list fills the scrolling banner, while a
     * null reply or an empty list shows the static image instead.
     */
    private void getBanner() {
        String url = Url.getDNS() + Url.BANNER;
        JSONObject body = new JSONObject();
        JSONObject requestJson = new JSONObject();
        try {
            body.put("adChannel", "9");
            requestJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, requestJson, new OkHttpCallback(new Subscriber<AdBean>() {
            @Override
            public void onCompleted(AdBean bean) {
                if (bean != null) {
                    list = bean.rollingAdsList;
                    if (!Utils.isEmptyList(list)) {
                        mBannerView.setData(list, new BannerViewPagerAdapter.OnBannerItemListener() {
                            @Override
                            public void bannerItemListener(int position, String url) {
                                // Ads with an empty url ignore taps; the others open the url in a
                                // web view with an empty title.
                                if (!TextUtils.isEmpty(url)) {
                                    WebViewActivity.start(getActivity(),"",url);
                                }
                            }
                        });
                    } else {
                        mImgBanner.setVisibility(View.VISIBLE);
                        mBannerView.setVisibility(View.GONE);
                    }
                } else {
                    mImgBanner.setVisibility(View.VISIBLE);
                    mBannerView.setVisibility(View.GONE);
                }
            }

            // Errors are ignored, so both banner views keep the visibility set by the layout.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public Class<?> getType() {
                return AdBean.class;
            }
        }));
    }

    /**
     * Some cases add Utils.isFastDoubleClick on top of the binder's debouncing, so only those
     * screens get a second guard against repeated taps.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mer_in_parent:
                baoDanDialog.showPopWindow();
                break;
            case R.id.jinjian_manage_parent:
                startActivity(new Intent(getActivity(), JinJianManageActivity.class));
                break;
            case R.id.ll_prepaid_manage:
                if (!Utils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), PrepareCardManageActivity.class));
                }
                break;
            case R.id.mer_manage_parent:
                startActivity(new Intent(getActivity(), ManageMerchantActivity.class));
                break;
            case R.id.mer_active_parent:

                startActivity(new Intent(getActivity(), EntryActivity.class));
                break;
            case R.id.tl_mote_notice:
                if (!Utils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MoreNoticeActivity.class));
                }
                break;
            // The normal and alternate ids of a tile share one case, so whichever one initView
            // left visible opens the same page, e.g. mH5Url + "?type=sn".
            case R.id.hecard_life_parent2:
            case R.id.hecard_life_parent21:
                String url = mH5Url + "?type=sn";
                WebViewActivity.start(getActivity(), "和卡生活", url);
                Log.d("1212", url);
                break;
            case R.id.hecard_life_parent1:
                String url1 = mH5Url + "?type=jd";
                WebViewActivity.start(getActivity(), "和卡生活", url1);
                Log.d("1212", url1);
                break;
            case R.id.hecard_life_parent3:
            case R.id.hecard_life_parent31:
                String url2 = mH5Url + "?type=qqg";
                WebViewActivity.start(getActivity(), "和卡生活", url2);
                Log.d("1212", url2);
                break;
            case R.id.hecard_life_parent4:
                String url3 = mH5Url + "?type=dy";
                WebViewActivity.start(getActivity(), "和卡生活", url3);
                Log.d("1212", url3);
                break;
            case R.id.mer_circle_parent:
                if (!Utils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), BusinessCircleActivity.class));
                }
                break;
            case R.id.shimingrenzheng_manage_parent:
                if (!Utils.isFastDoubleClick()) {
                    ShiMingRenZhengListActivity.start(getActivity());
                }
                break;
            case R.id.img_banner_work_bench_fragment:
                WebViewActivity.start(getActivity(),"和卡生活",mH5Url);
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_bench;
    }

    /**
     * The call is only placed in onSucceed, i.e. after the permission check passes with request
     * code 11. The host activity must be a BaseActivity, because the cast comes before any null
     * check.
     */
    public void callPhone() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.checkMyPermission(Manifest.permission.CALL_PHONE, new String[]{
                "电话"
        }, 11, Objects.requireNonNull(activity).new MyPermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                super.onSucceed(requestCode, grantedPermissions);
                Utils.callPhone(getActivity(), "4000000000");
            }
        });

    }
}
