/*
 * Displays FundRecordModel entries as branch_item rows showing each record's message, plus an
 * img_right image that is visible only for an entry whose choice flag is set. The list given to
 * the constructor is used as is, and the choice flags are read from the models on every bind.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.data.utils.LogUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.FundRecordModel;

import java.util.List;

public class RecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<FundRecordModel> list_msg;

    public RecordAdapter(Context mContext, List<FundRecordModel> list_msg) {
        this.mContext = mContext;
        this.list_msg = list_msg;
    }

    @Override
    public int getCount() {
        return list_msg.size();
    }

    @Override
    public Object getItem(int i) {
        return list_msg.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // The inflated row and its two looked-up children are cached in a ViewHolder tag for
        // reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.branch_item, null);
            vh = new ViewHolder();
            vh.message_name = (TextView) view.findViewById(R.id.message_name);
            vh.img_right = (ImageView) view.findViewById(R.id.img_right);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        FundRecordModel result = list_msg.get(position);
        vh.message_name.setText(result.getFundRecordMsg());
        // Logs each row's choice flag as it is bound.
        LogUtil.d(result.isChoiceFlag()+"====result.isChoiceFlag()");
        // The image is shown or hidden on every bind, because a recycled row may still show the
        // previous item's state.
        if (result.isChoiceFlag() == true) {
            vh.img_right.setVisibility(View.VISIBLE);
        }else {
            vh.img_right.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        TextView message_name;
        ImageView img_right;
    }
}
