/*
 * Binds a raw list of DiyBikeOrderModel objects to rows of the listitem_myride layout. Each row's
 * views are cached in a DiyBikeOrderHolder stored as the row's tag, so recycled rows skip
 * findViewById. Each row shows the order number, the price in yuan and the send time behind fixed
 * labels.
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
import com.lanrorex.wolfs.model.DiyBikeOrderModel;

import java.util.List;

public class DiyBikeOrderAdapter extends BaseAdapter {

	private List orders;
	private LayoutInflater inflater;
	private Activity activity;

	public DiyBikeOrderAdapter(List orders, Activity activity) {
		super();
		this.orders = orders;
		this.inflater = activity.getLayoutInflater();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DiyBikeOrderHolder holder;
		if (convertView == null) {
			holder = new DiyBikeOrderHolder(this);
			convertView = inflater.inflate(R.layout.listitem_myride, null);
			holder.title = (TextView) convertView.findViewById(R.id.rideTitle);
			holder.address = (TextView) convertView
					.findViewById(R.id.rideAddress);
			holder.time = (TextView) convertView.findViewById(R.id.rideTime);
			holder.arrow = (ImageView) convertView.findViewById(R.id.rideArrow);
			// The arrow is made visible only here, when the row is first inflated. Because the
			// holder is kept on the tag, recycled rows keep that visibility.
			holder.arrow.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (DiyBikeOrderHolder) convertView.getTag();
		}

		// Elements of the raw list must be DiyBikeOrderModel, or this cast fails.
		final DiyBikeOrderModel order = (DiyBikeOrderModel) orders
				.get(position);
		holder.title.setText("订单号:" + order.getOrderNo());
		holder.address.setText("金额:" + order.getPrice() + "元");
		holder.time.setText("预约时间:" + order.getSendTime());

		return convertView;
	}
}
