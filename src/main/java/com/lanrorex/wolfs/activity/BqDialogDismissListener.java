package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class BqDialogDismissListener implements DialogInterface.OnClickListener {

	final EnterpriseHandler owner;

	BqDialogDismissListener (EnterpriseHandler owner) {
		this.owner = owner ;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}


}
