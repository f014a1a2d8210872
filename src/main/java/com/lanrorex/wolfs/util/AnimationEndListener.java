/*
 * Adapts Android's AnimatorListener to EndCallback: only the end event does anything, and a null
 * callback turns every event into a no-op.
 */
package com.lanrorex.wolfs.util;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class AnimationEndListener implements AnimatorListener {

	private final EndCallback listener;

	AnimationEndListener(EndCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	/**
	 * Android also calls this after a cancel, so the callback runs then too.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		if (listener != null) {
			listener.onFinished();
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

}
