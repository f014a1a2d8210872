/*
 * Runs the bike-install booking form. The user picks a time, a city and district, a street, an
 * optional photo, and whether an install-fee ticket applies, then submits. onCreate finds the
 * views and builds the popups in initData, resets the form, and shows a loading dialog while the
 * price request runs. City choice goes to another screen and comes back through onActivityResult,
 * which also receives the camera or gallery photo. The params map carries the chosen CityID for
 * the order upload, and submitting needs the login flag in preferences and runs on a new thread.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.DiyBikePriceModel;
import com.lanrorex.wolfs.model.net.DiyUploadOrder;
import com.lanrorex.wolfs.model.net.GCDiyBikePrice;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.BitmapCompressor;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class DiyBikeActivity extends BaseTitleActivity implements View.OnClickListener {

	DiyBikePriceModel priceModel;

	private LinearLayout priceLayout;
	private TextView feeView;
	private TextView brandView;
	TextView timeView;
	TextView cityView;
	TextView moneyView;
	private RadioGroup typeGroup;

	private LinearLayout picLayout;
	ImageView picView;
	private TextView noticeView;

	private Button ticketButton;

	PopupWindow photoPopup;
	private LinearLayout popupLayout;

	private Button uploadButton;
	Dialog requestDialog;

	/**
	 * Set to this instance in onCreate, so the most recently created form can be reached from
	 * other classes.
	 */
	public static Activity currentActivity;

	/**
	 * These request codes let onActivityResult tell the camera, gallery and city results apart.
	 */
	static int REQUEST_CAMERA = 0;
	static int REQUEST_GALLERY = 1;
	private static int REQUEST_CITY = 2;

	private int cityId;

	String picPath;
	PopupWindow timePopup;

	/**
	 * Starts with the current city's ID from initData, and a city result overwrites CityID.
	 */
	Map params = new HashMap();

	DiyUploadOrder uploadOrder = (DiyUploadOrder) ModelFactory.build(ModelFactory.DIYUPLOADORDER);

	GCDiyBikePrice priceRequest = (GCDiyBikePrice) ModelFactory.build(ModelFactory.DIYGETPRICEMODEL);

	Handler handler = new DiyBikeHandler(this);

	/**
	 * 清空各控件
	 */
	private void resetViews() {
		hasTicket = false;
		// The label reads city-area, so a city A with an area B shows as A-B.
		cityView.setText(NewHomeActivity.curCity + "-" + NewHomeActivity.curArea);
		picLayout.setVisibility(View.GONE);
		noticeView.setVisibility(View.GONE);
	}

	private void loadPrice() {
		// requestDialog is created in initData, which onCreate calls first.
		requestDialog.show();
		priceRequest.requestPrice(new DiyBikePriceCallback(this));
	}

	/**
	 * 上传单车参数
	 */
	final void submitOrder() {
		uploadOrder.requestOrder(params, new DiyBikeOrderCallback(this));
	}

	@Override
	protected void initData() {
		requestDialog = Dialogs.createLoadingDialog(this, "请稍候..");
		params.put("CityID", NewHomeActivity.curCityId);
		// cityId, parentCityId and cityName start from the home screen's current location. The
		// last two are sent to the city picker.
		cityId = NewHomeActivity.curCityId;
		parentCityId = NewHomeActivity.parentId;
		cityName = NewHomeActivity.curCity;
		moneyView = (TextView) findViewById(R.id.diybike_money);
		brandView = (TextView) findViewById(R.id.diybike_brand);
		feeView = (TextView) findViewById(R.id.diybike_fee);
		priceLayout = (LinearLayout) findViewById(R.id.divbike_llprice);
		picLayout = (LinearLayout) findViewById(R.id.divbike_llpic);
		noticeView = (TextView) findViewById(R.id.diybike_notice);
		timeView = (TextView) findViewById(R.id.diybike_time);
		timeView.setOnClickListener(this);
		cityView = (TextView) findViewById(R.id.diybike_city);
		cityView.setOnClickListener(this);
		streetEdit = (EditText) findViewById(R.id.diybike_street);
		picView = (ImageView) findViewById(R.id.diybike_pic);
		picView.setOnClickListener(this);
		picView.setScaleType(ImageView.ScaleType.FIT_XY);
		int width = DatePopupHelper.getScreenWidth(this);
		// The photo is a square a quarter of the screen wide, so a 1080 px screen gives 270 by
		// 270.
		picView.getLayoutParams().height = width / 4;
		picView.getLayoutParams().width = width / 4;
		// The photo popup: camera, gallery or cancel, as on the repair booking screen.
		View photoView = getLayoutInflater().inflate(R.layout.popupwindow_cameral, null);
		// The popup is full screen and focusable, so it takes key input such as back while it is
		// shown.
		photoPopup = new PopupWindow(photoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupLayout = (LinearLayout) photoView.findViewById(R.id.ll_cameral);
		photoView.findViewById(R.id.pop_tv_camera).setOnClickListener(this);
		photoView.findViewById(R.id.pop_tv_photos).setOnClickListener(this);
		photoView.findViewById(R.id.pop_tv_cameracancel).setOnClickListener(this);
		uploadButton = (Button) findViewById(R.id.diybike_upload);
		uploadButton.setOnClickListener(this);
		ticketButton = (Button) findViewById(R.id.diybike_hasTicket);
		ticketButton.setOnClickListener(this);

		headImage = (ImageView) findViewById(R.id.imageHead);
		// setMaxHeight only takes effect with adjustViewBounds on, and that setting also keeps the
		// image's aspect ratio.
		headImage.setMaxHeight(ScreenUtils.getScreenHeight(this));
		headImage.setAdjustViewBounds(true);

		// The street is prefilled only when the current area matches the located district.
		if (NewHomeActivity.curArea.equals(NewHomeActivity.district))
			streetEdit.setText(NewHomeActivity.street);
		super.initData();
	}

	ImageView headImage;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			// picPath must already hold the file the camera was told to write. A cancelled capture
			// leaves the preview unchanged.
			picView.setImageBitmap(BitmapCompressor.decodeScaled(picPath));
		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_CANCELED) {
		} else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// The DATA column gives the file path. If the provider returns no cursor, the
				// URI's own encoded path is used instead.
				Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					picPath = cursor.getString(columnIndex);
					cursor.close();
				} else {
					picPath = uri.getEncodedPath();
				}
				picView.setImageBitmap(BitmapCompressor.decodeScaled(picPath));
			}
		} else if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
			// City1 is the city and City2 the district, so the label becomes city-district.
			cityView.setText(data.getStringExtra("City1") + "-" + data.getStringExtra("City2"));
			cityName = data.getStringExtra("City1");
			parentCityId = data.getIntExtra("ParentID", 0);
			params.put("CityID", data.getIntExtra("CityID", 0));
			// As in initData, the street is kept only when the district is the located one.
			// Otherwise it is cleared, so an old street does not carry over.
			if (data.getStringExtra("City2").equals(NewHomeActivity.district)) {
				streetEdit.setText(NewHomeActivity.street);
			} else {
				streetEdit.setText("");
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	boolean hasTicket;
	EditText streetEdit;
	private int parentCityId;
	private String cityName;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 选择时间
		case R.id.diybike_time:
			if (timePopup == null) {
				// The popup is created on the first tap and reused after that.
				timePopup = DatePopupHelper.createDatePopup(this, null, new DiyBikeTimeCallback(this));
			}

			// uploadButton only anchors the popup to this window; NO_GRAVITY at (0, 0) places it.
			timePopup.showAtLocation(uploadButton, Gravity.NO_GRAVITY, 0, 0);
			break;
		// 选择城市和区县
		case R.id.diybike_city:
			Intent intent = new Intent(this, GCCitySelectActivity.class);
			intent.putExtra("isChild", true);
			intent.putExtra("isCity", true);
			intent.putExtra("CityName", cityName);
			intent.putExtra("ParentID", parentCityId);
			startActivityForResult(intent, REQUEST_CITY);
			Animations.applyForwardTransition(this);
			break;
		// 选择照片
		case R.id.diybike_pic:
			photoPopup.showAtLocation(picView, Gravity.NO_GRAVITY, 0, 0);
			Animations.slideInView(this, popupLayout);
			break;
		// 选择是否无安装费
		case R.id.diybike_hasTicket:
			// Toggles the ticket. With a ticket the price label reads no install fee, without it
			// 109元, and the check icon swaps to match.
			if (hasTicket) {
				moneyView.setText("109元");
				hasTicket = false;
				ticketButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_noauto), null, null, null);
			} else {
				moneyView.setText("无安装费");
				hasTicket = true;
				ticketButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.login_auto), null, null, null);
			}
			break;
		case R.id.diybike_upload:
			// If the time label still holds the prompt text, no time was picked.
			if (timeView.getText().equals("点我选取时间")) {
				Dialogs.showToast("请预约时间");
				break;
			}
			if (streetEdit.getText().toString().trim().equals("")) {
				Dialogs.showToast("请输入街道地址");
				break;
			}
			// Without the login flag this opens the login screen and submits nothing, so the user
			// must tap upload again after logging in.
			if (!PreferenceUtil.getBoolean("isLogin", false)) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				requestDialog.show();
				// The dialog is shown on the UI thread before the submit task starts on its own
				// thread.
				new Thread(new DiyBikeSubmitTask(this)).start();
			}
			break;
		// 拍照
		case R.id.pop_tv_camera:
			// Each popup choice first slides the sheet out, then runs its action.
			Animations.slideOutView(this, popupLayout, new DiyBikeCameraAction(this));
			break;
		// 相册
		case R.id.pop_tv_photos:
			Animations.slideOutView(this, popupLayout, new DiyBikeGalleryAction(this));
			break;
		// 取消
		case R.id.pop_tv_cameracancel:
			Animations.slideOutView(this, popupLayout, new DiyBikeDismissAction(this));
			break;

		case R.id.common_person:
			startActivity(new Intent(this, PersonActivity.class));
			Animations.applyForwardTransition(this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_diybike);
		currentActivity = this;
		initViews();
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		titleView.setText("我要装车");
		typeGroup = (RadioGroup) findViewById(R.id.diybike_type);
		typeGroup.setOnCheckedChangeListener(new DiyBikeCheckedListener(this));
		// initData must run before resetViews, which uses cityView, picLayout and noticeView found
		// there.
		initData();
		resetViews();
		loadPrice();

		super.onCreate(savedInstanceState);
	}

}
