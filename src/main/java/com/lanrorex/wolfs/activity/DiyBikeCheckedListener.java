/*
 * Sets the price text and hasTicket from the radio choice. diybike_one shows the fixed 109 fee and
 * clears hasTicket, while diybike_group shows the no-installation-fee text and sets hasTicket. Any
 * other ID changes nothing.
 */
package com.lanrorex.wolfs.activity;

import android.widget.RadioGroup;

import com.lanrorex.wolfs.R;

class DiyBikeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final DiyBikeActivity activity;

	DiyBikeCheckedListener(DiyBikeActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.diybike_one:
			this.activity.moneyView.setText("109元");
			this.activity.hasTicket = false;
			break;
		case R.id.diybike_group:
			this.activity.moneyView.setText("无安装费");
			this.activity.hasTicket = true;
			break;
		}
	}
}
