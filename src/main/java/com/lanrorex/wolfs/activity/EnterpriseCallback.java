/*
 * Reports an EnterpriseActivity request to its handler as message 0 on success or 1 on failure.
 * Neither the response text nor the exception is forwarded.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class EnterpriseCallback implements ResponseCallback {

	final EnterpriseActivity activity ;

	EnterpriseCallback(EnterpriseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);	
	}

	@Override
	public void onSuccess(String response) {
		activity.handler.sendEmptyMessage(0);
	}


}
