/*
 * Lets a logged-in user file a bike repair order with a problem description, a city and district
 * plus street address, a visit time and up to four photos. The four photo slots are parallel
 * arrays indexed by currentIndex. A tap on a slot records the index, then opens either the camera
 * or gallery picker or a full-size preview. onActivityResult fills the slot at that same index.
 * validateAndSubmit checks the form in a fixed order, fills orderParams and hands off to
 * OrderThread. orderParams is a map shared by initData, the city-picker result and
 * validateAndSubmit, and sendBikeRequest later passes it to the upload service as it stands.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.UploadBikeService;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.BitmapCompressor;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.widget.LD_AlertDialog;
import com.lanrorex.wolfs.widget.LD_FixGridLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceActivity extends BaseTitleActivity implements View.OnClickListener {
	private int parentId;
	/**
	 * Request codes sent with startActivityForResult; onActivityResult matches them to choose
	 * which branch handles the returned Intent.
	 */
	static int requestCamera = 0;
	static int requestGallery = 1;
	private static int requestCity = 2;
	private TextView cameraButton, photosButton, cancelButton;
	private ImageView popupImage;
	private ImageButton dismissButton;
	private LD_FixGridLayout photoGrid;
	private Button orderButton;
	ImageView photoSlot1;
	ImageView photoSlot2;
	ImageView photoSlot3;
	ImageView photoSlot4;
	EditText descriptionEdit, streetEdit;
	PopupWindow cameraPopup;
	PopupWindow imagePopup;
	PopupWindow timePopup;
	private TextView addressView;
	TextView bikeTimeView;
	private int selectedIndex=-1;
	LinearLayout popupLayout;
	/**
	 * Photo slot (0 to 3) chosen by the latest tap; onActivityResult writes its result into this
	 * index of photoPaths, photoBitmaps and photoViews, so it must not change between launching
	 * the picker and getting the result.
	 */
	int currentIndex;
	int activeIndex=0;
	/**
	 * Slot 0 must hold the whole-bike photo and at least one of slots 1 to 3 a fault photo; a null
	 * path means the slot is empty and tapping it opens the picker.
	 */
	String[] photoPaths = new String[4];
	Bitmap[] photoBitmaps = new Bitmap[4];
	ImageView[] photoViews = new ImageView[4];
	UploadBikeService bikeService = (UploadBikeService) ModelFactory.build(ModelFactory.UPLOADBIKESERVICE);
	/**
	 * Raw map of order fields: CityID is set in initData and replaced on a city pick, and the rest
	 * are added only once validation passes.
	 */
	Map orderParams = new HashMap();
	private int cityId;
	private String cityName;
	Dialog progressDialog;
	Handler handler = new ServiceHandler(this);
	private String districtName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initData, because initData looks up the grid, text views
		// and buttons in it.
		setContentView(R.layout.fragment_buybike);
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		initData();
		initViews();
		initImagePopup();
		titleView.setText("我要修车");
		initCameraPopup();
		super.onCreate(savedInstanceState);
	}
	// 初始化popup
	private void initCameraPopup() {
		View v = this.getLayoutInflater().inflate(
				R.layout.popupwindow_cameral, null);
		cameraPopup = new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupLayout = (LinearLayout) v.findViewById(R.id.ll_cameral);
		cancelButton=(TextView) v
				.findViewById(R.id.pop_tv_cameracancel);
		cancelButton.setOnClickListener(this);
		cameraButton=(TextView) v.findViewById(R.id.pop_tv_camera);
		cameraButton.setOnClickListener(this);
		photosButton=(TextView) v.findViewById(R.id.pop_tv_photos);
		photosButton.setOnClickListener(this);
	}

	/**
	 * Asks the user to confirm removing a photo; the delete and cancel outcomes are handled by the
	 * two listener classes.
	 */
	final void showDeleteDialog() {
		LD_AlertDialog.Builder builder = new LD_AlertDialog.Builder(this);
		builder.setMessage("是否删除此照片");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DeletePositiveListener(this));
		builder.setNegativeButton("取消", new DeleteNegativeListener(this));
		builder.create().show();
	}
	// 初始化图片
	private void initImagePopup() {
		View view = this.getLayoutInflater().inflate(R.layout.pop_image, null);
		imagePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupImage = (ImageView) view.findViewById(R.id.pp_image);
		dismissButton=(ImageButton) view.findViewById(R.id.pp_dismiss);
		dismissButton.setOnClickListener(new PopupDismissListener(this));
	}
	// 下单
	private void validateAndSubmit() {
		// 先登陆再下单
		if (!PreferenceUtil.getBoolean("isLogin", false)) {
			startActivity(new Intent(this, LoginActivity.class));
		}
		// 检测信息
		else if (descriptionEdit.getText().toString().trim().equals(""))
			Dialogs.showToast("请在文本框中描述问题");
		else if (streetEdit.getText().toString().trim().equals(""))
			Dialogs.showToast("请输入街道地址\t");
		else if (photoPaths[0] == null)
			Dialogs.showToast("请上传全车照，已便于我们工作人员鉴别车型");
		else if (photoPaths[1] == null && photoPaths[2] == null && photoPaths[3] == null)
			Dialogs.showToast("请上传至少一张故障照片");
		else if(bikeTimeView.getText().toString().trim().equals("点我选取时间"))
			Dialogs.showToast("请选择时间");
		else {
			Dialogs.startLoadingAnimation(progressDialog,this);
			progressDialog.show();
			orderParams.put("OrderTypes", "自有车辆");
			orderParams.put("BikeName", "");
			orderParams.put("Types", "");
			orderParams.put("Series", "");
			orderParams.put("Description", descriptionEdit.getText()
					.toString());
			// The full address joins the picker text and the street; for example "City-Area" with
			// "Main St 5" becomes "City-AreaMain St 5" with no separator.
			orderParams.put("Address",
					addressView.getText().toString()
							+ streetEdit.getText().toString());
			orderParams.put("Otime", bikeTimeView.getText());
			orderParams.put("Phone",
					PreferenceUtil.getString("Phone", ""));
			// The request is not sent here; OrderThread takes over after the loading dialog is
			// shown.
			new OrderThread(this).start();
		}
	}
	@SuppressLint("NewApi")
	final JSONArray encodePhotos() {	
		JSONArray ja = null;
		try {
			ja = new JSONArray();
			for (int i = 0; i < photoBitmaps.length; i++) {
				if (photoBitmaps[i] == null)
					continue;
				JSONObject jo = new JSONObject();
				jo.put("picname", "wolfs"+System.currentTimeMillis()+".jpg" );
				byte[] bts=BitmapCompressor.toPngBytes(BitmapCompressor.compressToLimit(photoBitmaps[i]));
				// Base64.DEFAULT inserts line breaks into the output.
				String base64=Base64.encodeToString(bts,Base64.DEFAULT);
				System.out.println(base64);
				jo.put("bytestr",base64
						);
				ja.put(jo);
			}
			return ja;
		} catch (JSONException e) {
			e.printStackTrace();
			ja = null;
		}
		return ja;
	}
	final void sendBikeRequest() {
		// Sends orderParams in whatever state it has reached; BikeRequestCallback receives the
		// outcome.
		bikeService.requestBikeService(orderParams, new BikeRequestCallback(this));
	}
	@Override
	protected void initData() {
		progressDialog=Dialogs.createLoadingDialog(this,"请稍后");
		// The city, parent id and district start from NewHomeActivity's static current-location
		// fields until the city picker returns something else.
		orderParams.put("CityID",NewHomeActivity.curCityId);
		cityId=NewHomeActivity.curCityId;
		parentId=NewHomeActivity.parentId;
		cityName=NewHomeActivity.curCity;
		photoGrid = (LD_FixGridLayout) findViewById(R.id.myphotos);
		// 设置 图片九宫格布局
		photoGrid.setColumns(4);
		// TODO 单位转换
		photoGrid.setPadding(10);
		// Square cells take a quarter of the screen width less 50 px; for example 1080 px wide
		// gives (1080 - 50) / 4 = 257 px per side.
		photoGrid.setCellWidth((getResources().getDisplayMetrics().widthPixels-50)/4);
		photoGrid.setCellHeight((getResources().getDisplayMetrics().widthPixels-50)/4);
		
		photoSlot1 = new ImageView(this);
		photoSlot1.setImageResource(R.drawable.image_add);
		// These fixed ids are the case labels in onClick that map each slot to its index; the tags
		// run from 1 to 4.
		photoSlot1.setId(542432232);
		photoSlot1.setOnClickListener(this);
		// longClickListener is a field initializer, so it is already set by the time onCreate
		// calls initData.
		photoSlot1.setOnLongClickListener(longClickListener);
		photoSlot1.setTag(1);
		photoSlot2 = new ImageView(this);
		photoSlot2.setImageResource(R.drawable.image_add);
		photoSlot2.setId(542432233);
		photoSlot2.setOnClickListener(this);
		photoSlot2.setOnLongClickListener(longClickListener);
		photoSlot2.setTag(2);
		photoSlot3 = new ImageView(this);
		photoSlot3.setImageResource(R.drawable.image_add);
		photoSlot3.setId(542432234);
		photoSlot3.setOnClickListener(this);
		photoSlot3.setOnLongClickListener(longClickListener);
		photoSlot3.setTag(3);
		photoSlot4 = new ImageView(this);
		photoSlot4.setImageResource(R.drawable.image_add);
		photoSlot4.setId(542432235);
		photoSlot4.setOnClickListener(this);
		photoSlot4.setOnLongClickListener(longClickListener);
		photoSlot4.setTag(4);
		photoSlot1.setScaleType(ImageView.ScaleType.FIT_XY);
		photoSlot2.setScaleType(ImageView.ScaleType.FIT_XY);
		photoSlot3.setScaleType(ImageView.ScaleType.FIT_XY);
		photoSlot4.setScaleType(ImageView.ScaleType.FIT_XY);
		photoViews[0] = photoSlot1;
		photoViews[1] = photoSlot2;
		photoViews[2] = photoSlot3;
		photoViews[3] = photoSlot4;
		photoGrid.addView(photoSlot1);
		photoGrid.addView(photoSlot2);
		photoGrid.addView(photoSlot3);
		photoGrid.addView(photoSlot4);
		bikeTimeView = (TextView) findViewById(R.id.mybikeTime);
		bikeTimeView.setOnClickListener(this);

		addressView = (TextView) findViewById(R.id.myYuyeAddress);
		districtName=NewHomeActivity.curArea;
		addressView.setText(NewHomeActivity.curCity+"-"+NewHomeActivity.curArea);
		addressView.setOnClickListener(this);
		orderButton = (Button) findViewById(R.id.mybikeOrder);
		orderButton.setOnClickListener(this);
		descriptionEdit = (EditText) findViewById(R.id.et_description);
		streetEdit = (EditText) findViewById(R.id.myYuyeStreet);
		// The street is prefilled only when the current area matches the district stored in
		// NewHomeActivity.
		if(NewHomeActivity.curArea.equals(NewHomeActivity.district))	
			streetEdit.setText(NewHomeActivity.street);
		super.initData();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String path;
		String[] proj;
		Cursor cursor;
		if (requestCode == requestCamera && resultCode == RESULT_OK) {
			// The camera branch decodes from photoPaths[currentIndex], so that path must already
			// be set to the file the camera writes.
			photoBitmaps[currentIndex] = BitmapCompressor.decodeScaled(photoPaths[currentIndex]);
			photoViews[currentIndex].setImageBitmap(photoBitmaps[currentIndex]);
		} else if (requestCode == requestCamera
				&& resultCode == RESULT_CANCELED) {
			// Clearing the path on cancel makes the slot count as empty again for both onClick and
			// validation.
			photoPaths[currentIndex] = null;
		} else if (requestCode == requestGallery && resultCode == RESULT_OK
				&& data != null) {
			Uri selectedImage = data.getData();
			path = selectedImage.getPath();
			proj = new String[] { MediaStore.Images.Media.DATA };
			// Looks up the file path in the MediaStore DATA column; if the resolver returns no
			// cursor, the URI's encoded path is used instead.
			cursor = getContentResolver()
					.query(selectedImage, proj, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				int column_index = cursor
						.getColumnIndex(proj[0]);
				photoPaths[currentIndex] = cursor.getString(column_index);
				cursor.close();
			} else {
				photoPaths[currentIndex] = selectedImage.getEncodedPath();
			}
			photoBitmaps[currentIndex] = BitmapCompressor.decodeScaled(photoPaths[currentIndex]);
			photoViews[currentIndex].setImageBitmap(photoBitmaps[currentIndex]);
		}else if (requestCode == requestCity&& resultCode == RESULT_OK) {
			cityName = data.getStringExtra("City1");
			districtName=data.getStringExtra("City2");
			// CityID falls back to 0 when the picker returns no such extra.
			orderParams.put("CityID", data.getIntExtra("CityID", 0));
			String cityStr = data.getStringExtra("City1");
		    parentId=data.getIntExtra("ParentID", 0);
			addressView.setText(cityStr+"-"+districtName);
			 // A district other than the stored one clears the street, so a street from the old
			 // district never carries over.
			 if(data.getStringExtra("City2").equals(NewHomeActivity.district))
				 streetEdit.setText(NewHomeActivity.street);
			 else
				 streetEdit.setText("");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 自定义头部
		case R.id.common_person:
			startActivity(new Intent(this, PersonActivity.class));
			Animations.applyForwardTransition(this);
			break;
		// Each of the three picker buttons first slides the panel out, and its callback runs the
		// chosen action.
		case R.id.pop_tv_cameracancel:
			Animations.slideOutView(this, popupLayout,
					new CancelCallback(this));
			break;
		case R.id.pop_tv_camera:
			Animations.slideOutView(this, popupLayout,
					new CameraCallback(this));
			break;
		case R.id.pop_tv_photos:
			Animations.slideOutView(this, popupLayout,
					new PhotosCallback(this));
			break;
		case R.id.mybikeTime:
			// The date popup is built on first use and reused on later taps, so it keeps its
			// earlier state.
			if(timePopup==null)
			timePopup=DatePopupHelper.createDatePopup(this,null,new TimeSelectCallback(this));	
			timePopup.showAtLocation(orderButton, Gravity.NO_GRAVITY, 0, 0);
			break;
		case R.id.myYuyeAddress:
			Intent intent = new Intent(this,GCCitySelectActivity.class);
			intent.putExtra("isChild", true);
			intent.putExtra("isCity", true);
			intent.putExtra("CityName", cityName);
			intent.putExtra("ParentID", parentId);
			// The result returns through requestCity, and the picker opens on the current city and
			// parent id.
			startActivityForResult(intent, requestCity);
			Animations.applyForwardTransition(this);
			break;
		case R.id.mybikeOrder:
			validateAndSubmit();
			break;
		case 542432232:
			currentIndex = 0;
			// An empty slot hides the keyboard and opens the camera/gallery panel; a filled slot
			// instead shows its bitmap full-screen in imagePopup.
			if ( photoPaths[currentIndex] == null) {
				((InputMethodManager) ServiceActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(ServiceActivity.this
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				if(photoGrid.getChildCount()==6)
					Dialogs.showToast("最多添加5张照片");
				// The popups are created MATCH_PARENT, so anchoring at photoSlot1 at 0,0 simply
				// covers the window.
				cameraPopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY,
						0, 0);
				Animations.slideInView(this, popupLayout);
			} else {
				popupImage.setImageBitmap(photoBitmaps[currentIndex]);
				imagePopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY, 0, 0);
			}
			break;
		case 542432233:
			currentIndex = 1;
			if (photoPaths[currentIndex] == null) {
				((InputMethodManager) ServiceActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(ServiceActivity.this
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				if(photoGrid.getChildCount()==6)
					Dialogs.showToast("最多添加5张照片");
				cameraPopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY,
						0, 0);
				Animations.slideInView(this, popupLayout);
			} else {
				popupImage.setImageBitmap(photoBitmaps[currentIndex]);
				imagePopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY, 0, 0);			}
			break;
		case 542432234:
			currentIndex = 2;
			if (photoPaths[currentIndex] == null) {
				((InputMethodManager) ServiceActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(ServiceActivity.this
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				if(photoGrid.getChildCount()==6)
					Dialogs.showToast("最多添加5张照片");
				cameraPopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY,
						0, 0);
				Animations.slideInView(this, popupLayout);
			} else {		
				popupImage.setImageBitmap(photoBitmaps[currentIndex]);
				imagePopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY, 0, 0);			
			}
			break;
		case 542432235:
			currentIndex = 3;
			if ( photoPaths[currentIndex] == null) {
				((InputMethodManager) ServiceActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(ServiceActivity.this
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				if(photoGrid.getChildCount()==6)
					Dialogs.showToast("最多添加5张照片");
				cameraPopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY,
						0, 0);
				Animations.slideInView(this, popupLayout);
			} else {
				popupImage.setImageBitmap(photoBitmaps[currentIndex]);
				imagePopup.showAtLocation(photoSlot1, Gravity.NO_GRAVITY, 0, 0);			}
			break;
		default:
			break;
		}
	}
	/**
	 * Both listeners are built when the activity object is created, before onCreate runs.
	 */
	View.OnClickListener clickListener = new PhotoClickListener(this);
	/**
	 * 长点击事件
	 */
	View.OnLongClickListener longClickListener = new PhotoLongClickListener(this);
	
}
