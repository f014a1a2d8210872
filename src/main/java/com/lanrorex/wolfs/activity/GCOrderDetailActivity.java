/*
 * Shows one purchased order and offers cancel, pay and confirm-receipt actions based on its
 * status. onCreate looks up the views, fills them from the order at the intent's "position" in
 * getOrderRequest's list, then sets up the title bar. Each action first opens an LD_AlertDialog
 * whose buttons use listeners built with this activity. cancelOrder and confirmOrder are
 * package-visible, and each shows the loading dialog and sends its request with its own callback.
 * Any activity result sets RESULT_OK and closes this screen.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GCOrderModel;
import com.lanrorex.wolfs.model.net.CancelGCOrder;
import com.lanrorex.wolfs.model.net.ConfirmOrder;
import com.lanrorex.wolfs.model.net.GetGCOrder;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

public class GCOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton backButton, personButton;

	private TextView titleView, orderNoView, contactView, infoView, moneyView,
			flagView, partsView, addressView;
	GCOrderModel order;

	private TextView payButton, cancelButton, confirmButton;

	Dialog loadingDialog;

	private GetGCOrder getOrderRequest = (GetGCOrder) ModelFactory
			.build(ModelFactory.BUYGETGCORDER);
	/**
	 * Its model supplies the phone and password that cancelOrder sends.
	 */
	private Login loginRequest = (Login) ModelFactory
			.build(ModelFactory.LOGIN);
	CancelGCOrder cancelRequest = (CancelGCOrder) ModelFactory
			.build(ModelFactory.BUYCANCELGCORDER);
	ConfirmOrder confirmRequest = (ConfirmOrder) ModelFactory
			.build(ModelFactory.CONFIRMORDER);

	Handler handler = new OrderDetailHandler(this);

	private void initViews() {
		loadingDialog = Dialogs.createLoadingDialog(this, "请稍后");
		orderNoView = (TextView) findViewById(R.id.tv_0);
		contactView = (TextView) findViewById(R.id.tv_1);
		infoView = (TextView) findViewById(R.id.tv_2);
		moneyView = (TextView) findViewById(R.id.tv_3);
		flagView = (TextView) findViewById(R.id.tv_4);
		partsView = (TextView) findViewById(R.id.tv_5);
		addressView = (TextView) findViewById(R.id.tv_6);
		payButton = (TextView) findViewById(R.id.tv_pay);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
		payButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.tv_confirm);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * 绑定订单数据
	 */
	private void bindOrder() {
		// Reads a list that is already loaded; no request is sent here, so the "position" extra
		// (default 0) must be a valid index.
		order = (GCOrderModel) getOrderRequest.getList().get(
				getIntent().getIntExtra("position", 0));
		orderNoView.setText(order.getOrderNo());
		// Appending "" always hands setText a string, whatever these getters return. The money
		// line adds "元", so an amount of 30 shows as "30元".
		contactView.setText(order.getContact() + "");
		infoView.setText(order.getInfo() + "");
		moneyView.setText(order.getMoney() + "元");
		flagView.setText(order.getFlag());
		partsView.setText(order.getPeijians());
		// The checks that follow only ever make buttons visible, never hide them. "未支付" shows
		// cancel and pay, "正在处理" shows cancel, and "已发货" shows confirm; any other flag leaves the
		// buttons as the layout set them.
		addressView.setText(order.getAddress());
		// 未支付或正在处理的订单可以取消
		if (order.getFlag().equals("未支付") || order.getFlag().equals("正在处理"))
			cancelButton.setVisibility(View.VISIBLE);
		// 未支付的订单可以支付
		if (order.getFlag().equals("未支付"))
			payButton.setVisibility(View.VISIBLE);
		// 已发货，可以确认收货
		if (order.getFlag().equals("已发货"))
			confirmButton.setVisibility(View.VISIBLE);
	}

	private void initToolbar() {
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("订单详情");
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * 取消订单
	 */
	final void cancelOrder() {
		loadingDialog.show();
		// Sends the phone and password from loginRequest's model together with the order ID as it
		// is returned.
		cancelRequest.requestCancel(loginRequest.getModel().getPhone(),
				loginRequest.getModel().getPassword(), order.getID(),
				new OrderCancelCallback(this));
	}

	/**
	 * 确认收货
	 */
	final void confirmOrder() {
		loadingDialog.show();
		// Unlike cancelOrder, the ID goes as a string here, so 42 is sent as "42".
		confirmRequest.confirmOrder(order.getID() + "",
				new OrderConfirmCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores requestCode, resultCode and data, so any returning activity ends this screen
		// with RESULT_OK for its caller.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.tv_cancel:
			// 取消订单，需要再次确认
			LD_AlertDialog.Builder builder = new LD_AlertDialog.Builder(this);
			builder.setTitle("提示").setMessage("是否取消订单？").setNegativeButton("取消", new OrderDetailDismissListener(this))
					.setPositiveButton("确定", new OrderCancelConfirmListener(this));
			builder.create().show();
			break;
		case R.id.tv_pay:
			LD_AlertDialog.Builder payBuilder = new LD_AlertDialog.Builder(this);
			payBuilder.setTitle("提示").setMessage("是否前去付款？")
					.setNegativeButton("取消", new OrderDetailCloseListener(this))
					.setPositiveButton("确定", new OrderPayClickListener(this));
			payBuilder.create().show();
			break;
		case R.id.tv_confirm:
			LD_AlertDialog.Builder receiveBuilder = new LD_AlertDialog.Builder(this);
			receiveBuilder.setTitle("提示").setMessage("是否确认收获？")
					.setNegativeButton("取消", new OrderDetailCancelListener(this))
					.setPositiveButton("确定", new OrderReceiptConfirmListener(this));
			receiveBuilder.create().show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_gcorder);
		// initViews must run before bindOrder, which writes to the views and buttons it looks up;
		// super.onCreate runs last.
		initViews();
		bindOrder();
		initToolbar();
		super.onCreate(savedInstanceState);
	}
}
