/*
 * Helpers for Activity slide transitions and for sliding a view vertically by its own measured
 * height over 300 ms, with slideOutView reporting completion through EndCallback.
 */
package com.lanrorex.wolfs.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import com.lanrorex.wolfs.R;

public class Animations {
	/**
	 * overridePendingTransition takes effect only when called right after startActivity or finish,
	 * so call these helpers at that point.
	 */
	public static void applyBackTransition(Activity activity) {
		activity.overridePendingTransition(R.anim.translate_left_in, R.anim.translate_right_out);
	}

	public static void applyForwardTransition(Activity activity) {
		activity.overridePendingTransition(R.anim.translate_right_in, R.anim.translate_left_out);
	}
	
	public static void slideInView(Context context,View view) {
		int []location = new int[2];
		view.getLocationOnScreen(location);
		// An UNSPECIFIED measure gives the view's full natural height whatever its parent allows,
		// so the slide spans the whole view.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0).setDuration(300);
		yAnimator.start();
	}
	
	public static void slideOutView(Context context,View view,EndCallback listener) {
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getMeasuredHeight()).setDuration(300);
		yAnimator.addListener(new AnimationEndListener(listener));
		yAnimator.start();
	}
	
}
