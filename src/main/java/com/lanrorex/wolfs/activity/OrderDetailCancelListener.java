/*
 * Dialog button on the order detail screen that only dismisses its dialog and leaves the order
 * untouched.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class OrderDetailCancelListener implements DialogInterface.OnClickListener {

	final GCOrderDetailActivity activity;

	OrderDetailCancelListener(GCOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
