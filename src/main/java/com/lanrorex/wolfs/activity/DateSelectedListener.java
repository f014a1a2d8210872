/*
 * On a calendar pick, writes the formatted date into the order confirm screen's time field, closes
 * the date dialog, then opens the popup centered over that field's window.
 */
package com.lanrorex.wolfs.activity;

import android.view.Gravity;

import com.lanrorex.wolfs.date.DateUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

class DateSelectedListener implements CalendarPickerView.OnDateSelectedListener {
	final ZC_BikeOrderConfirmActivity activity;

	DateSelectedListener(ZC_BikeOrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(Date date) {
		activity.timeText.setText(DateUtils.formatDate(date));
		activity.dateDialog.dismiss();
		activity.popupWindow.showAtLocation(activity.timeText, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onDateUnselected(Date date) {
	}
}
