/*
 * Base activity for screens with a shared title bar. initViews wires the back button, the title
 * text, a loading dialog and a hidden person button. onClick finishes the screen with a back
 * transition when the back button is tapped.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

public class BaseTitleActivity extends BaseActivity implements View.OnClickListener {
	protected ImageButton backButton, personButton;

	protected TextView titleView;
	protected Dialog loadingDialog;

	protected void initData() {
	}

	/**
	 * The content view must already be set, because every findViewById result here is used at
	 * once; a layout without these ids fails immediately. INVISIBLE hides the person button but
	 * keeps its space in the bar.
	 */
	protected void initViews() {

		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		loadingDialog = Dialogs.createLoadingDialog(this, "请稍后");
		personButton	=	(ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;

		default:
			break;
		}
	}
}
