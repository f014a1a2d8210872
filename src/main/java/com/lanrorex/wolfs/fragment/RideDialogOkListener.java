/*
 * Closes the sign-up success dialog, reaching it through the handler's fragment, where RideHandler
 * stored it in alertDialog.
 */
package com.lanrorex.wolfs.fragment;

import android.content.DialogInterface;

class RideDialogOkListener implements android.content.DialogInterface.OnClickListener {
	final RideHandler owner;

	RideDialogOkListener(RideHandler handler) {
		owner = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.alertDialog.dismiss();
	}
}
