/*
 * Applies the bookings result. Message 33 replaces the bookings list with the model's list and
 * refreshes the adapter, and 34 shows the model's error. The loading dialog is dismissed for any
 * message.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class MyYuYueHandler extends Handler {

	final MyYuYueActivity activity;

	MyYuYueHandler(MyYuYueActivity activity) {
		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 33:
			activity.bookings.clear();
			activity.bookings.addAll(activity.bookingsModel.getList());
			activity.adapter.notifyDataSetChanged();
			return;
		case 34:
			Dialogs.showToast(activity.bookingsModel.getError());
			return;
		default:
			break;
		}
	}

}
