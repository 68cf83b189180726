/*
 * Feeds an ExpandableListView with one group per MemberDataBean and one child per entry of that
 * bean's getDailyTrans list. Group headers show the date, the total amount and the transaction
 * count. Child rows show the channel, the time, an amount formatted to two decimals and an icon
 * from the ImageLoader singleton. A child also shows a negative refund line when its status marks
 * a completed refund. The adapter keeps the caller's own list, so clearData and any change the
 * caller makes act on the same data.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.data.utils.LogUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.DierctDealerDetailBean;
import com.garrador.paythreelevel.ui.view.cache.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class DierctDealerDetailAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * The list is public and not copied: the constructor stores the reference it is given.
     */
    public List<DierctDealerDetailBean.MemberDataBean> group;
    private LayoutInflater inflater;
    ImageLoader imageLoader;

    public DierctDealerDetailAdapter(Context context, List<DierctDealerDetailBean.MemberDataBean> group) {
        this.mContext = context;
        imageLoader = ImageLoader.getInstance(context);
        this.group = group;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the shared list in place. The caller must still call notifyDataSetChanged for
        // the list to redraw.
        group.clear();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups. The other methods dereference the list directly.
        return group == null ? 0 : group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group.get(groupPosition).getDailyTrans().size();
    }

    @Override
    public DierctDealerDetailBean.MemberDataBean getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public DierctDealerDetailBean.MemberDataBean.MemberDataDABean getChild(int groupPosition, int childPosition) {
        return (group.get(groupPosition).getDailyTrans()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since the first child of every group gets 0. This fits
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.value_card_billing_da_item, null);
            holder = new ViewHolder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DierctDealerDetailBean.MemberDataBean data = group.get(groupPosition);
        holder.tv_time.setText(data.getDate());
        // An amount of 120.5 and a count of 3 give "交易总计: ￥120.5 | 3笔". Both values are joined as
        // returned, with no formatting.
        holder.tv_count.setText("交易总计: ￥" + data.getAmount() + " | " + data.getCount() + "笔");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertChildView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertChildView == null) {
            convertChildView = inflater.inflate(
                    R.layout.value_card_billing_da_child_item, null);
            holder = new ChildViewHolder();
            holder.tv_czk_type = (TextView) convertChildView.findViewById(R.id.tv_czk_type);
            holder.tv_czk_data = (TextView) convertChildView.findViewById(R.id.tv_czk_data);
            holder.tv_czk_money = (TextView) convertChildView.findViewById(R.id.tv_czk_money);
            holder.tv_vc_num = (TextView) convertChildView.findViewById(R.id.tv_vc_num);
            holder.img_czk_type = (ImageView) convertChildView.findViewById(R.id.img_czk_type);
            holder.tv_successful_refund = (TextView) convertChildView.findViewById(R.id.tv_successful_refund);

            convertChildView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertChildView.getTag();
        }
        DierctDealerDetailBean.MemberDataBean.MemberDataDABean bean = getChild(groupPosition, childPosition);
        // This view is always hidden in this list, so no text is ever bound to it.
        holder.tv_vc_num.setVisibility(View.GONE);

        holder.tv_czk_type.setText(bean.getPayChannel());
        holder.tv_czk_data.setText(bean.getTransTime());

        // Formats to exactly two decimals: "12.5" becomes "12.50" and "3.456" becomes "3.46". A
        // null or non-numeric amount makes Double.valueOf throw.
        DecimalFormat myformat=new DecimalFormat("0.00");
        String str=myformat.format(Double.valueOf(bean.getTransAmount()));
        LogUtil.d(str+"处理后小数");
        holder.tv_czk_money.setText("￥"+str);

        // The refund line reuses the formatted amount, so it shows "-￥12.50". In every other case
        // it is hidden explicitly, because a recycled row may still show it from an earlier bind.
        if("退款成功".equals(bean.getStatus())){
            holder.tv_successful_refund.setVisibility(View.VISIBLE);
            holder.tv_successful_refund.setText("-￥"+str);
        }else{
            holder.tv_successful_refund.setVisibility(View.GONE);
        }
        imageLoader.DisplayImage(bean.getIconUrl(),holder.img_czk_type, false);
        convertChildView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        TextView tv_czk_type;
        TextView tv_czk_data;
        TextView tv_czk_money;
        TextView tv_vc_num;
        ImageView img_czk_type;
        TextView tv_successful_refund;
    }
}
