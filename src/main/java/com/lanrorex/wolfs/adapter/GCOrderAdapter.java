/*
 * Shows a raw list of GCOrderModel orders as listitem_order1 rows whose views are cached in a
 * GCOrderHolder tag. Each bind fills in the order number, a red amount and the add time. It then
 * picks a status icon from the order's flag and payment strings and sets a click listener for that
 * row's position.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GCOrderModel;

import java.util.List;

public class GCOrderAdapter extends BaseAdapter {
	Activity activity;
	private List orders;
	private LayoutInflater inflater = null;

	public GCOrderAdapter(Activity a, List data) {
		activity = a;
		orders = data;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, rather than a model object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GCOrderHolder holder;
		final GCOrderModel order = (GCOrderModel) orders.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_order1, null);

			holder = new GCOrderHolder(this);

			holder.orderNo = (TextView) convertView
					.findViewById(R.id.orderitem_title);
			holder.status = (TextView) convertView
					.findViewById(R.id.orderitem_status);
			holder.money = (TextView) convertView
					.findViewById(R.id.orderitem_des);
			holder.time = (TextView) convertView
					.findViewById(R.id.orderitem_time);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_radio);

			convertView.setTag(holder);

		} else {
			holder = (GCOrderHolder) convertView.getTag();
		}
		holder.orderNo.setText(order.getOrderNo());
		holder.money.setTextColor(activity.getResources().getColor(R.color.red));
		holder.money.setText("金额" + order.getMoney() + "元");
		// 设置图标
		if (order.getFlag().equals("交易完成")
				|| (order.getFlag().equals("取消订单") && !order.getPay()
						.equals("已支付")) || order.getFlag().equals("缺货退款")) {
			// 交易完成、未支付的取消订单、缺货退款
			holder.icon.setImageResource(R.drawable.login_auto);
		} else {
			// Other flags get this icon, and so does a cancelled order whose pay string equals the
			// paid value. getFlag() must not return null, because equals is called on it.
			holder.icon.setImageResource(R.drawable.appeal_deal);
		}

		holder.time.setText(order.getAddTime());
		// A new listener is set on each bind, so a recycled row opens the position it now shows
		// rather than the one it was inflated for.
		convertView.setOnClickListener(new GCOrderItemClickListener(this,
				position));
		return convertView;
	}
}
