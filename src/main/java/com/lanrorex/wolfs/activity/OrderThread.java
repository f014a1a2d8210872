package com.lanrorex.wolfs.activity;

import org.json.JSONArray;

class OrderThread extends Thread {
	final ServiceActivity activity;

	OrderThread(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JSONArray photos = activity.encodePhotos();
		activity.orderParams.put("picPaths", photos == null ? "[]" : photos.toString());
		activity.handler.sendEmptyMessage(6);
	}
}
