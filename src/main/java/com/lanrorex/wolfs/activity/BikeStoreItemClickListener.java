/*
 * Opens ZC_BikeSelectActivity for the tapped store. The store's ID goes both into the "ShopId"
 * extra as a string and, unconverted, into the static ZC_BikeOrderConfirmActivity.orderParams
 * under "GetShop".
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BikeStoreItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalBikeBorrowActivity activity;
	
	BikeStoreItemClickListener(PersonalBikeBorrowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 进入选择车型界面
		Intent intent = new Intent(activity,
				ZC_BikeSelectActivity.class);
		intent.putExtra("ShopId", activity.shopModel
				.getList().get(position).getID() + "");
		// orderParams is static, so each tap overwrites the "GetShop" entry left by the previous
		// one.
		ZC_BikeOrderConfirmActivity.orderParams.put("GetShop", activity.shopModel
				.getList().get(position).getID());
		activity.startActivity(intent);
	}

}
