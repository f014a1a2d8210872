/*
 * On construction, loads the colorchange animator, targets it at this view and starts it at once.
 */
package com.lanrorex.wolfs.activity;

import android.animation.AnimatorInflater;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.lanrorex.wolfs.R;

public class ColorChangeView extends View {
	final NewHomeActivity activity;
	
	public ColorChangeView(NewHomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		ObjectAnimator colorAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(
				activity, R.animator.colorchange);
		// ArgbEvaluator blends each colour channel separately instead of interpolating the packed
		// colour int as one number.
		colorAnim.setEvaluator(new ArgbEvaluator());
		colorAnim.setTarget(this);
		colorAnim.start();
	}

}
