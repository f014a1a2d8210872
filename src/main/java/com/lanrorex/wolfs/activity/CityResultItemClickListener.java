/*
 * Finishes city selection from the popup list. The result intent pairs the first-level city chosen
 * earlier (pendingCity, parentCityId) with the tapped popup city's name and ID. It is returned
 * with RESULT_OK, then the screen closes with the back transition.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.util.Animations;

/**
 * 城市选择结果列表点击事件
 */
class CityResultItemClickListener implements AdapterView.OnItemClickListener {

	final GCCitySelectActivity activity;

	CityResultItemClickListener(GCCitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("City1", activity.pendingCity);
		intent.putExtra("City2", activity.popupCities.get(position).getCityName());
		intent.putExtra("CityID", activity.popupCities.get(position).getID());
		intent.putExtra("ParentID", activity.parentCityId);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		Animations.applyBackTransition(activity);
	}

}
