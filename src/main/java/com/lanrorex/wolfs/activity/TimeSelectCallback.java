/*
 * Closes ServiceActivity's time popup for every result. An empty date leaves bikeTimeView's old
 * text unchanged.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.DateSelectCallback;

class TimeSelectCallback implements DateSelectCallback {
	final ServiceActivity activity;

	TimeSelectCallback(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String date) {
		activity.timePopup.dismiss();
		if (!date.equals("")) {
			activity.bikeTimeView.setText(date);
		}
	}
}
