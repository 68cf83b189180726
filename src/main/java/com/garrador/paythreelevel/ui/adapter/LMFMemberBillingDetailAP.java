/*
 * Feeds an expandable list with member transactions placed under dated headers: each group is a
 * MemberDataBean whose header shows its date, total amount and count, and its children are that
 * group's getDailyTrans entries. Groups and children are looked up by position in the shared group
 * list each time they are asked for, and views are recycled through holders kept in their tags.
 * Tapping a child row opens TransFlowDetailActivity with that transaction's fields passed as
 * intent extras.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.HyglBillingDABean;
import com.garrador.paythreelevel.ui.activity.TransFlowDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

public class LMFMemberBillingDetailAP extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Public, and the same list object the caller passed in, so changes made here or by the caller
     * are seen by both.
     */
    public List<HyglBillingDABean.MemberDataBean> group;
    private LayoutInflater inflater;

    public LMFMemberBillingDetailAP(Context mContext, List<HyglBillingDABean.MemberDataBean> group) {
        this.mContext = mContext;
        this.group = group;
        inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Empties the shared list in place rather than replacing it, so the caller's list becomes
     * empty too and getGroupCount then reports 0.
     */
    public void clearData() {

        group.clear();
    }


    @Override
    public int getGroupCount() {
        return group == null ? 0 : group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group.get(groupPosition).getDailyTrans().size();
    }

    @Override
    public HyglBillingDABean.MemberDataBean getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public HyglBillingDABean.MemberDataBean.MemberDataDABean getChild(int groupPosition, int childPosition) {


        return group.get(groupPosition).getDailyTrans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false: an id names a slot,
        // not a record, and shifts when items are inserted or removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A header is inflated and its views looked up only when no recycled view is offered; the
        // holder is stored as the tag so later binds reuse it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.value_card_billing_da_item, null);
            holder = new ViewHolder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HyglBillingDABean.MemberDataBean data = group.get(groupPosition);
        holder.tv_time.setText(data.getDate());
        // The header total is shown as received, not reformatted; for example, an amount of 100.00
        // with a count of 3 reads 交易总计: ￥100.00 | 3笔.
        holder.tv_count.setText("交易总计: ￥" + data.getAmount() + " | " + data.getCount() + "笔");


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertChildView, ViewGroup parent) {

        ChildViewHolder childHolder;
        if (convertChildView == null) {
            convertChildView = inflater.inflate(R.layout.value_card_billing_da_child_item, null);
            childHolder = new ChildViewHolder();

            childHolder.tv_czk_type = (TextView) convertChildView.findViewById(R.id.tv_czk_type);
            childHolder.tv_czk_data = (TextView) convertChildView.findViewById(R.id.tv_czk_data);
            childHolder.tv_czk_money = (TextView) convertChildView.findViewById(R.id.tv_czk_money);
            childHolder.tv_vc_num = (TextView) convertChildView.findViewById(R.id.tv_vc_num);
            childHolder.img_czk_type = (ImageView) convertChildView.findViewById(R.id.img_czk_type);
            childHolder.tv_successful_refund = (TextView) convertChildView.findViewById(R.id.tv_successful_refund);

            convertChildView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertChildView.getTag();
        }

        final HyglBillingDABean.MemberDataBean.MemberDataDABean bean = getChild(groupPosition, childPosition);

        // Hidden on every bind, so this line never shows in this list.
        childHolder.tv_vc_num.setVisibility(View.GONE);


        childHolder.tv_czk_type.setText(bean.getPayChannel());

        childHolder.tv_czk_data.setText(bean.getTransTime());
        // The amount is turned into a double and printed with exactly two decimals and at least
        // one integer digit, so 12.5 becomes 12.50, 3 becomes 3.00 and 0.5 becomes 0.50.
        DecimalFormat myformat = new DecimalFormat("0.00");
        String str = myformat.format(Double.valueOf(bean.getTransAmount()));
        LogUtil.d(str + "处理后小数");

        childHolder.tv_czk_money.setText("￥" + str);
        //如果该交易为退款成功交易  则显示
        if ("退款成功".equals(bean.getStatus())) {
            // A refund-success entry also shows the same formatted amount with a minus sign, for
            // example -￥12.50.
            childHolder.tv_successful_refund.setVisibility(View.VISIBLE);
            childHolder.tv_successful_refund.setText("-￥" + str);
        } else {
            // Hiding it in every other case is needed because a recycled row may still show it
            // from an earlier refunded entry.
            childHolder.tv_successful_refund.setVisibility(View.GONE);

        }
        // Loads the channel icon from its URL into the row, falling back to the directdealer image
        // if loading fails.
        Glide.with(mContext).load(bean.getIconUrl())
                .error(R.mipmap.directdealer)
                .into(childHolder.img_czk_type);

        // The listener is replaced on every bind so it captures this row's bean; otherwise a
        // recycled row would open the details of the entry it showed before.
        convertChildView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent = new Intent(mContext, TransFlowDetailActivity.class);
                detailIntent.putExtra("transAmount", bean.getTransAmount());//金额
                detailIntent.putExtra("orderNo", bean.getOrderNo());//订单号
                detailIntent.putExtra("payChannel", bean.getPayChannel());//支付渠道
                detailIntent.putExtra("transDate", bean.getTransDate());//交易时间
                detailIntent.putExtra("tid", bean.getTid());
                detailIntent.putExtra("description", bean.getDescription());//摘要   交易描述
                detailIntent.putExtra("refundSuccessDate", bean.getRefundSuccessDate());//退款成功时间
                detailIntent.putExtra("sevenDate", bean.getSevenDate());
                detailIntent.putExtra("status", bean.getStatus());//交易状态
                detailIntent.putExtra("payStyle", bean.getPayStyle());//交易类型
                detailIntent.putExtra("isScanPay", bean.getIsScanPay());//是否为扫码支付
                // merId does not come from the bean. It comes from the value stored under agent_id
                // through SharedUtil, read when the row is tapped.
                detailIntent.putExtra("merId", SharedUtil.getInstance(mContext).getString("agent_id"));


                mContext.startActivity(detailIntent);
            }
        });

        return convertChildView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    class ViewHolder {
        TextView tv_time;
        TextView tv_count;

    }

    class ChildViewHolder {
        TextView tv_czk_type, tv_czk_data, tv_czk_money, tv_vc_num, tv_successful_refund;
        ImageView img_czk_type;

    }


}
