/*
 * Binds order rows for a list of orders still in progress. Status 2 and status 1 each get their
 * own button and markers, while status 3 hides the order area. Rows are recycled through a holder
 * kept in the tag. Taps go to the inherited callback with code 0 for the button and 1 for the
 * order area.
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

public class MyOrderWaitAdapter extends BaseListAdapter<MyOrderItemBean>{

	public MyOrderWaitAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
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
		// Statuses 1 and 2 both set rel_order back to visible, which matters because a recycled
		// row may have had it hidden by a status-3 order.
		if("2".equals(dataList.get(position).getStatus())){ //未收货
			holder.rel_order.setVisibility(View.VISIBLE);

			holder.img_finish.setVisibility(View.GONE);
			// Only status 2 shows img_qiche and the message line.
			holder.img_qiche.setVisibility(View.VISIBLE);
			holder.tv_message.setVisibility(View.VISIBLE);
			holder.btn.setText("确认收货");
			holder.btn.setTextColor(mContext.getResources().getColor(R.color.txt_brown));
			holder.btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_order_brown));
		}
		if("1".equals(dataList.get(position).getStatus())){ //未发货
			holder.rel_order.setVisibility(View.VISIBLE);
			holder.img_finish.setVisibility(View.GONE);
			holder.img_qiche.setVisibility(View.GONE);
			holder.tv_message.setVisibility(View.GONE);
			holder.btn.setText("未发货");
			holder.btn.setTextColor(mContext.getResources().getColor(R.color.txt_brown));
			holder.btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_order_brown));
		}
		// For status 3 only the order area is hidden; the button and markers are not touched.
		if("3".equals(dataList.get(position).getStatus())){ //已完成
			holder.rel_order.setVisibility(View.GONE);
		}
		holder.tv_orderId.setText(dataList.get(position).getOrderNo());
		holder.tv_goodsname.setText(dataList.get(position).getGoodsName());
		// Unlike the other order adapters, the amount is shown alone, without the 实付 prefix.
		holder.tv_money.setText(dataList.get(position).getTransAmount());
		// Both listeners are set on every bind to capture this row's position, and do nothing
		// while no callback is set.
		holder.btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCallBack != null) {
					LogUtil.e(mContext.getClass().getSimpleName()+"===="+v.getId());
					mCallBack.onViewClicked(0, position, dataList.get(position));
				}
			}
		});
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
	 * Holds the item_myorder views so recycled rows skip the lookups.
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
