/*
 * On message 1, opens NewHomeActivity with the forward transition and finishes StartActivity, so
 * Back does not return to it. Other codes are ignored.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;

class SplashHandler extends Handler {
	final StartActivity activity;

	SplashHandler(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.startActivity(new Intent(activity, NewHomeActivity.class));
			Animations.applyForwardTransition(activity);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
