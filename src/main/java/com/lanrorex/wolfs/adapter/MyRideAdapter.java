/*
 * Binds a raw list of MyRideModel rides to listitem_myride rows through a MyRideHolder tag,
 * showing the title, a labelled address and a labelled time. The time text combines the start
 * time, normalised by formatDate, with the event time.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.MyRideModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyRideAdapter extends BaseAdapter {

	private List rides;
	private LayoutInflater inflater;
	private Activity activity;

	public MyRideAdapter(List rides, Activity activity) {
		super();
		this.rides = rides;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Parses the string with the yyyy/MM/dd pattern and formats it back with the same pattern. As
	 * a result, single-digit months and days come out zero-padded and any text after the date is
	 * dropped. If parsing fails, the exception is printed and an empty string is returned, leaving
	 * only the event time in the row.
	 */
	private String formatDate(String dateStr) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		java.util.Date date = null;
		String formatted = "";
		try {
			date = simpleDateFormat.parse(dateStr);
			formatted = simpleDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formatted;
	}

	@Override
	public int getCount() {
		return rides.size();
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
		MyRideHolder holder;
		if (convertView == null) {
			holder = new MyRideHolder(this);
			convertView = inflater.inflate(R.layout.listitem_myride, null);
			holder.title = (TextView) convertView.findViewById(R.id.rideTitle);
			holder.address = (TextView) convertView
					.findViewById(R.id.rideAddress);
			holder.time = (TextView) convertView.findViewById(R.id.rideTime);
			convertView.setTag(holder);
		} else {
			holder = (MyRideHolder) convertView.getTag();
		}

		MyRideModel ride = (MyRideModel) rides.get(position);
		holder.title.setText(ride.getTitle());
		holder.address.setText("活动地点:" + ride.getAddress());
		holder.time.setText("活动时间:" + formatDate(ride.getStartTime()) + "  "
				+ ride.getEventTime());

		return convertView;
	}

}
