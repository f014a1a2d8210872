package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class PhoneDialogCancelListener implements DialogInterface.OnClickListener {
	final DiyOrderDetailPhoneClickListener parent;

	PhoneDialogCancelListener(DiyOrderDetailPhoneClickListener paramInt) {
		this.parent = paramInt;
	}

	/**
	 * Cancel only closes the dialog, and nothing is dialled.
	 */
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
