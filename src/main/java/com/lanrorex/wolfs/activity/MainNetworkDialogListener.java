/*
 * Dialog button listener that only dismisses the dialog; the kept handler reference is not used
 * here.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class MainNetworkDialogListener implements DialogInterface.OnClickListener {
	final MainHandler handler;

	MainNetworkDialogListener(MainHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
