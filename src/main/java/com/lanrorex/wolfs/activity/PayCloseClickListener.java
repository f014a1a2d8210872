/*
 * Closes PayActivity when clicked, without setting a result, then runs
 * Animations.applyBackTransition on it.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

import com.lanrorex.wolfs.util.Animations;

class PayCloseClickListener implements View.OnClickListener {
	final PayActivity activity;

	PayCloseClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		Animations.applyBackTransition(activity);
	}

}
