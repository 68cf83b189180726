/*
 * Binds team members without real-name verification into the shared member-row layout through the
 * package ViewHolder helper. It shows alias, contact phone and join time as returned, with no
 * formatting or null handling.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.UnknownRealNameBean;

/**
 * 未实名认证的团队成员：名称、联系电话、加入时间
 */
public class UnknownRealNameAdapter extends BaseListAdapter<UnknownRealNameBean.DataBean> {

    public UnknownRealNameAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView, parent, R.layout.item_older_member, position);
        UnknownRealNameBean.DataBean item = dataList.get(position);
        holder.setText(R.id.tv_member_name, item.getTeamAlias())
                .setText(R.id.tv_member_phone, item.getContacterPhone())
                .setText(R.id.tv_member_time, item.getCreateTime());
        return holder.getConvertView();
    }
}
