/*
 * Handles TripDetailActivity's messages. Codes 0 and 1 end the detail load, and 2 and 3 end trip
 * registration, with 2 starting UnionPay payment.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

class TripDetailHandler extends Handler {
	final TripDetailActivity activity;

	TripDetailHandler(TripDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog closes first for every code, including unknown ones.
		activity.progressDialog.dismiss();
		switch (msg.what) {
		case 0:
			activity.bindDetail();
			activity.initPictures();
			break;
		case 1:
			Dialogs.showToast(activity.detailRequest.getError());
			break;
		case 2:
			// Payment uses the order number that the registration request received.
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
					null, activity.registerRequest.getOrderNo(), "");
			break;
		case 3:
			Dialogs.showToast(activity.registerRequest.getError());
			break;
		default:
			break;
		}
	}
}
