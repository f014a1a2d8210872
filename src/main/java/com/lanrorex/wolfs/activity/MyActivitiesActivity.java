/*
 * Shows the activities screen titled 我的活动, setting the layout and calling initViews before
 * super.onCreate.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;

import com.lanrorex.wolfs.R;

public class MyActivitiesActivity extends BaseTitleActivity {
	
	@Override
	protected void initViews() {
		super.initViews();
		titleView.setText("我的活动");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_myactivities);
		initViews();
		super.onCreate(savedInstanceState);
	}
}
