/*
 * Shows one trip's details, fetched by the "ID" extra, and lets a logged-in user pick a ticket
 * count and register. onCreate builds the title bar and views, then starts the detail request with
 * the loading dialog shown. The detail model held by detailRequest feeds bindDetail, initPictures,
 * the detail-page intent and the registration params. onActivityResult handles two returns:
 * sign-up from TravelContetentActivity (code 12) and a payment result.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.LoopPagerAdapter;
import com.lanrorex.wolfs.model.net.BaomingTravel;
import com.lanrorex.wolfs.model.net.GetTravelDetail;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 行程详情页面
 *
 */
public class TripDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static handle to the live instance, set in onCreate and cleared in onDestroy.
	 */
	public static Activity instance;
	private ImageButton backButton;
	private TextView titleText;
	private ImageButton personButton;
	private RelativeLayout detailLayout;
	private TextView companyText, startText, endText, timeText, typeText,
			plainText, priceText, dateText, limitText;
	private Button confirmButton;
	private Button addButton, minButton;
	private TextView numText;
	ScrollView scrollView;
	/**
	 * Number of tickets to register; the minus button keeps it at 1 or more.
	 */
	private int ticketCount = 1;
	private ViewPager picturePager;
	private LoopPagerAdapter pictureAdapter;
	private ArrayList pictureViews;
	Dialog progressDialog;
	GetTravelDetail detailRequest = (GetTravelDetail) ModelFactory
			.build(ModelFactory.GETTRAVELDETAIL);
	TextView urlText;
	/**
	 * Reused across submits, so each confirm overwrites the same five keys.
	 */
	Map params = new HashMap();
	private Login loginRequest = (Login) ModelFactory
			.build(ModelFactory.LOGIN);
	BaomingTravel registerRequest = (BaomingTravel) ModelFactory
			.build(ModelFactory.BAOMINGTRAVEL);

	Handler handler = new TripDetailHandler(this);

	private void initViews() {
		// The same dialog is shown for both the detail load and the registration submit.
		progressDialog = Dialogs.createLoadingDialog(TripDetailActivity.this,
				"提交中..");
		addButton = (Button) this.findViewById(R.id.btn_add);
		scrollView = (ScrollView) this.findViewById(R.id.travel_scroll);
		minButton = (Button) this.findViewById(R.id.btn_min);
		addButton.setOnClickListener(this);
		minButton.setOnClickListener(this);
		numText = (TextView) this.findViewById(R.id.tripdetail_num);
		confirmButton = (Button) this.findViewById(R.id.tripconfirm);
		confirmButton.setOnClickListener(this);
		urlText = (TextView) this.findViewById(R.id.tripdetail_url);
		detailLayout = (RelativeLayout) this
				.findViewById(R.id.tripdetail_detail);
		detailLayout.setOnClickListener(this);
		companyText = (TextView) this.findViewById(R.id.tripdetail_company);
		startText = (TextView) this.findViewById(R.id.tripdetail_start);
		endText = (TextView) this.findViewById(R.id.tripdetail_end);
		timeText = (TextView) this.findViewById(R.id.tripdetail_time);
		typeText = (TextView) this.findViewById(R.id.tripdetail_type);
		plainText = (TextView) this.findViewById(R.id.tripdetail_plain);
		priceText = (TextView) this.findViewById(R.id.tripdetail_price);
		dateText = (TextView) this.findViewById(R.id.tripdetail_date);
		limitText = (TextView) this.findViewById(R.id.tripdetail_limit);
	}

	/**
	 * Copies the loaded detail model into the text views. A price of 0.0 shows "免费", otherwise
	 * e.g. 58.0 shows "58.0元". A LowPerson of 5 shows "5人", and 0 or less shows "不限".
	 */
	final void bindDetail() { 
		urlText.setText(detailRequest.getModel().getTitle());
		companyText.setText(detailRequest.getModel().getHezuo());
		startText.setText(detailRequest.getModel().getGatherAddr());
		endText.setText(detailRequest.getModel().getGoalAddr());
		timeText.setText(detailRequest.getModel().getHowLong());
		typeText.setText(detailRequest.getModel().getCate() + "");
		plainText.setText(detailRequest.getModel().getLine());
		if (detailRequest.getModel().getMoney() == 0.0) {
			priceText.setText("免费");
		} else
			priceText.setText(detailRequest.getModel().getMoney() + "元");
		dateText.setText(detailRequest.getModel().getBegTime());
		if (detailRequest.getModel().getLowPerson() > 0)
			limitText.setText(detailRequest.getModel().getLowPerson() + "人");
		else
			limitText.setText("不限");
	}

	private void initTitleBar() {

		// 状态栏透明
		setStatusBarTransparent();
		// 动态设置padding
		setPadding(findViewById(R.id.frameTitle));
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(
				R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.common_title);
		titleText.setText("旅行详情");
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);

	}

	/**
	 * Builds one full-size async image per picture path, each prefixed with the picture host.
	 * LoopPagerAdapter then pages them; with three paths the pager holds three views.
	 */
	final void initPictures() {
		pictureViews = new ArrayList();
		picturePager = (ViewPager) findViewById(R.id.pictures);
		for (int i = 0; i < detailRequest.getModel().getPictures().length; i++) {
			AsyncImageView iv = new AsyncImageView(this);
			iv.setFitXY();
			iv.asyncLoadBitmapFromUrl(
					"http://gl.bikeclub.example/"
							+ detailRequest.getModel().getPictures()[i]);

			pictureViews.add(iv);
		}

		pictureAdapter = new LoopPagerAdapter(pictureViews);
		picturePager.setAdapter(pictureAdapter);
	}

	/**
	 * A missing "ID" extra requests trip 0; progressDialog must already exist, so initViews runs
	 * first.
	 */
	private void requestDetail() {
		progressDialog.show();
		detailRequest.requestTravelDetail(getIntent().getIntExtra("ID", 0),
				new TripDetailCallback(this));
	}

	private void submitRegister() {
		progressDialog.show();
		registerRequest.requestBaoming(params, new TripRegisterCallback(this));
	}

	/**
	 * Code 12 comes from the detail page's sign-up button; the scroll is posted to run after the
	 * result is delivered.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 活动详情页点击报名后返回
		if (requestCode == 12 && resultCode == RESULT_OK) {
			handler.post(new ScrollToBottomRunnable(this));
		} else if (data != null) {
			// 支付页面返回处理
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				Dialogs.showToast("支付成功！");
				this.finish();
				Animations.applyBackTransition(TripDetailActivity.this);
			} else if (result.equalsIgnoreCase("fail")) {
				Dialogs.showToast("支付失败！");
			} else if (result.equalsIgnoreCase("cancel")) {
				Dialogs.showToast("用户取消了支付");
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(TripDetailActivity.this);
			break;
		case R.id.tripdetail_detail:
			Intent intent = new Intent(TripDetailActivity.this,
					TravelContetentActivity.class);
			intent.putExtra("ID", detailRequest.getModel().getID());
			// An empty string is sent when the trip has no pictures, so index 0 is only read when
			// one exists.
			intent.putExtra("imageURL", detailRequest.getModel().getPictures().length == 0 ? ""
					: "http://gl.bikeclub.example/"+detailRequest.getModel().getPictures()[0]);
			intent.putExtra("title", detailRequest.getModel().getTitle());
			// Request code 12 is the one onActivityResult checks for the sign-up return.
			startActivityForResult(intent,12);
			break;
		case R.id.btn_min:
			// At 1 the click returns at once, leaving the count unchanged.
			if (ticketCount != 1) {
				ticketCount--;
				numText.setText(ticketCount + "");
			} else
				return;
			break;
		case R.id.btn_add:
			ticketCount++;
			numText.setText(ticketCount + "");
			break;
		case R.id.tripconfirm:
			// Registration needs the stored login flag. Without it the login page opens, and the
			// user must confirm again afterwards.
			if (PreferenceUtil.getBoolean("isLogin", false)) {
				params.put("Phone", loginRequest.getModel().getPhone());
				params.put("Password", loginRequest.getModel().getPassword());
				params.put("Tid", detailRequest.getModel().getID());
				params.put("Num", ticketCount);
				// Total price is unit price times tickets, e.g. 50.0 × 3 = 150.0.
				params.put("Money", detailRequest.getModel().getMoney()
						* ticketCount);
				submitRegister();
			} else {
				startActivity(new Intent(this, LoginActivity.class));
				Animations.applyForwardTransition(this);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tripdetail);

		super.onCreate(savedInstanceState);
		instance = this;
		initTitleBar();
		initViews();
		// Runs last because it shows progressDialog, which initViews creates.
		requestDetail();
	}

	@Override
	protected void onDestroy() {
		// Clears the handle only if it still points here, so a newer instance's reference is kept.
		if (instance == this)
			instance = null;
		super.onDestroy();
	}
}
