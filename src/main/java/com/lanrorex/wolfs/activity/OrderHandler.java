/*
 * Handles the order request result on the UI thread: the progress dialog closes for every message,
 * then what 33 launches UnionPay with the order number and 34 shows the request's error text.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.unionpay.UPPayAssistEx;

class OrderHandler extends Handler {
	final ZC_BikeOrderConfirmActivity activity;

	OrderHandler(ZC_BikeOrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		switch (msg.what) {
		case 33:
			UPPayAssistEx.startPayByJAR(activity, com.unionpay.uppay.PayActivity.class, null, null,
					activity.orderRequest.getOrderNo(), "");
			break;
		case 34:
			Dialogs.showToast(activity.orderRequest.getError());
			break;
		default:
			break;
		}
	}
}
