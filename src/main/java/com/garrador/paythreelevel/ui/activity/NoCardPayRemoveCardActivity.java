/*
 * Shows one card passed from the list screen and lets the user unbind it. initView fills in the
 * icon, bank name, type and masked number from the "cardBundle" extra and keeps the card's qpcid.
 * Tapping remove opens a bottom sheet, its remove choice opens a confirmation dialog, and
 * confirming calls removeCardRequest(qpcid) on the presenter. showInfo handles the
 * NOCARDPAY_REMOVE_CARD reply and closes the screen on status "0", which returns to the list whose
 * onResume reloads the cards.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.NoCardPayListManagerBean;
import com.garrador.paythreelevel.bean.NoCardPayRemoveCardBean;
import com.garrador.paythreelevel.presenter.NoCardPayRemoveCardPresenter;
import com.garrador.paythreelevel.ui.view.CustomDialog.TwoButtonDialog;

import java.util.Map;

/**
 * 无卡支付移除卡交互界面
 */
public class NoCardPayRemoveCardActivity extends BasicActivity<NoCardPayRemoveCardPresenter> {

    @Bind(R.id.iv_bank_icon)
    ImageView mBankCardIcon;
    @Bind(R.id.tv_bank_name)
    TextView mBankCardName;
    @Bind(R.id.tv_bankCard_type)
    TextView mCardType;
    @Bind(R.id.tv_bankCard_number)
    TextView mCardNumber;
    /**
     * Set from the passed card in initView; if the bundle held no card it stays null and the
     * request is sent with null.
     */
    private String qpcid;

    @Override
    protected NoCardPayRemoveCardPresenter getPresenter() {
        return new NoCardPayRemoveCardPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_remove_card;
    }

    @Override
    public void initView() {
        super.initView();
        // The screen must be started with a "cardBundle" extra, as the list screen does; the
        // bundle is used without a null check.
        Bundle cardBundle = getIntent().getBundleExtra("cardBundle");
        NoCardPayListManagerBean.ObjEntity.CardListEntity itemBean = (NoCardPayListManagerBean.ObjEntity.CardListEntity) cardBundle.get("itemBean");
        if (itemBean != null) {
            String url = itemBean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // Glide loads the image in the background and shows the failed-card image both
                // while loading and on error; an empty url leaves the layout's default image.
                Glide.with(context())
                        .load(url)
                        .placeholder(R.mipmap.bank_card_failed)
                        .error(R.mipmap.bank_card_failed)
                        .into(mBankCardIcon);
            }
            String bankname = itemBean.getBankname();
            if (!TextUtils.isEmpty(bankname)) {
                // Newline characters are removed from the name before it is shown.
                bankname = bankname.replace("\n","");
                mBankCardName.setText(bankname);
            }
            // The type text is fixed and does not depend on the card's data.
            mCardType.setText("信用卡");
            String accno = itemBean.getAccno();
            // Only the last four digits are shown; for example, accno "6222021234567890" becomes
            // "****  ****  ****  7890". A number shorter than four characters leaves the layout's
            // text.
            if (!TextUtils.isEmpty(accno) && accno.length() >= 4) {
                mCardNumber.setText("****  ****  ****  " + accno.substring(accno.length() - 4, accno.length()));
            }
            qpcid = itemBean.getQpcid();
        }
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        // The server message is shown on success and on failure alike. Only status "0" closes the
        // screen; any other status keeps it open so the user can try again.
        super.showInfo(map, type);
        switch (type) {
            case NOCARDPAY_REMOVE_CARD:
                NoCardPayRemoveCardBean bean = (NoCardPayRemoveCardBean) map.get("bean");
                NoCardPayRemoveCardBean.ObjEntity obj = bean.getObj();
                if (obj != null) {
                    String status = obj.getStatus();
                    String message = obj.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showMessage(context(), message);
                    }
                    if ("0".equals(status)) {
                        finish(); //移除卡成功后退出该界面
                    }
                } else {
                    ToastUtil.showMessage(context(), "失败");
                }
                break;
        }
    }

    @OnClick(R.id.ll_titlebar_back)
    public void ll_titlebar_back() {
        finish();
    }

    @OnClick(R.id.iv_remove_card)
    public void iv_remove_card() {
        showDialog();
    }

    /**
     * Builds a bottom sheet from a custom layout, with Remove and Cancel actions.
     */
    public void showDialog() {
        //从底部弹出移除卡片的对话框
        View mPhotoLayout = getLayoutInflater().inflate(R.layout.quick_remove_card, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        Window mAlertWindow = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(false); //点击对话框以外区域，对话框不消失
        alertDialog.show();
        // The custom layout is set after show() because the dialog builds its default content when
        // it is first shown, which would replace a layout set earlier.
        alertDialog.setContentView(mPhotoLayout);
        //设置边框背景的背景颜色透明
        mAlertWindow.getDecorView().setBackgroundColor(Color.argb(0, 0, 0, 0));
        //控制对话框停靠区域
        mAlertWindow.setGravity(Gravity.BOTTOM);
        TextView mRemove = (TextView) mPhotoLayout.findViewById(R.id.tv_remove);
        mRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog opens first, and then the bottom sheet is dismissed; the
                // two dialogs do not depend on each other.
                checkSubmit();
                alertDialog.dismiss();
            }
        });
        TextView mCancel = (TextView) mPhotoLayout.findViewById(R.id.tv_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    //点击移除所弹出的界面
    private void checkSubmit() {
        // The left button has an empty handler, so the removal request is sent only from the right
        // button.
        TwoButtonDialog tipDialog = new TwoButtonDialog(context())
                .builder()
                .setTitle("温馨提示")
                .setMsg("确定要解绑卡片？")
                .setCancelable(false)
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reply comes back through showInfo as NOCARDPAY_REMOVE_CARD.
                        presenter.removeCardRequest(qpcid);
                    }
                });
        tipDialog.show();
    }
}
