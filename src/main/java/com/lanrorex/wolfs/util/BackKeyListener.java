/*
 * On a Back key event that is not an auto-repeat, cancels the dialog and finishes the Activity
 * behind it, so the context must be an Activity; returning false leaves the event unconsumed.
 */
package com.lanrorex.wolfs.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

class BackKeyListener implements OnKeyListener {
	private final Context context;

	BackKeyListener(Context context) {
		this.context = context;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			dialog.cancel();
			((Activity) context).finish();
		}
		return false;
	}
}
