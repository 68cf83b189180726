/*
 * Shows terminal reward rows with the signed-in user's alias from SharedUtil, the bind date,
 * device number, contact name and phone. Each row has a phone icon that places its call through
 * the hosting BaseActivity's permission check. The type string then decides which status, amount
 * and info rows are visible. "0" hides every status and amount view and shows the info rows only
 * when a merchant name is present. "1" shows the amount views and hides the status labels. "2"
 * shows a status label for the two matching labels and hides the amounts.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.StatusDetailsBean;

import java.util.List;

/**
 * Terminal list whose layout depends on the type set by setType: "0", "1" or "2". With any other
 * value, the visibility left from earlier binds stays in place.
 */
public class InactiveTerminalAdapter extends BaseListAdapter<StatusDetailsBean.RewardBean> {
    /**
     * Read by every row at bind time. It stays null until setType runs.
     */
    String type;
    /**
     * Overwritten by each getView call, so it holds whichever row was bound last. The click
     * handler uses the final local copy instead.
     */
    StatusDetailsBean.RewardBean item;
    /**
     * Kept alongside the base adapter's mContext and used only for the SharedUtil lookup.
     */
    Context context;
    public InactiveTerminalAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Call notifyDataSetChanged afterwards so visible rows pick up the change.
     */
    public void setType(String type){
        this.type = type;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        item = dataList.get(position);
        final StatusDetailsBean.RewardBean rowItem = item;
        // Read from shared preferences on every bind and shown the same on each row; it is not
        // taken from the bean.
        final String shop_name = SharedUtil.getInstance(context).getString("useralias");
        if (convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_inactive_terminal,null);
            holder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.tv_data_created = (TextView) convertView.findViewById(R.id.tv_data_created);
            holder.tv_sn_no = (TextView) convertView.findViewById(R.id.tv_sn_no);
            holder.tv_contact_person = (TextView) convertView.findViewById(R.id.tv_contact_person);
            holder.tv_contact_number = (TextView) convertView.findViewById(R.id.tv_contact_number);
            holder.tv_standard = (TextView) convertView.findViewById(R.id.tv_standard);
            holder.tv_failure = (TextView) convertView.findViewById(R.id.tv_failure);
            holder.iv_phone = (ImageView) convertView.findViewById(R.id.iv_phone);
            holder.tv_reward_money = (TextView) convertView.findViewById(R.id.tv_reward_money);
            holder.tv_all_money = (TextView) convertView.findViewById(R.id.tv_all_money);
            holder.ll_contact_tel = (LinearLayout) convertView.findViewById(R.id.ll_contact_tel);
            holder.ll_contact_person = (LinearLayout) convertView.findViewById(R.id.ll_contact_person);
            holder.ll_bind_date = (LinearLayout) convertView.findViewById(R.id.ll_bind_date);
            holder.ll_shop_name = (LinearLayout) convertView.findViewById(R.id.ll_shop_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_shop_name.setText(shop_name);
        holder.tv_data_created.setText(item.getBindDate());
        holder.tv_sn_no.setText(item.getDeviceNo());
        holder.tv_contact_person.setText(item.getContactName());
        holder.tv_contact_number.setText(item.getPhone());
        // A fresh listener on each bind captures this row's bean, so a recycled view dials the
        // phone of the row it now shows.
        holder.iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials at once, so the call is placed only after the CALL_PHONE
                // permission is granted.
                BaseActivity activity = (BaseActivity) mContext;
                // mContext is cast to BaseActivity, so the adapter must be created with such an
                // activity as its context, or a tap throws ClassCastException. The number 11 is
                // the request code passed to the check.
                activity.checkMyPermission(Manifest.permission.CALL_PHONE, new String[]{"电话"}, 11, activity.new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        super.onSucceed(requestCode, grantedPermissions);
                        Intent intentTopPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + rowItem.getPhone()));
                        mContext.startActivity(intentTopPhone);
                    }
                });
            }
        });
        if ("0".equals(type)){
            // INVISIBLE keeps the space of the status and amount views, unlike the GONE used for
            // the other types.
            holder.tv_standard.setVisibility(View.INVISIBLE);
            holder.tv_failure.setVisibility(View.INVISIBLE);
            holder.tv_reward_money.setVisibility(View.INVISIBLE);
            holder.tv_all_money.setVisibility(View.INVISIBLE);
            // A null or empty merchant name sets all four info rows to GONE, so they take no space
            // in the item.
            if (item.getMerchantName() != null && !item.getMerchantName().equals("")){
                holder.ll_shop_name.setVisibility(View.VISIBLE);
                holder.ll_bind_date.setVisibility(View.VISIBLE);
                holder.ll_contact_person.setVisibility(View.VISIBLE);
                holder.ll_contact_tel.setVisibility(View.VISIBLE);
            } else {
                holder.ll_shop_name.setVisibility(View.GONE);
                holder.ll_bind_date.setVisibility(View.GONE);
                holder.ll_contact_person.setVisibility(View.GONE);
                holder.ll_contact_tel.setVisibility(View.GONE);
            }
        } else if ("1".equals(type)){
            // The shop and bind-date rows are shown again in case a recycled view was collapsed
            // under type "0". The contact rows keep whatever visibility they already had.
            holder.ll_shop_name.setVisibility(View.VISIBLE);
            holder.ll_bind_date.setVisibility(View.VISIBLE);
            // The reward view shows the bean's transaction amount text unchanged.
            holder.tv_reward_money.setText(item.getTransAmount());
            holder.tv_standard.setVisibility(View.GONE);
            holder.tv_failure.setVisibility(View.GONE);
            holder.tv_reward_money.setVisibility(View.VISIBLE);
            holder.tv_all_money.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)){
            holder.ll_shop_name.setVisibility(View.VISIBLE);
            holder.ll_bind_date.setVisibility(View.VISIBLE);
            // Only the two exact labels switch the status views. Any other label leaves both views
            // as the previous bind left them, and a null label from getType makes equals throw.
            if (item.getType().equals("已达标")){
                holder.tv_standard.setText(item.getType());
                holder.tv_standard.setVisibility(View.VISIBLE);
                holder.tv_failure.setVisibility(View.GONE);
            } else if (item.getType().equals("已失效")){
                holder.tv_failure.setText(item.getType());
                holder.tv_standard.setVisibility(View.GONE);
                holder.tv_failure.setVisibility(View.VISIBLE);
            }
            // The amount views take no space in this type.
            holder.tv_reward_money.setVisibility(View.GONE);
            holder.tv_all_money.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * References are looked up once per inflated row. The four LinearLayouts group the info lines
     * that type "0" hides or shows together.
     */
    class ViewHolder{
        ImageView iv_phone;
        TextView tv_shop_name;
        TextView tv_data_created;
        TextView tv_sn_no;
        TextView tv_contact_person;
        TextView tv_contact_number;
        TextView tv_standard;
        TextView tv_failure;
        TextView tv_reward_money;
        TextView tv_all_money;
        LinearLayout ll_shop_name;
        LinearLayout ll_contact_person;
        LinearLayout ll_contact_tel;
        LinearLayout ll_bind_date;

    }
}
