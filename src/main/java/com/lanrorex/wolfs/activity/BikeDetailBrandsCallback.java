/*
 * Reports the brand request to BikeDetailListSelectActivity's handler: code 6 on success rebuilds
 * the brand list, and code 7 on failure shows a retry toast.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeDetailBrandsCallback implements ResponseCallback {
		final BikeDetailListSelectActivity activity;
		
		BikeDetailBrandsCallback(BikeDetailListSelectActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(Exception e) {
			activity.handler.sendEmptyMessage(7);
			
		}

		@Override
		public void onSuccess(String result) {
			activity.handler.sendEmptyMessage(6);
		}
}
