/*
 * Button listener that just dismisses its dialog; the home handler it holds is not read by this
 * class.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class NetworkErrorDialogListener implements DialogInterface.OnClickListener {
	final HomeHandler handler;

	NetworkErrorDialogListener(HomeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
