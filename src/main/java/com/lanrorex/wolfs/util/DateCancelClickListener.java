/*
 * Reports a cancelled date pick by passing an empty string to the shared callback.
 */
package com.lanrorex.wolfs.util;

import android.view.View;

class DateCancelClickListener implements android.view.View.OnClickListener {

	private final DateSelectCallback callback;
	
	DateCancelClickListener(DateSelectCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onDateSelected("");
	}

}
