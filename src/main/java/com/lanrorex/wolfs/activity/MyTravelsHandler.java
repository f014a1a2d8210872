/*
 * Handles travel-list results. Message 33 only notifies the adapter and does not copy the model's
 * list anywhere. Message 34 shows the model's error. No dialog is dismissed here.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class MyTravelsHandler extends Handler {

	final MyTravelsActivity activity;

	MyTravelsHandler(MyTravelsActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			activity.adapter.notifyDataSetChanged();
			return;
		case 34:
			Dialogs.showToast(activity.travelsModel.getError());
			return;
		default:
			break;
		}
	}

}
