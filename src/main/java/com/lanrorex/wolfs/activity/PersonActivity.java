/*
 * Shows the personal centre: a profile block when the user is logged in, and login and register
 * buttons when not, plus links to orders, bookings, rides and other pages. Login state is kept in
 * PreferenceUtil keys such as isLogin, Phone, Name and UserLevel, and refreshLoginState reads them
 * to switch between the two blocks. Links that need an account open LoginActivity with request 11
 * instead, and onActivityResult refreshes the screen when that returns RESULT_OK. Tapping the head
 * photo while logged in opens the image picker with request 12, which stores the chosen file path
 * and signals the handler. Logout clears the stored credentials and resets the login model.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class PersonActivity extends BaseTitleActivity implements View.OnClickListener {
    private RelativeLayout loggedInLayout, loginRegisterLayout;
    private TextView logoutView, myOrdersView,myYuyueView, helpView, aboutUsView,
			messageView, giftsManageView,myActivitiesView,ridesView,diyBikeView;
    private final int defaultFlag = 0;
    private CircleImageView headPhoto;
    String picturePath;
    private TextView nameView, phoneView;
    private Button loginButton, registerButton;
    /**
     * The login model comes from ModelFactory, and logout replaces its content with an empty
     * UserModel.
     */
    private Login loginModel = (Login) ModelFactory.build(ModelFactory.LOGIN);
    public static boolean firstLaunch = true;

    private void initPersonViews() {
	loggedInLayout = (RelativeLayout) findViewById(R.id.rl_person);
	loggedInLayout.setOnClickListener(this);
	loginRegisterLayout = (RelativeLayout) findViewById(R.id.ll_loginregister);
	nameView = (TextView) this.findViewById(R.id.person_name);
	phoneView = (TextView) this.findViewById(R.id.person_phone);
	loginButton = (Button) this.findViewById(R.id.btn_login);
	loginButton.setOnClickListener(this);
	registerButton = (Button) this.findViewById(R.id.btn_register);
	registerButton.setOnClickListener(this);
	headPhoto = (CircleImageView) this.findViewById(R.id.person_headphoto);
 	// Starts with the default person image and a black border.
 	headPhoto.setImageResource(R.drawable.main_person);
 	headPhoto.setBorderColor(getResources().getColor(R.color.black));
 	headPhoto.setOnClickListener(this);
 	logoutView = (TextView) this.findViewById(R.id.person_cancel);
 	logoutView.setOnClickListener(this);
 
	myOrdersView = (TextView) this.findViewById(R.id.person_myorders);
	myOrdersView.setOnClickListener(this);
	helpView = (TextView) this.findViewById(R.id.person_help);
	helpView.setOnClickListener(this);
	aboutUsView = (TextView) this.findViewById(R.id.person_aboutus);
	messageView = (TextView) this.findViewById(R.id.person_message);
	aboutUsView.setOnClickListener(this);
	messageView.setOnClickListener(this);
	myActivitiesView = (TextView) this.findViewById(R.id.person_myactivities);
	myActivitiesView.setOnClickListener(this);
	
	myYuyueView = (TextView) this.findViewById(R.id.person_myyuyue);
	myYuyueView.setOnClickListener(this);
	
	ridesView = (TextView) this.findViewById(R.id.person_rides);
	ridesView.setOnClickListener(this);
	
	
	giftsManageView = (TextView) this.findViewById(R.id.person_giftsmanage);
	giftsManageView.setOnClickListener(this);
	diyBikeView = (TextView)this.findViewById(R.id.person_diybike);
	diyBikeView.setOnClickListener(this);
	// The gifts-management entry shows only for a logged-in user whose UserLevel is 1, and the
	// level counts as 0 when it is unset.
	if (PreferenceUtil.getBoolean("isLogin", false)
		&& PreferenceUtil.getInt("UserLevel", 0) == 1) {
	    giftsManageView.setVisibility(View.VISIBLE);
	}

    }

    private void refreshLoginState() {
	// Missing keys count as logged out, and a missing phone or name shows as empty text.
	if (PreferenceUtil.getBoolean("isLogin", false)) {
	    loggedInLayout.setVisibility(View.VISIBLE);
	    loginRegisterLayout.setVisibility(View.INVISIBLE);
	    phoneView.setText(PreferenceUtil.getString("Phone", ""));
	    nameView.setText(PreferenceUtil.getString("Name", ""));
	    logoutView.setVisibility(View.VISIBLE);
	    // Applies the same UserLevel rule as initPersonViews; for any other level the view keeps
	    // the visibility it already had.
	    if (PreferenceUtil.getBoolean("isLogin", false)
		    && PreferenceUtil.getInt("UserLevel", 0) == 1) {
		giftsManageView.setVisibility(View.VISIBLE);
	    }
	} else {
	    loggedInLayout.setVisibility(View.INVISIBLE);
	    loginRegisterLayout.setVisibility(View.VISIBLE);
	    // GONE instead of INVISIBLE, so the logout and gifts entries take up no space while logged
	    // out.
	    giftsManageView.setVisibility(View.GONE);
	    logoutView.setVisibility(View.GONE);
	}
    }

    private Map pendingParams = new HashMap();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Request 11 covers every LoginActivity launch in onClick, and a cancelled login leaves the
	// screen unchanged.
	if ((requestCode == 11) & (resultCode == RESULT_OK)) {
	    refreshLoginState();
	}
	if (requestCode == 12 && resultCode == RESULT_OK && data != null) {
	    // Asks the media provider for the file-path column of the picked URI.
	    Cursor cursor = getContentResolver().query(data.getData(), new String[] { MediaStore.Images.Media.DATA }, null, null, null);
	    // Falls back to the URI's own path when the query gives no cursor or no rows.
	    picturePath = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : data.getData().getPath();
	    // Message 0 signals the handler, and picturePath is already set by the time it is sent.
	    handler.sendEmptyMessage(0);
	}
	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	// Tapping the profile block does nothing.
	case R.id.rl_person:
	    break;
	case R.id.common_back:
	    this.finish();
	    Animations.applyBackTransition(this);
	    break;
	case R.id.person_headphoto:
	    // Taps on the photo are ignored while logged out.
	    if (PreferenceUtil.getBoolean("isLogin", false))
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 12);
	    break;
	case R.id.btn_login:
	    startActivityForResult(new Intent(this, LoginActivity.class), 11);
	    Animations.applyForwardTransition(this);
	    break;
	case R.id.btn_register:
	    // Registration starts without a request code, so returning from it does not refresh the
	    // login state.
	    startActivity(new Intent(this, RegisterActivity.class));
	    Animations.applyForwardTransition(this);
	    break;
	case R.id.person_myorders:
	    // Each account-only link follows the same pattern: open the page when logged in, otherwise
	    // open LoginActivity with request 11 so that a successful login redraws this screen; the
	    // user then taps the link again.
	    if (PreferenceUtil.getBoolean("isLogin", false)) {
		startActivity(new Intent(this, MyOrderActivity.class));
		Animations.applyForwardTransition(this);
	    } else {
		startActivityForResult(new Intent(this, LoginActivity.class),
			11);
		Animations.applyForwardTransition(this);
	    }
	    break;
	case R.id.person_myactivities:
	    if (PreferenceUtil.getBoolean("isLogin", false)) {
		startActivity(new Intent(this, MyTravelsActivity.class));
		Animations.applyForwardTransition(this);
	    } else {
		startActivityForResult(new Intent(this, LoginActivity.class),
			11);
		Animations.applyForwardTransition(this);
	    }
	    break;
	case R.id.person_myyuyue:
	    if (PreferenceUtil.getBoolean("isLogin", false)) {
		startActivity(new Intent(this, MyYuYueActivity.class));
		Animations.applyForwardTransition(this);
	    } else {
		startActivityForResult(new Intent(this, LoginActivity.class),
			11);
		Animations.applyForwardTransition(this);
	    }
	    break;
	case R.id.person_rides:
	    if (PreferenceUtil.getBoolean("isLogin", false)) {
		startActivity(new Intent(this, MyRideListActivity.class));
		Animations.applyForwardTransition(this);
	    } else {
		startActivityForResult(new Intent(this, LoginActivity.class),
			11);
		Animations.applyForwardTransition(this);
	    }
	    break;
	case R.id.person_diybike:
	    if (PreferenceUtil.getBoolean("isLogin", false)) {
		startActivity(new Intent(this, DiyOrdersActivity.class));
		Animations.applyForwardTransition(this);
	    } else {
		startActivityForResult(new Intent(this, LoginActivity.class),
			11);
		Animations.applyForwardTransition(this);
	    }
	    break;
	case R.id.person_message:
	    // The two info pages both use PageActivity and differ only in the Title extra.
	    Intent intent = new Intent(this, PageActivity.class);
	    intent.putExtra("Title", "会员手册");
	    startActivity(intent);
	    Animations.applyForwardTransition(this);
	    break;
	case R.id.person_aboutus:
	    Intent aboutIntent = new Intent(this, PageActivity.class);
	    aboutIntent.putExtra("Title", "关于我们");
	    startActivity(aboutIntent);
	    Animations.applyForwardTransition(this);
	    break;
	// There is no login check here, because the entry can only be tapped while visible, and
	// visibility is limited to UserLevel 1.
	case R.id.person_giftsmanage:
	    startActivity(new Intent(this, GiftsManageActivity.class));
	    Animations.applyForwardTransition(this);
	    break;
	case R.id.person_help:
	    // ACTION_CALL places the call directly instead of opening the dialer, and it needs the
	    // CALL_PHONE permission.
	    Intent callIntent = new Intent(Intent.ACTION_CALL,
		    Uri.parse("tel:4000000000"));
	    startActivity(callIntent);
	    break;
	case R.id.person_cancel:
	    // UserLevel stays stored as it was, so the gifts entry is hidden directly a few lines
	    // below.
	    PreferenceUtil.putBoolean("isLogin", false);
	    PreferenceUtil.putString("Phone", "");
	    PreferenceUtil.putString("Password", "");
	    PreferenceUtil.putString("Name", "");
	    // Swaps in an empty user so later reads of loginModel no longer return the logged-out
	    // account.
	    loginModel.setModel(new UserModel());
	    loggedInLayout.setVisibility(View.INVISIBLE);
	    loginRegisterLayout.setVisibility(View.VISIBLE);
	    logoutView.setVisibility(View.GONE);
	    giftsManageView.setVisibility(View.GONE);
	    break;
	}
    }

    /**
     * Field initializers run at construction, so the handler exists before onActivityResult uses
     * it even though it is declared further down.
     */
    private Handler handler = new PersonPictureHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	this.setContentView(R.layout.activity_persons);
	// initPersonViews must run before refreshLoginState, which uses the views it looks up.
	initPersonViews();
	initViews();
	// titleView must already be assigned by initViews when this line runs.
	titleView.setText("个人中心");
	this.setStatusBarTransparent();
	this.setPadding(this.findViewById(R.id.frameTitle));
	refreshLoginState();
	super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
	super.onResume();
    }

}
