/*
 * Shows a view while an animation plays and hides it when the animation ends, then refreshes
 * ZC_BikeSelectActivity's cart badge from the static selectedCount.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.view.animation.Animation;

class BikeSelectAnimationListener implements Animation.AnimationListener{
	private final View view;
	final ZC_BikeSelectActivity activity;
	
	BikeSelectAnimationListener(ZC_BikeSelectActivity activity,View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		// The count is read when the animation ends, so the badge shows the value at that moment.
		activity.cartBadge.setText(ZC_BikeSelectActivity.selectedCount+"");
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
