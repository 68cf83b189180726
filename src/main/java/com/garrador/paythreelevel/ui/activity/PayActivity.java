/*
 * Shows an order confirmation screen and takes it through address choice, order submission and an
 * Alipay payment. initView reads the price, count and items from the starting Intent, shows them,
 * and encodes the items as JSON in goodsInf. initData and the express radio button ask the
 * presenter for saved addresses, which arrive in showInfo. Submitting sends the shared name,
 * phone, address and distType fields with the items. A successful PLACEORDER reply starts payV2 on
 * a worker thread, and the result returns through mHandler on the UI thread.
 */
package com.garrador.paythreelevel.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.BuyShopBean;
import com.garrador.paythreelevel.bean.GetDeliveryAddressBean;
import com.garrador.paythreelevel.bean.PayModel;
import com.garrador.paythreelevel.bean.ShopBean;
import com.garrador.paythreelevel.presenter.PayPresenter;
import com.garrador.paythreelevel.ui.adapter.PayAdapter;
import com.garrador.paythreelevel.ui.adapter.ShopPayAdapter;
import com.garrador.paythreelevel.ui.view.ListViewForScrollView;
import com.garrador.paythreelevel.ui.view.utils.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The OnClickListener is only used for the address row; rl_address is the single id its onClick
 * handles.
 */
public class PayActivity extends BasicActivity<PayPresenter> implements View.OnClickListener {

    @Bind(R.id.mtvUser)
    TextView mtvUser;
    @Bind(R.id.mtvPhone)
    TextView mtvPhone;
    @Bind(R.id.mtvAddress)
    TextView mtvAddress;
    @Bind(R.id.mListMessage)
    ListViewForScrollView mListMessage;
    @Bind(R.id.mrbYouDi)
    RadioButton mrbYouDi;
    @Bind(R.id.mrbChoice)
    RadioGroup mrbChoice;
    @Bind(R.id.mrbZiTi)
    RadioButton mrbZiTi;
    @Bind(R.id.mListResult)
    ListViewForScrollView mListResult;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;//地址

    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;//标题

    /**
     * payTypeArr and payImage are parallel arrays; each entry becomes one row in the payment list.
     */
    private String[] payTypeArr = {"支付宝支付",};
    private int[] payImage = {R.mipmap.alipay_icon};
    /**
     * price and num are the raw Intent extras, and price is also sent unchanged with the order.
     */
    String price;
    String num;
    @Bind(R.id.mtvShopPayMoney)
    TextView mtvShopPayMoney;
    @Bind(R.id.setting_text)
    TextView setting_text;
    ArrayList<ShopBean.DataBean> listShopPay = new ArrayList<>();
    ShopPayAdapter shopPayAdapter;
    List<PayModel> listMgs;
    PayAdapter payAdapter;
    /**
     * payWay is set to "aliAppPay" in initView; showInfo starts Alipay only when it matches.
     */
    String payWay;//支付方式 aliAppPay 支付宝
    @Bind(R.id.mllAddress)
    LinearLayout mllAddress;//有地址展示
    @Bind(R.id.tv_address)
    TextView tv_address;//无地址展示

    ArrayList<BuyShopBean> dishBeans;//购买商品
    /**
     * distType also decides whether mllSubmitOrder insists on a non-empty address.
     */
    String distType;//配送类型 0：快递、1：上门自取
    String name;   //姓名
    String address; //地址
    String phone;  //电话
    /**
     * list holds the latest saved-address reply from the presenter.
     */
    List<GetDeliveryAddressBean.DataBean> list;
    /**
     * goodsInf is built once in initView and sent as is with every submit.
     */
    String goodsInf;//商品信息
    String orderNo;
    /**
     * orderString is the order text from the server reply, passed unchanged to payV2; it is a
     * field so the pay thread's runnable can read it.
     */
    String orderString;

    /**
     * 支付宝支付业务：入参app_id
     */
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * SDK_PAY_FLAG is the message code the pay thread posts; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Created without a Looper argument, this Handler binds to the thread that constructs the
     * activity, the main thread, so handleMessage may update views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The pay thread always puts the Map returned by payV2 into msg.obj, so this
                    // unchecked cast holds for SDK_PAY_FLAG messages.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than "9000" only shows a toast and leaves the screen open
                    // with its fields unchanged, so the order can be submitted again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the success screen opens, and then both the shop screen and
                        // this one are finished.
                        Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
                        startActivity(intent);
                        // ShopActivity.instance is null once the shop screen is gone.
                        if (ShopActivity.instance != null) {
                            ShopActivity.instance.finish();
                        }
                        PayActivity.this.finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付失败,请重新支付", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };



