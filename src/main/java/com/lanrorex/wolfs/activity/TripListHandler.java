/*
 * Ends TripListActivity's load. Code 33 refreshes the list adapter, 34 shows the trips request
 * error, and the loading dialog closes for any code.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class TripListHandler extends Handler {
	final TripListActivity activity;

	TripListHandler(TripListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 33:
			activity.adapter.notifyDataSetChanged();
			break;
		case 34:
			Dialogs.showToast(activity.tripsRequest.getError());
			break;
		default:
			break;
		}
	}
}
