// Stand-in for the UnionPay SDK's pay screen: finishes at once with pay_result "cancel" (unpaid) unless a test sets paid; no tn is "fail".
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PayActivity extends Activity {
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String result = TextUtils.isEmpty(getIntent().getStringExtra("tn")) ? "fail" : paid ? "success" : "cancel";
		setResult(result.equals("success") ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("pay_result", result));
		finish();
	}
}
