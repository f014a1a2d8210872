/*
 * Keeps a view visible while an animation plays and hides it at the end, then updates
 * ZC_BikeServicesSelectActivity's cart badge.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.view.animation.Animation;

class BikeServicesAnimationListener implements Animation.AnimationListener{
	private final View view;
	final ZC_BikeServicesSelectActivity activity;
	
	BikeServicesAnimationListener(ZC_BikeServicesSelectActivity activity,View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		// The badge shows the sum of both static counters; e.g. 2 bikes and 3 services show 5.
		activity.cartBadge.setText((ZC_BikeSelectActivity.selectedCount + ZC_BikeServicesSelectActivity.selectedCount)+"");
		activity.cartBadge.setBadgePosition(2);
		activity.cartBadge.show();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		return;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}
}
