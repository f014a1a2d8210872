/*
 * On 33 the orders list is replaced with the request's list, and the adapter is invalidated so
 * every row is rebuilt. On 34 it toasts the request's error and leaves the old orders shown.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class DiyOrdersHandler extends Handler {
	final DiyOrdersActivity activity;

	DiyOrdersHandler(DiyOrdersActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			this.activity.orders.clear();
			this.activity.orders.addAll(this.activity.ordersRequest.getList());
			this.activity.adapter.notifyDataSetInvalidated();
			break;
		case 34:
			Dialogs.showToast(this.activity.ordersRequest.getError());
		}
	}
}
