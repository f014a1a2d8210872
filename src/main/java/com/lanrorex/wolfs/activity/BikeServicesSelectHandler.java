/*
 * Applies the services result to ZC_BikeServicesSelectActivity: code 0 refreshes the list and code
 * 1 toasts servicesModel's error. The loading dialog is dismissed for every code.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrorex.wolfs.util.Dialogs;

class BikeServicesSelectHandler extends Handler{
	final ZC_BikeServicesSelectActivity activity;
	
	BikeServicesSelectHandler(ZC_BikeServicesSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			activity.serviceAdapter.notifyDataSetChanged();
			// An empty list swaps the list view for the notice layout; a non-empty one leaves
			// visibility unchanged.
			if(activity.servicesModel.getList().size() == 0){
				activity.serviceListView.setVisibility(View.GONE);
				activity.noticeLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			Dialogs.showToast(activity.servicesModel.getError());
			break;
		default:
			break;
		}
	}
}
