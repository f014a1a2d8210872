/*
 * Second step of the same flow, for picking shop services. onCreate builds the title bar and
 * views, registers the screen in ZC_BikeOrderConfirmActivity.activities, and requests the services
 * for the intent's "ShopId" through BikeServicesSelectResultCallback. The cart badge shows
 * ZC_BikeSelectActivity.selectedCount plus this screen's own static count, and it refreshes when
 * the cart screen returns with request code 17. Next opens the order confirmation without checking
 * the count. Leaving by the back button or the Back key clears the service list and this screen's
 * count, but leaves the bike count alone.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.BikeServicesAdapter;
import com.lanrorex.wolfs.model.net.GetBikeServicesByShopId;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.BadgeView;

public class ZC_BikeServicesSelectActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleView;
	ListView serviceListView; // 服务列表
	BikeServicesAdapter serviceAdapter;
	private Button nextButton;
	private ImageView cartIcon;
	private ImageView adapterHost;

	private ViewGroup animLayer;
	Dialog loadingDialog;
	public BadgeView cartBadge;
	/**
	 * This count is separate from the bike screen's; the badge shows the two added together.
	 */
	public static int selectedCount = 0;
	RelativeLayout noticeLayout;
	/**
	 * Unlike the bike screen, this list is not cleared in onCreate, only when the user leaves by
	 * the back button or the Back key.
	 */
	GetBikeServicesByShopId servicesModel = (GetBikeServicesByShopId) ModelFactory
			.build(ModelFactory.GETBIKESERVICESBYSHOPID);
	Handler handler = new BikeServicesSelectHandler(this);

	/**
	 * Turns loc into left and top margins. This matches window coordinates because the overlay
	 * from createOverlay fills the whole window.
	 */
	private View positionView(ViewGroup vg, View view, int[] loc) {
		int x = loc[0];
		int y = loc[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	private void initViews() {
		cartIcon = (ImageView) findViewById(R.id.shopping_cart);
		cartIcon.setOnClickListener(this);
		// The screen reuses the bike selection layout, so its list and button ids keep the bike
		// names.
		serviceListView = (ListView) findViewById(R.id.lv_bikes);
		serviceAdapter = new BikeServicesAdapter(this, adapterHost,
				servicesModel.getList());
		serviceListView.setAdapter(serviceAdapter);
		nextButton = (Button) findViewById(R.id.bikeselect_next);
		nextButton.setOnClickListener(this);
		cartBadge = new BadgeView(this, cartIcon);
		cartBadge.setTextColor(Color.WHITE);
		cartBadge.setBackgroundResource(R.drawable.round_red);
		cartBadge.setTextSize(17.0f);
		// The additions run left to right as int arithmetic before concatenation. For example, 2
		// bikes and 1 service give 2 + 1 = 3, and the badge shows "3".
		cartBadge.setText(ZC_BikeSelectActivity.selectedCount + selectedCount
				+ "");
		cartBadge.show();
		loadingDialog = Dialogs.createLoadingDialog(this, "");
		noticeLayout = (RelativeLayout) findViewById(R.id.rl_notice);
		noticeLayout.setVisibility(View.GONE);
		// Here the screen registers itself inside initViews rather than directly in onCreate.
		ZC_BikeOrderConfirmActivity.activities.add(this);

	}

	private void initTitleBar() {
		this.setStatusBarTransparent();
		this.setPadding(findViewById(R.id.bikeselect_top));
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("");
	}

	/**
	 * Stacks a new full-window, transparent layer over the decor view for each flyToCart call, so
	 * the moving view is drawn above everything.
	 */
	private ViewGroup createOverlay() {
		ViewGroup topView = (ViewGroup) getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		animLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		topView.addView(animLayout);
		return animLayout;
	}

	/**
	 * 读取云端数据
	 */
	private void loadServices() {
		loadingDialog.show();
		// The shop id comes from the intent, which ZC_BikeSelectActivity fills when it opens this
		// screen.
		servicesModel.requestServicesByShopId(
				getIntent().getStringExtra("ShopId"),
				new BikeServicesSelectResultCallback(this));
	}

	/**
	 * 加入购物车后喵一眼购物车动画
	 * 
	 * @param view
	 * @param location
	 */
	public void flyToCart(View view, int[] location) {
		animLayer = null;
		animLayer = createOverlay();
		animLayer.addView(view);
		View v = positionView(animLayer, view, location);
		int[] cartPos = new int[2];
		cartIcon.getLocationInWindow(cartPos);
		// The target is 40 px below the cart icon, and x always ends at 40. For example, a start
		// of (600, 400) with the cart at y 1100 gives endX = -560 and endY = 1140 - 400 = 740.
		cartPos[1] += 40;
		int endX = 0 - location[0] + 40;// 动画移动到购物车car的终止X坐标
		int endY = cartPos[1] - location[1]; // 动画移动到car的Y坐标
		TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX,
				0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
				endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		// Passing false lets the linear horizontal and accelerating vertical moves keep separate
		// interpolators, so together they trace a curve over 800 ms.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(800);// 动画的执行时间
		v.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new BikeServicesAnimationListener(
				this, view));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the cart screen's request code 17 triggers the refresh of the list and the combined
		// badge.
		if (requestCode == 17) {
			serviceAdapter.notifyDataSetChanged();
			cartBadge.setText(ZC_BikeSelectActivity.selectedCount
					+ selectedCount + "");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.common_back:
			// Both the count and the list are cleared before finishing, so coming back to this
			// screen starts from nothing.
			selectedCount = 0;
			servicesModel.getList().clear();
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.bikeselect_next:
			// Unlike the bike screen, Next has no minimum selection here.
			intent = new Intent(this, ZC_BikeOrderConfirmActivity.class);
			startActivity(intent);
			Animations.applyForwardTransition(this);
			break;
		case R.id.shopping_cart:
			intent = new Intent(this, ShopCarActivity.class);
			startActivityForResult(intent, 17);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The same layout as the bike screen is used, which is why the ids match in initViews and
		// initTitleBar.
		setContentView(R.layout.activity_bikeselect);
		this.initTitleBar();
		this.initViews();
		this.loadServices();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		selectedCount = 0;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This mirrors the back button, and BaseActivity's onKeyDown then finishes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			selectedCount = 0;
			servicesModel.getList().clear();
		}
		return super.onKeyDown(keyCode, event);
	}

}
