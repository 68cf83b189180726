/*
 * Lists merchants whose generalCardStatus is "2", page by page, for the value SPUtils returns
 * under "salesId", in a ListView inside a SmartRefreshLayout. Every load goes through
 * querySatatus: initData requests page 1 with a loading indicator, pull-to-refresh and
 * getQueryContent restart at page 1, and load-more asks for the next page. The callback replaces
 * or extends mDataList according to isRefresh, hands the whole list to PreCardAdapter, and shows
 * the empty-state views when the total count is blank or "0". The fields page, length, isRefresh
 * and content carry state between the listener, the search entry and the callback.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseFragment;
import com.garrador.paythreelevel.data.QueryRegisterStatusBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpEncropyCallback;
import com.garrador.paythreelevel.ui.adapter.PreCardAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreCardPassFragment extends BaseFragment {
    @Bind(R.id.listView)
    ListView mLv;
    @Bind(R.id.tv_no_data)
    TextView tv_no_data;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    /**
     * Rows loaded since the last page-1 load. The whole list, not just the new page, is passed to
     * the adapter after each non-empty response.
     */
    private List<QueryRegisterStatusBean.DataBean> mDataList;
    @Bind(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefresh_layout;
    private boolean isFirst = true;
    /**
     * True means the next non-empty response replaces mDataList and false means it is appended.
     * onError also reads it before stepping page back.
     */
    private boolean isRefresh = true;
    private int page = 1;
    /**
     * Row count of the last non-empty page, 0 before any. Load-more continues only while it equals
     * the request size of 20.
     */
    private int length;
    PreCardAdapter adapter;
    /**
     * Sent as merName. It starts empty and is replaced only by getQueryContent.
     */
    String content ="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_card_pass;
    }

    @Override
    protected void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        adapter = new PreCardAdapter(getActivity());
        mLv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        isFirst = true;
        querySatatus(1,isFirst);
        handleList();
    }

    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
               isFirst = false;
                // A page shorter than 20 ends paging. Load-more stays disabled until the next
                // refresh or search turns it back on.
                if(length==20){
                    page++;
                querySatatus(page,isFirst);}
                else {
                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);
                }
            }

            // Starts again at page 1 in replace mode without the loading indicator, and turns
            // load-more back on if a short page had disabled it.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                isFirst = false;
                smartRefresh_layout.setEnableLoadMore(true);
                querySatatus(1,isFirst);
            }
        });
    }
    /**
     * Search entry. It stores the filter, returns to page 1 in replace mode, re-enables load-more
     * so the new results can page, and shows the loading indicator.
     */
    public void getQueryContent(String content){
        this.content = content;
        isRefresh = true;
        page = 1;
        smartRefresh_layout.setEnableLoadMore(true);
        querySatatus(page, true);
    }
    /**
     * Loads one page of merchants with generalCardStatus "2".
     * @param pageNo page to request
     * @param isShowLoading whether to show the loading indicator
     */
    public void querySatatus( int pageNo,boolean isShowLoading ) {
        if (isShowLoading&&getActivity()!=null) {
            showLoading();
        }
        String url = Url.getEncry() + Url.QUERY_REGISTER_STATUS;
        JSONObject object = new JSONObject();
        try {
            object.put("merName",content);
            object.put("sale", SPUtils.getString("salesId"));
            object.put("generalCardStatus","2");
            object.put("page",pageNo);
            object.put("size",20);
        } catch (JSONException e) {
            // A JSON failure is only logged. The request is still posted with whatever fields were
            // already set.
            e.printStackTrace();
        }(OKClient.getInstance()).postEncrpy(url, object, new OkHttpEncropyCallback(new Subscriber<QueryRegisterStatusBean>() {
            @Override
            public void onCompleted(QueryRegisterStatusBean data) {
                if(getActivity()!=null)
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                final String count = data.count;
                List<QueryRegisterStatusBean.DataBean> data1 = data.data;
                // Example: a refresh returning 20 rows clears the list and leaves 20, and a
                // following load-more returning 6 appends to 26 and sets length to 6. A null or
                // empty page changes neither the list nor length.
                if (data1!= null&&data1.size()>0) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(data1);
                    adapter.addData(mDataList);
                    length = data1.size();
                }
                // The empty state follows the server's total count, not the page size. A blank
                // count or "0" hides the refresh layout and shows the no-data text and image,
                // while any other value, such as "35", shows the list.
                if(TextUtils.isEmpty(count)||"0".equals(count)){
                    tv_no_data.setVisibility(View.VISIBLE);
                    iv_no_data.setVisibility(View.VISIBLE);
                    smartRefresh_layout.setVisibility(View.GONE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                    iv_no_data.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable e) {
                if(getActivity()!=null)
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // Any failure keeps the current list, ends the spinners and lets a failed
                // load-more request the same page again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                ToastUtil.showShortToast("网络连接不佳");


            }

            // Gives QueryRegisterStatusBean as this subscriber's response type.
            @Override
            public Class<?> getType() {
                return QueryRegisterStatusBean.class;
            }
        }));
    }
}
