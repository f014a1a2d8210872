/*
 * Cancel button of the gift-claim prompt. It only dismisses the dialog and sends no request.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

/**
 * 礼品领取确认提示框的取消按钮
 */
class GiftDetailDismissListener implements DialogInterface.OnClickListener{

	final GiftDetailActivity activity ;

	GiftDetailDismissListener(GiftDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
	}

}
