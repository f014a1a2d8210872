/*
 * Closes the dialog whose button was clicked, whatever button it was. RecruitHandler attaches it
 * to its confirmation dialog's positive button.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class RecruitDialogClickListener implements DialogInterface.OnClickListener {
	final RecruitHandler handler;

	RecruitDialogClickListener(RecruitHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
