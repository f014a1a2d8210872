/*
 * Relays a submit result to RecruitActivity's handler as 0 on success or 1 on failure, which
 * RecruitHandler answers with a dialog or an error toast.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class RecruitCallback implements ResponseCallback {
	final RecruitActivity activity;

	RecruitCallback(RecruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(0);
	}

}
