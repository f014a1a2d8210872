/*
 * Lists ZC_OrderModel orders as listitem_order1 rows showing the order number, the authorized
 * amount in red and the getYuyueTime value. Each row's radio image follows the order flag. A tap
 * goes to OrderClickListener, which holds the order object itself rather than its position.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.ZC_OrderModel;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	Activity activity;
	private List orders;

	public OrderAdapter(Activity activity, List orderList) {
		this.activity = activity;
		this.orders = orderList;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZC_OrderModel order = (ZC_OrderModel) orders.get(position);
		OrderHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_order1, null);
			holder = new OrderHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.orderitem_title);
			holder.description = (TextView) convertView
					.findViewById(R.id.orderitem_des);
			holder.time = (TextView) convertView.findViewById(R.id.orderitem_time);
			holder.radio = (ImageView) convertView.findViewById(R.id.iv_radio);
			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}
		// The flag must be non-null, as equals is called on it; any of the three listed status
		// strings sets login_auto, and any other flag sets appeal_deal.
		if(order.getFlag().equals("租赁完") || order.getFlag().equals("取消订单") || order.getFlag().equals("已被关闭")){
			holder.radio.setImageResource(R.drawable.login_auto);
		}else{
			holder.radio.setImageResource(R.drawable.appeal_deal);
		}
		
		holder.title.setText(order.getOrderNo());
		// Amount is prefixed with 预授权 and suffixed with 元, e.g. 500 gives "预授权500元".
		holder.description.setText("预授权" + order.getAuthMoney() + "元");
		holder.description.setTextColor(activity.getResources().getColor(R.color.red));
		holder.time.setText(order.getYuyueTime());

		// The listener captures the model, so a tap reaches the order bound now even if positions
		// shift later.
		convertView.setOnClickListener(new OrderClickListener(this, order));

		return convertView;
	}
}
