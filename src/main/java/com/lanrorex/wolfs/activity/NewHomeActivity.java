/*
 * Home screen that restores the cached city, takes a network location fix through AMap and opens
 * feature screens from a grid of buttons. A successful fix fills public static location fields,
 * also copies city and district into PersonalBikeBorrowActivity, and then asks checkOpenService
 * about the located city. A failed fix with no cached city opens the city picker under request
 * code 11. That picker's result replaces and persists the current city. onCreate also registers
 * with the WeChat API, forwards to an order screen when a "yuyueID" extra is present, and requests
 * the server version. checkAppVersion compares that version with the installed versionCode to
 * offer an optional or a forced update.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.CheckOpen;
import com.lanrorex.wolfs.model.net.GetVerson;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;

public class NewHomeActivity extends BaseActivity implements View.OnClickListener,
		AMapLocationListener {
	private ImageButton personButton;
	TextView cityTitleView;
	private Button buyButton;
	private Button diyButton;
	private Button serviceButton;
	private Button recruitButton;
	private Button enterpriseButton;
	private Button buyBikeButton;
	private Button borrowBikeButton;
	private RelativeLayout rootLayout;

	// global values
	public static String curCity = "";
	public static String curArea = "";
	public static int curCityId = 0;
	public static int parentId = 0;
	public static String locationCity = "";
	public static String district = "";
	public static String street = "";
	/**
	 * Becomes true only inside the success branch of onLocationChanged.
	 */
	public static boolean located = false;
	public static double latitude;
	public static String address;
	public static double longitude;
	ProgressDialog updateDialog;
	String apkPath;
	private IWXAPI wxApi;

	// services
	CheckOpen checkOpenService = (CheckOpen) ModelFactory
			.build(ModelFactory.CHECKCITYOPEN);

	// Thread
	Thread downloadThread;

	// Handler
	Handler handler = new NewHomeHandler(this);
	private GetVerson versionService = (GetVerson) ModelFactory
			.build(ModelFactory.GETVERSION);

	// dialogs
	Dialog locatingDialog;

	// location
	private LocationManagerProxy locationManager;

	int downloadLength = 0;

	/**
	 * Builds "chmod <mode> <path>" and runs it through Runtime.exec without waiting for the
	 * process. For example, mode "644" and path "/a.apk" run "chmod 644 /a.apk". An IOException is
	 * only printed.
	 */
	public static void runChmod(String mode, String filePath) {
		String command = "chmod " + mode + " " + filePath;
		Runtime runtime = Runtime.getRuntime();
		try {
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化WXAPI
	 */
	private void initWxApi() {
		// The same app id is passed to both the factory and registerApp; true enables signature
		// checking in the factory.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	private void initViews() {
		locatingDialog = Dialogs.createLoadingDialog(this, "定位中..");
		// restore cached city
		curCity = PreferenceUtil.getString("curCity", "");
		curArea = PreferenceUtil.getString("curArea", "");
		curCityId = PreferenceUtil.getInt("curCityID", 0);
		parentId = PreferenceUtil.getInt("ParentID", 0);

		cityTitleView = (TextView) findViewById(R.id.common_title);
		cityTitleView.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setOnClickListener(this);
		buyButton = (Button) findViewById(R.id.newhome_buy);
		buyButton.setOnClickListener(this);
		diyButton = (Button) findViewById(R.id.newhome_diy);
		diyButton.setOnClickListener(this);
		// Each tile is one fifth of the screen width tall, so a 1080-pixel-wide screen gives
		// 216-pixel tiles.
		diyButton.getLayoutParams().height = getResources()
				.getDisplayMetrics().widthPixels / 5;
		serviceButton = (Button) findViewById(R.id.newhome_service);
		serviceButton.setOnClickListener(this);
		serviceButton.getLayoutParams().height = getResources()
				.getDisplayMetrics().widthPixels / 5;
		recruitButton = (Button) findViewById(R.id.newhome_recruit);
		recruitButton.setOnClickListener(this);
		recruitButton.getLayoutParams().height = getResources()
				.getDisplayMetrics().widthPixels / 5;
		enterpriseButton = (Button) findViewById(R.id.newhome_enterprise);
		enterpriseButton.setOnClickListener(this);
		enterpriseButton.getLayoutParams().height = getResources()
				.getDisplayMetrics().widthPixels / 5;
		buyBikeButton = (Button) findViewById(R.id.newhome_buybike);
		buyBikeButton.setOnClickListener(this);
		buyBikeButton.getLayoutParams().height = getResources()
				.getDisplayMetrics().widthPixels / 5;
		borrowBikeButton = (Button) findViewById(R.id.newhome_borrowbike);
		borrowBikeButton.setOnClickListener(this);
		borrowBikeButton.getLayoutParams().height = getResources()
				.getDisplayMetrics().widthPixels / 5;
	}

	private void startLocation() {
		locationManager = LocationManagerProxy.getInstance(this);
		// Uses the AMap network provider with a 15-metre minimum distance and this activity as
		// listener. GPS is switched off right after.
		locationManager.requestLocationData(LocationProviderProxy.AMapNetwork,
				-1, 15, this);
		locationManager.setGpsEnable(false);
	}

	private void requestCity() {
		checkOpenService.requestCity(locationCity, district,
				new NewHomeLocationCallback(this));
	}

	private void fetchVersion() {
		versionService.requestVersion(new NewHomeUpdateCallback(this));
	}

	/**
	 * Relies on versionService already holding the fetched version. The update prompt appears only
	 * when the server's number is strictly greater than the installed versionCode. A
	 * NameNotFoundException is just printed.
	 */
	final void checkAppVersion() {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			int currentPackageVersion = pi.versionCode;
			if (versionService.getVersion() > currentPackageVersion) {
				// download new app
				showUpdateDialog();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void showUpdateDialog() {
		// The "正常更新" (normal update) style gets a confirm dialog with a cancel button. Every other
		// style gets a single-button alert, so the update cannot be declined.
		if (versionService.getUpdateStyle().equals("正常更新")) {
			Dialogs.showConfirmDialog(this, "更新提示", "有新的版本是否更新", "确定",
					new NewHomeDownloadClickListener(this), "取消",
					null);
		} else {
			Dialogs.showAlertDialog(this, "更新提示", "本次更新是强制更新，否则将不能正常使用",
					"立即更新", new DownloadConfirmListener(this));
		}
	}

	// /////////Override method//////////////
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 11 matches the picker launches in onClick and in the failure branch of
		// onLocationChanged.
		if (requestCode == 11) {
			if (resultCode == RESULT_OK) {
				cityTitleView.setText(data.getStringExtra("City1"));
				if (curCity != data.getStringExtra("City1")) {
					curCity = data.getStringExtra("City1");
					curArea = data.getStringExtra("City2");
					curCityId = data.getIntExtra("CityID", 0);
					parentId = data.getIntExtra("ParentID", 0);
					// Persisting these values lets initViews restore the same city on the next
					// launch.
					PreferenceUtil.putString("curCity", curCity);
					PreferenceUtil.putString("curArea", curArea);
					PreferenceUtil.putInt("curCityID", curCityId);
					PreferenceUtil.putInt("ParentID", parentId);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_title:
			Intent intent = new Intent(this, GCCitySelectActivity.class);
			intent.putExtra("isChild", false);
			startActivityForResult(intent, 11);
			Animations.applyForwardTransition(this);
			break;
		case R.id.common_person:
			startActivity(new Intent(this, PersonActivity.class));
			Animations.applyForwardTransition(this);
			break;
		// The buy and buy-bike tiles open the same list screen with identical extras.
		case R.id.newhome_buy:
			Intent intentBuy = new Intent(this,
					BikeDetailListSelectActivity.class);
			intentBuy.putExtra("showPop", true);
			intentBuy.putExtra("brandposition", 0);
			startActivity(intentBuy);
			break;
		case R.id.newhome_diy:
			startActivity(new Intent(this, DiyBikeActivity.class));
			break;
		case R.id.newhome_service:
			startActivity(new Intent(this, TripListActivity.class));
			break;
		case R.id.newhome_recruit:
			startActivity(new Intent(this, RecruitActivity.class));
			break;
		case R.id.newhome_enterprise:
			startActivity(new Intent(this, EnterpriseActivity.class));
			break;
		case R.id.newhome_buybike:
			Intent intentBuyBike = new Intent(this,
					BikeDetailListSelectActivity.class);
			intentBuyBike.putExtra("showPop", true);
			intentBuyBike.putExtra("brandposition", 0);
			startActivity(intentBuyBike);
			break;
		case R.id.newhome_borrowbike:
			Intent intentBorrow = new Intent(this,
					PersonalBikeBorrowActivity.class);
			startActivity(intentBorrow);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A horizontal style lets the update dialog show download progress as a bar.
		updateDialog = Dialogs.createProgressDialog(this, "更新中", false);
		updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		setContentView(R.layout.activity_newhome);
		rootLayout = (RelativeLayout) findViewById(R.id.rl_views);
		// Inserted at index 0 so it is drawn behind the other children of the root layout.
		ColorChangeView changeView = new ColorChangeView(this, this);
		rootLayout.addView(changeView, 0);
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		// register wechat app
		initWxApi();

		initViews();
		// Both branches show the locating dialog and start a fix. Only when no city is cached does
		// the title read "定位中" (locating) and the loading animation start; otherwise the cached
		// name stays visible.
		if (PreferenceUtil.getString("curCity", "").equals("")) {
			Dialogs.startLoadingAnimation(locatingDialog, this);
			locatingDialog.show();
			cityTitleView.setText("定位中");
			startLocation();
		} else {
			cityTitleView.setText(PreferenceUtil.getString("curCity", ""));
			locatingDialog.show();
			startLocation();
		}
		// A non-zero "yuyueID" forwards straight to an order screen: type 1 opens the repair
		// detail and any other type opens DiyOrdersActivity, each receiving the ID as "ID".
		if (getIntent().getIntExtra("yuyueID", 0) != 0) {
			if (getIntent().getIntExtra("type", 0) == 1) {
				Intent intent = new Intent(this, MyYuyueDetailActitivty.class);
				intent.putExtra("ID", getIntent().getIntExtra("yuyueID", 0));
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, DiyOrdersActivity.class);
				intent.putExtra("ID", getIntent().getIntExtra("yuyueID", 0));
				startActivity(intent);
			}
		}
		super.onCreate(savedInstanceState);

		fetchVersion();
	}

	@Override
	protected void onDestroy() {
		// locationManager is always set, because onCreate calls startLocation on both branches.
		// The listener is removed before the proxy is destroyed.
		locationManager.removeUpdates(this);
		locationManager.destroy();
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Dismissed before checking the outcome, so the dialog closes on success and on failure
		// alike.
		locatingDialog.dismiss();
		if (aMapLocation != null
				&& aMapLocation.getAMapException().getErrorCode() == 0) {
			String loc = aMapLocation.getCity();
			// An empty city name falls back to the provider string.
			locationCity = loc.equals("") ? aMapLocation.getProvider() : loc;
			district = aMapLocation.getDistrict();
			street = aMapLocation.getStreet();
			located = true;
			latitude = aMapLocation.getLatitude();
			longitude = aMapLocation.getLongitude();

			// Strips province, city and district from the full address. For example, province
			// "X省", city "Y市", district "Z区" and address "X省Y市Z区Road 1" leave "Road 1".
			address = aMapLocation.getAddress()
					.replace(aMapLocation.getProvince(), "")
					.replace(aMapLocation.getCity(), "")
					.replace(aMapLocation.getDistrict(), "");
			PersonalBikeBorrowActivity.cityName = aMapLocation.getCity();
			PersonalBikeBorrowActivity.areaName = aMapLocation.getDistrict();
			// The final value applies the same empty-city fallback as locationCity.
			PersonalBikeBorrowActivity.cityName = aMapLocation.getCity().equals(
					"") ? aMapLocation.getProvider() : aMapLocation.getCity();
			PersonalBikeBorrowActivity.areaName = aMapLocation.getDistrict();
			requestCity();

		} else {
			// With a cached city, a failed fix changes nothing visible. Only when no city is
			// cached does the title read "定位失败" (location failed) and the picker open.
			if (PreferenceUtil.getString("curCity", "").equals("")) {
				cityTitleView.setText("定位失败");
				Intent intent = new Intent(this, GCCitySelectActivity.class);
				intent.putExtra("isChild", false);
				startActivityForResult(intent, 11);
				Animations.applyForwardTransition(this);
			}
		}
	}

	/**
	 * These remaining listener callbacks are required by the interfaces and do nothing here.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

}
