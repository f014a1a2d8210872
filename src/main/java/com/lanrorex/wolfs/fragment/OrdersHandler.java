/*
 * Every message closes OrdersFragment's loading dialog first. Then 0 refreshes the orders list and
 * 1 shows the order request's error text as a toast.
 */
package com.lanrorex.wolfs.fragment;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class OrdersHandler extends Handler {
	final OrdersFragment owner;

	OrdersHandler(OrdersFragment fragment) {
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			owner.ordersAdapter.notifyDataSetChanged();
			break;
		case 1:
			Dialogs.showToast(owner.orderRequest.getError());
			break;
		}
	}
}
