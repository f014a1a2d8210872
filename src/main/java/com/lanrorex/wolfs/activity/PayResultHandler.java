/*
 * Handles every message posted to PayActivity's handler. Code 1 carries the Alipay result string
 * from PayRunnable, 2 a text to toast, and 8 to 11 the outcomes of the requests behind startWxPay
 * and startWxYuyuePay. On status 9000 the activity always finishes, after it may set a result or
 * open an orders screen.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanrorex.wolfs.util.AlipayResult;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

class PayResultHandler extends Handler {
	final PayActivity activity;
	
	PayResultHandler(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog is dismissed before the switch, whatever the code.
		activity.progressDialog.dismiss();
		switch (msg.what) {
			case 1: {
				// 处理支付宝支付回调
				AlipayResult payResult = new AlipayResult(
						(String) msg.obj);
				payResult.getResult();
				// Only resultStatus decides the branch; the value returned by getResult() is not
				// used.
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// The type extra defaults to 0 when absent, so only a launch with type 1 gets
					// RESULT_OK back.
					if (activity.getIntent().getIntExtra("type", 0) == 1) {
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					} else {
						if(activity.getIntent().getStringExtra("module").equals("yuyue")){
							Intent mIntent = new Intent();
							mIntent.putExtra("pay_result", "success");
							// For module yuyue, the caller gets result code 14 with pay_result set
							// to success.
							activity.setResult(14, mIntent);
						}else if(activity.getIntent().getStringExtra("module").equals("buy")){
							Intent mIntent = new Intent(activity,
									MyOrderActivity.class);
							activity.startActivity(mIntent);
							Animations.applyForwardTransition(activity);
							// The buy and diy routes also finish the activity held in the matching
							// static currentActivity field.
							BikeBuyDetailActivity.currentActivity.finish();
						}else if(activity.getIntent().getStringExtra("module").equals("diy")){
							Intent mIntent = new Intent(activity,
									DiyOrdersActivity.class);
							activity.startActivity(mIntent);
							Animations.applyForwardTransition(activity);
							DiyBikeActivity.currentActivity.finish();
						}
						activity.finish();
					}
				} else {
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
								.show();

					} else {
						// 其他值视为支付失败
						Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
								.show();

					}
				}

				break;
			}
			case 2: {
				Toast.makeText(activity,
						"请检查支付环境" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			case 8: {
				// 请求成功，启动微信支付
				activity.startWxPay();
				break;
			}
			case 9: {
				// 请求失败，提示出错原因
				Dialogs.showToast(activity.wxPrepay.getError());
				break;
			}
			case 10: {
				// 预约支付请求成功，启动微信支付
				activity.startWxYuyuePay();
				break;
			}
			case 11: {
				// 预约支付请求失败，提示出错原因
				Dialogs.showToast(activity.wxPrepayYuyue.getError());
				break;
			}
		}
	}
}
