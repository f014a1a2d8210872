/*
 * Adds one unit of the service at a fixed position. It creates a new sign ImageView, stores it on
 * the adapter as flyImage and hands it with the button's window position to flyToCart. It then
 * raises the static count and the amount, and refreshes the list.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.ZC_BikeServicesSelectActivity;
import com.lanrorex.wolfs.model.ZC_BikeService;

class BikeServicesPlusListener implements OnClickListener {
	private final int position;
	final BikeServicesAdapter adapter;

	BikeServicesPlusListener(BikeServicesAdapter parent, int position) {
		this.adapter = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int[] start_location = new int[2];
		v.getLocationInWindow(start_location);
		adapter.flyImage = new ImageView(adapter.activity);
		adapter.flyImage.setImageResource(R.drawable.sign);
		((ZC_BikeServicesSelectActivity) adapter.activity).flyToCart(adapter.flyImage,
				start_location);
		// Neither the count nor the amount has an upper bound here.
		ZC_BikeServicesSelectActivity.selectedCount++;
		((ZC_BikeService) adapter.items.get(position)).setAmount(((ZC_BikeService) adapter.items.get(position)).getAmount() + 1);
		adapter.notifyDataSetChanged();
	}

}
