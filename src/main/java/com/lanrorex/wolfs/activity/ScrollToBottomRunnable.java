/*
 * When run, scrolls TripDetailActivity's scroll view to the bottom. It must run on the thread that
 * owns that view.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {
	final TripDetailActivity activity;

	ScrollToBottomRunnable(TripDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
