/*
 * Negative button of the delete dialog: closes the dialog and leaves every photo slot untouched.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class DeleteNegativeListener implements DialogInterface.OnClickListener {
	final ServiceActivity activity;

	DeleteNegativeListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
