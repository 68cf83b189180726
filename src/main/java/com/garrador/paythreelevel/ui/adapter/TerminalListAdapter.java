/*
 * Fills terminal list rows from TerminalBean records, choosing the name, number label, picture,
 * key line and arrow from the record's deviceType. addAllList replaces the backing list and
 * triggers a redraw, after which getView binds each row. Type "0" is a payment code with a picture
 * picked from sn and snModel, type "1" is a cashier desk that shows its key, and type "2" is a
 * cloud speaker whose brand comes from cloudType. Each type builds the same ownership line from
 * pStoreName and storeName.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.TerminalBean;

import java.util.ArrayList;
import java.util.List;

public class TerminalListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every inflate.
     */
    private LayoutInflater inflater;
    private List<TerminalBean.DataBean> dataList = new ArrayList<>();

    public TerminalListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void addAllList(List<TerminalBean.DataBean> dataBeanList) {
        // A null list is ignored and the old rows stay; the caller's list reference is stored
        // directly, not copied.
        if (dataBeanList == null) {
            return;
        }
        this.dataList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public TerminalBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the root of item_terminal_list are
            // not applied.
            view = inflater.inflate(R.layout.item_terminal_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Only deviceType "0", "1" and "2" set anything; for any other value the row keeps
        // whatever a recycled view last showed.
        if ("0".equals(dataList.get(position).deviceType)) {
            //收款码
            holder.tv_equip_name.setText(dataList.get(position).deviceName);
            holder.tv_equip_number.setText("设备编号: " + dataList.get(position).deviceId);
            // With no sn the generic table card picture is used; otherwise snModel picks the
            // picture.
            if (TextUtils.isEmpty(dataList.get(position).sn)){
                holder.iv_table_card.setImageResource(R.drawable.img_table_card);
            } else {
                // picture chosen by device model
                switch (dataList.get(position).snModel){
                    case "ME50":
                        holder.iv_table_card.setImageResource(R.drawable.img_mec);
                        break;
                    case "QR65":
                        holder.iv_table_card.setImageResource(R.drawable.img_qr);
                        break;
                    case "SL51":
                        holder.iv_table_card.setImageResource(R.drawable.img_sl);
                        break;
                    case "QM50":
                        holder.iv_table_card.setImageResource(R.drawable.img_liandi);
                        break;
                    case "3.0":
                        holder.iv_table_card.setImageResource(R.drawable.img_crashier);
                        break;
                    case "QM800":
                        holder.iv_table_card.setImageResource(R.drawable.img_qm800);
                        break;
                    default:
                        // 默认
                        holder.iv_table_card.setImageResource(R.drawable.img_default);
                        break;
                }
            }

            // The key line is only shown for type "1", so it must be hidden here in case the
            // recycled row was a cashier desk.
            holder.tv_equip_pwd.setVisibility(View.GONE);
            // With storeName empty the line shows only pStoreName; otherwise both are joined with
            // a slash, e.g. pStoreName "A" and storeName "B" give "终端归属: A/B".
            if (TextUtils.isEmpty(dataList.get(position).storeName)) {
                holder.tv_guishu_shop.setText("终端归属: " + dataList.get(position).pStoreName);
            } else {
                holder.tv_guishu_shop.setText("终端归属: " + dataList.get(position).pStoreName + "/" + dataList.get(position).storeName);
            }

            // The arrow shows for types "0" and "2" and is hidden for type "1".
            holder.iv_right_arrow.setVisibility(View.VISIBLE);

        } else if ("1".equals(dataList.get(position).deviceType)) {
            // 收款台
            holder.tv_equip_name.setText(dataList.get(position).deviceName);
            holder.tv_equip_number.setText("终端编号: " + dataList.get(position).deviceId);
            // Cashier desks label the id as a terminal number, show their cashier key and always
            // use the cashier picture regardless of sn.
            holder.tv_equip_pwd.setText("款台密钥: " + dataList.get(position).cashierKey);
            holder.tv_equip_pwd.setVisibility(View.VISIBLE);
            holder.iv_table_card.setImageResource(R.drawable.img_crashier);
            holder.iv_right_arrow.setVisibility(View.GONE);
            if (TextUtils.isEmpty(dataList.get(position).storeName)) {
                holder.tv_guishu_shop.setText("终端归属: " + dataList.get(position).pStoreName);
            } else {
                holder.tv_guishu_shop.setText("终端归属: " + dataList.get(position).pStoreName + "/" + dataList.get(position).storeName);
            }

        } else if ("2".equals(dataList.get(position).deviceType)) {
            // 云音柱
            switch (dataList.get(position).cloudType) {
                case "0":
                    holder.tv_equip_name.setText("智联博众");
                    holder.iv_table_card.setImageResource(R.drawable.img_yun_cloud);
                    break;
                case "1":
                    holder.tv_equip_name.setText("波普");
                    holder.iv_table_card.setImageResource(R.drawable.img_yun_bopu);
                    break;
                case "2":
                    holder.tv_equip_name.setText("新联付");
                    holder.iv_table_card.setImageResource(R.drawable.img_yun_xlf);
                    break;
                case "3":
                    holder.tv_equip_name.setText("华智融");
                    holder.iv_table_card.setImageResource(R.drawable.img_yun_hzr);
                    break;
                default:
                    holder.tv_equip_name.setText(dataList.get(position).deviceName);
                    holder.iv_table_card.setImageResource(R.drawable.img_default);
                    break;
            }
            holder.tv_equip_number.setText("设备编号: " + dataList.get(position).deviceId);
            holder.tv_equip_pwd.setVisibility(View.GONE);
            holder.iv_right_arrow.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(dataList.get(position).storeName)) {
                holder.tv_guishu_shop.setText("终端归属: " + dataList.get(position).pStoreName);
            } else {
                holder.tv_guishu_shop.setText("终端归属: " + dataList.get(position).pStoreName + "/" + dataList.get(position).storeName);
            }

        }
        return view;
    }


    /**
     * Looks up all six row views once when the row is inflated.
     */
    private class ViewHolder {
        private TextView tv_equip_name, tv_equip_number, tv_equip_pwd, tv_guishu_shop;
        private ImageView iv_table_card, iv_right_arrow;

        public ViewHolder(View view) {

            tv_equip_name = (TextView) view.findViewById(R.id.tv_equip_name);
            tv_equip_number = (TextView) view.findViewById(R.id.tv_equip_number);
            tv_equip_pwd = (TextView) view.findViewById(R.id.tv_equip_pwd);
            tv_guishu_shop = (TextView) view.findViewById(R.id.tv_guishu_shop);
            iv_table_card = (ImageView) view.findViewById(R.id.iv_table_card);
            iv_right_arrow = (ImageView) view.findViewById(R.id.iv_right_arrow);
        }
    }
}
