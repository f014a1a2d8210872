/*
 * Keeps PayActivity.useAlipay in step with the payment radio group: pay_alipay sets it to true and
 * pay_wxpay sets it to false.
 */
package com.lanrorex.wolfs.activity;

import android.widget.RadioGroup;

import com.lanrorex.wolfs.R;

class PayMethodChangeListener implements RadioGroup.OnCheckedChangeListener {
	final PayActivity activity;
	
	PayMethodChangeListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked ID, including -1 when the group is cleared, leaves useAlipay
		// unchanged.
		switch (checkedId) {
			case R.id.pay_alipay:
				activity.useAlipay = true;
				break;
			case R.id.pay_wxpay:
				activity.useAlipay = false;
				break;
		}
	}

}
