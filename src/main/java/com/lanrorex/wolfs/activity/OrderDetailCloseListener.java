/*
 * Order detail dialog button whose only action is dismissing the dialog it belongs to, with no
 * request sent.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class OrderDetailCloseListener implements DialogInterface.OnClickListener {

	final GCOrderDetailActivity activity ;

	OrderDetailCloseListener(GCOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
