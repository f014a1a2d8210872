/*
 * Dialog button listener that only dismisses the dialog; the stored handler reference is not read
 * in this class.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class EnterpriseDialogDismissListener implements DialogInterface.OnClickListener {

	final EnterpriseHandler owner;

	EnterpriseDialogDismissListener (EnterpriseHandler owner) {
		this.owner = owner ;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}


}
