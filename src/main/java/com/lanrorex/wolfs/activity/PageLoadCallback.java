/*
 * Relays a page request result to PageActivity's handler: 33 on success and 34 on failure, which
 * PageLoadHandler turns into displayed HTML or an error toast.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PageLoadCallback implements ResponseCallback {
	final PageActivity activity;
	
	PageLoadCallback(PageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String data) {
		activity.handler.sendEmptyMessage(33);
	}

}
