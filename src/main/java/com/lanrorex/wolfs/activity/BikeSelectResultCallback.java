/*
 * Reports a request result to ZC_BikeSelectActivity's handler as empty message 0 on success or 1
 * on failure.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeSelectResultCallback implements ResponseCallback {
		final ZC_BikeSelectActivity activity;
		
		BikeSelectResultCallback(ZC_BikeSelectActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(Exception e) {
			activity.handler.sendEmptyMessage(1);
			
		}

		@Override
		public void onSuccess(String result) {
			activity.handler.sendEmptyMessage(0);
		}
}
