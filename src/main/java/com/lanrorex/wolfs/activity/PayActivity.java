/*
 * Shows an order's payment summary and, on confirm, either builds an order string and runs
 * PayRunnable on a new thread, or requests a WeChat prepay order. startWxPay and startWxYuyuePay
 * read the fetched prepay result and pass its fields to sendPayReq. The progress dialog opens on
 * each confirm tap.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.WXPrepay;
import com.lanrorex.wolfs.model.net.WXPrepayYuyue;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays an order with Alipay or WeChat. Extras: OrderNum, service, Money, realmoney, discount, type, module.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so it is shared by every instance and overwritten by each onCreate; onClick reads it
	 * to choose the yuyue prepay path.
	 */
	public static String module;
	Handler handler = new PayResultHandler(this);
	Dialog progressDialog;
	/**
	 * Starts true; while true, onClick takes the order-string path instead of a WeChat prepay
	 * request.
	 */
	boolean useAlipay = true;
	WXPrepay wxPrepay = (WXPrepay) ModelFactory.build(ModelFactory.WXPREPAY);
	WXPrepayYuyue wxPrepayYuyue = (WXPrepayYuyue) ModelFactory.build(ModelFactory.WXPREPAYYUYUE);
	private String orderNum, service;
	private double realMoney;
	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay);
		super.onCreate(savedInstanceState);
		module = getIntent().getStringExtra("module");
		orderNum = getIntent().getStringExtra("OrderNum");
		service = getIntent().getStringExtra("service");
		double money = getIntent().getDoubleExtra("Money", 0);
		// realmoney falls back to Money when absent, so Money 100.0 without realmoney charges
		// 100.0; Money itself defaults to 0.
		realMoney = getIntent().getDoubleExtra("realmoney", money);
		progressDialog = Dialogs.createLoadingDialog(this, "请稍后...");
		((TextView) findViewById(R.id.pay_service)).setText(service);
		((TextView) findViewById(R.id.pay_ordernum)).setText(orderNum);
		((TextView) findViewById(R.id.pay_money)).setText(money + "元");
		((TextView) findViewById(R.id.pay_discount)).setText(getIntent().getDoubleExtra("discount", 0) + "元");
		((TextView) findViewById(R.id.pay_realmoney)).setText(realMoney + "元");
		((RadioGroup) findViewById(R.id.pay_method)).setOnCheckedChangeListener(new PayMethodChangeListener(this));
		findViewById(R.id.pay_close).setOnClickListener(new PayCloseClickListener(this));
		findViewById(R.id.pay_confirm).setOnClickListener(this);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
	}

	@Override
	public void onClick(View v) {
		progressDialog.show();
		if (useAlipay) {
			// Each value is quoted and the charged amount is realMoney; order A1, service S and
			// amount 9.5 give out_trade_no="A1"&subject="S"&body="S"&total_fee="9.5".
			String payInfo = "out_trade_no=\"" + orderNum + "\"&subject=\"" + service
					+ "\"&body=\"" + service + "\"&total_fee=\"" + realMoney + "\"";
			new Thread(new PayRunnable(this, payInfo)).start();
		} else if ("yuyue".equals(module)) {
			// The yuyue module uses its own prepay model with PayInfoCallback; every other module
			// uses wxPrepay with PayCheckCallback.
			wxPrepayYuyue.requestPrepay(orderNum, new PayInfoCallback(this));
		} else {
			wxPrepay.requestPrepay(orderNum, new PayCheckCallback(this));
		}
	}

	/**
	 * Reads the result stored in wxPrepay, so it must run only after requestPrepay has filled it.
	 */
	void startWxPay() {
		WXPrepay.Payresult result = wxPrepay.getPayresult();
		sendPayReq(result.getAppId(), result.getMch_id(), result.getPrepay_id(), result.getPakage(),
				result.getNonceStr(), result.getTimestamp(), result.getSign());
	}

	void startWxYuyuePay() {
		WXPrepayYuyue.Payresult result = wxPrepayYuyue.getPayresult();
		sendPayReq(result.getAppId(), result.getMch_id(), result.getPrepay_id(), result.getPakage(),
				result.getNonceStr(), result.getTimestamp(), result.getSign());
	}

	/**
	 * partnerId gets getMch_id and packageValue gets getPakage from the prepay result.
	 */
	private void sendPayReq(String appId, String partnerId, String prepayId, String packageValue,
			String nonceStr, String timeStamp, String sign) {
		PayReq req = new PayReq();
		req.appId = appId;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.packageValue = packageValue;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		req.sign = sign;
		// The app is registered under the prepay result's appId right before sending the request.
		wxApi.registerApp(appId);
		wxApi.sendReq(req);
	}
}
