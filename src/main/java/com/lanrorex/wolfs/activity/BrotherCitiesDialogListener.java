/*
 * Only dismisses the dialog whose button was pressed; the activity stays open so another city can
 * be picked.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class BrotherCitiesDialogListener implements DialogInterface.OnClickListener {
	final BrotherCitiesItemClickListener parent;

	BrotherCitiesDialogListener(BrotherCitiesItemClickListener listener) {
		this.parent = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
