/*
 * Writes the date picked in the calendar, formatted by DateUtils, into BikeBuyDetailActivity's
 * dateView and closes the date dialog. Unselecting a date does nothing.
 */
package com.lanrorex.wolfs.activity;

import java.util.Date;

import com.lanrorex.wolfs.date.DateUtils;
import com.squareup.timessquare.CalendarPickerView;

class DateSelectListener implements CalendarPickerView.OnDateSelectedListener{
	final BikeBuyDetailActivity activity;
	
	DateSelectListener(BikeBuyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSelected(Date date) {
		activity.dateView.setText(DateUtils.formatDate(date));
		activity.dateDialog.dismiss();
	}

	@Override
	public void onDateUnselected(Date date) {
	}
}
