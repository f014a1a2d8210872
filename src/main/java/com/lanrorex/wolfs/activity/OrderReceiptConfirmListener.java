/*
 * Confirm button of the receipt prompt: dismisses the dialog, then has the order detail screen
 * confirm the order.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class OrderReceiptConfirmListener implements DialogInterface.OnClickListener {

	final GCOrderDetailActivity activity;

	OrderReceiptConfirmListener(GCOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.confirmOrder();
	}

}
