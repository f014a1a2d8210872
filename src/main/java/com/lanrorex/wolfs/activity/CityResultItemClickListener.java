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
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		Intent intent = new Intent();
		intent.putExtra("City1", activity.pendingCity);
		intent.putExtra("City2", activity.popupCities.get(i).getCityName());
		intent.putExtra("CityID", activity.popupCities.get(i).getID());
		intent.putExtra("ParentID", activity.selectedIndex);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		Animations.applyBackTransition(activity);
	}

}
