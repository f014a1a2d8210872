/*
 * Handles BrandFragment results. Every message first closes the loading dialog; then 0 refreshes
 * the brand list and 1 shows the request's error text as a toast.
 */
package com.lanrorex.wolfs.fragment;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class BrandHandler extends Handler {
	final BrandFragment owner;

	BrandHandler(BrandFragment fragment) {
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			owner.brandAdapter.notifyDataSetChanged();
			break;
		case 1:
			Dialogs.showToast(owner.brandRequest.getError());
			break;
		}
	}
}
