/*
 * Confirm button of the cancel prompt: closes the dialog first, then asks the order detail screen
 * to cancel the order.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

/**
 * 订单撤销确认提示框
 */
class OrderCancelConfirmListener implements DialogInterface.OnClickListener {

	final GCOrderDetailActivity activity ;

	OrderCancelConfirmListener(GCOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.cancelOrder();
	}

}
