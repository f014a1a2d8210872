/*
 * Base activity for the screens shown here. Before creation it sets the soft input to pan, and the
 * Back key finishes the screen with the shared back transition. It also has helpers that make the
 * status bar translucent and move a title layout below that bar. The subclasses here call
 * setStatusBarTransparent and then setPadding, so their title bar is not drawn under the
 * translucent status bar.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.ScreenUtils;

public class BaseActivity extends Activity {
	public static String address;

	@SuppressLint("InlinedApi")
	public void setStatusBarTransparent() {
		// The translucent status flag only exists from KitKat on, so older devices keep an opaque
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The screen finishes before the transition is applied, so the back animation replaces
			// the default exit animation.
			finish();
			Animations.applyBackTransition(this);
		}

		return super.onKeyDown(keyCode, event);
	}

	public void setPadding(View titleLayout) {
		titleLayout.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
	}
}
