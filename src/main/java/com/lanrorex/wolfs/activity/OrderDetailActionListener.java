package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class OrderDetailActionListener implements DialogInterface.OnClickListener {

	final GCOrderDetailActivity activity;

	OrderDetailActionListener(GCOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.confirmOrder();
	}

}
