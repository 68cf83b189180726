/*
 * Shop screen that loads goods into a grid, lets the user change quantities, keeps a running total
 * and count, and sends the chosen goods to payment. initData asks the presenter for goods, and
 * showInfo hands the returned list to the adapter. The ShopListner callbacks setAdd and setReduce
 * change a bean's quantity string and recompute totals through TotalMoney. mllSubmitOrder checks
 * the count and each item's minimum, then passes the selected beans, the BigDecimal total and the
 * count to PayActivity. A static instance refers to the live activity and is cleared in onDestroy
 * only while it still refers to this one.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.Constants;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.Listner.ShopListner;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.ShopBean;
import com.garrador.paythreelevel.presenter.ShopPresenter;
import com.garrador.paythreelevel.ui.adapter.ShopAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopActivity extends BasicActivity<ShopPresenter> implements ShopListner {
    @Bind(R.id.mGVShop)
    GridView mGVShop;
    @Bind(R.id.mtvShopPayMoney)
    TextView mtvShopPayMoney;
    @Bind(R.id.mllSubmitOrder)
    LinearLayout mllSubmitOrder;
    @Bind(R.id.setting_text)
    TextView setting_text;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.iv_history_order)
    ImageView iv_history_order;
    ShopAdapter shopAdapter;
    int page = 0;
    List<ShopBean.DataBean> list;
    /**
     * Total item count from the last TotalMoney run; submit refuses when it is 0.
     */
    int num = 0;
    double price = 0.00;
    /**
     * Exact sum of quantity times price over all items, rebuilt by TotalMoney; it is sent to
     * payment unscaled, so the display shows "59.70" while the extra carries "59.7".
     */
    private BigDecimal nodiscount_moneyBd;
    /**
     * Static reference to the live shop screen, set in initView and cleared in onDestroy.
     */
    public static ShopActivity instance = null;

    @Override
    protected ShopPresenter getPresenter() {
        return new ShopPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop;
    }

    /**
     * Shows a zero total and count before any data arrives and makes the history icon visible.
     */
    @SuppressWarnings("ResourceType")
    @Override
    public void initView() {
        tv_titlebar.setText("买 码");
        instance = this;
        iv_history_order.setVisibility(View.VISIBLE);
        mtvShopPayMoney.setText("￥0.00");
        setting_text.setText("(共0件)");
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        hideLoading();
        if (map != null) {
            list = (ArrayList<ShopBean.DataBean>) map.get("list");
            if (list != null && list.size() > 0) {
                if (shopAdapter == null) {
                    shopAdapter = new ShopAdapter(this, this);
                }
                shopAdapter.setDataList(list);
                mGVShop.setAdapter(shopAdapter);
            }
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void setAdd(final int pos, ShopBean.DataBean shopModel) {
        int shopNuber = Integer.valueOf(shopModel.getShopNumber());
        shopModel.setShopNumber((shopNuber + 1) + "");
        list.set(pos, shopModel);
        shopAdapter.notifyDataSetChanged();
        TotalMoney();
    }

    @Override
    public void setReduce(int pos, ShopBean.DataBean shopModel) {
        int shopNuber = Integer.valueOf(shopModel.getShopNumber());
        if (shopNuber > 0) {
            shopModel.setShopNumber((shopNuber - 1) + "");
        }
        list.set(pos, shopModel);
        shopAdapter.notifyDataSetChanged();
        TotalMoney();
    }

    /**
     * Recomputes the total from the whole list on every call instead of adjusting it, so repeated
     * add and reduce cannot drift. For example, 3 at "19.90" and 2 at "5" give 59.70 + 10 = 69.70
     * and a count of 5. Building the BigDecimal from strings keeps decimal prices exact.
     */
    private void TotalMoney() {
        double shopMoneyPrice = 0.0;
        int shopNumber = 0;
        nodiscount_moneyBd = new BigDecimal(0);
        for (int i = 0; i < list.size(); i++) {
            BigDecimal selbD = new BigDecimal(list.get(i).getShopNumber());
            BigDecimal pricebD = new BigDecimal(list.get(i).getPrice());
            BigDecimal sumPricebD = selbD.multiply(pricebD);
            nodiscount_moneyBd = nodiscount_moneyBd.add(sumPricebD);

            shopNumber += Integer.valueOf(list.get(i).getShopNumber());
        }
        ColorStateList redColors = ColorStateList.valueOf(0xffff0000);
        // Scaled to two decimals, so "59.7" becomes "59.70".
        String truncatedStr = nodiscount_moneyBd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        String newStr = "￥" + truncatedStr;
        SpannableString msp = new SpannableString(newStr);
        // The spans rely on the two-decimal scale. For "￥69.70" (length 6), indices 0 to 3 cover
        // "￥69" at size 55, and 3 to 6 cover ".70" at size 40, so the point and cents are drawn
        // smaller.
        msp.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 55, redColors, null), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 55, redColors, null), 1, newStr.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 40, redColors, null), newStr.length() - 3, newStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mtvShopPayMoney.setText(msp);
        mtvShopPayMoney.setMovementMethod(LinkMovementMethod.getInstance());
        // The count text is updated together with the total so the two always describe the same
        // list state.
        setting_text.setText("(共" + shopNumber + "件)");
        price = shopMoneyPrice;
        num = shopNumber;
    }

    @OnClick(R.id.mllSubmitOrder)
    public void mllSubmitOrder() {
        if (num == 0) {
            ToastUtil.showMessage(this, "请选择需购买商品");
        } else {
            //选择一个以上商品才能提交
            ArrayList<ShopBean.DataBean> listShopPay = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                //判断商品是否包含购买数为0
                if (Integer.valueOf(list.get(i).getShopNumber()) != 0) {
                    //判断商品最低起购
                    if (Integer.valueOf(list.get(i).getShopNumber()) < Integer.valueOf(list.get(i).getMoq())) {
                        ToastUtil.showMessage(this, "您购买的" + list.get(i).getGoodsName() + "商品数量不足,最低起购为" + Integer.valueOf(list.get(i).getMoq()) + "套");
                        return;
                    } else {
                        listShopPay.add(list.get(i));
                    }
                }
            }
            Intent intent = new Intent(this, PayActivity.class);
            // The selected beans travel as a Serializable ArrayList extra, so each element must be
            // serializable for the intent to carry it.
            intent.putExtra("payShop", listShopPay);
            // The total goes as the unscaled BigDecimal string, not the two-decimal text shown on
            // screen.
            intent.putExtra("price", String.valueOf(nodiscount_moneyBd));
            intent.putExtra("num", String.valueOf(num));
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_history_order)
    public void orderHistory() {
        Intent intentOrderAll = new Intent(this, MyOrderActivity.class);
        // This entry point passes status ALL to MyOrderActivity.
        intentOrderAll.putExtra("status", Constants.ALL);
        startActivity(intentOrderAll);
    }

    /**
     * Shows the loading indicator before the request; showInfo hides it when the result arrives.
     */
    private void getData() {
        showLoading();
        presenter.getCommodityInfo();
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference if it still points here, so a newer ShopActivity is not
        // cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }
}
