/*
 * Ends ServiceActivity's booking wait with a success toast (3) or an error toast (4). Code 6
 * starts the bike request, and other codes do nothing.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class ServiceHandler extends Handler {
	final ServiceActivity activity;

	ServiceHandler(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			activity.progressDialog.dismiss();
			Dialogs.showToast("预约成功");
			break;
		case 4:
			activity.progressDialog.dismiss();
			// The error text comes from the activity's bikeService model.
			Dialogs.showToast(activity.bikeService.getError());
			break;
		case 6:
			activity.sendBikeRequest();
			break;
		default:
			break;
		}
	}
}
