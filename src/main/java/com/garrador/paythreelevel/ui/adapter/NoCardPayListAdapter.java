/*
 * Lists the cards held in the public list field for the no-card payment flow, showing an icon
 * loaded by URL, the bank name, a masked card number and a fixed credit-card label.
 * setCurrentItemPosition records the selected row and redraws. The pressed or normal background is
 * applied only when Constants.startWay is CARD_LIST.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.Constants;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.NoCardPayListManagerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 无卡支付选择的卡列表 Adapter
 */
public class NoCardPayListAdapter extends BaseAdapter {

    /**
     * Public backing list that callers fill directly. Neither this field nor clear triggers a
     * redraw; a refresh comes only from setCurrentItemPosition or an outside notifyDataSetChanged.
     */
    public List<NoCardPayListManagerBean.ObjEntity.CardListEntity> list = new ArrayList<NoCardPayListManagerBean.ObjEntity.CardListEntity>();
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Index of the selected row. -1 matches no position, so no row gets the pressed background
     * until a position is set.
     */
    private int currentPosition = -1;

    public NoCardPayListAdapter(Context context) {
        this.mContext = context;
        layoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {
        list.clear();
    }

    /**
     * Stores the selection and redraws every row, so the previous selection returns to the normal
     * background and the new one gets the pressed background.
     */
    public void setCurrentItemPosition(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convetView, ViewGroup parent) {
        Holder holder = null;
        if (convetView == null) {
            holder = new Holder();
            convetView = layoutInflater.inflate(R.layout.item_no_card_pay, null);

            holder.iv_bank_icon = (ImageView) convetView.findViewById(R.id.iv_bank_icon);
            holder.tv_bank_name = (TextView) convetView.findViewById(R.id.tv_bank_name);
            holder.tv_bankCard_type = (TextView) convetView.findViewById(R.id.tv_bankCard_type);
            holder.tv_bankCard_number = (TextView) convetView.findViewById(R.id.tv_bankCard_number);
            holder.rl_bankCard_item = (RelativeLayout) convetView.findViewById(R.id.rl_bankCard_item);
            convetView.setTag(holder);
        } else {
            holder = (Holder) convetView.getTag();
        }

        String url = list.get(position).getUrl();
        // bank_card_failed is shown while the icon loads and also when the URL fails to load.
        Glide.with(mContext).load(url).placeholder(R.mipmap.bank_card_failed).error(R.mipmap.bank_card_failed).into(holder.iv_bank_icon);	//设置图片

        String bankname = list.get(position).getBankname();//银行名
        if (!TextUtils.isEmpty(bankname)) {
            // Line breaks in the bank name are removed before it is displayed; an empty name
            // leaves the text view as it was.
            bankname = bankname.replace("\n", "");
            holder.tv_bank_name.setText(bankname);
        }

        String accno = list.get(position).getAccno();//卡号
        // Only the last four digits are shown behind a fixed mask, e.g. "6222021234567890" shows
        // as "****  ****  ****  7890". Empty numbers or numbers shorter than four characters leave
        // the text view unchanged.
        if (!TextUtils.isEmpty(accno) && accno.length() >= 4) {
            holder.tv_bankCard_number.setText("****  ****  ****  " + accno.substring(accno.length() - 4, accno.length()));
        }

        // Every card is labelled 信用卡 (credit card) whatever the item data says.
        holder.tv_bankCard_type.setText("信用卡");

        // Selection backgrounds apply only when Constants.startWay is CARD_LIST. In any other mode
        // the row background stays as inflated or as it was last set.
        switch (Constants.startWay) {
            case CARD_LIST:
                if (currentPosition == position) {
                    holder.rl_bankCard_item.setBackgroundResource(R.mipmap.no_card_pay_item_bg_pressed);
                } else {
                    holder.rl_bankCard_item.setBackgroundResource(R.mipmap.no_card_pay_item_bg_normal);
                }
                break;
            default:
                break;
        }
        return convetView;
    }

    /**
     * Child views of one card row, cached as the view tag.
     */
    static class Holder {

        ImageView iv_bank_icon;
        TextView tv_bank_name, tv_bankCard_type, tv_bankCard_number;
        RelativeLayout rl_bankCard_item;
    }
}
