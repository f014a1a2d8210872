/*
 * Builds the home screen: a looping three-page image banner with dots, a brand strip and a
 * hot-bike list, each filled from a network model whose callback posts a code to HomeHandler,
 * which then calls this fragment's show and refresh methods. onCreateView inflates and wires the
 * views, starts the brand and banner requests, loads hot bikes for a saved city if there is one,
 * and starts a single network location fix in both cases. The location result fills static fields
 * shared with other screens, then a city-open check decides whether to adopt or offer the located
 * city. Touch, pause and resume start and stop the banner's self-rescheduling code-0 message.
 */
package com.lanrorex.wolfs.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.BaseActivity;
import com.lanrorex.wolfs.activity.BikeBrandListActivity;
import com.lanrorex.wolfs.activity.GCCitySelectActivity;
import com.lanrorex.wolfs.activity.PersonActivity;
import com.lanrorex.wolfs.activity.PersonalBikeBorrowActivity;
import com.lanrorex.wolfs.adapter.LoopPagerAdapter;
import com.lanrorex.wolfs.model.NewModel;
import com.lanrorex.wolfs.model.net.CheckOpen;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.net.GCGetCities;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.net.GetImagesByColumId;
import com.lanrorex.wolfs.model.net.GetVerson;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.FixedSpeedScroller;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.util.ScreenUtils;
import com.lanrorex.wolfs.widget.AsyncImageView;
import com.lanrorex.wolfs.widget.LD_FixGridLayout;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener,
		AMapLocationListener, ViewPager.OnPageChangeListener {

	/**
	 * These location and city fields are static, so they outlive this fragment and are read and
	 * written by HomeHandler and the dialog listeners.
	 */
	public static double longitude;
	public static double latitude;
	public static String address;
	/**
	 * cityName and areaName hold the city in use; initViews loads them from the curCity and
	 * curArea preferences, and they change on a city pick or an accepted located city.
	 */
	public static String cityName = "";
	public static String areaName = "";
	/**
	 * 定位到的城市区县
	 */
	public static String locatedCity = "";
	/**
	 * Set from the location fix's district together with locatedCity; requestCity sends both for
	 * the open check.
	 */
	public static String locatedArea = "";
	/**
	 * 是否定位成功
	 */
	public static boolean locationOk = false;
	/**
	 * Screen width in pixels, set in initViews and used to size the banner, brand items and
	 * hot-bike images.
	 */
	private int screenWidth = 0;
	/** banner容器列表 */
	private ArrayList<View> pageViews = new ArrayList<View>();
	/** 位置管理 */
	private LocationManagerProxy locationManager;
	// 城市模型
	private GCGetCities cityModel = (GCGetCities) ModelFactory.build(ModelFactory.GCGETCITIES);
	// 开通城市
	private CheckOpen checkOpenModel = (CheckOpen) ModelFactory.build(ModelFactory.CHECKCITYOPEN);
	// 版本号模型
	private GetVerson versionModel = (GetVerson) ModelFactory.build(ModelFactory.GETVERSION);
	private ImageButton personButton;

	/** 是否轮播 */
	public static boolean isAutoScroll = true;

	/**
	 * This and the other package-private views and models are accessed directly by HomeHandler and
	 * the listener and callback classes.
	 */
	Dialog loadingDialog;
	TextView cityText;
	/** 轮播容器 */
	ViewPager viewPager;
	/** 轮播适配 */
	private LoopPagerAdapter adapter;
	LinearLayout brandLayout4;
	LinearLayout brandLayout8;
	int tempIndex = 0;
	/**
	 * Read by refreshBanner and showPage for the entries, and by HomeHandler for the error toast
	 * on code 12.
	 */
	GetImagesByColumId bannerModel = (GetImagesByColumId) ModelFactory
			.build(ModelFactory.GETNEWSBYCOLUMNID);
	TextView brandMoreText;
	private LinearLayout dotsLayout;
	/**
	 * Index of the dot currently shown as selected (disabled); updateDots re-enables it when
	 * another dot is chosen.
	 */
	private int currentDot = 0;
	/**
	 * Source list for showBrands; HomeHandler toasts its error on code 14.
	 */
	GCGetBrand brandModel = (GCGetBrand) ModelFactory.build(ModelFactory.BUYGETBRAND);
	// 热门自行车模型
	GCGetHotBikes hotBikeModel = (GCGetHotBikes) ModelFactory.build(ModelFactory.GCGETHOTBIKES);
	/** 热门列表 */
	private LinearLayout hotBikesLayout;
	/**
	 * Made visible when the hot-bike list is empty or location fails.
	 */
	private TextView noticeText;
	/** 更新进度 */
	private ProgressDialog progressDialog;

	private void startLocation() {
		// Shows the loading dialog, which onLocationChanged(AMapLocation) dismisses when the fix
		// arrives.
		loadingDialog.show();

		// 初始化定位，只采用网络定位
		locationManager = LocationManagerProxy.getInstance(getActivity());
		locationManager.requestLocationData(
				LocationProviderProxy.AMapNetwork, -1, 15, this);// 定位时间为-1，表示单次定位;
		locationManager.setGpsEnable(false);
	}

	/**
	 * Reads the saved city into the static fields, then finds and wires the views and builds the
	 * placeholder banner pages. The brand and banner requests start last, because their results
	 * are drawn into the views set up here.
	 */
	private void initViews(View root) {
		cityName = PreferenceUtil.getString("curCity", "");
		areaName = PreferenceUtil.getString("curArea", "");
		FrameLayout topLayout = (FrameLayout) root
				.findViewById(R.id.frameTitle);
		// Top padding equal to the status bar height keeps the title below the status bar.
		topLayout.setPadding(0,
				ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);

		progressDialog = Dialogs.createProgressDialog(getActivity(), "下载中",
				false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		loadingDialog = Dialogs.createLoadingDialog(getActivity(), "加载中");

		cityText = (TextView) root.findViewById(R.id.common_title);
		cityText.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources()
				.getDrawable(R.drawable.arrow_down_smal), null);
		cityText.setOnClickListener(this);

		personButton = (ImageButton) root.findViewById(R.id.common_person);
		personButton.setOnClickListener(this);

		viewPager = (ViewPager) root.findViewById(R.id.main_view);
		// Exactly three banner pages are created with a placeholder image; refreshBanner later
		// loads URLs into at most these three.
		for (int i = 0; i < 3; i++) {
			AsyncImageView item = new AsyncImageView(getActivity());
			pageViews.add(item);
			item.getView().setImageResource(R.drawable.view_1);
			item.setFitXY();
		}
		adapter = new LoopPagerAdapter(pageViews);
		viewPager.setAdapter(adapter);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// Banner height is half the screen width, e.g. 1080 px wide gives 540 px.
		viewPager.getLayoutParams().height = screenWidth / 2;
		dotsLayout = (LinearLayout) root.findViewById(R.id.ll_Dots);

		// The touch listener pauses auto-advance while a finger is down and restarts it three
		// seconds after release.
		viewPager.setOnTouchListener(new BannerTouchListener(this));

		FixedSpeedScroller scroller = new FixedSpeedScroller(getActivity());
		// Each page change animates over 1500 ms, inside the 4000 ms auto-advance interval.
		scroller.setDuration(1500);
		scroller.attachToPager(viewPager);

		viewPager.setCurrentItem(0);

		brandLayout4 = (LinearLayout) root.findViewById(R.id.brand4);
		brandLayout8 = (LinearLayout) root.findViewById(R.id.brand8);
		brandMoreText = (TextView) root.findViewById(R.id.brand_more);

		brandMoreText.setVisibility(View.INVISIBLE);

		// 热门自行车列表
		hotBikesLayout = (LinearLayout) root.findViewById(R.id.ll_bikes);
		noticeText = (TextView) root.findViewById(R.id.tv_notice);

		// 加载品牌
		loadBrands();

		// 加载Banner图片
		loadBanner();

	}

	/**
	 * 加载热门自行车列表
	 */
	final void loadHotBikes(String cityName, String areaName) {
		// Shows the loading dialog, which the next HomeHandler message dismisses; codes 15 and 16
		// show the list or its error.
		loadingDialog.show();
		hotBikeModel.requestHotBikes(cityName, areaName,
				new HotBikeCallback(this));
	}

	/**
	 * 查询定位城市是否开通
	 */
	private void requestCity() {
		// Asks whether the located city and area are served; CityCallback turns the answer into
		// code 17 or 18.
		checkOpenModel.requestCity(locatedCity, locatedArea,
				new CityCallback(this));

	}

	/**
	 * 加载轮播
	 */
	private void loadBanner() {
		// The result arrives as code 11 or 12 through BannerCallback.
		bannerModel.requestImages(4, new BannerCallback(this));
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {
		// Each selected page re-sets the pager position and moves the dot highlight to the wrapped
		// index.
		showPage(position);
		updateDots(position);

	}

	/**
	 * 更新圆点
	 */
	final void updateDots(int position) {
		// Positions keep growing as the pager advances, so they wrap to the dot count, e.g.
		// position 7 with 3 dots selects dot 1. Needs a non-empty banner list.
		position = position % dotsLayout.getChildCount();
		dotsLayout.getChildAt(position).setEnabled(false);
		dotsLayout.getChildAt(currentDot).setEnabled(true);
		currentDot = position;
	}

	/**
	 * 刷新Banner
	 */
	final void refreshBanner() {
		// Dots are rebuilt, one per banner entry up to the three pages, with the first marked selected.
		dotsLayout.removeAllViews();
		// Stops at the shorter of the banner list and the three pages, so a list of 5 fills 3
		// pages and 3 dots, while a list of 2 leaves the third page on its placeholder.
		for (int i = 0; i < bannerModel.getList().size() && i < pageViews.size(); i++) {
			AsyncImageView item = (AsyncImageView) pageViews.get(i);
			item.asyncLoadBitmapFromUrl(((NewModel) bannerModel.getList().get(i))
					.getPicPath());
			ImageView dotView = new ImageView(getActivity());
			dotView.setImageResource(R.drawable.dot);

			dotView.setBackgroundDrawable(null);
			dotView.setPadding(5, 5, 5, 5);
			dotsLayout.addView(dotView);
			if (i == 0) {
				// A disabled dot is the selected state; updateDots relies on this when it swaps
				// dots.
				dotsLayout.getChildAt(0).setEnabled(false);
			}
		}
		adapter.notifyDataSetChanged();
		// The page listener is attached only here, after the dots exist, so showPage and
		// updateDots are not called before refreshBanner runs.
		viewPager.setOnPageChangeListener(this);

		// Removing first prevents two pending code-0 messages, which would advance the banner
		// twice per cycle.
		handler.removeMessages(0);
		handler.sendEmptyMessage(0);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * 根据位置切换滚动
	 */
	private void showPage(int position) {
		if (position != bannerModel.getList().size() - 1)
			viewPager.setCurrentItem(position);
		else
			viewPager.setCurrentItem(position, true);
	}

	/**
	 * 展示品牌
	 */
	final void showBrands() {
		// Adds one item per brand to brandLayout4, each a quarter of the screen wide and
		// screenWidth/4*32/144 plus 42 dp high; e.g. 1080 px wide gives 270 px items and
		// 270*32/144 = 60 px plus 42 dp in pixels.
		int count = brandModel.getList().size();
		for (int i = 0; i < count; i++) {
			View item = getActivity().getLayoutInflater().inflate(
					R.layout.listitem_brand, null);
			brandLayout4.addView(item);
			item.getLayoutParams().width = screenWidth / 4;
			item.getLayoutParams().height = screenWidth / 4 * 32 / 144
					+ DatePopupHelper.dipToPx(getActivity(), 42.0F);
			AsyncImageView img = (AsyncImageView) item
					.findViewById(R.id.iv_brand);
			img.asyncLoadBitmapFromUrl(brandModel.getList().get(i).getPicPath());
			img.setMatrix();
			((TextView) item.findViewById(R.id.tv_brandName)).setText(brandModel
					.getList().get(i).getBrand());
			// The listener receives index i into brandModel's list.
			item.setOnClickListener(new BrandTypeClickListener(this, i));
		}
	}

	/**
	 * 加载品牌
	 */
	private void loadBrands() {
		brandModel.requestBrands(new BrandCallback(this));
	}

	/**
	 * 展示热门车型
	 */
	final void showHotBikes() {
		// Clears the old rows so a reload for another city replaces the list instead of appending
		// to it.
		hotBikesLayout.removeAllViews();
		int count = hotBikeModel.getList().size();
		if (count == 0) {
			noticeText.setVisibility(View.VISIBLE);
		} else {
			noticeText.setVisibility(View.GONE);
		}
		for (int i = 0; i < count; i++) {
			View item = getActivity().getLayoutInflater().inflate(
					R.layout.listitem_hotbike, null);

			RelativeLayout itemLayout = (RelativeLayout) item
					.findViewById(R.id.bikedetailitem_s);
			// 展示的bikeview控件
			AsyncImageView itemImg = (AsyncImageView) item
					.findViewById(R.id.bikedetailitem_image);
			TextView itemNameText = (TextView) item
					.findViewById(R.id.bikedetailitem_name);
			TextView itemPriceText = (TextView) item
					.findViewById(R.id.bikedetailitem_price);
			TextView itemPriceWolfText = (TextView) item
					.findViewById(R.id.bikedetailitem_pricewolf);

			// 显示大图控件
			RelativeLayout itemLayout_b = (RelativeLayout) item
					.findViewById(R.id.bikedetailitem_b);
			// 展示的bikeview控件
			AsyncImageView itemImg_b = (AsyncImageView) item
					.findViewById(R.id.bikedetailitem_image_b);
			TextView itemNameText_b = (TextView) item
					.findViewById(R.id.bikedetailitem_name_b);
			TextView itemPriceText_b = (TextView) item
					.findViewById(R.id.bikedetailitem_price_b);
			TextView itemPriceWolfText_b = (TextView) item
					.findViewById(R.id.bikedetailitem_pricewolf_b);

			// 礼包价值
			TextView giftValues = (TextView) item
					.findViewById(R.id.giftvalues);
			// 礼包边框
			LD_FixGridLayout gifts = (LD_FixGridLayout) item
					.findViewById(R.id.gifts);
			// 总边框
			LinearLayout llGifts = (LinearLayout) item
					.findViewById(R.id.ll_gifts);

			// Every third bike, starting at the first (indexes 0, 3, 6), uses the full-width
			// layout and the rest use the half-width one, so the list runs one large and then two
			// small.
			if (i % 3 == 0) {
				itemLayout.setVisibility(View.GONE);
				itemLayout_b.setVisibility(View.VISIBLE);
				// Only the first image name is shown, so each bike needs at least one image entry.
				itemImg_b.asyncLoadBitmapFromUrl("http://images.example/"
						+ hotBikeModel.getList().get(i).getImages()[0]);
				// Full width minus 20 dp, with height at 299/480 of the width; e.g. a 960 px width
				// gives 598 px.
				itemImg_b.getLayoutParams().width = screenWidth
						- DatePopupHelper.dipToPx(getActivity(), 20.0F);
				itemImg_b.getLayoutParams().height = itemImg_b.getLayoutParams().width * 299 / 480;
				itemImg_b.setFitXY();
				itemPriceText_b
						.setText(hotBikeModel.getList().get(i).getPrice1()
								+ "元");
				itemPriceWolfText_b.setText("屋伏石礼包");
				itemPriceWolfText_b.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.icon_price_wol),
						null, getResources().getDrawable(
								R.drawable.arrow_right_gray), null);
				itemNameText_b.setText(hotBikeModel.getList().get(i)
						.getBrand()
						+ "/"
						+ hotBikeModel.getList().get(i).getBType()
						+ "/"
						+ hotBikeModel.getList().get(i).getTitle());
			} else {
				itemLayout.setVisibility(View.VISIBLE);
				itemLayout_b.setVisibility(View.GONE);
				itemImg.asyncLoadBitmapFromUrl("http://images.example/"
						+ hotBikeModel.getList().get(i).getImages()[0]);
				// Half of the large width with the same ratio; e.g. 1000 px / 2 = 500 px wide
				// gives 500*299/480 = 311 px high after integer division.
				itemImg.getLayoutParams().width = (screenWidth - DatePopupHelper
						.dipToPx(getActivity(), 20.0F)) / 2;
				itemImg.getLayoutParams().height = itemImg.getLayoutParams().width * 299 / 480;
				itemImg.setFitXY();
				itemPriceText.setText(hotBikeModel.getList().get(i).getPrice1()
						+ "元");
				itemPriceWolfText.setText("屋伏石礼包");
				itemPriceWolfText.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.icon_price_wol),
						null, getResources().getDrawable(
								R.drawable.arrow_right_gray), null);
				itemNameText.setText(hotBikeModel.getList().get(i).getBrand()
						+ "/" + hotBikeModel.getList().get(i).getBType() + "/"
						+ hotBikeModel.getList().get(i).getTitle());

			}

			// The gift panel appears only for bikes whose isOpen is true.
			if (hotBikeModel.getList().get(i).isOpen()) {
				llGifts.setVisibility(View.VISIBLE);
			} else {
				llGifts.setVisibility(View.GONE);
			}
			// The listener receives index i into hotBikeModel's list.
			item.setOnClickListener(new BikeBuyDetailClickListener(this, i));

			hotBikesLayout.addView(item);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 城市切换
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			// City1 carries the city and City2 the area; the title always shows City2, while the
			// static fields, preferences and hot-bike reload are updated only inside the City1
			// check.
			cityText.setText(data.getStringExtra("City2"));
			if (cityName != data.getStringExtra("City1")) {
				cityName = data.getStringExtra("City1");
				areaName = data.getStringExtra("City2");
				PreferenceUtil.putString("curCity", cityName);
				PreferenceUtil.putString("curArea", areaName);
				loadHotBikes(cityName, areaName);
			}
		} else if (requestCode == 12) {
			// Code 12 redraws the hot-bike list from the model without a new request.
			showHotBikes();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// The title opens the city picker under result code 11, which onActivityResult handles;
		// the person button and brand-more link open their screens, each with the forward
		// transition.
		switch (v.getId()) {
		case R.id.common_title:
			Intent intent = new Intent(getActivity(), GCCitySelectActivity.class);

			startActivityForResult(intent, 11);
			Animations.applyForwardTransition(getActivity());
			break;
		case R.id.common_person: {
			startActivity(new Intent(getActivity(), PersonActivity.class));
			Animations.applyForwardTransition(getActivity());
			break;
		}
		case R.id.brand_more:
			startActivity(new Intent(getActivity(), BikeBrandListActivity.class));
			Animations.applyForwardTransition(getActivity());
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_home, null);
		initViews(root);

		// With no saved city, the list waits for location and the open check, which loads bikes on
		// code 17. With a saved city, its bikes load at once and location still runs, so a
		// different located city can be offered.
		if (PreferenceUtil.getString("curCity", "").equals("")) {
			loadingDialog.show();
			cityText.setText("定位中");
			startLocation();
		} else {
			cityText.setText(PreferenceUtil.getString("curArea", ""));
			loadHotBikes(PreferenceUtil.getString("curCity", ""),
					PreferenceUtil.getString("curArea", ""));
			startLocation();
		}

		return root;
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Dismisses the dialog that startLocation showed, whether or not the fix succeeded.
		loadingDialog.dismiss();
		// A null result or a non-zero error code counts as failure: locationOk is false and the
		// hot-bike list is emptied with the notice shown.
		if (location == null
				|| location.getAMapException().getErrorCode() != 0) {

			cityText.setText("定位失败");
			locationOk = false;
			Dialogs.showToast("定位失败，请检查权限");
			hotBikesLayout.removeAllViews();
			noticeText.setVisibility(View.VISIBLE);
			return;
		}
		locationOk = true;
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		locatedCity = location.getCity();
		locatedArea = location.getDistrict();
		// Province, city and district are stripped from the full address, e.g. "ProvinceA CityB
		// DistrictC Main Road 1" becomes " Main Road 1" with the separating spaces kept.
		address = location.getAddress().replace(location.getProvince(), "")
				.replace(location.getCity(), "")
				.replace(location.getDistrict(), "");
		// The trimmed address, city and district are copied into other screens' static fields.
		BaseActivity.address = address;
		PersonalBikeBorrowActivity.cityName = location.getCity();
		PersonalBikeBorrowActivity.areaName = location.getDistrict();
		// 查询城市是否开通
		requestCity();
	}

	@Override
	public void onPause() {
		// Clearing isAutoScroll and removing code 0 stops the banner's self-rescheduling loop
		// while the fragment is hidden.
		isAutoScroll = false;
		handler.removeMessages(0);
		super.onPause();
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onResume() {
		// Restarts the loop at once; removing first avoids a second pending tick.
		isAutoScroll = true;
		handler.removeMessages(0);
		handler.sendEmptyMessage(0);
		super.onResume();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	// 消息
	Handler handler = new HomeHandler(this);

}
