package com.lanrorex.wolfs.activity;

import java.util.Date;

import com.lanrorex.wolfs.common.Wolfs;
import com.squareup.timessquare.h;

class DateSelectListener implements h{
	final BikeBuyDetailActivity activity;
	
	DateSelectListener(BikeBuyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Date date) {
		// Writes the chosen date into dateView, formatted, and then closes dateDialog.
		activity.dateView.setText(Wolfs.formatDate(date));
		activity.dateDialog.dismiss();
	}
}
