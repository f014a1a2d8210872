/*
 * On the confirm button, dials the order's phone number at once with ACTION_CALL on a tel: URI
 * built from the raw number, then dismisses the dialog. ACTION_CALL requires the CALL_PHONE
 * permission.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhoneDialogCallListener implements DialogInterface.OnClickListener {
	final DiyOrderDetailPhoneClickListener parent;

	PhoneDialogCallListener(DiyOrderDetailPhoneClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + this.parent.activity.order.getPhone()));
		this.parent.activity.startActivity(intent);
		dialog.dismiss();
	}
}
