/*
 * Shows TravelModel trips as listitem_trip rows. Each row has the first picture loaded from the
 * server, the title, the route line, an activity-type label with a matching background color, and
 * a price. The image is sized from the screen width on every bind. Each row gets a
 * TripItemClickListener for its trip, which opens the detail screen. colorForType and the
 * activityTypes labels share the same type numbering, 1 to 5.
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
import com.lanrorex.wolfs.model.TravelModel;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

public class TripAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List trips;
	/**
	 * The labels are indexed by type minus one: daily, weekly, monthly, yearly and irregular.
	 */
	private String[] activityTypes = { "每天活动", "每周活动", "每月活动", "每年活动",
			"不定期活动" };
	Activity activity;

	public TripAdapter(Activity activity, List trips) {
		this.activity = activity;
		this.trips = trips;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return trips.size();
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
	public View getView(int position, View view, ViewGroup parent) {
		TripViewHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.listitem_trip, null);
			holder = new TripViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.tripitem_title);
			holder.length = (TextView) view.findViewById(R.id.tripitem_length);
			holder.image = (AsyncImageView) view
					.findViewById(R.id.tripitem_line);
			holder.level = (TextView) view.findViewById(R.id.tripitem_level);
			holder.price = (TextView) view.findViewById(R.id.tripitem_price);
			view.setTag(holder);
		} else {
			holder = (TripViewHolder) view.getTag();
		}

		TravelModel tm = (TravelModel) trips.get(position);
		// Only the first picture is used, so a trip with an empty pictures array throws
		// ArrayIndexOutOfBoundsException.
		holder.image.asyncLoadBitmapFromUrl("http://server.example/"
				+ tm.getPictures()[0]);
		holder.image.setFitXY();

		// With a width of 1080 px, the image is (1080-40)/2 = 520 wide and (1040*79)/280 = 293
		// high, after integer division.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		holder.image.getLayoutParams().width = (width - 40) / 2;
		holder.image.getLayoutParams().height = ((width - 40) * 79) / 280;

		holder.title.setText(tm.getTitle());
		holder.length.setText(tm.getLine());
		// The type must be between 1 and 5. Any other value throws ArrayIndexOutOfBoundsException
		// here.
		holder.level.setText(activityTypes[tm.getAType() - 1]);
		holder.level.setBackgroundResource(colorForType(tm.getAType()));
		// A money value of 0 shows "免费" (free). Otherwise, for example, 50 shows "50元/人" (yuan per
		// person).
		String price = tm.getMoney() == 0 ? "免费" : tm.getMoney() + "元/人";
		holder.price.setText(price);

		// The listener is replaced on every bind so that a recycled row opens the trip it now
		// shows.
		view.setOnClickListener(new TripItemClickListener(this, tm));

		return view;
	}

	private int colorForType(int aType) {
		// Types outside 1 to 5 keep 0, and setBackgroundResource(0) removes the background.
		int color = 0;
		switch (aType) {
		case 1:
			color = R.color.mainColor;
			break;
		case 2:
			color = R.color.orange;
			break;
		case 3:
			color = R.color.green;
			break;
		case 4:
			color = R.color.yellow;
			break;
		case 5:
			color = R.color.red;
			break;
		}
		return color;
	}
}
