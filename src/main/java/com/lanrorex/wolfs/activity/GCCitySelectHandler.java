/*
 * Handles city list results on the UI thread: a top-level load fills the main city list, while a
 * nested load either returns its first child city to the caller or shows those cities in a popup.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

class GCCitySelectHandler extends Handler {
	final GCCitySelectActivity activity ;

	GCCitySelectHandler (GCCitySelectActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The loading dialog closes first for every message, so a failure also ends the wait.
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		/* 请求城市列表成功 */
		case 33:
			if (activity.cityLevel == 0) {
				activity.cities.addAll(activity.cityRequest.getList());
				activity.setupCityList() ;
				
			} else {
				activity.popupCities.clear();
				activity.popupCities.addAll(activity.cityRequest.getList());
				// With no child cities only a toast appears and the screen stays open with no
				// result set.
				if (activity.popupCities.size()==0)
				{
					Dialogs.showToast("该城市暂无车辆\n请选择其他城市");
					break;
				}
				// Unless opened as a child, the first child city is returned with its parent;
				// popupCities [A, B] yields City2 A and CityID of A.
				if (!activity.getIntent().getBooleanExtra("isChild", false)) {
					Intent intent = new Intent();
					intent.putExtra("City1", activity.pendingCity);
					intent.putExtra("City2", activity.popupCities.get(0).getCityName());
					intent.putExtra("CityID", activity.popupCities.get(0).getID());
					intent.putExtra("ParentID", activity.parentCityId);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
					Animations.applyBackTransition(activity);
				} else {
					activity.popupWindow.showAtLocation(activity.personButton,
							Gravity.NO_GRAVITY, 0, 0);
					activity.popupAdapter.notifyDataSetChanged();
				}
			}
			break;
		/* 请求城市列表失败 */	
		case 34:
			// On failure the request's error text is shown and the screen closes without setting a
			// result.
			Dialogs.showToast(activity.cityRequest.getError());
			activity.finish();
			break;
		}
	}
}
