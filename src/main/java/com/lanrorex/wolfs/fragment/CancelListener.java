/*
 * Dialog button listener that only dismisses the dialog, leaving the current city unchanged.
 */
package com.lanrorex.wolfs.fragment;

import android.content.DialogInterface;

/**
 * 切换城市取消监听器
 */
class CancelListener implements DialogInterface.OnClickListener {
	final HomeHandler handler;
	CancelListener(HomeHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
