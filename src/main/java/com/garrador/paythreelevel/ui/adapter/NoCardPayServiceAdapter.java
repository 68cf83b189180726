/*
 * Shows the service options for a no-card payment; each option has a type ("1" or "2") and a
 * support flag. isEnabled turns the support flag into whether the row can be clicked. getView
 * picks the title and content colours, logo, hint visibility and background from the type, the
 * support flag, and whether the row is the one set through setCurrentItemPosition. The item's msg
 * is split at its first full-width colon into a label and an amount shown in separate views.
 * clear, addData and removeData change the list object handed to the constructor.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.NoCardPaySelectServiceBean;

import java.util.List;

/**
 * 无卡支付 服务选择Adapter
 */
public class NoCardPayServiceAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * The same list object the caller passed in, so the mutations below change the caller's list
     * too.
     */
    private List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> list;
    /**
     * -1 matches no position, so every row uses its unselected styling until a position is set.
     */
    private int currentPosition = -1;

    public NoCardPayServiceAdapter(Context context, List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> list) {
        this.mContext = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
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

    /**
     * Empties the list without notifying. The view refreshes on the next addData, removeData or
     * setCurrentItemPosition call.
     */
    public void clear() {
        list.clear();
    }

    /**
     * Appends after the existing entries and redraws, so a replace needs clear first.
     */
    public void addData(List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at that index, which shifts every later entry down by one, then redraws.
     */
    public void removeData(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Marks one row as selected and redraws all rows, so the previous selection goes back to
     * unselected styling.
     */
    public void setCurrentItemPosition(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }

    /**
     * An isSupport of "0" makes the row unclickable and "1" makes it clickable. Any other value,
     * including null, falls back to BaseAdapter's default of enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        String isSupport = list.get(position).getIsSupport();

        if ("0".equals(isSupport)) {        //0表示不可用
            return false;
        }

        if ("1".equals(isSupport)) {        //1表示可用
            return true;
        }

        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convetView, ViewGroup viewGroup) {
        Holder holder = null;
        // A row is inflated only when there is nothing to recycle, and its looked-up children are
        // cached as the tag for later rebinds.
        if (convetView == null) {
            holder = new Holder();
            convetView = layoutInflater.inflate(R.layout.no_card_pay_service, null);

            holder.tv_title = (TextView) convetView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convetView.findViewById(R.id.tv_content);
            holder.tv_content_num = (TextView) convetView.findViewById(R.id.tv_content_num);

            holder.ll_item1 = (RelativeLayout) convetView.findViewById(R.id.ll_item1);
            holder.ll_notice_unSupport = (LinearLayout) convetView.findViewById(R.id.ll_notice_unSupport);

            holder.img_logo = (ImageView) convetView.findViewById(R.id.img_logo);
            convetView.setTag(holder);
        } else {
            holder = (Holder) convetView.getTag();
        }

        String type = list.get(position).getType();         //1-完美账单 2-Vip账户
        String isSupport = list.get(position).getIsSupport();

        // The selected and unselected branches differ only in the outer background. A selected
        // supported row gets quick_vip_selected, while an unsupported row keeps
        // no_card_pay_select_service even when selected. A type or flag outside these values
        // matches no branch and keeps the styling from the row's previous binding.
        if (this.currentPosition == position) {

            // A supported option gets a coloured title (blue for type "1", red for type "2"),
            // normal content colours and a hidden hint. An unsupported option greys all three
            // texts, shows ll_notice_unSupport and uses the un_ logo variant.
            if ("1".equals(type) && "1".equals(isSupport)) {

                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quick_title_color_blue));     //“完美账单” 蓝色
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));   //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));//额度数字部分

                holder.ll_notice_unSupport.setVisibility(View.GONE);  //提示部分
                holder.img_logo.setBackgroundResource(R.mipmap.perfect_bill);   //左侧图片   “完美账单”
                holder.ll_item1.setBackgroundResource(R.mipmap.quick_vip_selected);//最外层背景
            } else if ("1".equals(type) && "0".equals(isSupport)) {

                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.txt_black9));   //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.txt_black9));//额度数字部分
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.txt_black9));                  //“完美账单”

                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);  //提示部分
                holder.img_logo.setBackgroundResource(R.mipmap.un_perfect_bill);//左侧图片   “完美账单”
                holder.ll_item1.setBackgroundResource(R.mipmap.no_card_pay_select_service);//最外层背景

            } else if ("2".equals(type) && "1".equals(isSupport)) {

                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));   //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));//额度数字部分

                holder.ll_notice_unSupport.setVisibility(View.GONE);  //提示部分
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.txt_red));     //“Vip账户”   红色
                holder.img_logo.setBackgroundResource(R.mipmap.vip_account);
                holder.ll_item1.setBackgroundResource(R.mipmap.quick_vip_selected);
            } else if ("2".equals(type) && "0".equals(isSupport)) {

                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.txt_black9));    //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.txt_black9));//额度数字部分
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.txt_black9));

                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);
                holder.img_logo.setBackgroundResource(R.mipmap.un_vip_account);
                holder.ll_item1.setBackgroundResource(R.mipmap.no_card_pay_select_service);
            }
        } else {
            // An unselected row uses the same colours, hint and logo as the selected case, but its
            // background is always no_card_pay_select_service.
            if ("1".equals(type) && "1".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));   //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));//额度数字部分

                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.quick_title_color_blue));//完美账单：

                holder.ll_notice_unSupport.setVisibility(View.GONE);
                holder.img_logo.setBackgroundResource(R.mipmap.perfect_bill);
                holder.ll_item1.setBackgroundResource(R.mipmap.no_card_pay_select_service);
            } else if ("1".equals(type) && "0".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.txt_black9));    //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.txt_black9));//额度数字部分
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.txt_black9));//完美账单：

                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);  //提示部分
                holder.img_logo.setBackgroundResource(R.mipmap.un_perfect_bill);
                holder.ll_item1.setBackgroundResource(R.mipmap.no_card_pay_select_service);
            } else if ("2".equals(type) && "1".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_level_one));   //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.text_level_one));//额度数字部分

                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.txt_red));//Vip账户：  红色

                holder.ll_notice_unSupport.setVisibility(View.GONE);
                holder.img_logo.setBackgroundResource(R.mipmap.vip_account);
                holder.ll_item1.setBackgroundResource(R.mipmap.no_card_pay_select_service);
            } else if ("2".equals(type) && "0".equals(isSupport)) {
                holder.tv_content.setTextColor(mContext.getResources().getColor(R.color.txt_black9));    //“不垫资限额”
                holder.tv_content_num.setTextColor(mContext.getResources().getColor(R.color.txt_black9));//额度数字部分
                holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.txt_black9));//Vip账户：

                holder.ll_notice_unSupport.setVisibility(View.VISIBLE);  //提示部分
                holder.img_logo.setBackgroundResource(R.mipmap.un_vip_account);
                holder.ll_item1.setBackgroundResource(R.mipmap.no_card_pay_select_service);
            }
        }

        // An empty title leaves the title text from the layout or from the previous binding.
        String title = list.get(position).getTitle();       //Vip账户、完美账单
        if (!TextUtils.isEmpty(title)) {
            holder.tv_title.setText(title);
        }

        String msg = list.get(position).getMsg();       //不垫资限额
        if (!TextUtils.isEmpty(msg)) {
            // The message is split at the first full-width colon, and the colon stays at the start
            // of the second part. For example, "不垫资限额：￥5,000.00" puts "不垫资限额" in tv_content and
            // "：￥5,000.00" in tv_content_num.
            int index = msg.indexOf("：");
            String startMsg = msg.substring(0, index);              //不垫资限额
            String lastMsg = msg.substring(index, msg.length());    //：￥***,****,****.**
            holder.tv_content.setText(startMsg);
            holder.tv_content_num.setText(lastMsg);
        }
        return convetView;
    }

    /**
     * Child views of one service row, cached as the view tag.
     */
    static class Holder {
        TextView tv_title, tv_content, tv_content_num;
        RelativeLayout ll_item1;
        LinearLayout ll_notice_unSupport;
        ImageView img_logo;
    }
}
