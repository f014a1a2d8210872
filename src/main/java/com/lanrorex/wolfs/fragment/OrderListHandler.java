/*
 * Applies order-list results on the handler's looper. Every message first hides the loading
 * dialog; code 1 then shows the model's error, and code 0 copies the model's list into the
 * fragment's list.
 */
package com.lanrorex.wolfs.fragment;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class OrderListHandler extends Handler {

	final OrderListFragment fragment;

	OrderListHandler(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.loadingDialog.dismiss();
		switch (msg.what) {
		case 1:
			Dialogs.showToast(fragment.orderModel.getError());
			return;

		case 0:
			fragment.orders.clear();
			fragment.orders.addAll(fragment.orderModel.getList());
			fragment.adapter.notifyDataSetChanged();
			return;
		}
	}
}
