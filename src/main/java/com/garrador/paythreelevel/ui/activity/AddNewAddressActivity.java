/*
 * Lets the user create a delivery address or edit an existing one, chosen by the "type" intent
 * extra. initView fills the title and fields from the extras and ties the default switch to
 * isDefault. addressSave reads the trimmed text and asks the presenter to add or change the
 * address. The presenter replies through showInfo with a status map tagged by RequestIndex. On
 * status "0" the screen opens a fresh address list and closes itself.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.AddNewAddressPresenter;

import java.util.Map;

public class AddNewAddressActivity extends BasicActivity<AddNewAddressPresenter> {

    /**
     * These view fields are set by the view binder before initView runs.
     */
    @Bind(R.id.et_consignee_name)
    EditText etConsigneeName;
    @Bind(R.id.et_consignee_iphone)
    EditText etConsigneeIphone;
    @Bind(R.id.et_consignee_address)
    EditText etConsigneeAddress;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.switch_button)
    Switch switch_button;
    @Bind(R.id.rl_switch)
    RelativeLayout rl_switch;
    /**
     * The signee fields hold the extras exactly as received; the consignee fields hold the trimmed
     * text read at save time.
     */
    String signeeName;
    String signeeIphone;
    String signeeAddress;
    String addressId;
    String consigneeName;
    String consigneeIphone;
    String consigneeAddress;
    /**
     * "1" selects edit mode; any other value, including a missing extra, selects add mode.
     */
    String type;
    /**
     * addressFlag is never read here, only passed on unchanged to the address list screen.
     */
    String addressFlag;
    /**
     * "0" means the switch is on and "1" means it is off; the value is sent to the presenter as it
     * stands.
     */
    String isDefault;

    @Override
    protected AddNewAddressPresenter getPresenter() {
        return new AddNewAddressPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_address;
    }

    @Override
    public void initView() {
        // A missing extra gives null, and "1".equals(type) treats null as add mode without
        // throwing.
        type = getIntent().getStringExtra("type");
        addressFlag = getIntent().getStringExtra("addressFlag");
        if ("1".equals(type)) {
            tv_titlebar.setText("编辑地址");
            signeeName = getIntent().getStringExtra("consignee");
            signeeIphone = getIntent().getStringExtra("phone");
            signeeAddress = getIntent().getStringExtra("address");
            etConsigneeName.setText(signeeName);
            etConsigneeIphone.setText(signeeIphone);
            etConsigneeAddress.setText(signeeAddress);
            addressId = getIntent().getStringExtra("addressId");
            // The switch is set from this value before its listener is attached, so isDefault
            // keeps the incoming value until the user toggles it.
            isDefault = getIntent().getStringExtra("isDefault");
            // Only an incoming "0" turns the switch on; null or any other value leaves it off.
            switch_button.setChecked("0".equals(isDefault));
            rl_switch.setVisibility(View.VISIBLE);
        } else {
            tv_titlebar.setText("添加新地址");
            rl_switch.setVisibility(View.VISIBLE);
            // A new address starts as "1" (not default) until the user turns the switch on.
            isDefault="1";
        }

        // Each toggle maps checked to "0" and unchecked to "1"; for example, switching on while
        // adding changes "1" to "0".
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    isDefault="0";
                }else{
                    isDefault="1";
                }
            }
        });
    }

    @Override
    public void showInfo(Map object, RequestIndex className) {
        super.showInfo(object, className);
        // This clears the loading shown by addressSave, whatever the outcome.
        hideLoading();
        // status "0" marks success; msg is shown to the user in both branches.
        String status = (String) object.get("status");
        String msg = (String) object.get("msg");
        // className tells which request this reply answers, so add and change results take
        // separate branches with the same handling.
        if (className.equals(RequestIndex.ADDNEWADDRESS)) {
            if ("0".equals(status)) {
                // On success a fresh address list is opened, carrying addressFlag back, and the
                // old list is closed through its static instance, which is null once it is gone.
                Intent intent = new Intent(AddNewAddressActivity.this, GetDeliveryAddressActivity.class);
                intent.putExtra("addressFlag",addressFlag);
                startActivity(intent);
                if (GetDeliveryAddressActivity.instance != null) {
                    GetDeliveryAddressActivity.instance.finish();
                }
                finish();
                ToastUtil.showMessage(AddNewAddressActivity.this, msg);
            } else {
                ToastUtil.showMessage(AddNewAddressActivity.this, msg);
            }
        } else if (className.equals(RequestIndex.CHANGEADDRESS)) {
            if ("0".equals(status)) {
                Intent intent = new Intent(AddNewAddressActivity.this, GetDeliveryAddressActivity.class);
                intent.putExtra("addressFlag",addressFlag);
                startActivity(intent);
                if (GetDeliveryAddressActivity.instance != null) {
                    GetDeliveryAddressActivity.instance.finish();
                }
                finish();
                ToastUtil.showMessage(AddNewAddressActivity.this, msg);
            } else {
                ToastUtil.showMessage(AddNewAddressActivity.this, msg);
            }
        }
    }

    @OnClick(R.id.bt_address_save)
    public void addressSave() {
        // In edit mode the emptiness and phone-length checks below are not applied; the trimmed
        // values go straight to the presenter with addressId.
        if ("1".equals(type)) {
            consigneeName = etConsigneeName.getText().toString().trim();
            consigneeIphone = etConsigneeIphone.getText().toString().trim();
            consigneeAddress = etConsigneeAddress.getText().toString().trim();
            showLoading();
            presenter.getChangeAddressInfo(consigneeName,consigneeIphone,consigneeAddress,addressId,isDefault);
        } else {
            consigneeName = etConsigneeName.getText().toString().trim();
            consigneeIphone = etConsigneeIphone.getText().toString().trim();
            consigneeAddress = etConsigneeAddress.getText().toString().trim();
            if(TextUtils.isEmpty(consigneeName)){
                ToastUtil.showMessage(AddNewAddressActivity.this,"请填写收货人姓名");
            }else if(TextUtils.isEmpty(consigneeIphone) || consigneeIphone.length()!=11){
                ToastUtil.showMessage(AddNewAddressActivity.this,"请填写正确手机号码");
            }else if(TextUtils.isEmpty(consigneeAddress)){
                ToastUtil.showMessage(AddNewAddressActivity.this,"请填写收货人详细地址");
            }else{
                // Loading appears only once all checks pass, and showInfo hides it when the reply
                // arrives.
                showLoading();
                presenter.getAddNewAddress(consigneeName,consigneeIphone,consigneeAddress,isDefault);
            }
        }
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp(){
        // Leaving this way saves nothing and does not open the address list.
        finish();
    }
}
