/*
 * Off the UI thread, encodes the photos into orderParams under picPaths, then posts what 6.
 */
package com.lanrorex.wolfs.activity;

class OrderThread extends Thread {
	final ServiceActivity activity;

	OrderThread(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.orderParams.put("picPaths", activity.encodePhotos().toString());
		activity.handler.sendEmptyMessage(6);
	}
}
