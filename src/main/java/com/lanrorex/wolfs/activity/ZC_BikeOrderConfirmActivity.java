/*
 * Confirms a bike and service rental order: it shows selected counts, user name and phone, and the
 * deposit. The user picks a booking date, and the order is submitted through UploadZCOrder.
 * orderParams and activities are static, so they are shared with the selection screens and persist
 * between visits. onCreate clears the old booking time and computes the deposit before the views
 * show it. Confirm needs login and a chosen "YuyueTime", then fills the params and submits. A
 * successful payment result opens the order list and finishes every activity in activities.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.OptionListAdapter;
import com.lanrorex.wolfs.date.DateUtils;
import com.lanrorex.wolfs.model.net.GetBikeServicesByShopId;
import com.lanrorex.wolfs.model.net.GetBikesByShopId;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.UploadZCOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.squareup.timessquare.CalendarPickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单车和服务的确认订单页面
 *
 */
public class ZC_BikeOrderConfirmActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleText;
	private GridView gridView;
	PopupWindow popupWindow;
	private Button confirmButton;
	TextView timeText;
	private TextView nameText, phoneText, messageText, depositText;
	Dialog progressDialog;
	/**
	 * Summed once by computeDeposit; it starts at 0 and is not reset.
	 */
	private int deposit;
	/**
	 * Static order params shared across instances; keys from a previous visit stay unless removed
	 * or overwritten.
	 */
	public static Map orderParams = new HashMap();
	/**
	 * Activities finished together after a successful payment.
	 */
	public static List activities = new ArrayList();
	/**
	 * Fifteen hourly options, 8:00 to 22:00, for the time grid popup.
	 */
	private String[] times = new String[]{"8:00","9:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00",
			"19:00","20:00","21:00","22:00"};
	AlertDialog dateDialog;
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	UploadZCOrder orderRequest = (UploadZCOrder) ModelFactory.build(ModelFactory.UPLOADZCORDER);
	private Login loginRequest = (Login) ModelFactory
			.build(ModelFactory.LOGIN);
	private GetBikesByShopId bikesRequest = (GetBikesByShopId) ModelFactory.build(ModelFactory.GETBIKESBYSHOPID);
	private GetBikeServicesByShopId servicesRequest = (GetBikeServicesByShopId) ModelFactory.build(ModelFactory.GETBIKESERVICESBYSHOPID);

	Handler handler = new OrderHandler(this);

	private void initViews() {
		progressDialog = Dialogs.createLoadingDialog(
				ZC_BikeOrderConfirmActivity.this, "提交中..");
		confirmButton = (Button) this.findViewById(R.id.btn_confirmorder);
		confirmButton.setOnClickListener(this);
		timeText = (TextView) this.findViewById(R.id.zcorderconfirmtime);
		timeText.setOnClickListener(this);
		messageText = (TextView) this.findViewById(R.id.zcorderconfirmmessage);
		// Counts come from the static selectedCount fields of the two selection activities.
		messageText.setText("自行车：" + ZC_BikeSelectActivity.selectedCount
				+ "辆" + "\n服　务：" + ZC_BikeServicesSelectActivity.selectedCount
				+ "份");
		phoneText = (TextView) this.findViewById(R.id.zcorderconfirmphone);
		phoneText.setText(loginRequest.getModel().getPhone());
		nameText = (TextView) this.findViewById(R.id.zcorderconfirmname);
		nameText.setText(loginRequest.getModel().getName());
		depositText = (TextView) this.findViewById(R.id.zcorderconfirmyushou);
		// Shows the deposit, so computeDeposit must run before this.
		depositText.setText(deposit + "元");
	}

	private void initTitleBar() {

		setStatusBarTransparent();
		setPadding(findViewById(R.id.registercar_head));
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
		titleText = (TextView) findViewById(R.id.common_title);
		titleText.setText("订单提交");

	}

	private void submitOrder() {
		orderRequest.requestOrder(orderParams,new OrderCallback(this));
	}
	
	// 只提交数量不为0的单车和服务，序列化后放入订单参数
	private void buildOrderParams(){
		// For example, bikes with amounts 0, 2 and 1 give a two-element JSON array under "Bikes";
		// an empty selection gives "[]".
		List bikes = new ArrayList();
		List services = new ArrayList();
		for(int i = 0; i <  bikesRequest.getList().size(); i++){
			if(bikesRequest.getList().get(i).getAmount()!=0)
				bikes.add(bikesRequest.getList().get(i));
		}
		for(int i =0; i < servicesRequest.getList().size(); i++){
			if(servicesRequest.getList().get(i).getAmount()!=0)
				services.add(servicesRequest.getList().get(i));
		}
		com.google.gson.Gson gson = new com.google.gson.Gson();
		orderParams.put("Bikes", gson.toJson(bikes));
		orderParams.put("Servers", gson.toJson(services));
	}

	/**
	 * Prepares the time grid popup without showing it; the item listener gets the adapter to read
	 * the chosen option.
	 */
	private void initPopup() {
		View view = this.getLayoutInflater().inflate(R.layout.pop_gridview,
				null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		gridView = (GridView) view.findViewById(R.id.pp_gv);
		OptionListAdapter adapter=new OptionListAdapter(times, this,getLayoutInflater());

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new TimeItemClickListener(ZC_BikeOrderConfirmActivity.this, adapter));
	}

	/**
	 * Deposit is the sum of Yushou × amount per bike, e.g. 100×2 + 50×1 = 250; services add
	 * nothing.
	 */
	private void computeDeposit() {
		for (int i = 0; i < bikesRequest.getList().size(); i++) {
			int y_shou = bikesRequest.getList().get(i).getYushou();
			int count = bikesRequest.getList().get(i).getAmount();
			deposit = deposit + y_shou * count;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Code 17 is the login page started from confirm; the name and phone are refreshed from
		// the login model.
		if (requestCode == 17 && resultCode == RESULT_OK) {
			nameText.setText(loginRequest.getModel().getName());
			phoneText.setText(loginRequest.getModel().getPhone());
		} else if (data != null) {
			// Stays empty for an unknown result, so an empty toast is shown.
			String text = "";
			// 支付页面返回处理
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				this.startActivity(new Intent(this,MyOrderActivity.class));
				// 清除回退栈
				for(Activity a:(List<Activity>) ZC_BikeOrderConfirmActivity.activities)
					a.finish();
				Animations.applyForwardTransition(this);
				finish();
				text = "支付成功！";
			} else if (result.equalsIgnoreCase("fail")) {
				text = "支付失败！";
			} else if (result.equalsIgnoreCase("cancel")) {
				text = "用户取消了支付";
			}
			Dialogs.showToast(text);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(ZC_BikeOrderConfirmActivity.this);
			break;
		case R.id.zcorderconfirmtime:
			// 可选日期范围：明天起的60天内
			Calendar tomorrow = Calendar.getInstance();
		    tomorrow.add(Calendar.DAY_OF_YEAR, 1);

		    Calendar lastDay = Calendar.getInstance();
		    lastDay.add(Calendar.DAY_OF_YEAR,60);

			CalendarPickerView dialogView = (CalendarPickerView) getLayoutInflater().inflate(R.layout.dialog, null, false);
			// The placeholder text means no date has been picked yet, so tomorrow is preselected;
			// otherwise the shown text is parsed as yyyy-MM-dd.
			if(timeText.getText().toString().equals("点我选取时间"))
				dialogView.init(tomorrow.getTime(), lastDay.getTime())
			.withSelectedDate(tomorrow.getTime());
			else{
				Date date = DateUtils.parseDate(timeText.getText().toString(), "yyyy-MM-dd");
				dialogView.init(tomorrow.getTime(), lastDay.getTime())
				.withSelectedDate(date);
			}
			dialogView.setOnDateSelectedListener(new DateSelectedListener(this));
			
			dateDialog = new AlertDialog.Builder(this).setTitle("日期选择")
				.setView(dialogView)
				.create();
			dateDialog.show();
			
			break;
		case R.id.btn_confirmorder:
			// The loading animation starts before the login and time checks, even when no submit
			// follows.
			Dialogs.startLoadingAnimation(progressDialog,
					ZC_BikeOrderConfirmActivity.this);
			if (PreferenceUtil.getBoolean("isLogin", false)) {
				// A booking time must be set before submitting; onCreate removes any old one.
				if(!orderParams.containsKey("YuyueTime")){
					Dialogs.showToast("请选择时间");
				}else{
					orderParams.put("Phone", loginRequest.getModel()
							.getPhone());
					orderParams.put("Password", loginRequest.getModel()
							.getPassword());
					// City is sent as "city-area" from PersonalBikeBorrowActivity's static fields.
					orderParams.put("GetCity", PersonalBikeBorrowActivity.cityName+ "-"
							+ PersonalBikeBorrowActivity.areaName);
					// Total item count, e.g. 2 bikes + 1 service = 3.
					orderParams.put("Amount", ZC_BikeSelectActivity.selectedCount
							+ ZC_BikeServicesSelectActivity.selectedCount);
					orderParams.put("AuthMoney", deposit);
					buildOrderParams();
					progressDialog.show();
					submitOrder();
				}
			} else {
				startActivityForResult(new Intent(this, LoginActivity.class),
						17);
				Animations.applyForwardTransition(this);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bikeorderconfirm);
		// The map is static, so a booking time from an earlier visit would otherwise pass the
		// check on confirm.
		orderParams.remove("YuyueTime");
		initTitleBar();
		computeDeposit();
		initViews();
		initPopup();
		super.onCreate(savedInstanceState);
	}
}
