/*
 * Button listener that just dismisses its dialog; the handler passed in is stored but not read by
 * this class.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class NewHomeNetworkDialogListener implements DialogInterface.OnClickListener {
	final NewHomeHandler handler;

	NewHomeNetworkDialogListener(NewHomeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
