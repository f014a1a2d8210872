/*
 * Opens a calendar dialog over TimeActivity that spans today to maxDate. Picking a date writes it
 * into timeText, formatted by DateUtils, and closes the dialog.
 */
package com.lanrorex.wolfs.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.date.DateUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

class TimeClickListener implements View.OnClickListener,
		CalendarPickerView.OnDateSelectedListener {
	final TimeActivity activity;
	final Calendar maxDate;
	/**
	 * Each onClick replaces this field, so onDateSelected closes the dialog that was opened last.
	 */
	private Dialog dateDialog;

	TimeClickListener(TimeActivity activity, Calendar maxDate) {
		this.activity = activity;
		this.maxDate = maxDate;
	}

	@Override
	public void onClick(View v) {
		CalendarPickerView view = (CalendarPickerView) activity
				.getLayoutInflater().inflate(R.layout.dialog, null, false);
		// The range starts at the current moment and ends at maxDate's time, which bounds the
		// dates that can be picked.
		view.init(new Date(), maxDate.getTime());
		view.setOnDateSelectedListener(this);
		dateDialog = new AlertDialog.Builder(activity).setView(view).create();
		dateDialog.show();
	}

	@Override
	public void onDateSelected(Date date) {
		activity.timeText.setText(DateUtils.formatDate(date));
		dateDialog.dismiss();
	}

	@Override
	public void onDateUnselected(Date date) {
	}
}
