/*
 * Handles the gift-claim outcome. Every message first dismisses confirmDialog. Message 33 then
 * returns RESULT_OK and closes the screen with the back transition, while 34 shows giftConfirm's
 * error as a toast.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

class GiftDetailHandler extends Handler {
	final GiftDetailActivity activity ;

	GiftDetailHandler(GiftDetailActivity aty) {
		this.activity = aty;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.confirmDialog.dismiss();
		switch (msg.what) {
		/* 礼品领取确认成功 */
		case 33:
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			Animations.applyBackTransition(activity);
			break;
		/* 礼品领取确认失败 */
		case 34:
			Dialogs.showToast(activity.giftConfirm.getError());
			break;
		}	
	}

}
