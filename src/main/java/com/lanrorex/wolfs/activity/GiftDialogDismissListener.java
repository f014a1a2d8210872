/*
 * Closes the dialog whose button it is attached to, as used for GiftItemClickListener's gift
 * package details.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class GiftDialogDismissListener implements DialogInterface.OnClickListener{
	final GiftItemClickListener listener;
	
	GiftDialogDismissListener(GiftItemClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
