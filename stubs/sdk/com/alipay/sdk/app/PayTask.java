// Stand-in for the Alipay SDK's pay task: answers unpaid (6001) unless a test sets paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public static volatile boolean paid;

	public PayTask(Activity activity) {
	}

	public String pay(String payInfo) {
		if (paid)
			return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
		return "resultStatus={6001};memo={unpaid};result={}";
	}
}
