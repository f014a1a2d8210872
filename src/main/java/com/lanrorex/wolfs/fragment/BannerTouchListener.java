/*
 * Pauses banner auto-scroll while the pager is touched and resumes it after release, by removing
 * and re-posting the handler's code-0 message that advances the page.
 */
package com.lanrorex.wolfs.fragment;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Banner手势监听器
 */
class BannerTouchListener implements View.OnTouchListener {
	final HomeFragment homeFragment;
	BannerTouchListener(HomeFragment homeFragment){
		this.homeFragment=homeFragment;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.i("EVENT", "DOWN:" + event.getX() + ":"
					+ event.getY());
			homeFragment.handler.removeMessages(0);
			break;
		case MotionEvent.ACTION_MOVE:

			Log.i("EVENT", "MOVE:" + event.getX() + ":"
					+ event.getY());
			homeFragment.handler.removeMessages(0);
			break;
		case MotionEvent.ACTION_UP:

			Log.i("EVENT", "UP:" + event.getX() + ":"
					+ event.getY());
			homeFragment.handler.sendEmptyMessageDelayed(0, 3000);
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the ViewPager still performs its own
		// swipe.
		return false;
	}
}
