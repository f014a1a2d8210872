/*
 * On 33 the activity's cities are cleared and refilled from the model's list, so repeated results
 * replace the rows instead of adding to them, and then the adapter is refreshed. On 34 it toasts
 * the model's error and closes the screen.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class BrotherCitiesHandler extends Handler {
	final BrotherCitiesActivity activity;

	BrotherCitiesHandler(BrotherCitiesActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			this.activity.cities.clear();
			this.activity.cities.addAll(this.activity.brotherCitiesModel
					.getList());
			this.activity.adapter.notifyDataSetChanged();
			break;
		case 34:
			Dialogs.showToast(this.activity.brotherCitiesModel.getError());
			this.activity.finish();
		}
	}
}
