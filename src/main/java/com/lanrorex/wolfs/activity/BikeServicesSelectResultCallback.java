/*
 * Forwards the request outcome to ZC_BikeServicesSelectActivity's handler as code 0 on success or
 * 1 on failure, which BikeServicesSelectHandler then applies.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeServicesSelectResultCallback implements ResponseCallback {
		final ZC_BikeServicesSelectActivity activity;
		
		BikeServicesSelectResultCallback(ZC_BikeServicesSelectActivity activity) {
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
