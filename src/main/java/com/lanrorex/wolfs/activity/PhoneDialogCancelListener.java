/*
 * Cancel button for the dial dialog; it only dismisses the dialog, so no call is made.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class PhoneDialogCancelListener implements DialogInterface.OnClickListener {
	final DiyOrderDetailPhoneClickListener parent;

	PhoneDialogCancelListener(DiyOrderDetailPhoneClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
