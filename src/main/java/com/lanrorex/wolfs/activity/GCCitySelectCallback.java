/*
 * Sends what 33 on success and 34 on failure to the city select screen's handler, which then reads
 * the list or error from cityRequest itself.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class GCCitySelectCallback implements ResponseCallback {

	final GCCitySelectActivity activity;

	GCCitySelectCallback(GCCitySelectActivity activity) {
		this.activity = activity;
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
