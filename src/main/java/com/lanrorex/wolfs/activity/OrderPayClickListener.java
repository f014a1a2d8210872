/*
 * Pay button of the order prompt. It dismisses the dialog, then starts PayActivity with the order
 * number, the amount and fixed service, type and module extras. Request code 11 routes the payment
 * result back to GCOrderDetailActivity.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 去支付提示框的按钮
 */
class OrderPayClickListener implements DialogInterface.OnClickListener{

	final GCOrderDetailActivity activity ;

	OrderPayClickListener(GCOrderDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity,
				PayActivity.class);
		intent.putExtra("OrderNum", activity.order.getOrderNo());
		intent.putExtra("service", "购车");
		intent.putExtra("Money", activity.order.getMoney());
		intent.putExtra("type", 1);
		intent.putExtra("module", "buy");
		activity.startActivityForResult(intent, 11);

	}

}
