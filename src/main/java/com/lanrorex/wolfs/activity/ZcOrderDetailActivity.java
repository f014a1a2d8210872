/*
 * Shows one order and lets the user cancel it or pay it through the UnionPay plugin. onCreate
 * starts the detail request with the Login model's phone and password and the intent's "ID" extra,
 * then binds the views. The request's result goes to OrderDetailResultCallback, and the
 * package-visible fillOrderDetail fills the screen from the first entry of the model's list. Pay
 * hands that entry's TN to UPPayAssistEx, and the plugin's answer comes back in onActivityResult
 * as a "pay_result" extra.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.ZC_OrderModel;
import com.lanrorex.wolfs.model.net.CancelZCOrder;
import com.lanrorex.wolfs.model.net.GetZCOrderDetail;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class ZcOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private ImageButton personButton;
	private TextView orderNoView;
	private TextView authMoneyView;
	private TextView yuyueTimeView;
	private TextView flagView;
	private LinearLayout bikesContainer;
	private LinearLayout servicesContainer;
	private TextView cancelButton;
	private TextView payButton;
	GetZCOrderDetail orderDetailModel = (GetZCOrderDetail) ModelFactory
			.build(ModelFactory.GETZCORDERDETAIL);
	private Login loginModel = (Login) ModelFactory
			.build(ModelFactory.LOGIN);
	CancelZCOrder cancelOrderModel = (CancelZCOrder) ModelFactory
			.build(ModelFactory.CANCELZCORDER);
	Handler handler = new ZcOrderDetailHandler(this);

	private void initViews() {
		orderNoView = (TextView) findViewById(R.id.tv_0);
		authMoneyView = (TextView) findViewById(R.id.tv_1);
		yuyueTimeView = (TextView) findViewById(R.id.tv_2);
		flagView = (TextView) findViewById(R.id.tv_3);
		bikesContainer = (LinearLayout) findViewById(R.id.ll_bikes);
		servicesContainer = (LinearLayout) findViewById(R.id.ll_services);
		payButton = (TextView) findViewById(R.id.tv_pay);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		payButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Needs at least one entry in the list and views that are already bound. Each call appends
	 * rows to both containers without removing old ones, so it should run once per load.
	 */
	final void fillOrderDetail() {
		ZC_OrderModel model = orderDetailModel.getList().get(0);
		orderNoView.setText(model.getOrderNo());
		authMoneyView.setText(model.getAuthMoney() + "");
		yuyueTimeView.setText(model.getYuyueTime() + "");
		flagView.setText(model.getFlag());
		// Adds one row per bike: the title followed directly by the amount, in black 12 sp text
		// with 10 px padding.
		for (int i = 0; i < model.getBikes().size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextColor(getResources().getColor(R.color.black));
			textView.setTextSize(12);
			textView.setPadding(10, 10, 10, 10);
			textView.setText(model.getBikes().get(i).getTitle() + ""
					+ model.getBikes().get(i).getAmount());
			bikesContainer.addView(textView);

		}
		// Service rows use the same styling as the bike rows.
		for (int i = 0; i < model.getServers().size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextColor(getResources().getColor(R.color.black));
			textView.setTextSize(12);
			textView.setPadding(10, 10, 10, 10);
			textView.setText(model.getServers().get(i).getTitle() + ""
					+ model.getServers().get(i).getAmount());
			servicesContainer.addView(textView);
		}
		if (model.getFlag().equals("")) {
			this.payButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
		} else if (model.getFlag().equals("")) {
			cancelButton.setVisibility(View.VISIBLE);
		}
	}

	private void initTitleBar() {
		this.setStatusBarTransparent();
		this.setPadding(findViewById(R.id.frameTitle));
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(
				R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("");
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	private void loadOrderDetail() {
		// The order id defaults to 0 when the "ID" extra is missing.
		orderDetailModel.requestOrder(loginModel.getModel().getPhone(),
				loginModel.getModel().getPassword(), getIntent()
						.getIntExtra("ID", 0), new OrderDetailResultCallback(
						this));
	}

	private void cancelOrder() {
		// Uses the same credentials and order id as the detail request; the outcome goes to
		// OrderCancelResultCallback.
		cancelOrderModel.requestCancel(loginModel.getModel().getPhone(),
				loginModel.getModel().getPassword(), getIntent().getIntExtra(
						"ID", 0), new OrderCancelResultCallback(this));
	}

	// 这里接收银联的返回结果
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// When the returned intent is null the method returns early, and super.onActivityResult is
		// not called.
		if (arg2 == null)
			return;
		// 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		String str = arg2.getExtras().getString("pay_result");
		// The result is matched without regard to case. On success, RESULT_OK goes to whoever
		// started this screen, which then closes with the back transition.
		if (str.equalsIgnoreCase("success")) {
			Dialogs.showToast("");
			setResult(RESULT_OK);
			this.finish();
			Animations.applyBackTransition(ZcOrderDetailActivity.this);
		} else if (str.equalsIgnoreCase("fail")) {
			Dialogs.showToast("");
		} else if (str.equalsIgnoreCase("cancel")) {
			Dialogs.showToast("用户取消了支付");
		}
		super.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.tv_cancel:
			cancelOrder();
			break;
		case R.id.tv_pay:
			// The payment needs the order detail to be loaded, because the TN is read from the
			// first entry in the list.
			String tn = this.orderDetailModel.getList().get(0).getTN();
			UPPayAssistEx.startPayByJAR(ZcOrderDetailActivity.this,
					PayActivity.class, null, null, tn, "");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_zcorder);
		// The detail request starts before the views are bound, so filling the screen depends on
		// fillOrderDetail running after initViews.
		this.loadOrderDetail();
		this.initViews();
		this.initTitleBar();
		super.onCreate(savedInstanceState);
	}
}
