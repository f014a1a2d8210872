/*
 * Login screen where the user enters a phone number and password in two custom edit widgets.
 * Pressing login sends them to the Login model when the phone has 11 characters. requestLogin
 * shows a progress dialog before the call, and the result comes back through a LoginCallback tied
 * to this activity. The other buttons go back, or open the register and password-recovery screens
 * with a forward transition.
 */
package com.lanrorex.wolfs.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.MyEditText;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private ImageButton personButton;
	MyEditText phoneEdit, passwordEdit;
	private TextView registerView, loginView, forgetView;
	ProgressDialog loadingDialog;

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton
				.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("登录");
		loadingDialog = Dialogs.createProgressDialog(this, "登录中...", true);
		registerView = (TextView) findViewById(R.id.login_register);
		registerView.setOnClickListener(this);
		loginView = (TextView) findViewById(R.id.login_login);
		loginView.setOnClickListener(this);
		forgetView = (TextView) findViewById(R.id.login_forget);
		forgetView.setOnClickListener(this);
		// MyEditText wraps an inner field reached through getEt_Content. Hint, text size, phone
		// input type and password masking are all set on that inner field.
		phoneEdit = (MyEditText) findViewById(R.id.login_et_phone);
		phoneEdit.getEt_Content().setHint("手机号");
		phoneEdit.getEt_Content().setTextSize(16);
		phoneEdit.getEt_Content().setInputType(InputType.TYPE_CLASS_PHONE);
		passwordEdit = (MyEditText) findViewById(R.id.login_et_pass);
		passwordEdit.getEt_Content().setHint("密　码");
		passwordEdit.getEt_Content().setTextSize(16);
		passwordEdit.getEt_Content().setTransformationMethod(
				PasswordTransformationMethod.getInstance());
	}

	private final int codeZero = 0;
	private final int codeOne = 1;

	/**
	 * Sends both fields as they stand. The password is not checked here, so an empty one is still
	 * sent.
	 */
	private void requestLogin() {
		loadingDialog.show();
		loginModel.requestLogin(phoneEdit.getContent(),
				passwordEdit.getContent(), new LoginCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			this.finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.login_register:
			Intent registerIntent = new Intent(this, RegisterActivity.class);
			this.startActivity(registerIntent);
			Animations.applyForwardTransition(this);
			break;
		case R.id.login_login:
			// Only the length is checked: 11 characters of any kind pass, while 10 or 12 get the
			// toast.
			if (phoneEdit.getContent().length() == 11)
				requestLogin();
			else
				Dialogs.showToast("请输入正确手机号");
			break;
		case R.id.login_forget:
			Intent findIntent = new Intent(this, FindPasswordAcitivity.class);
			this.startActivity(findIntent);
			Animations.applyForwardTransition(this);
			break;
		}
	}

	Login loginModel = (Login) ModelFactory.build(ModelFactory.LOGIN);
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getSystemService(ACCESSIBILITY_SERVICE);

		// The layout comes before initViews and initTitleBar because both look up views, and
		// super.onCreate runs after them.
		setContentView(R.layout.activity_login);
		initViews();
		initTitleBar();

		super.onCreate(savedInstanceState);
	}
}
