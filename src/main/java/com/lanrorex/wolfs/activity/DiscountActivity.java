/*
 * Shows a coupon amount, lets the user claim it, and then returns whether it is claimed. The
 * claimed flag starts from the isDiscount extra, is set by the claim button, and is never cleared
 * here. Back, confirm and the hardware back key each put the flag in the isSelect extra with
 * RESULT_OK and close the screen.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.Animations;

public class DiscountActivity extends BaseTitleActivity {

	private TextView addButton;
	private TextView moneyView;

	private boolean selected = false;

	@Override
	protected void initViews() {
		super.initViews();
		titleView.setText("优惠券");
	}

	@Override
	protected void initData() {
		addButton = (TextView) findViewById(R.id.discount_add);
		moneyView = (TextView) findViewById(R.id.discount_money);
		// A double concatenates with its decimal part, so a Money of 5 shows as ￥5.0元, and a
		// missing extra shows 0.0.
		moneyView.setText("￥" + getIntent().getDoubleExtra("Money", 0) + "元");
		if (getIntent().getBooleanExtra("isDiscount", false)) {
			addButton.setText("已领取");
			addButton.setBackgroundResource(R.drawable.corner2grey_bg);
			selected = true;
		}
		addButton.setOnClickListener(this);

		findViewById(R.id.discount_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_back:
			// Both cases share the same code, so closing with the title-bar back button still
			// reports the claim.
			case R.id.discount_confirm:
				Intent i = new Intent();
				i.putExtra("isSelect", selected);
				setResult(RESULT_OK, i);

				finish();
				Animations.applyBackTransition(this);
				break;
			case R.id.discount_add:
				// Claiming again leaves the flag unchanged, and nothing on this screen unclaims
				// it.
				selected = true;
				addButton.setText("已领取");
				addButton.setBackgroundResource(R.drawable.corner2grey_bg);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_discount);
		initViews();
		initData();
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.putExtra("isSelect", selected);
			setResult(RESULT_OK, i);

			finish();
			Animations.applyBackTransition(this);
		}

		// Back returns true, so the default back handling never runs; other keys go to it.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

}
