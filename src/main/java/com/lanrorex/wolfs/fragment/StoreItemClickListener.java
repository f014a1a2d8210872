/*
 * Opens ZC_BikeSelectActivity for the tapped shop and records the same shop ID under "GetShop" in
 * ZC_BikeOrderConfirmActivity's static order parameters.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanrorex.wolfs.activity.ZC_BikeOrderConfirmActivity;
import com.lanrorex.wolfs.activity.ZC_BikeSelectActivity;

class StoreItemClickListener implements OnItemClickListener {
	final BorrowFragment owner;

	StoreItemClickListener(BorrowFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent it = new Intent(owner.getActivity(),ZC_BikeSelectActivity.class);
		// The ID goes into the extra as a string via String.valueOf, but is stored in orderParams
		// as returned by getID.
		it.putExtra("ShopId", String.valueOf(
		owner.shopRequest.getList().get(position).getID()));
		ZC_BikeOrderConfirmActivity.orderParams.put("GetShop", owner.shopRequest.getList().get(position).getID());
		owner.startActivity(it);
	}
}
