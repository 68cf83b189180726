/*
 * Notice list adapter that appends one status footer row after the messages. Positions below
 * mNotice.size() are notices and the single position after them is the footer; getCount, getItem,
 * getItemViewType and getView all use that same boundary. Notice rows are built in code as a
 * vertical LinearLayout of three TextViews cached in a tag-held ViewHolder. Every bind resets the
 * read-dependent styling because views are recycled.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.data.MoreNoticeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知列表：每行消息内容（HTML）和时间，未读（isViewed 不是 "1"）的加粗并带“未读”标记。
 * 有消息时最后多一行“加载更多”的底部提示（不是消息，MoreNoticeActivity 不响应最后一行的点击）：
 * 已显示整页（20 条的倍数）时提示上拉加载，否则没有更多。
 */
public class MoreNoticeAdapter extends BaseAdapter {

    /**
     * With getViewTypeCount returning 2, the ListView recycles footers only into footers and
     * notice rows only into notice rows, which the casts in getView rely on.
     */
    private static final int TYPE_NOTICE = 0;
    private static final int TYPE_FOOTER = 1;
    /** MoreNoticeActivity 每页条数 */
    private static final int PAGE_SIZE = 20;
    private Context mContext;
    /**
     * Exposed for direct changes; after any change, notifyDataSetChanged is needed for the row
     * count and footer text to follow.
     */
    public List<MoreNoticeBean.DataBean> mNotice = new ArrayList<>();

    public MoreNoticeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clearing also removes the footer, since an empty list yields 0 rows.
     */
    public void clearData() {
        mNotice.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one row for the footer, but only when there are notices: 0 notices give 0 rows, and
        // 25 give 26.
        return mNotice.isEmpty() ? 0 : mNotice.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position has no data object and returns null.
        return position < mNotice.size() ? mNotice.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mNotice.size() ? TYPE_NOTICE : TYPE_FOOTER;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 12dp at density 2.75 is 33.0 + 0.5, truncated to 33.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = (TextView) convertView;
            if (footer == null) {
                footer = new TextView(mContext);
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(0, dp(12), 0, dp(12));
                footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                footer.setTextColor(Color.parseColor("#999999"));
            }
            // 20 or 40 notices show the pull-up hint; 25 shows the no-more text.
            footer.setText(mNotice.size() % PAGE_SIZE == 0 ? "上拉加载更多" : "没有更多了");
            return footer;
        }
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            holder = new ViewHolder();
            holder.tv_read = new TextView(mContext);
            holder.tv_read.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.tv_read.setTextColor(Color.parseColor("#F74948"));
            row.addView(holder.tv_read);
            holder.tv_message = new TextView(mContext);
            holder.tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tv_message.setMaxLines(2);
            holder.tv_message.setEllipsize(TextUtils.TruncateAt.END);
            row.addView(holder.tv_message);
            holder.tv_date = new TextView(mContext);
            holder.tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.tv_date.setTextColor(Color.parseColor("#999999"));
            holder.tv_date.setPadding(0, dp(6), 0, 0);
            row.addView(holder.tv_date);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MoreNoticeBean.DataBean item = mNotice.get(position);
        // Anything but exactly "1", including null, counts as unread.
        boolean read = "1".equals(item.isViewed);
        // The label's visibility, colour and typeface are all set on every bind. A row recycled
        // from a read notice would otherwise keep its grey, normal style when showing an unread
        // one, and the reverse.
        holder.tv_read.setText("未读");
        holder.tv_read.setVisibility(read ? View.GONE : View.VISIBLE);
        // A null message shows empty text and never reaches Html.fromHtml.
        holder.tv_message.setText(item.pushMessage == null ? "" : Html.fromHtml(item.pushMessage));
        holder.tv_message.setTextColor(Color.parseColor(read ? "#999999" : "#333333"));
        holder.tv_message.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
        holder.tv_date.setText(item.createDate);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_read;
        TextView tv_message;
        TextView tv_date;
    }
}
