/*
 * Collects a credit card number and a bank-reserved phone number for the logged-in user, validates
 * and encrypts them, and sends them through NoCardPayAddCardPresenter. initView fills a disabled
 * name field from the stored realname, and initData attaches watchers that insert spaces into the
 * card and phone fields as the user types. btn_addCard strips those spaces, checks each value,
 * encrypts it with HrtRSAUtil and submits only when the agreement checkbox is ticked. The response
 * arrives in showInfo under NOCARDPAY_ADD_CARD, which shows the server message and closes the
 * screen on status 0.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.NoCardPayAddCardBean;
import com.garrador.paythreelevel.presenter.NoCardPayAddCardPresenter;
import com.garrador.paythreelevel.ui.view.utils.BankIDVerification;
import com.garrador.paythreelevel.ui.view.utils.HrtRSAUtil;

import java.util.Map;

public class NoCardPayAddCardActivity extends BasicActivity<NoCardPayAddCardPresenter> {

    @Bind(R.id.btn_addCard)
    Button mCommit;

    @Bind(R.id.et_userName)
    EditText mUserName;
    @Bind(R.id.et_carNumber)
    EditText mCardNumber;
    @Bind(R.id.et_phone)
    EditText mPhone;
    @Bind(R.id.iv_checked)
    ImageView mChecked;

    @Bind(R.id.tv_titlebar)
    TextView tv_head;
    /**
     * isAggrement gates submission and isChecked drives the checkbox image; iv_checked flips
     * isChecked and sets isAggrement to the same value.
     */
    private boolean isAggrement = false;
    private boolean isChecked = false;

    @Override
    protected NoCardPayAddCardPresenter getPresenter() {
        return new NoCardPayAddCardPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_add_card;
    }

    @Override
    public void initView() {
        super.initView();
        tv_head.setText("添加信用卡");
        // The holder name is read-only and comes from the realname stored in SharedUtil, so the
        // user cannot enter a different holder.
        mUserName.setEnabled(false);
        mUserName.setText(SharedUtil.getInstance(this).getString("realname"));
    }

    @Override
    public void initData() {
        super.initData();

        mCardNumber.addTextChangedListener(new TextWatcher() {

            // This is the trimmed text length captured in beforeTextChanged; comparing it with the
            // new length tells typing apart from deleting.
            private int beforeLength;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mCardNumber) {
                    String idCard = mCardNumber.getText().toString().trim();
                    int length = idCard.length();
                    // The lengths 4, 9, 14 and 19 are reached just as a four-digit group is
                    // completed, counting earlier spaces; for example, typing the eighth digit
                    // gives "1234 5678" of length 9, and a space is appended to make length 10.
                    if (length == 4 ||
                            length == 9 ||
                            length == 14 ||
                            length == 19) {

                        // The setText below re-enters this watcher, but trim drops the new
                        // trailing space, so both lengths are equal and no second space is added.
                        if(beforeLength < length) { //如果是删除的时候则不执行
                            idCard = idCard + " ";
                            mCardNumber.setText(idCard);
                            // This keeps the caret after the inserted space so typing continues at
                            // the end.
                            mCardNumber.setSelection(mCardNumber.length());
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeLength = mCardNumber.getText().toString().trim().length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPhone.addTextChangedListener(new TextWatcher() {

            private int beforeLength;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mPhone) {
                    String idCard = mPhone.getText().toString().trim();
                    int length = idCard.length();
                    // Phone groups are 3-4-4: a space follows "123" (length 3) and "123 4567"
                    // (length 8), and another follows the full eleven digits at length 13;
                    // btn_addCard later removes all the spaces.
                    if (length == 3 ||
                            length == 8 ||
                            length == 13) {

                        if(beforeLength < length) //如果是删除的时候则不执行
                        {
                            idCard = idCard + " ";
                            mPhone.setText(idCard);
                            mPhone.setSelection(mPhone.length());
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeLength = mPhone.getText().toString().trim().length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void load() {
        super.load();
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        switch (type) {
            case NOCARDPAY_ADD_CARD:
                // The presenter puts the parsed response under the key bean. A null obj counts as
                // failure and shows a generic toast, while a non-null obj shows any server message
                // and closes the screen only on status 0.
                NoCardPayAddCardBean noCardPayCardBean = (NoCardPayAddCardBean) map.get("bean");
                NoCardPayAddCardBean.ObjEntity obj = noCardPayCardBean.getObj();
                if(obj!=null){
                    String  msg=  obj.getMessage();
                    String status=obj.getStatus();
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtil.showMessage(context(),msg);
                    }
                    if("0".equals(status)){
                        finish();
                    }
                }else{
                    ToastUtil.showMessage(context(),"失败");
                }
                break;
        }
    }

    @OnClick(R.id.tv_agreement)
    public void tv_agreement() {
        Intent intent = new Intent(NoCardPayAddCardActivity.this, NoCardPayHelpWebActivtiy.class);
        // webFlag 2 makes NoCardPayHelpWebActivtiy show the agreement page; 1 selects the
        // supported-bank page.
        intent.putExtra("webFlag", 2);
        startActivity(intent);
    }

    @OnClick(R.id.iv_checked)
    public void iv_checked() {
        isChecked = !isChecked;
        if (isChecked) {
            isAggrement = true;
            mChecked.setImageResource(R.mipmap.quick_add_card_checked_pressed);
        } else {
            mChecked.setImageResource(R.mipmap.quick_add_card_checked_normal);
            isAggrement = false;
        }
    }

    @OnClick(R.id.btn_addCard)
    public void btn_addCard() {
        // The checks run in the order name, card, phone, agreement, and the first failure toasts
        // and returns, so each tap shows at most one message.
        String userName = mUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showMessage(context(), "持卡人姓名不能为空！");
            return;
        }
        // The spaces inserted by the watcher are removed before validation and encryption, so only
        // the digits are checked.
        String cardNumber = mCardNumber.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.showMessage(context(), "信用卡卡号不能为空！");
            return;
        }

        // BankIDVerification judges the plain digits, so it must run before cardNumber is replaced
        // by its encrypted form.
        boolean actIdentity = BankIDVerification.checkBankCard(cardNumber, this);
        if (!actIdentity) {
            ToastUtil.showMessage(context(), "银行卡输入有误！");
            return;
        }

        try {
            // If encryption throws, no request is sent.
            cardNumber = HrtRSAUtil.encryptWithBase64(cardNumber);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(context(), "加密失败！");
            return;
        }


        String phone = mPhone.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage(context(), "银行预留手机号不能为空！");
            return;
        }

        // Only an 11-character number beginning with 1 passes; for example, "1234567" fails on
        // length.
        if(!phone.startsWith("1") || phone.length() != 11){
            ToastUtil.showMessage(context(), "请输入正确的手机号码！");
            return;
        }

        try {
            phone = HrtRSAUtil.encryptWithBase64(phone);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(context(), "加密失败！");
            return;
        }

        // The agreement is checked last, so an unticked box is reported only after every field has
        // passed and both values have been encrypted.
        if (isAggrement) {
            presenter.addCardRequest(cardNumber, phone);
        } else {
            ToastUtil.showMessage(context(), "请先勾选协议！");
        }

    }

    @OnClick({R.id.ll_titlebar_back})
    public void close() {
        finish();
    }
}
