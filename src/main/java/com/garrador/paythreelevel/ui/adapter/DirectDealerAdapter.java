/*
 * Shows one dealer per row: name, creation time, contact name and phone, transaction sum, and a
 * circular merchant photo. When a photo is set, Glide loads its URL. Otherwise Glide loads a
 * bundled picture chosen by quick channel. Every image is center-cropped and passed through
 * GlideCircleTransform.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.DirectDealerItemBean;
import com.garrador.paythreelevel.ui.view.GlideCircleTransform;

public class DirectDealerAdapter extends BaseListAdapter<DirectDealerItemBean>{

    public DirectDealerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        DirectDealerItemBean item = dataList.get(position);
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext,R.layout.item_directdealer,null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_lxr = (TextView) convertView.findViewById(R.id.tv_lxr);
            holder.tv_lxdh = (TextView) convertView.findViewById(R.id.tv_lxdh);
            holder.tv_jyje = (TextView) convertView.findViewById(R.id.tv_jyje);
            holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_name.setText(item.getMerName());
        holder.tv_time.setText(item.getCreateTime());
        holder.tv_lxr.setText(item.getContacterName());
        holder.tv_lxdh.setText(item.getContacterPhone());
        // The sum is shown exactly as the bean holds it, with no currency sign or decimal
        // formatting.
        holder.tv_jyje.setText(item.getMerTransSum());

        // A value of "0" picks the shop image. Any other value, null included, picks the partner
        // image.
        String quickChannel = item.getQuickChannel();
        //判断有没有商户图片 没有加载默认
        if(!TextUtils.isEmpty(item.getMerPhoto())){
            // Takes the last eight characters, which is the length of "logo.png". A path such as
            // "upload/logo.png" is therefore treated like an empty photo and gets the bundled
            // image.
            if("logo.png".equals(item.getMerPhoto().substring((item.getMerPhoto().length()-8),item.getMerPhoto().length()))){
                if("0".equals(quickChannel)){
                    Glide.with(mContext).load(R.mipmap.img_shop).centerCrop().transform(new GlideCircleTransform(mContext)).into(holder.img_pic);
                }else{
                    Glide.with(mContext).load(R.mipmap.img_partner).centerCrop().transform(new GlideCircleTransform(mContext)).into(holder.img_pic);
                }
            }else{
                // Any other non-empty value is passed to Glide as the image source.
                Glide.with(mContext).load(item.getMerPhoto()).centerCrop().transform(new GlideCircleTransform(mContext)).into(holder.img_pic);
            }
        }else if(TextUtils.isEmpty(item.getMerPhoto())){
            // An empty or null photo follows the same channel rule. Each branch therefore ends
            // with an image request, and a recycled row never keeps the previous row's picture.
            if("0".equals(quickChannel)){
                Glide.with(mContext).load(R.mipmap.img_shop).centerCrop().transform(new GlideCircleTransform(mContext)).into(holder.img_pic);
            }else{
                Glide.with(mContext).load(R.mipmap.img_partner).centerCrop().transform(new GlideCircleTransform(mContext)).into(holder.img_pic);
            }
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_name;
        TextView tv_time;
        TextView tv_lxr;
        TextView tv_lxdh;
        TextView tv_jyje;
        ImageView img_pic;
    }
}
