/*
 * Lets the user pick a part type from one list and see the matching parts in a second list, with a
 * cart icon whose badge shows a total amount. onCreate builds the title bar and both lists, then
 * loadTypes asks typeModel for the types. loadPeijians asks peijiansModel for the parts of the
 * shop whose ShopID came in the intent, with loadingDialog showing. filterPeijians copies the
 * parts whose type ID equals typeId into selectedPeijians, which is the list given to
 * peijianAdapter. flyToCart animates a view from a tapped spot toward the cart icon.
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
import com.lanrorex.wolfs.adapter.PeijianAdapter;
import com.lanrorex.wolfs.adapter.PeijianTypeAdapter;
import com.lanrorex.wolfs.model.net.GCGetPeijianType;
import com.lanrorex.wolfs.model.net.GCGetPejians;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class PeijianTypeActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleView;
	private ImageButton backButton, personButton;
	private Button nextButton;
	private ImageView placeholderImage, cartView;
	ListView peijianListView;
	private ListView typeListView;

	/**
	 * Both models come from ModelFactory when the activity is constructed, and their lists feed
	 * the adapters built in initViews.
	 */
	GCGetPeijianType typeModel = (GCGetPeijianType) ModelFactory
			.build(ModelFactory.GCGETPEIJIANTYPE);

	GCGetPejians peijiansModel = (GCGetPejians) ModelFactory
			.build(ModelFactory.GCGETPEIJIANS);

	int typeId;

	PeijianTypeAdapter typeAdapter;
	PeijianAdapter peijianAdapter;
	RelativeLayout noticeLayout;
	/**
	 * Holds the parts of the current type; filterPeijians refills it in place, so the object
	 * handed to peijianAdapter stays the same one.
	 */
	List selectedPeijians = new ArrayList();

	Handler handler = new PeijianTypeHandler(this);

	Dialog loadingDialog;
	View selectedTypeView;
	public BadgeView badgeView;
	/**
	 * Static, so the count outlives this instance until onDestroy or the back key sets it back to
	 * zero.
	 */
	public static int cartCount = 0;

	/**
	 * 添加叠加层
	 */
	private ViewGroup addOverlay() {
		// The decor view is the window's top-level view, so a child added here draws over the
		// whole activity layout.
		ViewGroup overlay = (ViewGroup) getWindow().getDecorView();
		LinearLayout root = new LinearLayout(this);
		root.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// The root fills the window and is transparent, so only the flying view shows on top of
		// the screen.
		root.setId(Integer.MAX_VALUE);
		root.setBackgroundResource(android.R.color.transparent);
		overlay.addView(root);
		return root;
	}

	private View placeAt(ViewGroup parent, View view, final int[] location) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The margins act as absolute coordinates inside the overlay: a location of (300, 500)
		// puts the view 300 px from the left and 500 px from the top.
		lp.leftMargin = location[0];
		lp.topMargin = location[1];
		view.setLayoutParams(lp);
		return view;
	}

	private ViewGroup cartContainer;

	public void flyToCart(View dropView, final int[] loc) {
		cartContainer = null;
		// Each call adds a new overlay to the decor view, and cartContainer keeps only the newest
		// one.
		cartContainer = addOverlay();
		cartContainer.addView(dropView);
		View view = placeAt(cartContainer, dropView, loc);

		int[] cartLoc = new int[2];
		cartView.getLocationInWindow(cartLoc);

		// Worked example: a drop at (300, 500) with the cart's top at y 1200 gives endX -260 and
		// endY 740, both relative to the view's placed position.
		int endX = 0 - loc[0] + 40;
		int endY = cartLoc[1] - loc[1] + 40;

		// X moves at a steady rate while Y speeds up, so the two together trace a curve instead of
		// a straight line.
		TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		// Passing false lets each child keep its own interpolator, and the set's 800 ms duration
		// applies to both translations.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(800);// 动画的执行时间
		view.startAnimation(set);
		/** 动画监听事件 */
		set.setAnimationListener(new CartBadgeAnimationListener(this, dropView));
		
	}

	void loadPeijians() {
		// loadingDialog is created at the end of initViews, so this method must run after
		// initViews.
		loadingDialog.show();
		// If the intent has no ShopID extra, the request uses 0.
		peijiansModel.requestPeijians(
				getIntent().getIntExtra("ShopID", 0),
				new PeijianListCallback(this));
	}

	private void initTitleBar() {
		this.setStatusBarTransparent();
		this.setPadding(this.findViewById(R.id.bikeselect_top));
		backButton = (ImageButton) this.findViewById(R.id.common_back);
		backButton.setImageDrawable(this.getResources().getDrawable(
				R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.common_title);
		titleView.setText("配件选择");
		personButton = (ImageButton) this.findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	private void initViews() {
		typeListView = (ListView) this.findViewById(R.id.lv_types);
		// The type adapter is built on typeModel's list before loadTypes sends its request.
		typeAdapter = new PeijianTypeAdapter(typeModel.getList(), this,
				getLayoutInflater());
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(new PeijianTypeItemClickListener(
				this));

		cartView = (ImageView) findViewById(R.id.shopping_cart);
		cartView.setOnClickListener(this);

		peijianListView = (ListView) this.findViewById(R.id.lv_peijians);
		peijianAdapter = new PeijianAdapter(this, placeholderImage,
				selectedPeijians);
		peijianListView.setAdapter(peijianAdapter);

		nextButton = (Button) this.findViewById(R.id.bikeselect_next);
		nextButton.setText("确定");
		nextButton.setOnClickListener(this);
		
		badgeView = new BadgeView(this, cartView);
		badgeView.setTextColor(Color.WHITE); 
		// Sizes the badge to a fixed 60 px square with a red round background on the cart icon.
		badgeView.getLayoutParams().height = 60;
		badgeView.getLayoutParams().width = 60;
		badgeView.setBackgroundResource(R.drawable.round_red);
		badgeView.setTextSize(15);
		
		// Adds every part's amount onto cartCount instead of assigning it, so the total is right
		// only when the count starts at zero; amounts 2, 0 and 1 on a fresh count give 3 and show
		// the badge.
		for(int i=0;i<peijiansModel.getList().size();i++){
			cartCount+=peijiansModel.getList().get(i).getAmount();
		}
		// A total of zero leaves the badge hidden.
		if(cartCount!=0){
			badgeView.setText(cartCount+"");
			badgeView.show();
		}
		loadingDialog = Dialogs.createLoadingDialog(this, "加载中");
		noticeLayout = (RelativeLayout) this.findViewById(R.id.rl_notice);
		noticeLayout.setVisibility(View.GONE);
	}

	private void loadTypes() {
		typeModel.requestPeijian(new PeijianTypeListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout, views and adapters are all set up before loadTypes sends its request.
		this.setContentView(R.layout.activity_peijian);
		initTitleBar();
		initViews();
		loadTypes();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopping_cart:
			// Request code 11 is matched in onActivityResult, which refreshes the parts list and
			// the badge when the cart screen returns.
			startActivityForResult(new Intent(PeijianTypeActivity.this,PeijianShopCartActivity.class),11);
			break;
		case R.id.common_back:
			setResult(RESULT_OK);
			this.finish();
			Animations.applyBackTransition(this);
			break;
		// The confirm button behaves the same as the back arrow: it sets RESULT_OK, finishes and
		// plays the back transition.
		case R.id.bikeselect_next:
			setResult(RESULT_OK);
			this.finish();
			Animations.applyBackTransition(this);
			break;
		}
	}

	final void filterPeijians() {
		// Example: with typeId 3 and parts typed 1, 3, 3, the list ends up holding the second and
		// third parts in their original order; an empty parts list leaves it empty.
		selectedPeijians.clear();
		int length = peijiansModel.getList().size();
		for (int i = 0; i < length; i++) {
			if (peijiansModel.getList().get(i).getTypeID() == typeId) {
				selectedPeijians.add(peijiansModel.getList().get(i));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code triggers the refresh, which reads cartCount as it stands after the cart
		// screen closes.
		if (requestCode == 11) {
			peijianAdapter.notifyDataSetChanged();
			badgeView.setText(cartCount + "");
			// The text is set first in every case, and the badge is then hidden when the count is
			// zero.
			if (cartCount == 0)
				badgeView.hide();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		cartCount=0;
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key resets the count, while every key sets RESULT_OK before the default
		// handling runs.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			cartCount=0;
		}
		setResult(RESULT_OK);
		return super.onKeyDown(keyCode, event);
	}

}
