/*
 * Splash screen that starts the push SDK, sizes a logo and a smaller rotating image to the screen
 * width, and after 3000 ms sends message 1 to SplashHandler, which handles what comes next.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrorex.wolfs.R;
import com.igexin.sdk.PushManager;

/**
 * 应用程序欢迎界面
 * 
 */
public class StartActivity extends BaseActivity {
	private ImageView logoView, tkView;
	private Handler splashHandler = new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_start);
		PushManager.getInstance().initialize(this.getApplicationContext());
		setStatusBarTransparent();
		logoView = (ImageView) findViewById(R.id.iv_logo);
		tkView = (ImageView) findViewById(R.id.iv_tk);
		// 动态设置宽高
		DisplayMetrics dm = getResources().getDisplayMetrics();
		logoView.getLayoutParams().width = dm.widthPixels / 2;

		tkView.getLayoutParams().width = dm.widthPixels / 4;
		// On a 1080 px wide screen the image is 270 px square, with a right margin of 67 + 8 = 75
		// px and a top margin of -45 px, which pulls it up over the logo's bottom edge.
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				dm.widthPixels / 4, dm.widthPixels / 4);
		rl.rightMargin = dm.widthPixels / 16 + dm.widthPixels / 128;
		rl.topMargin = -(dm.widthPixels / 24);
		tkView.setLayoutParams(rl);
		// These rules are added to the same params object already set on tkView.
		rl.addRule(RelativeLayout.BELOW, R.id.iv_logo);
		rl.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_logo);
		Animation operatingAnim = AnimationUtils.loadAnimation(this,
				R.anim.head_rotate);
		tkView.startAnimation(operatingAnim);
		splashHandler.sendEmptyMessageDelayed(1, 3000);
		super.onCreate(savedInstanceState);
	}

}
