/*
 * Binds ShopBean.DataBean goods from the inherited dataList into item_shop rows with an image,
 * name, remark, quantity, price and an optional struck-through original price. The plus and minus
 * image views pass the row's position and item to the ShopListner given to the constructor. The
 * adapter itself only displays the value from getShopNumber and does not change it.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.LogUtil;
import com.garrador.paythreelevel.Listner.ShopListner;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.ShopBean;

public class ShopAdapter extends BaseListAdapter<ShopBean.DataBean>{
    private ShopListner mShopListner;

    public ShopAdapter(Context mContext, ShopListner shopListner) {
        super(mContext);
        this.mShopListner=shopListner;
    }

    /**
     * Count, item and id come straight from dataList, and the id equals the position.
     */
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shop, null);
            vh = new ViewHolder();
            vh.message_image = (ImageView) view.findViewById(R.id.message_image);
            vh.mtvname= (TextView) view.findViewById(R.id.mtvname);
            vh.mtvjian= (ImageView) view.findViewById(R.id.mtvjian);
            vh.mtvjia= (ImageView) view.findViewById(R.id.mtvjia);
            vh.mvtnumber= (TextView) view.findViewById(R.id.mvtnumber);
            vh.mtvShopMoney= (TextView) view.findViewById(R.id.mtvShopMoney);
            vh.tv_cotext=(TextView) view.findViewById(R.id.tv_cotext);
            vh.tv_old_money=(TextView) view.findViewById(R.id.tv_old_money);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final ShopBean.DataBean result = dataList.get(position);
        // Concatenation turns the quantity into a String, which also keeps an int from being taken
        // by setText as a resource id.
        vh.mvtnumber.setText(""+result.getShopNumber());
        LogUtil.d(result.getPhoto()+"头像");
        vh.mtvname.setText(result.getGoodsName());
        vh.tv_cotext.setText(result.getRemark());
        // The original price appears only when it is non-empty, drawn with a strike-through and a
        // ￥ prefix, e.g. "99" shows as a crossed-out "￥99". The view is hidden again when a
        // recycled row has no original price.
        if (TextUtils.isEmpty(result.getOriPrice())){
            vh.tv_old_money.setVisibility(View.GONE);
        }else {
            vh.tv_old_money.setVisibility(View.VISIBLE);
            vh.tv_old_money.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            vh.tv_old_money.setText("￥"+result.getOriPrice());
        }
        // The price is fixed to two decimals using the default locale, e.g. 12.5 shows as
        // "￥12.50".
        String s1 = String.format("%.2f", result.getPrice());
        vh.mtvShopMoney.setText("￥"+s1);
        // Click listeners are rebuilt on every bind, so a recycled row reports its current
        // position and item rather than those of its first binding.
        vh.mtvjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShopListner.setAdd(position,result);
            }
        });
        vh.mtvjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShopListner.setReduce(position,result);
            }
        });
        String icon = result.getPhoto();
        // An empty photo URL falls back to the bundled icon_shop image.
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(mContext).load(icon).into(vh.message_image);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_shop).into(vh.message_image);
        }

        return view;
    }
    /**
     * Child views of one goods row, cached as the view tag.
     */
    class ViewHolder{
        ImageView message_image;
        TextView mtvname;
        ImageView mtvjian;
        ImageView mtvjia;
        TextView mvtnumber;
        TextView mtvShopMoney,tv_cotext,tv_old_money;
    }
}
