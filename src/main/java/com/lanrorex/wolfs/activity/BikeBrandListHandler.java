/*
 * Closes the loading dialog for every message, whatever its code. On 33 it then refreshes the
 * brand adapter, and on 34 it toasts the brand request's error.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class BikeBrandListHandler extends Handler {
	final BikeBrandListActivity activity;

	BikeBrandListHandler(BikeBrandListActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		this.activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 33:
			this.activity.brandAdapter.notifyDataSetChanged();
			break;
		case 34:
			Dialogs.showToast(this.activity.brandRequest.getError());
		}
	}
}
