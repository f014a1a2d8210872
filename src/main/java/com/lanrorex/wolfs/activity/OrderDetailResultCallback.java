/*
 * Reports the order detail request to ZcOrderDetailActivity's handler as 33 on success or 34 on
 * failure, so the detail is filled in or an error is shown.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class OrderDetailResultCallback implements ResponseCallback {
		final ZcOrderDetailActivity activity;
		
		OrderDetailResultCallback(ZcOrderDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(Exception e) {
			activity.handler.sendEmptyMessage(34);
			
		}

		@Override
		public void onSuccess(String result) {
			activity.handler.sendEmptyMessage(33);
		}

}
