/*
 * Booking form where the user picks a date in a calendar dialog, picks a city from a selection
 * activity, types a street and may attach a photo from a popup offering camera or gallery. Upload
 * checks the form and the login, shows a loading dialog and starts PlaceOrderTask on a new thread.
 * That task fills orderParams and posts code 6 to DiyBikeHandler, which calls submitOrder.
 * PlaceOrderCallback then posts 3 or 4 back to the same handler. The package-private fields are
 * shared with these helper classes.
 */
package com.lanrorex.wolfs.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.GCCitySelectActivity;
import com.lanrorex.wolfs.activity.LoginActivity;
import com.lanrorex.wolfs.activity.PersonActivity;
import com.lanrorex.wolfs.date.DateUtils;
import com.lanrorex.wolfs.model.net.DiyUploadOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.BitmapCompressor;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.util.ScreenUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DiyBikeFragment extends Fragment implements View.OnClickListener {

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; CameraAction
	 * and PhotosAction read the first two.
	 */
	static int requestCamera = 0;
	static int requestGallery = 1;
	private static int requestCity = 2;
	private TextView titleView;
	private TextView feeView;
	private TextView brandView;
	private TextView moneyView;
	private LinearLayout priceLayout;
	private ImageButton personButton;
	private ImageButton backButton;
	private LinearLayout picLayout;
	private TextView noticeView;
	TextView timeView;
	TextView cityView;
	EditText streetEdit;
	ImageView picView;
	/**
	 * Set by CameraAction before a capture or from a gallery result, and cleared by DiyBikeHandler
	 * after a successful order.
	 */
	String picPath; // 照片地址
	private Button uploadButton;
	
	/**
	 * Assigned in initTitle and again in initViews; the dialog from initViews is the one later
	 * shown and dismissed.
	 */
	Dialog loadingDialog;

	// pop window
	PopupWindow popupWindow;
	/**
	 * Inner panel that slides in and out; the window itself is dismissed only in the EndCallback
	 * actions, after the slide-out ends.
	 */
	private LinearLayout popupLayout;
	private TextView cancelView;
	private TextView cameraView;
	private TextView photosView;
	
	/**
	 * Kept so DiyDateListener can close the dialog once a date is picked.
	 */
	AlertDialog dateDialog;
	
	/**
	 * Raw map filled by PlaceOrderTask, sent by submitOrder and cleared by DiyBikeHandler after
	 * success.
	 */
	Map orderParams = new HashMap();
	DiyUploadOrder order = (DiyUploadOrder) ModelFactory
			.build(ModelFactory.DIYUPLOADORDER);

	/**
	 * Created with the fragment, so its messages run on the looper of the thread that constructs
	 * the fragment.
	 */
	Handler handler = new DiyBikeHandler(this);


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_diybike, null);

		// 初始化标题栏
		initTitle(view);
		titleView.setText("我要装车");

		// Must run before setupPriceInfo, which writes to views that initViews looks up.
		initViews(view);
		initPopupWindow();
		setupPriceInfo();

		return view;

	}
	
	/**
	 * Reached through DiyBikeHandler code 6, after PlaceOrderTask has filled orderParams.
	 */
	final void submitOrder() {
		order.requestOrder(orderParams, new PlaceOrderCallback(this));
	}

	private void initTitle(View view) {
		loadingDialog = Dialogs.createLoadingDialog(getActivity(), "加载中 ..");
		backButton = (ImageButton) view.findViewById(R.id.common_back);
		backButton.setVisibility(View.GONE);

		FrameLayout frameLayout = (FrameLayout) view
				.findViewById(R.id.frameTitle);
		frameLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);

		titleView = (TextView) view.findViewById(R.id.common_title);
		titleView.setText("我要装车");

		personButton = (ImageButton) view.findViewById(R.id.common_person);
		personButton.setVisibility(View.VISIBLE);
		personButton.setOnClickListener(this);
	}

	private void initViews(View view) {

		loadingDialog = Dialogs.createLoadingDialog(getActivity(), "请稍候..");
		moneyView = (TextView) view.findViewById(R.id.diybike_money);
		brandView = (TextView) view.findViewById(R.id.diybike_brand);
		feeView = (TextView) view.findViewById(R.id.diybike_fee);
		priceLayout = (LinearLayout) view.findViewById(R.id.divbike_llprice);
		picLayout = (LinearLayout) view.findViewById(R.id.divbike_llpic);
		noticeView = (TextView) view.findViewById(R.id.diybike_notice);
		timeView = (TextView) view.findViewById(R.id.diybike_time);
		timeView.setOnClickListener(this);
		cityView = (TextView) view.findViewById(R.id.diybike_city);
		cityView.setOnClickListener(this);
		streetEdit = (EditText) view.findViewById(R.id.diybike_street);
		picView = (ImageView) view.findViewById(R.id.diybike_pic);
		picView.setOnClickListener(this);
		picView.setScaleType(ImageView.ScaleType.FIT_XY);
		int screenWidth = DatePopupHelper.getScreenWidth(getActivity());
		// The picture preview is a square one quarter of the screen width; for example, a width of
		// 1080 px gives 270 by 270.
		picView.getLayoutParams().height = screenWidth / 4;
		picView.getLayoutParams().width = screenWidth / 4;

		uploadButton = (Button) view.findViewById(R.id.diybike_upload);
		uploadButton.setOnClickListener(this);
	}

	private void setupPriceInfo() {
		// A fixed price is shown here; the same 99 is sent by PlaceOrderTask and passed on to
		// payment by DiyBikeHandler.
		moneyView.setText("99元");
		picLayout.setVisibility(View.GONE);
		noticeView.setVisibility(View.GONE);

	}

	private void initPopupWindow() {
		View popupView = getActivity().getLayoutInflater().inflate(
				R.layout.popupwindow_cameral, null);

		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);

		popupLayout = (LinearLayout) popupView.findViewById(R.id.ll_cameral);
		cancelView = (TextView) popupView.findViewById(R.id.pop_tv_cameracancel);
		cancelView.setOnClickListener(this);
		cameraView = (TextView) popupView.findViewById(R.id.pop_tv_camera);
		cameraView.setOnClickListener(this);
		photosView = (TextView) popupView.findViewById(R.id.pop_tv_photos);
		photosView.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For a camera result the image is already at picPath, where CameraAction told the camera
		// to write it.
		if (requestCode == requestCamera && resultCode == Activity.RESULT_OK) {
			picView.setImageBitmap(BitmapCompressor.decodeScaled(picPath));
		} else if (requestCode == requestCamera && resultCode == Activity.RESULT_CANCELED) {

		} else if (requestCode == requestGallery && resultCode == Activity.RESULT_OK
				&& data != null) {

			// 获得图片的uri
			Uri originalUri = data.getData();
			// Asks the media provider for the file path column of the picked image.
			String[] proj = { MediaStore.Images.Media.DATA };

			// 使用ContentProvider通过URI获取原始图片
			Cursor cursor = getActivity().getContentResolver().query(originalUri,
					proj, null, null, null);
			// With a cursor, the path comes from its first row; without one, the URI's encoded
			// path is used as the file path.
			if (cursor != null) {
				cursor.moveToFirst();
				picPath = cursor.getString(cursor
						.getColumnIndex(proj[0]));
				cursor.close();
			} else {
				picPath = originalUri.getEncodedPath();
			}

			picView.setImageBitmap(BitmapCompressor.decodeScaled(picPath));

		} else if (requestCode == requestCity && resultCode == Activity.RESULT_OK) {
			// The city activity returns two parts, shown joined by a dash; for example, City1 A
			// and City2 B give A-B.
			cityView.setText(data.getStringExtra("City1") + "-" + data.getStringExtra("City2"));
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_person:
			startActivity(new Intent(getActivity(), PersonActivity.class));
			Animations.applyForwardTransition(getActivity());
			break;

		case R.id.diybike_time:
			
			// The bounds are tomorrow and 60 days from now, and both carry the current time of
			// day.
			Calendar minDate = Calendar.getInstance();
			minDate.add(Calendar.DAY_OF_YEAR, 1);
	        Calendar maxDate = Calendar.getInstance();
	        maxDate.add(Calendar.DAY_OF_YEAR, 60);
	        
			CalendarPickerView view = (CalendarPickerView)getActivity()
					.getLayoutInflater().inflate(R.layout.dialog, null, false);
			// The placeholder text means no date has been chosen yet, so tomorrow is preselected;
			// otherwise the shown yyyy-MM-dd date is parsed back.
			if(timeView.getText().toString().equals("点我选取时间")) {
				view.init(minDate.getTime(), maxDate.getTime())
					.withSelectedDate(minDate.getTime());
			} else {
				Date selectedDate = DateUtils.parseDate(timeView.getText().toString(), "yyyy-MM-dd");
				view.init(minDate.getTime(), maxDate.getTime())
					.withSelectedDate(selectedDate);
			}
			
			view.setOnDateSelectedListener(new DiyDateListener(this));
			dateDialog = new AlertDialog.Builder(getActivity())
					.setTitle("日期选择").setView(view).create();
			dateDialog.show();

			break;

		case R.id.diybike_city:

			Intent intent = new Intent(getActivity(), GCCitySelectActivity.class);
			startActivityForResult(intent, requestCity);
			Animations.applyForwardTransition(getActivity());

			break;

		case R.id.diybike_pic:

			// Shows the full-screen popup and then slides the panel in; camera, gallery and cancel
			// each slide it out first and act in the end callback.
			popupWindow.showAtLocation(picView, Gravity.NO_GRAVITY, 0, 0);
			Animations.slideInView(getActivity(),	popupLayout);
			break;

		case R.id.pop_tv_camera:
			Animations.slideOutView(getActivity(), popupLayout,
					new CameraAction(this));
			break;

		case R.id.pop_tv_photos:
			Animations.slideOutView(getActivity(), popupLayout,
					new PhotosAction(this));
			break;

		case R.id.pop_tv_cameracancel:
			Animations.slideOutView(getActivity(), popupLayout,
					new CancelPopupAction(this));
			break;

		case R.id.diybike_upload:

			// Checks run in order: a date is chosen, the street is not blank, and the user is
			// logged in; only then is the order placed. If the user is not logged in, the login
			// screen opens and the form is left as it is.
			if(timeView.getText().equals("点我选取时间")) {
				Dialogs.showToast("请预约时间");
			} else if(streetEdit.getText().toString().trim().equals("")) {
				Dialogs.showToast("请输入街道地址");
			}else if(!PreferenceUtil.getBoolean("isLogin", false)){
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}  else{
				loadingDialog.show();
				
				// PlaceOrderTask only fills parameters and posts code 6, so the request itself
				// starts from the handler.
				new Thread(new PlaceOrderTask(this)).start();

			}

			break;
		}

	}

}
