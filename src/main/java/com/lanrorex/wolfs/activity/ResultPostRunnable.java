package com.lanrorex.wolfs.activity;

import android.view.View;

class ResultPostRunnable implements Runnable {
	final TripDetailActivity activity;

	ResultPostRunnable(TripDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
