/*
 * Lists delivery addresses, each with consignee, phone and address, in one of two modes chosen by
 * flag. Edit mode shows edit and delete icons that pass the tapped position and bean to an
 * AddressListner. Select mode shows a check box that marks the default address. The mode applies
 * to every row and is read at bind time, so the list needs notifyDataSetChanged after flag to
 * redraw.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.Listner.AddressListner;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.GetDeliveryAddressBean;

public class GetDeliveryAddressAdapter extends BaseListAdapter<GetDeliveryAddressBean.DataBean>{
    /**
     * Set only by the two-argument constructor. The edit and delete icons call it directly, so
     * edit mode needs an adapter built with a listener.
     */
    private AddressListner addressListner;
    /**
     * Defaults to false, so a new adapter starts in check-box mode.
     */
    boolean change;
    public GetDeliveryAddressAdapter(Context context) {
        super(context);
    }
    public GetDeliveryAddressAdapter(Context context, AddressListner addressListner) {
        super(context);
        this.addressListner = addressListner;
    }
    /**        true 显示修改/删除按钮，false 显示默认地址勾选框
     */
    public void flag(boolean type){
        this.change = type;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view == null){
            holder = new ViewHolder();
            view = View.inflate(mContext,R.layout.new_address_item,null);
            holder.tv_merid_name = (TextView) view.findViewById(R.id.tv_merid_name);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.tv_adress = (TextView) view.findViewById(R.id.tv_adress);
            holder.ck_address = (CheckBox) view.findViewById(R.id.ck_address);
            holder.ll_change_delete = (LinearLayout) view.findViewById(R.id.ll_change_delete);
            holder.img_change = (ImageView) view.findViewById(R.id.img_change);
            holder.img_delete = (ImageView) view.findViewById(R.id.img_delete);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        final GetDeliveryAddressBean.DataBean result = dataList.get(position);
        holder.tv_merid_name.setText(result.getConsignee());
        holder.tv_number.setText(result.getPhone());
        holder.tv_adress.setText(result.getAddress());

        if(change){
            holder.ll_change_delete.setVisibility(View.VISIBLE);
            holder.ck_address.setVisibility(View.GONE);
            // New listeners are attached on every bind in edit mode, so a recycled row reports its
            // current position and bean.
            holder.img_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addressListner.setChange(position,result);
                }
            });
            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addressListner.setDelete(position,result);
                }
            });
        }
        else {
            // Both visibilities are set in each branch, because a recycled row may come from the
            // other mode.
            holder.ll_change_delete.setVisibility(View.GONE);
            holder.ck_address.setVisibility(View.VISIBLE);

            // An isDefault of "0" checks the box. Any other value, null included, clears it, which
            // also resets a recycled row.
            if ("0".equals(result.getIsDefault())){
                holder.ck_address.setChecked(true);
            }else{
                holder.ck_address.setChecked(false);
            }
        }
        return view;
    }

    class ViewHolder{
        TextView tv_merid_name;
        TextView tv_number;
        TextView tv_adress;
        CheckBox ck_address;
        LinearLayout ll_change_delete;
        ImageView img_change;
        ImageView img_delete;
    }

}
