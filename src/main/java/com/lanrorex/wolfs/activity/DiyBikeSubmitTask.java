/*
 * Copies the saved phone, the chosen time and the full address into the activity's params, then
 * posts 6 so the handler calls submitOrder. The address is the city text joined directly to the
 * trimmed street text, with nothing between them.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.PreferenceUtil;

class DiyBikeSubmitTask implements Runnable {
	final DiyBikeActivity activity;

	DiyBikeSubmitTask(DiyBikeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.params.put("UPhone",
				PreferenceUtil.getString("Phone", ""));
		this.activity.params.put("SendTime",
				this.activity.timeView.getText().toString());
		this.activity.params.put("Address", this.activity.cityView.getText()
				+ this.activity.streetEdit.getText().toString().trim());
		this.activity.handler.sendEmptyMessage(6);
	}
}
