/*
 * On 33 it builds the city adapter from the loaded data. On 34 it toasts the cities model's error
 * and finishes the activity, so a failed load does not leave the picker open.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class CitySelectHandler extends Handler {
	final CitySelectActivity activity;

	CitySelectHandler(CitySelectActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			this.activity.initAdapter();
			break;
		case 34:
			Dialogs.showToast(this.activity.citiesModel.getError());
			this.activity.finish();
		}
	}
}
