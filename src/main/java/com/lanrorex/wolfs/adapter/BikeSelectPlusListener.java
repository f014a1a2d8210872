/*
 * Adds one unit of the bike at a fixed position, animates a new sign image from the tapped button
 * toward the cart, raises the static selectedCount and refreshes the list.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.ZC_BikeSelectActivity;
import com.lanrorex.wolfs.model.ZC_bikeModel;

class BikeSelectPlusListener implements OnClickListener {
	private final int position;
	final BikeAdapter adapter;

	BikeSelectPlusListener(BikeAdapter parent, int position) {
		this.adapter = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int[] start_location = new int[2];
		// The button's window coordinates become the animation's start point; the new ImageView is
		// stored on the adapter before flyToCart receives it.
		v.getLocationInWindow(start_location);
		adapter.imageView = new ImageView(adapter.activity);
		adapter.imageView.setImageResource(R.drawable.sign);
		((ZC_BikeSelectActivity) adapter.activity).flyToCart(adapter.imageView,
				start_location);
		ZC_BikeSelectActivity.selectedCount++;
		((ZC_bikeModel) adapter.items.get(position)).setAmount(((ZC_bikeModel) adapter.items.get(position)).getAmount() + 1);
		adapter.notifyDataSetChanged();
	}

}
