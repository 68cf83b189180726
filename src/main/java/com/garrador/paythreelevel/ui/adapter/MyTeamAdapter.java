/*
 * Binds team entries from the inherited dataList into item_myteam rows, each showing a grade
 * badge, name, creation time, phone, merchant and team counts, a transaction sum and grade text.
 * Rows are recycled through a ViewHolder kept as the view tag, so getView sets every text and
 * visibility on each bind. A static helper formats amounts to at most two decimals.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.MyTeamItemBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 我的团队
 */

public class MyTeamAdapter extends BaseListAdapter<MyTeamItemBean> {
    /**
     * Hands the context to BaseListAdapter, which supplies the mContext and dataList used below.
     */
    public MyTeamAdapter(Context context) {
        super(context);
    }

    /**
     * Maps a grade code to its badge drawable: "A0" through "A7" pick level_0 through level_7, and
     * any other code keeps the level_0 default set before the switch, e.g. "A3" gives level_3
     * while "B1" gives level_0.
     */
    private int showGradePic(String teamGradeNo) {
        int pic = R.mipmap.level_0;
        switch (teamGradeNo){
            case "A0":
                pic = R.mipmap.level_0;
                break;
            case "A1":
                pic = R.mipmap.level_1;
                break;
            case "A2":
                pic = R.mipmap.level_2;
                break;
            case "A3":
                pic = R.mipmap.level_3;
                break;
            case "A4":
                pic = R.mipmap.level_4;
                break;
            case "A5":
                pic = R.mipmap.level_5;
                break;
            case "A6":
                pic = R.mipmap.level_6;
                break;
            case "A7":
                pic = R.mipmap.level_7;
                break;
        }
        return pic;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyTeamItemBean item = dataList.get(position);
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle, and its children are looked up
        // once and cached in a ViewHolder stored as the tag, so later rebinds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_myteam, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_hhr = (TextView) convertView.findViewById(R.id.tv_hhr);
            holder.tv_lxdh = (TextView) convertView.findViewById(R.id.tv_lxdh);
            holder.tv_jyje = (TextView) convertView.findViewById(R.id.tv_jyje);
            holder.tv_zysh = (TextView) convertView.findViewById(R.id.tv_zysh);
            holder.tv_tdsl = (TextView) convertView.findViewById(R.id.tv_tdsl);
            holder.rel_2 = (RelativeLayout) convertView.findViewById(R.id.rel_2);
            holder.rel_3 = (RelativeLayout) convertView.findViewById(R.id.rel_3);
            holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            holder.imgv_wdtz =(ImageView) convertView.findViewById(R.id.imgv_wdtz);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Level "0" shows imgv_wdtz and hides both relative blocks and the amount, while any other
        // level, including null, does the reverse. Both branches set all four views because a
        // recycled row may still carry the other state.
        if("0".equals(item.getLevel())){
            holder.imgv_wdtz.setVisibility(View.VISIBLE);
            holder.rel_2.setVisibility(View.GONE);
            holder.rel_3.setVisibility(View.GONE);
            holder.tv_jyje.setVisibility(View.GONE);
        }else {
            holder.imgv_wdtz.setVisibility(View.GONE);
            holder.rel_2.setVisibility(View.VISIBLE);
            holder.rel_3.setVisibility(View.VISIBLE);
            holder.tv_jyje.setVisibility(View.VISIBLE);
        }
        // The drawable chosen by showGradePic is loaded through Glide with center crop, replacing
        // whatever image a recycled row held.
        Glide.with(mContext).load(showGradePic(item.getTeamGradeNo())).centerCrop().into(holder.img_pic);
        holder.tv_name.setText(item.getTeamAlias());
        holder.tv_time.setText(item.getCreateTime());
        holder.tv_lxdh.setText(item.getContacterPhone());
        // Counts are joined with a unit suffix, e.g. a merchant count of 3 shows as "3家" and a
        // team count of 2 as "2支".
        holder.tv_zysh.setText(item.getMerCount() + "家");
        holder.tv_tdsl.setText(item.getTeamCount() + "支");
        holder.tv_jyje.setText(item.getTransSum());
        holder.tv_hhr.setText(item.getTeamGrade());
        return convertView;
    }

    /**
     * Child views of one row, created once per inflated row and reused through the view tag.
     */
    class ViewHolder {
        TextView tv_name, tv_time, tv_hhr, tv_lxdh, tv_jyje, tv_zysh, tv_tdsl;
        RelativeLayout rel_2, rel_3;
        ImageView img_pic,imgv_wdtz;
    }

    /**
     * Formats with at most two fraction digits and groups integer digits by three, using the
     * default locale's symbols. halfUp selects HALF_UP rounding and otherwise FLOOR, so under a
     * comma-grouping locale 1234.567 gives "1,234.57" or "1,234.56". Trailing zeros are dropped,
     * so 5.0 gives "5".
     */
    public static String formatPrice(double price, boolean halfUp) {
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(2);
        formater.setGroupingSize(3);
        formater.setRoundingMode(halfUp ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
        return formater.format(price);
    }
}
