/*
 * Closes the time popup and shows the chosen date, unless an empty string comes back, in which
 * case the earlier text is kept.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.DateSelectCallback;

class DiyBikeTimeCallback implements DateSelectCallback {
	final DiyBikeActivity activity;

	DiyBikeTimeCallback(DiyBikeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String date) {
		this.activity.timePopup.dismiss();
		if (!date.equals(""))
			this.activity.timeView.setText(date);
	}
}
