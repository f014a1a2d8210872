/*
 * Handles a city pick. An agent city's name goes back to the caller as "City2" with RESULT_OK, and
 * the screen closes with the back transition. Any other city raises a notice dialog whose confirm
 * button only dismisses it, which leaves the user on this list.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.model.CityModel;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

class BrotherCitiesItemClickListener implements AdapterView.OnItemClickListener {
	final BrotherCitiesActivity activity;

	BrotherCitiesItemClickListener(BrotherCitiesActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The cast to CityModel relies on every entry in cities being one; isAgent alone decides
		// whether the pick is accepted.
		if (((CityModel) this.activity.cities.get(position)).isAgent()) {
			Intent intent = new Intent();
			intent.putExtra("City2", ((CityModel) this.activity.cities.get(position)).getCityName());
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
			Animations.applyBackTransition(this.activity);
		} else {
			LD_AlertDialog.Builder builder = new LD_AlertDialog.Builder(this.activity);
			 builder.setTitle("提示")
	               .setMessage("该城市不在该车辆的配送范围，请选择其他城市或者前往首页，更改查看区域")
	               .setPositiveButton("确定", new BrotherCitiesDialogListener(this));
	           builder.create().show();
		}
	}
}
