/*
 * Lets the user pick a bank from the full list, fetched once from the server and filtered locally
 * as they type, and returns the chosen bank to the caller. getAllBank fills list and the adapter;
 * the edit watcher rebuilds newList from list and sets flag to say which of the two the adapter
 * shows. The item click reads flag to look up the clicked row in the matching list, so flag must
 * change together with the adapter's content.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.AllBankBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.QueryAllBankNameAdapter;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankInfoDetailActivity extends BaseActivity {

    SearchView search_bank;
    ListView lv_bank;
    /**
     * Full bank list from the server's answer; null until that answer arrives.
     */
    List<AllBankBean.BankInfo> list;
    private QueryAllBankNameAdapter adapter;
    /**
     * Banks whose payment bank name contains the typed text, rebuilt from scratch on each edit.
     */
    List<AllBankBean.BankInfo> newList = new ArrayList<>();
    // 0: the list shows all banks, 1: it shows the filtered newList
    private int flag;
    private String mSearchContent = "";
    TextView tv_consume_record_nodata;

    @Override
    protected void initView() {
        super.initView();
        flag=0;
        search_bank.setTextVisible(false);
        search_bank.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String content) {
                // Submitting only records the text; filtering happens in the edit watcher below,
                // on each change.
                mSearchContent = content;
            }
        });
        search_bank.setEditWatcher(new SearchView.onEditWatcherListener() {
            @Override
            public void onWatcher(String content) {
                mSearchContent = content;
                // An empty box restores the full list and sets flag back to 0.
                if(TextUtils.isEmpty(mSearchContent)){
                    flag=0;
                    tv_consume_record_nodata.setVisibility(View.GONE);
                    lv_bank.setVisibility(View.VISIBLE);
                    adapter.addAllList(list);
                    lv_bank.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else{
                    if(newList.size()!=0){
                        newList.clear();
                    }
                    // Plain substring match in list's order: a text contained in two bank names
                    // leaves newList holding those two. The null check lets typing before the
                    // answer arrives yield no matches.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        if (list.get(i).getPaymentBank().indexOf(mSearchContent) != -1) {
                            newList.add(list.get(i));
                        }
                    }
                    // With no match, flag keeps its earlier value, but the list is hidden, so no
                    // row can be clicked.
                    if (newList.size() == 0) {
                        tv_consume_record_nodata.setVisibility(View.VISIBLE);
                        lv_bank.setVisibility(View.GONE);
                    } else {
                        flag=1;
                        tv_consume_record_nodata.setVisibility(View.GONE);
                        lv_bank.setVisibility(View.VISIBLE);
                        adapter.addAllList(newList);
                        lv_bank.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        adapter = new QueryAllBankNameAdapter(this);
        lv_bank.setAdapter(adapter);
        lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                AllBankBean.BankInfo info;
                // position indexes whichever list the adapter was last given, which is what flag
                // records.
                if(flag==0){
                    info = list.get(position);
                }else {
                    info=newList.get(position);
                }
                Bundle bundle = new Bundle();
                // The caller gets the chosen bank as a Serializable in a bundle stored under
                // "info", together with "chooseType" set to "1".
                bundle.putSerializable("info", info);
                bundle.putString("chooseType", "1");
                intent.putExtra("info", bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }


    @Override
    protected void initData() {
        super.initData();
        getAllBank();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_info_detail;
    }

    public void getAllBank() {
        // The request body is an empty JSON object; the whole list comes in one answer, with no
        // paging.
        String url = Url.getDNS() + Url.QUERY_BANK;
        JSONObject object = new JSONObject();
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<AllBankBean>() {
            @Override
            public void onCompleted(AllBankBean allBankBean) {
                hideLoading();
                if (list != null && list.size() > 0) {
                    list.clear();
                }
                // list now refers to the answer's own data, which the filter reads on every later
                // edit.
                list = allBankBean.data;
                adapter.addAllList(list);
                Log.i("xjz", allBankBean + "");
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("xjz", e + "");
            }

            @Override
            public Class<?> getType() {
                return AllBankBean.class;
            }
        }), false);

    }
}
