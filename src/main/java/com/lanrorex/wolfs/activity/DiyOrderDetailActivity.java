/*
 * Shows one assembly order picked from the order list and lets the user comment on it. onCreate
 * looks up the views in initData. Then showOrderDetail reads the order at the intent's "position"
 * from ordersRequest's list and uses the order's flag to choose which comment controls appear. A
 * comment button tap leads to submitComment, which shows a loading dialog and sends the comment
 * with a DiyOrderDetailCallback. The static isRefreshNeeded is cleared on every create and is read
 * by DiyOrdersActivity when it resumes.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.DiyBikeOrderModel;
import com.lanrorex.wolfs.model.net.DiyGetMyOrders;
import com.lanrorex.wolfs.model.net.DiyOrderComment;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;

public class DiyOrderDetailActivity extends BaseTitleActivity {
	/**
	 * Static, so its value outlives this screen and is shared with DiyOrdersActivity, which
	 * reloads its orders on resume while it is true.
	 */
	public static boolean isRefreshNeeded = false;
	DiyBikeOrderModel order;
	private TextView orderNoView, priceView, sendTimeView, phoneView,
			addressView, flagView;
	private EditText commentEdit;
	private Button commentButton;
	Dialog commentDialog;
	DiyOrderComment commentRequest = (DiyOrderComment) ModelFactory
			.build(ModelFactory.DIYCOMMENT);
	DiyGetMyOrders ordersRequest = (DiyGetMyOrders) ModelFactory
			.build(ModelFactory.DIYGETMYORDERS);
	Handler handler = new DiyOrderDetailHandler(this);

	final void showOrderDetail() {
		// No request is sent here, so the "position" extra (default 0) must index an entry already
		// in ordersRequest's list, or get fails.
		order = (DiyBikeOrderModel) ordersRequest.getList().get(
				getIntent().getIntExtra("position", 0));
		orderNoView.setText(order.getOrderNo());
		priceView.setText(order.getPrice() + "元");
		sendTimeView.setText(order.getSendTime());
		phoneView.setText(order.getPhone());
		phoneView.setOnClickListener(new DiyOrderDetailPhoneClickListener(this));
		addressView.setText(order.getAddress());
		flagView.setText(order.getFlag());
		// Only "已完结" opens an editable comment box with its button. "已评论" shows the saved comment
		// read-only with the button gone. Any other flag hides both. equals is called on getFlag's
		// result, so a null flag throws.
		if (order.getFlag().equals("已完结")) {
			commentEdit.setVisibility(View.VISIBLE);
			commentEdit.setEnabled(true);
			commentButton.setVisibility(View.VISIBLE);
		} else if (order.getFlag().equals("已评论")) {
			commentEdit.setVisibility(View.VISIBLE);
			commentEdit.setText(order.getComment());
			commentEdit.setEnabled(false);
			commentButton.setVisibility(View.GONE);
		} else {
			commentEdit.setVisibility(View.GONE);
			commentButton.setVisibility(View.GONE);
		}
	}

	final void submitComment() {
		commentDialog.show();
		Dialogs.startLoadingAnimation(commentDialog, this);
		// Sends the order's ID and employee ID with the trimmed text, so surrounding spaces are
		// never submitted.
		commentRequest.requestComment(order.getID(), order.getEmployeeID(),
				commentEdit.getText().toString().trim(),
				new DiyOrderDetailCallback(this));
	}

	@Override
	protected void initData() {
		commentDialog = Dialogs.createLoadingDialog(this, "请稍后..");
		orderNoView = (TextView) findViewById(R.id.tv_0);
		priceView = (TextView) findViewById(R.id.tv_1);
		sendTimeView = (TextView) findViewById(R.id.tv_2);
		phoneView = (TextView) findViewById(R.id.tv_3);
		addressView = (TextView) findViewById(R.id.tv_4);
		flagView = (TextView) findViewById(R.id.tv_5);
		commentEdit = (EditText) findViewById(R.id.etComment);
		commentButton = (Button) findViewById(R.id.btnComment);
		commentButton.setOnClickListener(new DiyOrderDetailClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_diyorderdetail);
		isRefreshNeeded = false;
		super.onCreate(savedInstanceState);

		initViews();
		titleView.setText("装车详情");
		initData();
		// Must come after initData, because showOrderDetail writes to the views that initData
		// looks up.
		showOrderDetail();
	}

}
