/*
 * Picks a day from the popup list. A different day updates selectedDayIndex and dayView and
 * requests that day's times, while tapping the current day only closes the popup.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.AdapterView;

class RideTimeItemClickListener implements AdapterView.OnItemClickListener {
	final RideTimeActivity activity;
	
	RideTimeItemClickListener(RideTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.selectedDayIndex != position) {
			activity.selectedDayIndex = position;
			activity.dayView.setText(activity.dayList.get(position));
			activity.requestTimes();
		}
		activity.popupWindow.dismiss();
	}

}
