/*
 * Confirm button of the gift-claim prompt. It starts the claim through requestGift, then dismisses
 * the dialog.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

/**
 * 礼品领取确认提示框的确认按钮
 */
class GiftDetailConfirmListener implements DialogInterface.OnClickListener {

	final GiftDetailActivity activity ;

	GiftDetailConfirmListener(GiftDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.requestGift();
		dialog.dismiss();
	}


}
