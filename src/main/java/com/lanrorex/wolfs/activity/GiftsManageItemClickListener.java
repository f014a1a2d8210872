/*
 * Opens GiftDetailActivity for a tapped gift, passing only the row position. Request code 11 lets
 * GiftsManageActivity receive the RESULT_OK that GiftDetailHandler sets after a successful claim.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.util.Animations;

class GiftsManageItemClickListener implements AdapterView.OnItemClickListener {

	final GiftsManageActivity activity ;

	GiftsManageItemClickListener(GiftsManageActivity act) {
		this.activity = act;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) { 
		Intent intent = new Intent(activity, GiftDetailActivity.class);
		intent.putExtra("position", position);
		activity.startActivityForResult(intent, 11);
		Animations.applyForwardTransition(activity);
	}
}
