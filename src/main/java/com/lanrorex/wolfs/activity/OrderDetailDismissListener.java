/*
 * Order detail dialog button that just dismisses its dialog; nothing on the activity is read or
 * changed.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class OrderDetailDismissListener implements DialogInterface.OnClickListener {

	final GCOrderDetailActivity activity ;

	OrderDetailDismissListener(GCOrderDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();				
	}

}