    @Override
    protected PayPresenter getPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        tv_titlebar.setText("确认订单");
        // price must hold a number: new BigDecimal throws on null or non-numeric text.
        price = getIntent().getStringExtra("price");
        num = getIntent().getStringExtra("num");
        rl_address.setOnClickListener(this);

        ColorStateList redColors = ColorStateList.valueOf(0xFFFF0000);
        // setScale(2, HALF_UP) always yields exactly two decimals, for example "12.5" becomes
        // "12.50" and "3.456" becomes "3.46"; toPlainString keeps the text out of exponent form.
        String shopPrice = new java.math.BigDecimal(price).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
        String shop = "￥" + shopPrice;
        SpannableString msp = new SpannableString(shop);
        // For "￥12.50" (length 6), the spans cover [0,1) for the sign and [1,3) for "12" at 55 px,
        // and [3,6) for ".50" at 40 px. shop.length() - 3 always lands on the dot because the
        // scale fixes two decimals.
        msp.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 55, redColors, null), 0, 1, android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 55, redColors, null), 1, shop.length() - 3, android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 40, redColors, null), shop.length() - 3, shop.length(), android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mtvShopPayMoney.setText(msp);
        setting_text.setText("(共" + num + "件)");
        // The payShop extra must be present, because the loop below reads its size.
        listShopPay = (ArrayList<ShopBean.DataBean>) getIntent().getSerializableExtra("payShop");

        //设置提交的商品信息
        dishBeans = new ArrayList();
        // One BuyShopBean is made per cart item, keeping only the goods id and the quantity, so
        // two items become a two-element JSON array in goodsInf.
        for (int i = 0; i < listShopPay.size(); i++) {
            BuyShopBean buyShopBean = new BuyShopBean();
            buyShopBean.setGoodsId(listShopPay.get(i).getGoodsId());
            buyShopBean.setGoodsNum(listShopPay.get(i).getShopNumber());
            dishBeans.add(buyShopBean);
        }
        Gson gson = new Gson();
        goodsInf = gson.toJson(dishBeans).toString();

        shopPayAdapter = new ShopPayAdapter(this, listShopPay);
        mListMessage.setAdapter(shopPayAdapter);

        listMgs = new ArrayList<>();
        PayModel payModel = new PayModel();
        // With payTypeArr holding one entry, this produces a single Alipay row.
        for (int i = 0; i < payTypeArr.length; i++) {
            PayModel payMod = new PayModel();
            payMod.setPayMsg(payTypeArr[0]);
            payMod.setPayImage(payImage[0]);
            listMgs.add(payMod);

        }
        payAdapter = new PayAdapter(this, listMgs);
        mListResult.setAdapter(payAdapter);

        // The first row is marked as chosen, matching the payWay set on the next line.
        listMgs.get(0).setChoiceFlag(true);
        payWay = "aliAppPay";
        distType = "0";//配送方式默认为快递
        // Each radio listener acts only when its button becomes checked (b true), so the uncheck
        // event from the other button in the group does nothing.
        mrbYouDi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    distType = "0";
                    //加载收货地址信息
                    presenter.queryAddress();
                    // Switching back to express reloads the saved addresses and re-enables the
                    // address row that self-pickup disabled.
                    rl_address.setOnClickListener(PayActivity.this);
                }
            }
        });
        mrbZiTi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Self-pickup shows the address block filled with the stored pRealName and
                    // pLoginName values and disables the address row.
                    tv_address.setVisibility(View.GONE);
                    mllAddress.setVisibility(View.VISIBLE);
                    rl_address.setOnClickListener(null);
                    distType = "1";
                    mtvUser.setText(SharedUtil.getInstance(PayActivity.this).getString("pRealName"));
                    mtvPhone.setText(SharedUtil.getInstance(PayActivity.this).getString("pLoginName"));
                    mtvAddress.setText("请及时与我确认自提地址！");
                    name = SharedUtil.getInstance(PayActivity.this).getString("pRealName");
                    phone = SharedUtil.getInstance(PayActivity.this).getString("pLoginName");
                    // An empty address is accepted here because mllSubmitOrder checks address only
                    // when distType is "0".
                    address = "";
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The first address query happens here, and its reply is handled in showInfo under
        // QUERYADDRESS.
        presenter.queryAddress();
    }

    @Override
    public void showInfo(Map map, RequestIndex requestIndex) {
        super.showInfo(map, requestIndex);
        // Every reply hides the loading shown by mllSubmitOrder, whichever request it answers.
        hideLoading();
        if (requestIndex.equals(RequestIndex.PLACEORDER)) {
            String status = (String) map.get("status");
            String msg = (String) map.get("msg");
            // Status "0" means the order was placed; any other status shows the server's msg
            // instead.
            if ("0".equals(status)) {
                orderNo = (String) map.get("orderNo");
                orderString = (String) map.get("orderString");

                if ("aliAppPay".equals(payWay)) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread rather
                    // than the UI thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            //准备支付，，，将认证参数给支付宝
                            PayTask payTask = new PayTask(PayActivity.this);
                            Map<String, String> resultMap = payTask.payV2(orderString, true);

                            Log.i("msp", resultMap.toString());
                            // The result goes back through mHandler, because views may only be
                            // touched on the UI thread.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = resultMap;
                            //现将这个消息发给handler处理机，，回到UI主线程去，然后接受handler重写的handlerMessage
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }


            } else {
                ToastUtil.showMessage(PayActivity.this, msg);
            }
        } else if (requestIndex.equals(RequestIndex.QUERYADDRESS)) {
            // A null map leaves the address display as it was.
            if (map != null) {
                list = (List<GetDeliveryAddressBean.DataBean>) map.get("list");
                if (list != null && list.size() > 0) {
                    // 判断界面是否显示刚才的快递 要加上这一行
                    mllAddress.setVisibility(View.VISIBLE);
                    tv_address.setVisibility(View.GONE);
                    // The loop shows the first entry whose isDefault is "0" and returns at once;
                    // each earlier entry that does not match re-shows list.get(0). For [A "1", B
                    // "0"], A is shown and then B, and the loop stops. If no entry is "0",
                    // list.get(0) stays shown.
                    for (int i = 0; i < list.size(); i++) {
                        if ("0".equals(list.get(i).getIsDefault())) {
                            name = list.get(i).getConsignee();
                            phone = list.get(i).getPhone();
                            address = list.get(i).getAddress();
                            mtvUser.setText(name);
                            mtvPhone.setText(phone);
                            mtvAddress.setText(address);
                            return;
                        } else {
                            name = list.get(0).getConsignee();
                            phone = list.get(0).getPhone();
                            address = list.get(0).getAddress();
                            mtvUser.setText(name);
                            mtvPhone.setText(phone);
                            mtvAddress.setText(address);
                        }

                    }

                } else {
                    // With no saved addresses, the placeholder is shown and name, phone and
                    // address keep their previous values, so after self-pickup the address stays
                    // "" and an express submit is refused.
                    mllAddress.setVisibility(View.GONE);
                    tv_address.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        hideLoading();
    }

    @OnClick(R.id.mllSubmitOrder)
    public void mllSubmitOrder() {

        // Express delivery requires an address, while self-pickup submits with address "".
        if ("0".equals(distType)) {
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showMessage(PayActivity.this, "收获地址不能为空");
            } else {
                //提交订单 传递 姓名 地址 电话 配送方式  商品信息  支付方式
                showLoading();
                // showLoading here is undone by hideLoading when showInfo receives the reply.
                presenter.getPayPrderInfo(name, phone, address, distType, goodsInf, payWay, price);
            }
        } else {

            //提交订单 传递 姓名 地址 电话 配送方式  商品信息  支付方式
            showLoading();
            presenter.getPayPrderInfo(name, phone, address, distType, goodsInf, payWay, price);

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries data is taken as a chosen
        // address and shown.
        if (RESULT_OK == resultCode && data != null) {
            mllAddress.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.GONE);
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            address = data.getStringExtra("address");
            mtvUser.setText(name);
            mtvPhone.setText(phone);
            mtvAddress.setText(address);
        }

    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                //跳到收获地址页
                Intent intent3 = new Intent(PayActivity.this, GetDeliveryAddressActivity.class);
                // The "addressFlag" value "2" goes to the address screen, and its pick comes back
                // through onActivityResult under request code 1.
                intent3.putExtra("addressFlag", "2");
                startActivityForResult(intent3, 1);
                break;
        }
    }


}
