/*
 * Binds order rows for a list that mixes every order status. The status code picks the button
 * label, its colour and background, and which markers are visible. Rows come from the inherited
 * dataList and are recycled through a holder kept in the tag. Taps on the button and on the order
 * area both go to the inherited callback with the row position and its item: action code 0 for the
 * button and 1 for the order area.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.data.utils.LogUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.MyOrderItemBean;

public class MyOrderAllAdapter extends BaseListAdapter<MyOrderItemBean>{

	public MyOrderAllAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row is inflated and its views looked up only when no recycled view is offered;
		// otherwise the holder kept in the tag is reused.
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
		// Each of the status codes 0 to 3 sets all three markers and the button, so a recycled row
		// carries nothing over from its previous order. Codes are compared as strings, so a null
		// status matches none of them.
		if("0".equals(dataList.get(position).getStatus())){ //待付款
			holder.img_finish.setVisibility(View.GONE);
			holder.img_qiche.setVisibility(View.GONE);
			holder.tv_message.setVisibility(View.GONE);
			holder.btn.setText("代付款");
			holder.btn.setTextColor(mContext.getResources().getColor(R.color.txt_brown));
			holder.btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_order_brown));
		}
		if("1".equals(dataList.get(position).getStatus())){ //未发货
			holder.img_finish.setVisibility(View.GONE);
			holder.img_qiche.setVisibility(View.GONE);
			holder.tv_message.setVisibility(View.GONE);
			holder.btn.setText("未发货");
			holder.btn.setTextColor(mContext.getResources().getColor(R.color.txt_brown));
			holder.btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_order_brown));
		}
		// Only code 2 shows img_qiche and the message line.
		if("2".equals(dataList.get(position).getStatus())){ //未收货
			holder.img_finish.setVisibility(View.GONE);
			holder.img_qiche.setVisibility(View.VISIBLE);
			holder.tv_message.setVisibility(View.VISIBLE);
			holder.btn.setText("确认收货");
			holder.btn.setTextColor(mContext.getResources().getColor(R.color.txt_brown));
			holder.btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_order_brown));
		}
		// Code 3 is the only one drawn with blue text and the plain order background; codes 0 to 2
		// use brown.
		if("3".equals(dataList.get(position).getStatus())){ //已完成
			holder.img_finish.setVisibility(View.VISIBLE);
			holder.img_qiche.setVisibility(View.GONE);
			holder.tv_message.setVisibility(View.GONE);
			holder.btn.setText("再次购买");
			holder.btn.setTextColor(mContext.getResources().getColor(R.color.txt_blue));
			holder.btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_order));
		}
		holder.tv_orderId.setText(dataList.get(position).getOrderNo());
		holder.tv_goodsname.setText(dataList.get(position).getGoodsName());
		holder.tv_money.setText("实付：¥ "+dataList.get(position).getTransAmount());
		// Listeners are set on every bind so the position they capture is the row now shown. A tap
		// does nothing if no callback has been set.
		holder.btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallBack != null) {
					LogUtil.e(mContext.getClass().getSimpleName()+"===="+v.getId());
					mCallBack.onViewClicked(0, position, dataList.get(position));
				}
			}
		});
		// Code 1 marks a tap on the order area, as opposed to the button's code 0, so one callback
		// can handle both.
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
