/*
 * Receives the calendar dialog's pick, writes the formatted date into the fragment's time field
 * and closes the dialog; unselection is ignored.
 */
package com.lanrorex.wolfs.fragment;

import java.util.Date;

import com.lanrorex.wolfs.date.DateUtils;
import com.squareup.timessquare.CalendarPickerView;

class DiyDateListener implements CalendarPickerView.OnDateSelectedListener {

	final DiyBikeFragment fragment;

	DiyDateListener(DiyBikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSelected(Date date) {
		fragment.timeView.setText(DateUtils.formatDate(date));
		fragment.dateDialog.dismiss();
	}

	@Override
	public void onDateUnselected(Date date) {
	}
}
