/*
 * Binds a raw list of TravelOrderModel bookings to listitem_mytravel rows, with views cached in a
 * TravelOrderHolder tag. Each row shows a numbered title, the number of people booked, the fee in
 * yuan and the start time, and gets a TravelOrderClickListener.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.TravelOrderModel;

import java.util.List;

public class TravelOrderAdapter extends BaseAdapter {

	private Activity activity;
	private List travels;
	private LayoutInflater inflater = null;

	public TravelOrderAdapter(Activity a, List data) {
		activity = a;
		travels = data;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return travels.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the model object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TravelOrderHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_mytravel, null);

			holder = new TravelOrderHolder(this);

			holder.title = (TextView) convertView
					.findViewById(R.id.travel_title);
			holder.num = (TextView) convertView.findViewById(R.id.travel_num);
			holder.price = (TextView) convertView
					.findViewById(R.id.travel_price);
			holder.time = (TextView) convertView.findViewById(R.id.travel_time);

			convertView.setTag(holder);

		} else {
			holder = (TravelOrderHolder) convertView.getTag();
		}

		final TravelOrderModel travel = (TravelOrderModel) travels
				.get(position);
		// Titles are numbered from 1: position 0 shows "1、" before the title, and position 4 shows
		// "5、".
		holder.title.setText((position + 1) + "、" + travel.getTitle());
		holder.num.setText("预定人数：" + travel.getNum());
		holder.price.setText("活动费用：" + travel.getMoney() + "元");
		holder.time.setText("活动时间：" + travel.getBegTime());

		// The listener is replaced on every bind, so each recycled row carries a fresh one tied to
		// this adapter.
		convertView.setOnClickListener(new TravelOrderClickListener(this));

		return convertView;
	}

}
