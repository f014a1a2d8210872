/*
 * Finishes a bike-list load for ZC_BikeSelectActivity: what 0 refreshes bikeAdapter from
 * bikesModel, and what 1 toasts the model's error.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrorex.wolfs.util.Dialogs;

class BikeSelectHandler extends Handler{
	final ZC_BikeSelectActivity activity;
	
	BikeSelectHandler(ZC_BikeSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		// Runs before the switch, so every message, including unknown what values, closes the
		// loading dialog.
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			activity.bikeAdapter.notifyDataSetChanged();
			// An empty bike list hides the list view and shows the notice layout instead.
			if(activity.bikesModel.getList().size() == 0){
				activity.bikeListView.setVisibility(View.GONE);
				activity.noticeLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			Dialogs.showToast(activity.bikesModel.getError());
			break;
		default:
			break;
		}
	}
}
