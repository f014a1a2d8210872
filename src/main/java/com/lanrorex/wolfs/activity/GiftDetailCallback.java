/*
 * Forwards the gift-claim outcome to GiftDetailActivity's handler as message 33 on success or 34
 * on failure, the codes GiftDetailHandler switches on.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

/**
 * 礼品领取确认回调
 */
class GiftDetailCallback implements ResponseCallback {

	final GiftDetailActivity activity;

	GiftDetailCallback(GiftDetailActivity aty) {
		this.activity = aty;

	}
	
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String response) {
		activity.handler.sendEmptyMessage(33);
	}

}
