/*
 * Reacts to the ride-time load result. Code 0 resets selectedTimeIndex to the first entry and
 * redraws with showTimes, and code 1 toasts rideTimeRequest's error.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class RideTimeHandler extends Handler {
	final RideTimeActivity activity;
	
	RideTimeHandler(RideTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// 加载骑行时间成功
				activity.selectedTimeIndex = 0;
				activity.showTimes();
				break;
			case 1:
				// 加载骑行时间失败
				Dialogs.showToast(activity.rideTimeRequest.getError());
				break;
		}
	}
}
