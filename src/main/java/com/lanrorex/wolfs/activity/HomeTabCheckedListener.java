/*
 * Switches HomeActivity's tab when a bottom radio button is checked, first clearing buyButton's
 * selected state. Most buttons map to a fixed tab index for selectTab. The bike-borrow button
 * instead opens BikeDetailListSelectActivity for the first brand and leaves the tab unchanged.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.util.ModelFactory;

class HomeTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final HomeActivity activity;

	HomeTabCheckedListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.buyButton.setSelected(false);
		switch (checkedId) {
		case R.id.home_home:{
			activity.selectTab(0);
			break;
		}
		// Re-checking the child at currentTab undoes this check, so the previous tab stays
		// highlighted. This relies on the group's child order matching the tab indexes.
		case R.id.home_bikeborrow:
			((RadioButton) group.findViewById(checkedId)).setChecked(false);
			((RadioButton) group.getChildAt(activity.currentTab))
					.setChecked(true);
			Intent intent = new Intent(activity,
					BikeDetailListSelectActivity.class);
			intent.putExtra("showPop", true);
			// Takes the first brand of the BUYGETBRAND model; an empty list would throw on get(0).
			GCGetBrand getBrand = (GCGetBrand) ModelFactory
					.build(ModelFactory.BUYGETBRAND);
			intent.putExtra("brandID", getBrand.getList().get(0).getID());
			intent.putExtra("brandposition", 0);
			activity.startActivity(intent);
			break;
		case R.id.home_rdbuy:
			activity.selectTab(2);
			break;
		case R.id.home_activity:
			activity.selectTab(3);
			break;
		case R.id.home_service:
			activity.selectTab(4);
			break;
		case R.id.home_diybike:
			activity.selectTab(5);
			break;
		}
	}

}
