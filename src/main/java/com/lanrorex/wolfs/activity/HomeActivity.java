/*
 * Hosts the app's main tabs and runs start-up tasks. Six fragments are created once in tab order
 * and switched by selectTab, which shows one and hides the rest so each keeps its state. On
 * creation it sets up push, the WeChat API and the views, opens the first tab, asks the server for
 * the latest version and, if the yuyueID extra is set, opens that booking's detail. Location
 * results arrive in onLocationChanged and are published through public static fields.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.fragment.BorrowFragment;
import com.lanrorex.wolfs.fragment.BrandFragment;
import com.lanrorex.wolfs.fragment.DiyBikeFragment;
import com.lanrorex.wolfs.fragment.HomeFragment;
import com.lanrorex.wolfs.fragment.RideDetailFragment;
import com.lanrorex.wolfs.model.net.GetVerson;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.igexin.sdk.PushManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends FragmentActivity implements View.OnClickListener,
		AMapLocationListener {
	/**
	 * Starts at -1 so the first selectTab(0) is not skipped as a repeat.
	 */
	int currentTab = -1;
	// 主页面选项卡
	private RadioGroup tabGroup;
	private Fragment firstTabFragment;
	private Fragment secondTabFragment;
	private Fragment thirdTabFragment;
	private Fragment fourthTabFragment;
	private Fragment fifthTabFragment;
	private Fragment sixthTabFragment;
	TextView buyButton;
	private RadioButton buyRadio;
	private List fragmentList;
	/**
	 * Static location data written by onLocationChanged for other screens to read. located is true
	 * only while the latest callback reported success.
	 */
	public static double longitude, latitude;
	public static String city = "", district = "", address;
	Thread downloadThread;
	private Dialog locatingDialog;
	public static boolean located = false;
	ProgressDialog downloadDialog;
	private IWXAPI wxApi;

	private void initWeChatApi() {
		wxApi = WXAPIFactory.createWXAPI(HomeActivity.this,
				"YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * Asynchronous. checkForUpdate compares the version held in versionModel with the installed
	 * build.
	 */
	private void checkVersion() {
		versionModel.requestVersion(new HomeVersionCallback(this));
	}

	/**
	 * Does nothing for the current tab. Otherwise one transaction shows the target, adding it to
	 * the homefragments container the first time, and hides every other fragment already added;
	 * nothing is removed. For example, going from tab 0 to tab 2 adds tab 2's fragment and hides
	 * tab 0's.
	 */
	void selectTab(int position) {
		if (position != currentTab) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			for (int i = 0, count = fragmentList.size(); i < count; i++) {
				Fragment fragment = (Fragment) fragmentList.get(i);
				if (i == position) {
					if (fragment.isAdded()) {
						transaction.show(fragment);
					} else {
						transaction.add(R.id.homefragments, fragment);
					}
					currentTab = i;
				} else {
					if (fragment.isAdded())
						transaction.hide(fragment);
				}
			}
			transaction.commit();
		}
	}

	private void initViews() {
		locatingDialog = Dialogs.createLoadingDialog(this, "定位中");
		downloadDialog = Dialogs.createProgressDialog(this, "下载中", false);
		tabGroup = (RadioGroup) findViewById(R.id.homepage);
		tabGroup.setOnCheckedChangeListener(new HomeTabCheckedListener(this));
		// 圆形按钮 图标的宽度 ＋ padding 就是宽 ，也可以是用设定的值
		int diameter = (getResources().getDisplayMetrics().widthPixels * 1) / 5;// 屏幕宽度/5是单个item的最大宽度
		int rawHeight = (int) (1.5 * (DatePopupHelper.dipToPx(this,22) + 56));
		if (diameter > rawHeight) {
			diameter = rawHeight;
		}
		buyButton = (TextView) findViewById(R.id.home_buy);
		buyButton.getLayoutParams().width = (diameter);
		buyButton.getLayoutParams().height = (diameter);
		buyButton.setTextSize(14);

		buyButton.setOnClickListener(this);
		buyButton.setVisibility(View.GONE);
		buyRadio = (RadioButton) findViewById(R.id.home_rdbuy);

	}

	/**
	 * List order is the tab index used by selectTab. Tabs 1 and 3 get separate RideDetailFragment
	 * instances.
	 */
	private void initFragments() {
		fragmentList = new ArrayList();
		firstTabFragment = new HomeFragment();
		secondTabFragment = new RideDetailFragment();
		thirdTabFragment = new BrandFragment();
		fourthTabFragment = new RideDetailFragment();
		fifthTabFragment = new BorrowFragment();
		sixthTabFragment = new DiyBikeFragment();
		fragmentList.add(firstTabFragment);
		fragmentList.add(secondTabFragment);
		fragmentList.add(thirdTabFragment);
		fragmentList.add(fourthTabFragment);
		fragmentList.add(fifthTabFragment);
		fragmentList.add(sixthTabFragment);
	}

	String apkPath;

	// 检测更新
	final void checkForUpdate() {
		PackageManager pm = this.getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(this.getPackageName(), 0);
			if (versionModel.getVersion() > info.versionCode) { // 需要更新
				showUpdateDialog();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	// 显示更新对话框
	private void showUpdateDialog() {
		// The normal-update style gives a dialog the user may cancel. Any other style shows a
		// single-button alert presented as a forced update.
		if (versionModel.getUpdateStyle().equals("正常更新")) {
			Dialogs.showConfirmDialog(this, "更新提示",
					"有新的版本是否更新", "确定", new HomeDownloadListener(this),
					"取消", null);
		} else {
			Dialogs
					.showAlertDialog(
							this,
							"更新提示",
							"本次更新是强制更新，否则将不能正常使用",
							"立即更新", new HomeUpdateDownloadListener(this));
		}
	}

	private long lastBackPressTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long time = System.currentTimeMillis();
			// On any other tab, back first returns to tab 0 by checking its radio button. On tab
			// 0, a second press within two seconds kills the process, for example presses at 10000
			// and 11500 ms. A gap over 2000 ms only shows the toast again and restarts the window.
			if (currentTab != 0) {
				((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
			} else {
				if (time - lastBackPressTime > 2 * 1000L) {
					Dialogs.showToast("再按一次退出应用");
					lastBackPressTime = time;
				} else {
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
					super.onKeyDown(keyCode, event);
				}
			}
		}
		// Back returns true, so the default back handling never runs; other keys go to it.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_buy:
			buyRadio.setChecked(true);
			buyButton.setSelected(true);
			selectTab(2);
			break;
		}
	}

	private GetVerson versionModel = (GetVerson) ModelFactory
			.build(ModelFactory.GETVERSION);

	int downloadLength = 0;
	Handler handler = new HomeHandler(this);

	/**
	 * Runs chmod with the given mode on the file through Runtime.exec without waiting for it, so
	 * its exit status is never seen. Only an IOException from starting the command is printed.
	 */
	public static void changeFileMode(String mode, String fileName) {
		try{

		String[] command = {"chmod", mode, fileName};
        Runtime.getRuntime().exec(command);
		}catch(IOException io){
			io.printStackTrace();
		}
	
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		PushManager.getInstance().initialize(this.getApplicationContext());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		initWeChatApi();
		initViews();
		initFragments();
		selectTab(0);
		checkVersion();
		// 0, the default, means no booking was passed; any other value opens
		// MyYuyueDetailActitivty with it as ID.
		if(getIntent().getIntExtra("yuyueID", 0)!=0){
			Intent intent = new Intent(this,MyYuyueDetailActitivty.class);
			intent.putExtra("ID",getIntent().getIntExtra("yuyueID", 0));
			startActivity(intent);
		}
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		locatingDialog.dismiss();
		// The null test comes first, so a null location skips getAMapException and is treated as a
		// failure.
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			located = true;
			latitude = amapLocation.getLatitude();
			longitude = amapLocation.getLongitude();
			city = amapLocation.getCity();
			district = amapLocation.getDistrict();
			address = amapLocation.getAddress();
			// Province, city and district names are cut out of the full address to leave the part
			// below them. For example, an address made of a province, city, district and "12 Road"
			// becomes "12 Road". The same city and district are also copied into
			// PersonalBikeBorrowActivity's static fields.
			address = address.replace(amapLocation.getProvince(), "");
			address = address.replace(amapLocation.getCity(), "");
			address = address.replace(district, "");
			PersonalBikeBorrowActivity.cityName = amapLocation.getCity();
			PersonalBikeBorrowActivity.areaName = amapLocation
					.getDistrict();
		} else {
			located = false;
			Dialogs.showToast("定位失败，请检查权限");
		}
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
