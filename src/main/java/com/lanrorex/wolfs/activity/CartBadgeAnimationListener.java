/*
 * Shows a view only while an animation runs, then hides it and refreshes the activity's badge with
 * the static PeijianTypeActivity.cartCount.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 购物车动画监听器
 */
class CartBadgeAnimationListener implements Animation.AnimationListener {
	final PeijianTypeActivity activity;
	
	private final View view;
	
	CartBadgeAnimationListener(PeijianTypeActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		// The count is read when the animation ends, so changes made while it ran are included.
		activity.badgeView.setText(PeijianTypeActivity.cartCount + "");
		activity.badgeView.setBadgePosition(2);
		activity.badgeView.show();
	}


	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}

}
