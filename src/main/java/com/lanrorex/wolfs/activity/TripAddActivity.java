/*
 * Shows the add-trip layout and has no other behaviour.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;

import com.lanrorex.wolfs.R;

/**
 * 添加行程页面
 *
 */
public class TripAddActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tripadd);
		super.onCreate(savedInstanceState);
	}

}
