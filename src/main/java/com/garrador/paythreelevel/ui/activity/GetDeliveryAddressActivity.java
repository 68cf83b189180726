/*
 * Lists the user's delivery addresses and lets them be edited, deleted or added. initData shows
 * the loader and asks the presenter for the list. Query and delete results both return through
 * showInfo, keyed by RequestIndex, and a successful delete starts a fresh query. The adapter calls
 * back through AddressListner for per-row edit and delete, and the title-bar button toggles the
 * adapter between its two modes. When the screen is started with addressFlag "2", tapping a row
 * returns that address to the caller and closes the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.Listner.AddressListner;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.GetDeliveryAddressBean;
import com.garrador.paythreelevel.presenter.GetDeliveryAddressPresenter;
import com.garrador.paythreelevel.ui.adapter.GetDeliveryAddressAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetDeliveryAddressActivity extends BasicActivity<GetDeliveryAddressPresenter> implements AddressListner {
    @Bind(R.id.lv_address)
    ListView lv_address;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    GetDeliveryAddressAdapter getDeliveryAddressAdapter;
    String addressFlag;
    private AlertDialog dialog;
    List<GetDeliveryAddressBean.DataBean> list;

    @Override
    protected GetDeliveryAddressPresenter getPresenter() {
        return new GetDeliveryAddressPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_get_delivery_address;
    }
 /**
  * Points at the most recently created instance so that other code can reach it. onDestroy clears
  * it only if it still points at the instance being destroyed.
  */
 public static GetDeliveryAddressActivity instance = null;
    @Override
    public void initView() {
       instance = this;
        tv_titlebar.setText("收货地址");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("编 辑");

        addressFlag = getIntent().getStringExtra("addressFlag");
        getDeliveryAddressAdapter = new GetDeliveryAddressAdapter(this,this);
        // Only the "2" mode installs a row-tap handler here.
        if ("2".equals(addressFlag)) {


            lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped row with isDefault "0" and every other row with "1" in the
                    // local list, so the list shows the pick before the screen closes.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setIsDefault("0");

                        } else {
                            list.get(i).setIsDefault("1");
                        }
                    }
                    getDeliveryAddressAdapter.notifyDataSetChanged();

                    // The result Intent carries the picked consignee, phone and address back to
                    // the activity that started this screen for a result. RESULT_OK marks it as a
                    // real choice.
                    Intent intent = new Intent(GetDeliveryAddressActivity.this, PayActivity.class);
                    intent.putExtra("name", list.get(position).getConsignee());
                    intent.putExtra("phone", list.get(position).getPhone());
                    intent.putExtra("address", list.get(position).getAddress());
                    setResult(RESULT_OK, intent);
                    finish();


                }
            });
        }



    }

    @Override
    public void initData() {
        // The loader stays up until showInfo receives the query result.
        showLoading();
        presenter.getQueryAddress();
    }

    @OnClick(R.id.ll_add_address)
    public void AddAddress() {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        // This sends type "2" and passes on the original addressFlag, while setChange sends type
        // "1" with the existing address fields.
        intent.putExtra("addressFlag", addressFlag);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick(R.id.tv_right)
    public void getEdit() {
        // The button's own label holds the mode. The first label switches the adapter flag on and
        // shows the second label; any other label switches the flag off.
        if ("编 辑".equals(tv_right.getText().toString().trim())) {
            tv_right.setText("完 成");


            getDeliveryAddressAdapter.flag(true);
            getDeliveryAddressAdapter.notifyDataSetChanged();
        } else {
            tv_right.setText("编 辑");
            getDeliveryAddressAdapter.flag(false);
            getDeliveryAddressAdapter.notifyDataSetChanged();


        }

    }


    @Override
    public void showInfo(Map map, RequestIndex index) {
        super.showInfo(map, index);
        hideLoading();
        // index says which request this response belongs to, because query and delete share this
        // callback.
        if (index.equals(RequestIndex.QUERYADDRESS)) {
            if (map != null) {
                list = (ArrayList) map.get("list");

                if (list != null && list.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    getDeliveryAddressAdapter.setDataList(list);

                    // The adapter is attached once; later queries refresh its data in place.
                    if (lv_address.getAdapter() == null) {
                        lv_address.setAdapter(getDeliveryAddressAdapter);
                    }

                } else {
                    // An empty list shows the empty-state text and clears any stale rows, for
                    // example after the last address has been deleted.
                    tv_nodata.setVisibility(View.VISIBLE);
                    getDeliveryAddressAdapter.clearAdapter();
                    getDeliveryAddressAdapter.notifyDataSetChanged();
                }
            }
        } else if (index.equals(RequestIndex.DELETEADDRESS)) {
            if (map != null) {
                String status = (String) map.get("status");
                String msg = (String) map.get("msg");
                // Status "0" means the delete succeeded, so the list is fetched again to drop the
                // removed row. The server message is shown either way.
                if ("0".equals(status)) {
                    presenter.getQueryAddress();

                    ToastUtil.showMessage(this, msg);
                } else {
                    ToastUtil.showMessage(this, msg);
                }
            }

        }
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance may be destroyed after a newer one has replaced it. This check stops
        // it from clearing the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    int position;

    @Override
    public void setChange(int pos, GetDeliveryAddressBean.DataBean shopModel) {
        // Opens the address form filled in with this row's fields. It sends type "1" here, where
        // AddAddress sends "2", so the form can tell which of the two opened it.
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        intent.putExtra("address", shopModel.getAddress());
        intent.putExtra("addressId", shopModel.getAddressId());
        intent.putExtra("consignee", shopModel.getConsignee());
        intent.putExtra("isDefault", shopModel.getIsDefault());
        intent.putExtra("phone", shopModel.getPhone());
        intent.putExtra("type", "1");

        startActivity(intent);
    }

    @Override
    public void setDelete(int pos, GetDeliveryAddressBean.DataBean shopModel) {
        // Asks for confirmation in a custom dialog; no delete request is sent unless the confirm
        // button is tapped.
        View view = getLayoutInflater().inflate(R.layout.delete_address_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        Button btn_ok;
        Button btn_cancel;
        btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        btn_cancel = (Button) view.findViewById(R.id.bt_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is shown before the request and is hidden in showInfo when the
                // DELETEADDRESS result arrives.
                showLoading();
                position = pos;
                presenter.getDeleteAddressInfo(shopModel.getAddressId());
                dialog.dismiss();
            }
        });

        //点击取消退出
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }
}
