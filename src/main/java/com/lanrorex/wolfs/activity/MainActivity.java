/*
 * Home screen: it builds the banner pager and the service tiles, starts network requests for
 * cities, banner images and the app version, and starts a network location request. Replies go to
 * callback objects that are built with a reference to this activity. setupBanners, checkUpdate and
 * selectDot are left package-visible rather than private. The location result is stored in static
 * fields that other classes can read. Message 0 on the handler is cleared and re-sent by
 * setupBanners and onResume, and cleared by onPause.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.LoopPagerAdapter;
import com.lanrorex.wolfs.model.NewModel;
import com.lanrorex.wolfs.model.net.GetCities;
import com.lanrorex.wolfs.model.net.GetImagesByColumId;
import com.lanrorex.wolfs.model.net.GetVerson;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.FixedSpeedScroller;
import com.lanrorex.wolfs.widget.AsyncImageView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener,AMapLocationListener {
	/**
	 * These are static so they outlive this instance and can be read without a reference to it;
	 * they stay 0, null or empty until the first successful fix, and located says whether one
	 * happened.
	 */
	public static double latitude = 0;
	public static double longitude = 0;
	public static String address;
	/**
	 * Set true in onResume and false in onPause.
	 */
	public static boolean isResumed = true;
	public static String city = "";//定位城市
	public static String district = "";//定位区县名称
	public static boolean located = false;		// 是否定位到了位置
	private LinearLayout dotsLayout;	// 圆点的容器
	ViewPager viewPager;					// 顶部广告条
	private LoopPagerAdapter pagerAdapter;
	private LocationManagerProxy locationManager;
	TextView titleView;
	String apkPath;
	private ImageButton personButton;
	private RelativeLayout personsLayout;
	private RelativeLayout tripLayout;
	private RelativeLayout buyLayout;
	private RelativeLayout afterSalesLayout;
	private int pageWidth = 0;
	/**
	 * Holds exactly three AsyncImageView pages, created in initViews; selectDot takes its size,
	 * while setupBanners assumes three.
	 */
	private ArrayList pageViews = new ArrayList();
	GetCities citiesModel = (GetCities)ModelFactory.build(ModelFactory.GETCITIES);
	GetVerson versionModel = (GetVerson)ModelFactory.build(ModelFactory.GETVERSION);
	int downloadLength =0;
	GetImagesByColumId imagesModel = (GetImagesByColumId)ModelFactory.build(ModelFactory.GETNEWSBYCOLUMNID);
	/**
	 * Index of the dot currently disabled, which marks the selected page; it matches the first dot
	 * that setupBanners disables.
	 */
	private int currentDot = 0;	// 当前选择的广告条的高亮显示圆点的位置
	Handler handler = new MainHandler(this);
	ProgressDialog progressDialog;
	Thread downloadThread;
	/**
	 * Starting at 0 means the first back press always shows the toast, because any current time
	 * minus 0 exceeds 2000.
	 */
	private long lastBackPressTime = 0;
	private Dialog locatingDialog;
	
	/**
	 * Builds a chmod shell command string and launches it with Runtime.exec without waiting for
	 * it; only a failure to launch is caught, and the command's exit status is not read.
	 */
	public static void setFilePermission(String mode, String filePath) {
			try {
					String command = "chmod " + mode + " " + filePath;
					Runtime.getRuntime().exec(command);
			} catch (IOException ex) {
					ex.printStackTrace();
			}
	}
	
	private void startLocation() {
		locationManager = LocationManagerProxy.getInstance(this);
		// Uses network positioning with a 15 m distance and -1 as the interval, which the AMap SDK
		// treats as a single fix, so tapping the title calls this again to relocate.
		locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 15, this);
		locationManager.setGpsEnable(false);
	}

	/**
	 * Must run after setContentView because it looks up views; the locating dialog shown here is
	 * dismissed by the first onLocationChanged, whether or not the fix succeeded.
	 */
	private void initViews() {
		//定位窗口
		progressDialog = Dialogs.createProgressDialog(this, "定位中", false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		locatingDialog = Dialogs.createLoadingDialog(this, "定位中");
		locatingDialog.show();
		
		//顶部定位控件
		titleView = (TextView)findViewById(R.id.common_title);
		titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_location), null, null,null);
		titleView.setOnClickListener( this );

		personButton = (ImageButton) findViewById(R.id.common_person); 
		personButton.setOnClickListener( this );	
		
		
		//轮播图
		viewPager = (ViewPager) findViewById(R.id.main_view);
		// Three placeholder pages show a local drawable until setupBanners loads their URLs.
		for (int i=0;i<3;i++) {
			AsyncImageView asyncImageView = new AsyncImageView(this);
			pageViews.add(asyncImageView);
			asyncImageView.getView().setImageResource(R.drawable.view_1);
			asyncImageView.setFitXY();
		}

		pagerAdapter = new LoopPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		pageWidth = dm.widthPixels;
		// Keeps the banner at 2:1, so a 1080 px wide screen gives a 540 px high pager.
		viewPager.getLayoutParams().height = pageWidth / 2;//按照比例显示广告条
		dotsLayout = (LinearLayout) findViewById(R.id.ll_Dots);

		viewPager.setOnTouchListener(new MainTouchListener(this));
		
		// A 1500 ms scroll duration slows each page change animation, including programmatic ones.
		FixedSpeedScroller scroller = new FixedSpeedScroller(this);
    scroller.setDuration(1500);
    scroller.attachToPager(viewPager);
    
    viewPager.setCurrentItem(0);
		
		//服务种类
		personsLayout = (RelativeLayout)findViewById(R.id.main_rl_persons);
		personsLayout.setOnClickListener( this );	
		
		tripLayout = (RelativeLayout)findViewById(R.id.rl_maintrip);
		tripLayout.setOnClickListener( this );	
		
		buyLayout = (RelativeLayout)findViewById(R.id.main_buy);
		buyLayout.setOnClickListener( this );
		
		afterSalesLayout = (RelativeLayout)findViewById(R.id.rl_shouhou);
		afterSalesLayout.setOnClickListener( this );
	}

	/**
	 * The dot index is the position modulo the page count, as the pager maps positions onto its
	 * pages. For example, position 7 with 3 pages gives dot 1.
	 */
	final void selectDot(int position) {
		int index = position % pageViews.size();
		dotsLayout.getChildAt(index).setEnabled(false);
		dotsLayout.getChildAt(currentDot).setEnabled(true);
		currentDot = index;
	}

	private void requestCities() {
		citiesModel.requestCities("", new MainCitiesCallback(this));
	}

	/**
	 * Called from onPageSelected, it re-selects the page just selected, with a smooth scroll only
	 * for the last index of the image list; with 4 images, position 3 scrolls smoothly.
	 */
	private void goToPage(int position) {
		if (position == imagesModel.getList().size() - 1)
			viewPager.setCurrentItem(position, true);
		else {
			viewPager.setCurrentItem(position);
		}
	}
	
	private void checkVersion() {
		versionModel.requestVersion(new MainVersionCallback(this));		
	}
	
	/**
	 * An update is offered only when the server version is strictly greater than the installed
	 * versionCode; an equal or lower version does nothing.
	 */
	final void checkUpdate() {
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			if (versionModel.getVersion() > info.versionCode ) {
				//需要升级
				showUpdateDialog();
			} 
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}

	final void showUpdateDialog() {
		Dialogs.showConfirmDialog(this, "更新提示", 
				"有新的版本是否更新", 
				"确定",
				new MainDownloadClickListener(this)
				,"取消", new MainUpdateCancelListener(this));
	}

	private void loadImages() {
		imagesModel.requestImages(4, new MainImagesCallback(this));
	}

	/**
	 * Precondition: the image list holds at least three entries, or get(i) throws. The dots are
	 * rebuilt from empty so that repeated calls do not add duplicates.
	 */
	final void setupBanners() {
		dotsLayout.removeAllViews(); 
		for (int i=0;i<3;i++) {
			((AsyncImageView)pageViews.get(i)).asyncLoadBitmapFromUrl
			(((NewModel)imagesModel.getList().get(i)).getPicPath());
			ImageView dotView = new ImageView(this);
			dotView.setImageResource(R.drawable.dot);//dot用来做圆点，按照每条广告一个圆点来显示
			// Removing the background leaves only the dot image visible.
			dotView.setBackgroundDrawable(null);
			dotView.setPadding(5,5,5,5);
			dotsLayout.addView(dotView);
			if (i == 0) {
				dotsLayout.getChildAt(0).setEnabled(false);
			}
		}
		pagerAdapter.notifyDataSetChanged();
		// The page listener is attached only after the dots exist, so selectDot never asks for a
		// missing child.
		viewPager.setOnPageChangeListener(this);
		// Removing first keeps at most one pending message 0.
		handler.removeMessages(0);
		handler.sendEmptyMessage(0);
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageSelected(int position) {
		goToPage(position);
		selectDot(position);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  switch(requestCode) {
		  // Request code 3 returns a chosen city in the extra "city"; only city changes, while
		  // district and the title text are left as they were.
		  case  3:
			  if (resultCode == Activity.RESULT_OK) {
				  city = data.getStringExtra("city");
			  }
			  break;
		  }
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the title text changes here; locatingDialog is not shown again.
		case R.id.common_title ://点击title重新定位
	    titleView.setText("定位中");
	    startLocation();
			break;
		case R.id.common_person ://个人中心
			startActivity(new Intent(MainActivity.this, PersonActivity.class));
			break;
		case R.id.main_buy://购物
			startActivity(new Intent(MainActivity.this, BikeBrandSelectActivity.class));
			break;
		case R.id.rl_shouhou://售后
			startActivity(new Intent(MainActivity.this, ShouHouActivity.class));
			break;
		case R.id.main_rl_persons:
			startActivity(new Intent(MainActivity.this, PersonalBikeBorrowActivity.class));
			break;
		case R.id.rl_maintrip:
			startActivity(new Intent(MainActivity.this, TripListActivity.class));
			break;
		default :
			break;
		}	
		}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews runs first because it creates dotsLayout, titleView and locatingDialog, which
		// setupBanners and onLocationChanged use; every step runs before super.onCreate.
		setContentView(R.layout.activity_main);
		initViews();
		requestCities();
		loadImages();
		checkVersion();
		startLocation();//立即开始定位
		super.onCreate(savedInstanceState); 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			long currentTime = System.currentTimeMillis();
			// Two presses within 2000 ms kill the process: a press at 10000 shows the toast, a
			// press at 11500 (difference 1500) exits, and one at 12500 (difference 2500) would
			// show the toast again.
			if (currentTime - lastBackPressTime> 2000 ) {
			  Dialogs.showToast("再按一次退出应用");
			  lastBackPressTime = currentTime;
			} else {
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				super.onKeyDown(keyCode, event);
			}
				
		}
		// Back returns true, so the default back handling never runs; other keys go to it.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		// Dismissed before the result is checked, so both outcomes close it.
		locatingDialog.dismiss();//关闭定位窗口
		// An error code of 0 marks a successful fix.
		if(loc != null && loc.getAMapException().getErrorCode() == 0){
			located = true;
			latitude  = loc.getLatitude();//获取纬度
			longitude = loc.getLongitude();//获取经度
			city = loc.getCity();
			district = loc.getDistrict();
			titleView.setText(district);	
			// Strips the province, city and district text from the full address, leaving only the
			// part below the district.
			address = loc.getAddress().replace(loc.getProvince(), "").
					replace(loc.getCity(),"").replace(loc.getDistrict(), "");
			// The city and district are also copied into PersonalBikeBorrowActivity's static
			// fields.
			PersonalBikeBorrowActivity.cityName = loc.getCity();
			PersonalBikeBorrowActivity.areaName = loc.getDistrict();
		} else {
			titleView.setText("定位失败");		
			// On failure the previous coordinates are kept, but located turns false.
			located = false;
			Dialogs.showToast("定位失败，请检查权限");
		}
	}

	@Override
	protected void onDestroy() {
		// locationManager is set by startLocation during onCreate, so it exists by now.
		locationManager.removeUpdates(this);
		locationManager.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		isResumed = false;
		// Stops the banner messages while the screen is hidden; onResume, which also follows
		// onCreate, starts them again.
		handler.removeMessages(0);
		super.onPause();
	}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onProviderEnabled(String provider) {}


	@Override
	public void onResume() {
		isResumed = true;
		handler.removeMessages(0);
		handler.sendEmptyMessage(0);
		super.onResume();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}
}
