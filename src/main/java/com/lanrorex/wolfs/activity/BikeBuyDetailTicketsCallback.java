/*
 * Reports the ticket address request to BikeBuyDetailActivity's handler: code 2 on success shows
 * the refreshed address popup, and code 3 on failure toasts the ticketsAddress error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeBuyDetailTicketsCallback implements ResponseCallback {
		final BikeBuyDetailActivity activity;
		
		BikeBuyDetailTicketsCallback(BikeBuyDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(Exception e) {
			activity.handler.sendEmptyMessage(3);
			
		}

		@Override
		public void onSuccess(String result) {
			activity.handler.sendEmptyMessage(2);
		}

}
