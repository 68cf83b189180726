/*
 * Lists the user's quick-pay cards and, depending on Constants.startWay, either lets the user pick
 * one card and continue to service selection (CARD_LIST) or opens the remove-card screen for a
 * tapped card (CARD_MANAGER). initView sets the title, the adapter and a footer add-card row.
 * onResume clears the selection and asks the presenter for the card list each time the screen is
 * shown. showInfo receives the NOCARDPAY_CARD_MANAGER reply and refills the adapter. The tapped
 * card in itemBean and the money extra read in initData are what btn_order passes on.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.Constants;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.NoCardPayListManagerBean;
import com.garrador.paythreelevel.presenter.NoCardPayListManagerPresenter;
import com.garrador.paythreelevel.ui.adapter.NoCardPayListAdapter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 无卡支付列表管理
 */
public class NoCardPayListActivity extends BasicActivity<NoCardPayListManagerPresenter> implements AdapterView.OnItemClickListener {

    @Bind(R.id.listview_pay)
    ListView listView;
    @Bind(R.id.tv_titlebar)
    TextView mTitle;
    @Bind(R.id.ll_btn_addCard)
    LinearLayout mAddCard;
    @Bind(R.id.btn_order)
    Button mSelectService;
    @Bind(R.id.iv_addIcon)
    ImageView mAddIcon;
    @Bind(R.id.tv_addText)
    TextView mAddText;
    @Bind(R.id.img_right)
    ImageView mTitleIcon;
    private NoCardPayListAdapter adapter;
    /**
     * Only read here: every request in onResume asks for page 1.
     */
    private int page = 1;
    /**
     * Replaced by the reply's card list in showInfo; onResume clears it before each new request.
     */
    private List<NoCardPayListManagerBean.ObjEntity.CardListEntity> mTotalData;
    /**
     * The card tapped last; null means no card is chosen yet, and btn_order then refuses to
     * continue.
     */
    private NoCardPayListManagerBean.ObjEntity.CardListEntity itemBean;
    /**
     * Taken from the starting intent's "money" extra (null if absent) and passed unchanged to
     * service selection.
     */
    private String money;
    /**
     * Static handle set in initView so other screens can reach this activity; it is cleared in
     * onDestroy when it still points at this instance.
     */
    public static NoCardPayListActivity instance = null;

    @Override
    protected NoCardPayListManagerPresenter getPresenter() {
        return new NoCardPayListManagerPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_list_manager;
    }

    @Override
    public void initView() {
        super.initView();
        instance = this;
        mTitleIcon.setVisibility(View.VISIBLE);
        mTitleIcon.setImageResource(R.mipmap.wenhao);
        // For any other startWay the title text and the order button keep their layout defaults.
        switch (Constants.startWay) {
            case CARD_LIST:
                mTitle.setText("信用卡");
                mSelectService.setVisibility(View.VISIBLE);
                break;
            case CARD_MANAGER:
                mTitle.setText("快捷卡管理");
                mSelectService.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        adapter = new NoCardPayListAdapter(this);
        listView.setAdapter(adapter);
        //添加一个footeriew
        View footerView = getLayoutInflater().inflate(R.layout.btn_layout, null);
        // The footer's add-card row gets its own listener here and opens the same screen as
        // ll_btn_addCard.
        LinearLayout mLayout = (LinearLayout) footerView.findViewById(R.id.ll_btn_addCard);
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoCardPayListActivity.this, NoCardPayAddCardActivity.class));
            }
        });
        listView.addFooterView(footerView);
        listView.setOnItemClickListener(this);
    }

    /**
     * onResume calls clear() on mTotalData, so the list must already exist when the screen first
     * resumes.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        mTotalData = new ArrayList<>();
    }

    @Override
    protected void load() {
        super.load();
    }

    /**
     * Runs on first display and on every return from the add, remove or service screens, so the
     * list is reloaded after any card change.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTotalData.clear();
        try {
            showLoading();
            // The reply arrives later through showInfo, which hides the loading indicator started
            // just above.
            presenter.carManagerRequest(page);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        itemBean = null;  //页面返回时清空之前选中的卡
    }

    @OnClick(R.id.img_right)
    public void title_image2() {
        Intent intent = new Intent(this, NoCardPayHelpWebActivtiy.class);
        intent.putExtra("webFlag", 1);
        startActivity(intent);
    }

    @OnClick(R.id.ll_btn_addCard)
    public void ll_btn_addCard() {
        startActivity(new Intent(this, NoCardPayAddCardActivity.class));
    }

    /**
     * Continuing needs a tapped card; for example, after tapping a card the card's accno and
     * qpcid, plus money, are handed to NoCardPaySelectServiceActivity.
     */
    @OnClick(R.id.btn_order)
    public void btn_order() {
        if (itemBean == null) {
            ToastUtil.showMessage(context(), "先选择银行卡");
            return;
        }
        String accno = itemBean.getAccno();
        String qpcid = itemBean.getQpcid();

        Intent intentSelet = new Intent(this, NoCardPaySelectServiceActivity.class);
        intentSelet.putExtra("accno", accno);
        intentSelet.putExtra("qpcid", qpcid);
        intentSelet.putExtra("money", money);
        startActivity(intentSelet);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        switch (type) {
            case NOCARDPAY_CARD_MANAGER:
                hideLoading();
                NoCardPayListManagerBean bean = (NoCardPayListManagerBean) map.get("bean");
                NoCardPayListManagerBean.ObjEntity obj = bean.getObj();
                if (obj != null) {
                    String status = obj.getStatus();
                    String message = obj.getMessage();
                    if ("0".equals(status)) {
                        mTotalData = obj.getCardList();
                        // The adapter's own list is cleared and refilled from the reply instead of
                        // being swapped for a new list.
                        adapter.clear();
                        adapter.list.addAll(mTotalData);
                        adapter.setCurrentItemPosition(1000); //为了前页面进入，不默认选中某一项
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showMessage(context(), message);
                        }
                    }
                } else {
                    ToastUtil.showMessage(context(), "查询失败");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row's item is taken from the adapter, so the cast expects the adapter to hold
        // CardListEntity objects.
        itemBean = (NoCardPayListManagerBean.ObjEntity.CardListEntity)
                adapterView.getItemAtPosition(position);
        LogUtil.d("点击了条目");
        switch (Constants.startWay) {
            // In list mode a tap only marks the row as chosen; moving on waits for btn_order.
            case CARD_LIST:
                if (adapter != null) {
                    adapter.setCurrentItemPosition(position);
                }
                break;
            // In manager mode the card travels as a Serializable inside a bundle, under the
            // "cardBundle" and "itemBean" keys that NoCardPayRemoveCardActivity reads.
            case CARD_MANAGER:
                Intent intent = new Intent(this, NoCardPayRemoveCardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemBean", itemBean);
                intent.putExtra("cardBundle", bundle);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.ll_titlebar_back)
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static handle in its initView; this check
        // leaves that newer one in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
