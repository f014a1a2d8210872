/*
 * Returns the tapped city's name to the calling activity as the "city" extra with RESULT_OK, then
 * finishes and plays the back transition. setResult runs before finish so the result is delivered,
 * and the position indexes cityList directly.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.model.CityModel;
import com.lanrorex.wolfs.util.Animations;

class CitySelectItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectActivity activity;

	CitySelectItemClickListener(CitySelectActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("city", ((CityModel) this.activity.cityList.get(position))
				.getCityName());
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
		Animations.applyBackTransition(this.activity);
	}
}
