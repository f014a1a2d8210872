/*
 * On confirm, reads the calendar's current date and hands it to the callback as year-month-day
 * text.
 */
package com.lanrorex.wolfs.util;

import android.view.View;
import android.widget.CalendarView;

import java.util.Calendar;

class DateOkClickListener implements android.view.View.OnClickListener {
	
	private final CalendarView calendarView;
	private final DateSelectCallback callback;

	
	DateOkClickListener(CalendarView calendarView, DateSelectCallback callback) {
		this.calendarView = calendarView;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		calendarView.getDate();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(calendarView.getDate());
		// Calendar.MONTH counts from zero, hence the +1; fields are not zero-padded, so month
		// index 2 and day 7 give "<year>-3-7".
		String picked = ""+calendar.get(Calendar.YEAR) +"-" +(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
		callback.onDateSelected(picked);
	}

}
