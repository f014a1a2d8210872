package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PhoneDialogCallListener implements DialogInterface.OnClickListener {
	final DiyOrderDetailPhoneClickListener parent;

	PhoneDialogCallListener(DiyOrderDetailPhoneClickListener paramInt) {
		this.parent = paramInt;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// ACTION_CALL dials at once with no dialer screen, so the app needs the CALL_PHONE
		// permission.
		Intent localIntent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:" + this.parent.activity.order.getPhone()));
		this.parent.activity.startActivity(localIntent);
		paramDialogInterface.dismiss();
	}
}
