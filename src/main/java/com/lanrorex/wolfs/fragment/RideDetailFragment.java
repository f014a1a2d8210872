/*
 * Shows the first test-ride event and lets a logged-in user book a time slot for it. onCreateView
 * wires the views and calls loadRides. RideListCallback then posts 2 or 3 to RideHandler, and on 2
 * showRide fills the views from element 0 of the ride list. Tapping the time row opens
 * RideTimeActivity under request code 11, whose result sets selectedDay and eventDetailId. Signing
 * up sends the phone, day, ride ID and event detail ID, and RideSignUpCallback posts 0 or 1. Every
 * handler message closes the loading dialog first.
 */
package com.lanrorex.wolfs.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.LoginActivity;
import com.lanrorex.wolfs.activity.PersonActivity;
import com.lanrorex.wolfs.activity.RideDetailActivity;
import com.lanrorex.wolfs.activity.RideTimeActivity;
import com.lanrorex.wolfs.model.RideModel;
import com.lanrorex.wolfs.model.net.GetRideList;
import com.lanrorex.wolfs.model.net.RideBaoming;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.util.ScreenUtils;
import com.lanrorex.wolfs.widget.AsyncImageView;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

public class RideDetailFragment extends Fragment implements OnClickListener {
   

	private AsyncImageView picView;
	private TextView startText;
	private TextView endText;
	private TextView addressText;
	private TextView urlText;
	private TextView timeText;
	private RelativeLayout detailLayout;
	private ImageButton personButton;
	private Button signUpButton;
	
	/**
	 * Null until a time is picked, and signUp refuses to send while it is null.
	 */
	private String selectedDay;
	
	/**
	 * Set from the time picker result; it is 0 when the extra is missing.
	 */
	private int eventDetailId;
	
	private final int modeNone = 0;
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	
	/**
	 * Set by showRide from the first ride, and signUp reads its ID.
	 */
	private RideModel selectedRide;
	GetRideList rideListRequest = (GetRideList) ModelFactory.build(ModelFactory.GETRIDEEVENTS);
	RideBaoming rideSignUpRequest = (RideBaoming) ModelFactory.build(ModelFactory.RIDEBAOMING);
	
	/**
	 * RideHandler reads loadingDialog, alertDialog and both requests through package access.
	 */
	Handler handler = new RideHandler(this);
	
	Dialog loadingDialog;
	LD_AlertDialog alertDialog;
	 /**
	  * Only element 0 is shown. With an empty list, only the title field changes, to a fixed
	  * no-events text.
	  */
	 void showRide(){
		 if(!(rideListRequest.getList().size()==0)){
			 selectedRide=(RideModel) rideListRequest.getList().get(0);
			 urlText.setText(selectedRide.getTitle());
			 addressText.setText(selectedRide.getAddress());
			 startText.setText(selectedRide.getStartTime());
			 endText.setText(selectedRide.getFinishTime());
			 picView.setFitXY(); 
			 picView.asyncLoadBitmapFromUrl("http://server.example/" + selectedRide.getPicPath());
		 }else{
			 urlText.setText("暂无活动");
		 }
		
		
	}
	 
	
	/**
	 * Creates the loading dialog before anything else, because loadRides shows it right after this
	 * method returns. This fragment is the click listener for the person button, detail layout,
	 * time row and sign-up button.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews(View v) {
		loadingDialog = Dialogs.createLoadingDialog(getActivity(), "请稍后..");
		Dialogs.startLoadingAnimation(loadingDialog,getActivity());
		//titleBar
		v.findViewById(R.id.frameTitle).setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
		v.findViewById(R.id.common_back).setVisibility(View.GONE);
		((TextView)v.findViewById(R.id.common_title)).setText("试骑试驾");
		personButton = (ImageButton)v.findViewById(R.id.common_person);
		personButton.setVisibility(View.VISIBLE);
		personButton.setOnClickListener(this);
		
		detailLayout=(RelativeLayout)v.findViewById(R.id.ridedetail_detail);
		detailLayout.setOnClickListener(this);
		urlText=(TextView)v.findViewById(R.id.ridedetail_url);
		picView = (AsyncImageView)v.findViewById(R.id.pic);
		startText=(TextView)v.findViewById(R.id.ridedetail_start);
		endText=(TextView)v.findViewById(R.id.ridedetail_end);
		addressText=(TextView)v.findViewById(R.id.ridedetail_address);
		timeText=(TextView)v.findViewById(R.id.ridedetail_time);
		timeText.setOnClickListener(this);
		signUpButton=(Button)v.findViewById(R.id.rideBaoming);
		signUpButton.setOnClickListener(this);
		
	}

	/**
	 * The phone number comes from stored preferences, defaulting to an empty string. selectedDay
	 * is set only after the time picker returns RESULT_OK.
	 */
	private void signUp(){
		if(selectedDay!=null){
			loadingDialog.show();
			rideSignUpRequest.requestRide(PreferenceUtil.getString("Phone", ""),selectedDay,selectedRide.getID(),eventDetailId,new RideSignUpCallback(this));
		}else{
			Dialogs.showToast("请预约时间");
		}

	}
	
	private void loadRides(){
		loadingDialog.show();
		rideListRequest.requestRides(new RideListCallback(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 11 with RESULT_OK is accepted. For example, day "D" and event detail "E"
		// show as "D-E" in the time row.
		if(requestCode==11&&resultCode==Activity.RESULT_OK){
			selectedDay=data.getStringExtra("day");
			eventDetailId=data.getIntExtra("eventdetailid", 0);
			timeText.setText(selectedDay+"-"+data.getStringExtra("eventdetail"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_person :
			startActivity(new Intent(getActivity(),PersonActivity.class));
			Animations.applyForwardTransition(getActivity());
			break;
		case R.id.ridedetail_detail:
			startActivity(new Intent(getActivity(),RideDetailActivity.class));
			Animations.applyForwardTransition(getActivity());
			break;
		case R.id.ridedetail_time:
			// The time picker is offered only once the ride list has entries.
			if(!(rideListRequest.getList().size()==0)){
				Intent it=new Intent(getActivity(),RideTimeActivity.class);
				startActivityForResult(it, 11);
				Animations.applyForwardTransition(getActivity());
			}else{
				Dialogs.showToast("很抱歉,暂无活动");
			}
			
			break;
		case R.id.rideBaoming:
			// A user who is not logged in goes to LoginActivity instead, and nothing here retries
			// the sign-up after login.
			if(PreferenceUtil.getBoolean("isLogin", false)){
				signUp();
			}else{
				startActivity(new Intent(getActivity(),LoginActivity.class));
				Animations.applyForwardTransition(getActivity());
			}
			
			break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.fragment_ridedetail, null);
		// initViews must run before loadRides, which shows the loading dialog that initViews
		// creates.
		initViews(v);
		loadRides();
		return v;
	}
}
