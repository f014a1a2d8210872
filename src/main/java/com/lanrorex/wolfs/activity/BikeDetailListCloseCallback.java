/*
 * Closes BikeDetailListSelectActivity's selectorWindow when onFinished is called; the class keeps
 * no other state.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.EndCallback;

class BikeDetailListCloseCallback implements EndCallback{
	final BikeDetailListSelectActivity activity;
	
	BikeDetailListCloseCallback(BikeDetailListSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFinished() {
		activity.selectorWindow.dismiss();
	}
}
