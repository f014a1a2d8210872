/*
 * Shows one repair appointment, picked by the "ID" intent extra, and lets the user cancel it, pay
 * for it or comment on it depending on its status flag. onCreate binds the views through initData,
 * then loadDetail shows the wait dialog and requests the detail with the stored phone number and
 * that ID. bindDetail renders whatever model detailService holds: it sets which buttons are
 * visible, builds the parts rows and shows the price. The pay button doubles as the comment
 * button, so onClick decides between PayActivity (request code 14) and submitComment from the
 * current flag. A successful payment marks the list entry at the "position" extra as paid and
 * finishes with RESULT_OK.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.MyYuyueModel;
import com.lanrorex.wolfs.model.YueyueMingxiModel;
import com.lanrorex.wolfs.model.net.CancelYuyueOrder;
import com.lanrorex.wolfs.model.net.GetMyYuYue;
import com.lanrorex.wolfs.model.net.GetMyYuyueDetail;
import com.lanrorex.wolfs.model.net.ServiceComment;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyYuyueDetailActitivty extends BaseTitleActivity {
	private TextView orderNoView;
	private TextView bikeInfoView;
	private TextView descriptionView;
	private TextView statusView;
	private TextView realNameView;
	private TextView phoneView;
	private TextView commentTitleView;
	private EditText commentEdit;
	private TextView moneyView;
	private TextView flagView;
	private Button cancelButton;
	private Button payButton;
	private LinearLayout partsLayout;
	/**
	 * Static reference to the running screen, assigned in onCreate, so code outside this activity
	 * can reach it.
	 */
	public static Activity instance;
	private MyYuyueModel orderModel;
	/**
	 * Untyped list of YueyueMingxiModel entries; parseParts appends to it and bindDetail turns
	 * each entry into a row.
	 */
	private List partList = new ArrayList();

	// services
	ServiceComment commentService = (ServiceComment) ModelFactory
			.build(ModelFactory.COMMENTSERVICE);
	GetMyYuyueDetail detailService = (GetMyYuyueDetail) ModelFactory
			.build(ModelFactory.GETMYYUYUEDETAIL);
	GetMyYuYue yuyueListService = (GetMyYuYue) ModelFactory
			.build(ModelFactory.GETMYYUYUE);
	CancelYuyueOrder cancelService = (CancelYuyueOrder) ModelFactory
			.build(ModelFactory.CANCELYUYUEORDER);

	// handler
	Handler handler = new MyYuyueDetailHandler(this);

	// dialogs
	Dialog waitDialog;

	/**
	 * Records are separated by "~~" and fields by "^^" in the order title, quantity, price,
	 * installation fee. For example, "Chain^^1^^30^^5~~Tyre^^2^^60^^10" yields two models. A
	 * record with fewer than four fields throws ArrayIndexOutOfBoundsException.
	 */
	private void parseParts(String input) {
		String[] splits = input.split("~~");
		for (int i = 0; i < splits.length; i++) {
			// The carets are escaped because String.split takes a regular expression, and a bare
			// "^" is an anchor.
			String[] detail = splits[i].split("\\^\\^");
			YueyueMingxiModel model = new YueyueMingxiModel();
			model.setTitle(detail[0]);
			model.setNum(detail[1]);
			model.setPrice(detail[2]);
			model.setAnzhuang(detail[3]);
			partList.add(model);
		}
	}

	final void bindDetail() {
		orderModel = detailService.getModel();
		// Pending payment shows only the pay button and hides the comment box. Cancelled hides
		// every action. Completed relabels the pay button as the comment button. Commented leaves
		// the existing comment read-only. Any other flag offers cancellation only.
		if (orderModel.getFlag().equals("待付款")) {
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
			commentEdit.setVisibility(View.GONE);
			commentTitleView.setVisibility(View.GONE);
		} else if (orderModel.getFlag().equals("取消订单")) {
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			commentEdit.setVisibility(View.GONE);
			commentTitleView.setVisibility(View.GONE);
		} else if (orderModel.getFlag().equals("已完成")) {
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.VISIBLE);
			payButton.setText("评论");
		} else if (orderModel.getFlag().equals("已评论")) {
			commentEdit.setEnabled(false);
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
		} else {
			cancelButton.setVisibility(View.VISIBLE);
			commentEdit.setVisibility(View.GONE);
			commentTitleView.setVisibility(View.GONE);
		}
		orderNoView.setText(orderModel.getOrderNO());
		bikeInfoView.setText(orderModel.getBikeName() + "/"
				+ orderModel.getTypes() + "/" + orderModel.getSeries());
		descriptionView.setText(orderModel.getDescription());

		// products2 takes precedence, and products is parsed only when products2 is empty. When
		// both are empty, no rows are built and the parts section is hidden.
		if (!orderModel.getProducts2().equals("")) {
			parseParts(orderModel.getProducts2());
		} else {
			if (!orderModel.getProducts().equals("")) {
				parseParts(orderModel.getProducts());
			}
		}
		if (partList.size() != 0) {
			for (int i = 0; i < partList.size(); i++) {
				YueyueMingxiModel model = (YueyueMingxiModel) partList.get(i);
				// Each row is inflated without a parent and then appended to partsLayout. Price
				// and installation fee both get the currency suffix, but quantity does not.
				View partRow = getLayoutInflater().inflate(
						R.layout.yuyuepeijianitem, null);
				((TextView) partRow.findViewById(R.id.peijian0))
						.setText(model.getTitle());
				((TextView) partRow.findViewById(R.id.peijian1))
						.setText(model.getNum());
				((TextView) partRow.findViewById(R.id.peijian2))
						.setText(model.getPrice() + "元");
				((TextView) partRow.findViewById(R.id.peijian3))
						.setText(model.getAnzhuang() + "元");
				partsLayout.addView(partRow);
			}
		} else {
			partsLayout.setVisibility(View.GONE);
		}
		realNameView.setText(orderModel.getRealName());
		commentEdit.setText(orderModel.getComtents());
		phoneView.setText(orderModel.getPhone1());
		// A total of 0 falls back to menoy2. For example, allMenoy 0, menoy2 120 and price 20
		// display "120元(含上门费20元)", which reads as 120 including a 20 call-out fee.
		if (orderModel.getAllMenoy() == 0) {
			moneyView.setText(orderModel.getMenoy2() + "元(含上门费"
					+ orderModel.getPrice() + "元)");
		} else {
			moneyView.setText(orderModel.getAllMenoy() + "元(含上门费"
					+ orderModel.getPrice() + "元)");
		}
		flagView.setText(orderModel.getFlag());
	}

	/**
	 * Falls back to an empty phone and ID 0 when the preference or extra is absent. The loading
	 * animation is started here, before the first show of waitDialog.
	 */
	private void loadDetail() {
		Dialogs.startLoadingAnimation(waitDialog, this);
		waitDialog.show();
		detailService.requestMyyuyueDetail(PreferenceUtil.getString("Phone",
				""), getIntent().getIntExtra("ID", 0),
				new MyYuyueDetailCallback(this));
	}

	private void cancelOrder() {
		waitDialog.show();
		cancelService.requestCancel(getIntent().getIntExtra("ID", 0),
				PreferenceUtil.getString("Phone", ""),
				new MyYuyueDetailCancelCallback(this));
	}

	/**
	 * The trimmed text must be non-empty, otherwise a toast asks for a review. orderModel must
	 * already be bound, because its ID identifies the order.
	 */
	private void submitComment() {
		if (commentEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入对服务的评价");
		} else {
			waitDialog.show();
			commentService.requestComment(orderModel.getID(), commentEdit
					.getText().toString().trim(),
					new MyYuyueDetailReviewCallback(this));
		}
	}

	@Override
	protected void initData() {
		// Both action buttons use this activity as their listener, and onClick tells them apart by
		// view id.
		waitDialog = Dialogs.createLoadingDialog(this, "请稍后");
		orderNoView = (TextView) findViewById(R.id.tv_0);
		bikeInfoView = (TextView) findViewById(R.id.tv_1);
		descriptionView = (TextView) findViewById(R.id.tv_2);
		statusView = (TextView) findViewById(R.id.tv_3);
		realNameView = (TextView) findViewById(R.id.tv_5);
		phoneView = (TextView) findViewById(R.id.tv_6);
		moneyView = (TextView) findViewById(R.id.tv_7);
		flagView = (TextView) findViewById(R.id.tv_8);
		commentTitleView = (TextView) findViewById(R.id.tv_commenttitle);
		commentEdit = (EditText) findViewById(R.id.et_comment);
		cancelButton = (Button) findViewById(R.id.yuyueCancel);
		cancelButton.setOnClickListener(this);
		payButton = (Button) findViewById(R.id.yuyuePay);
		payButton.setOnClickListener(this);
		partsLayout = (LinearLayout) findViewById(R.id.ll_peijians);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 14 matches the PayActivity launch in onClick; any other result is only passed to
		// the superclass.
		if (requestCode == 14) {
			if (resultCode == RESULT_OK) {
				((MyYuyueModel) yuyueListService.getList().get(
						getIntent().getIntExtra("position", 0))).setPay("已支付");
				this.setResult(RESULT_OK);
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.yuyueCancel:
			cancelOrder();
			break;
		case R.id.yuyuePay:
			// The same button reads "评论" (comment) for completed orders, so every non-pending flag
			// routes to submitComment.
			if (orderModel.getFlag().equals("待付款")) {
				Intent intent = new Intent(this, PayActivity.class);
				intent.putExtra("OrderNum", orderModel.getOrderNO());
				intent.putExtra("service", "车辆维修");
				// Uses the same zero-total fallback as the displayed price, so the amount charged
				// matches what the screen shows.
				double money = orderModel.getAllMenoy() == 0 ? orderModel.getMenoy2() : orderModel.getAllMenoy();
				intent.putExtra("Money", money);
				intent.putExtra("realmoney", money);
				intent.putExtra("type", 1);
				intent.putExtra("module", "yuyue");
				// The module is also written to PayActivity's static field, alongside the "module"
				// extra.
				PayActivity.module = "yuyue";
				startActivityForResult(intent, 14);
			} else {
				submitComment();
			}
			break;
		}
	}

	// override methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews from the base class must run before titleView is used, and initData must run
		// before loadDetail because loadDetail shows waitDialog.
		setContentView(R.layout.activity_myyuyedetail);
		initViews();
		titleView.setText("维修详情");
		setStatusBarTransparent();
		instance = this;
		setPadding(findViewById(R.id.frameTitle));
		initData();
		loadDetail();
	}
}
