/*
 * Lists bank branch names in a ListView from a list that callers replace as a whole through
 * addAllList.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.BranchBankBean;

import java.util.ArrayList;
import java.util.List;

public class BankBranchAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before any data arrives; it is public, so callers can
     * also read it directly.
     */
    public List<BranchBankBean.BankInfo> mBankList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    public BankBranchAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BankBranchAdapter(Context context, boolean isPaymentManagement) {
        mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps in the given list rather than appending to the current one, then refreshes; passing
     * null makes getCount throw on the next layout pass.
     */
    public void addAllList(List<BranchBankBean.BankInfo> list) {
        mBankList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBankList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int data, View view, ViewGroup arg2) {
        ViewHolder holder;
        // New rows inflate the branch item layout and cache its name view in a holder; recycled
        // rows reuse that holder from the tag.
        if (view == null) {
            inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    R.layout.layout_query_branch_bank_item, null);

            holder = new ViewHolder();
            holder.bank_name_tv = (TextView) view
                    .findViewById(R.id.bank_name_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BranchBankBean.BankInfo bankInfo = mBankList.get(data);
        holder.bank_name_tv.setText(bankInfo.name);
        return view;
    }

    static class ViewHolder {
        TextView bank_name_tv;
    }
}
