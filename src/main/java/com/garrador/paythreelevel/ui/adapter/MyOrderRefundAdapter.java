/*
 * Binds order rows for a list where each order is drawn as refunded, with a fixed look that
 * ignores the item's status. Only taps on the order area are reported, as code 1 to the inherited
 * callback; this adapter gives the button no listener.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.MyOrderItemBean;

public class MyOrderRefundAdapter extends BaseListAdapter<MyOrderItemBean>{

	public MyOrderRefundAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// from its tag.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=View.inflate(mContext, R.layout.item_myorder, null);
			holder.tv_orderId=(TextView) convertView.findViewById(R.id.tv_orderId);
			holder.tv_goodsname=(TextView) convertView.findViewById(R.id.tv_goodsname);
			holder.tv_money=(TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_message=(TextView) convertView.findViewById(R.id.tv_message);
			holder.btn=(Button) convertView.findViewById(R.id.btn);
			holder.img_finish=(ImageView) convertView.findViewById(R.id.img_finish);
			holder.img_qiche=(ImageView) convertView.findViewById(R.id.img_qiche);
			holder.rel_order=(RelativeLayout) convertView.findViewById(R.id.rel_order);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// The markers and blue button match a completed order, but the button is labelled 已退款.
		holder.img_finish.setVisibility(View.VISIBLE);
		holder.img_qiche.setVisibility(View.GONE);
		holder.tv_message.setVisibility(View.GONE);
		holder.btn.setText("已退款");
		holder.btn.setTextColor(mContext.getResources().getColor(R.color.txt_blue));
		holder.btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_order));
		holder.tv_orderId.setText(dataList.get(position).getOrderNo());
		holder.tv_goodsname.setText(dataList.get(position).getGoodsName());
		holder.tv_money.setText("实付：¥ "+dataList.get(position).getTransAmount());
		// Set on every bind so the captured position matches the row shown. With no callback set,
		// the tap does nothing.
		holder.rel_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallBack != null) {
					mCallBack.onViewClicked(1, position, dataList.get(position));
				}
			}
		});
		return convertView;
	}
	/**
	 * Holds the views of the item_myorder layout that this adapter fills.
	 */
	class ViewHolder {
		TextView tv_orderId;
		TextView tv_goodsname;
		TextView tv_money;
        TextView tv_message;
		Button btn;
		ImageView img_finish;
		ImageView img_qiche;
		RelativeLayout rel_order;
	}
}
