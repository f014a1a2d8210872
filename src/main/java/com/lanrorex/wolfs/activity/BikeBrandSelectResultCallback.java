/*
 * Reports a request's outcome to BikeBrandSelectActivity's handler as empty message 1 on success
 * or 2 on failure, without reading the result text or the exception.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeBrandSelectResultCallback implements ResponseCallback {
		final BikeBrandSelectActivity activity;
		
		BikeBrandSelectResultCallback(BikeBrandSelectActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(Exception e) {
			activity.handler.sendEmptyMessage(2);
			
		}

		@Override
		public void onSuccess(String result) {
			activity.handler.sendEmptyMessage(1);
		}

}
