/*
 * Resets a forgotten password using an SMS code. The get-code view checks the phone number, sends
 * the SMS request with a SendCodeCallback and then disables itself. The next view validates the
 * four inputs in turn, stores the new password and code in params, and sends the reset request
 * with a ResetPasswordCallback. Both requests show progressDialog first, and FindPasswordHandler
 * holds this activity.
 */
package com.lanrorex.wolfs.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.FindPassword;
import com.lanrorex.wolfs.model.net.SendSMS;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.HashUtil;
import com.lanrorex.wolfs.widget.MyEditText;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordAcitivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton backButton, personButton;

	TextView getPinView;
	MyEditText phoneInput, pinInput, passwordInput, againPasswordInput;

	@SuppressWarnings("unused")
	private final int stateIdle = 0, stateSending = 1, stateVerifying = 2,
			stateRegistering = 3, stateDone = 4;

	private TextView titleView, nextView;
	ProgressDialog progressDialog;
	// 所需的全局变量
	int countdownSeconds = 60;
	SendSMS smsRequest = (SendSMS) ModelFactory.build(ModelFactory.SENDSMS);
	FindPassword resetRequest = (FindPassword) ModelFactory
			.build(ModelFactory.FINDPASSWORD);

	/**
	 * Holds the reset request's fields. onClick puts "Password" and "Code" before each reset,
	 * replacing any earlier values under the same keys.
	 */
	Map params = new HashMap();
	Handler handler = new FindPasswordHandler(this);

	private void initFields() {
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("忘记密码");
		progressDialog = Dialogs.createProgressDialog(this, "请稍后..", false);
		getPinView = (TextView) findViewById(R.id.register_getPin);
		getPinView.setOnClickListener(this);
		nextView = (TextView) findViewById(R.id.register_next);
		nextView.setOnClickListener(this);
		phoneInput = (MyEditText) findViewById(R.id.register_et_phone);
		phoneInput.getEt_Content().setHint("手机号");
		// The phone field uses the phone keypad and the pin field takes numbers only, while both
		// password fields mask their text.
		phoneInput.getEt_Content().setInputType(
				InputType.TYPE_CLASS_PHONE);
		pinInput = (MyEditText) findViewById(R.id.register_et_pin);
		pinInput.getEt_Content().setHint("验证码");
		pinInput.getEt_Content()
				.setInputType(InputType.TYPE_CLASS_NUMBER);
		passwordInput = (MyEditText) findViewById(R.id.register_et_pass);
		passwordInput.getEt_Content().setHint("6位以上密码");
		passwordInput.getEt_Content().setTransformationMethod(
				PasswordTransformationMethod.getInstance());
		againPasswordInput = (MyEditText) findViewById(R.id.register_et_againpass);
		againPasswordInput.getEt_Content().setHint("再次输入密码");
		againPasswordInput.getEt_Content().setTransformationMethod(
				PasswordTransformationMethod.getInstance());
	}

	private void initToolbar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		// INVISIBLE hides the button but keeps its space in the title bar.
		personButton.setVisibility(View.INVISIBLE);
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
	}

	/**
	 * 发送验证码: the server makes the code, texts it and checks it when the password is reset.
	 */
	private void sendVerifyCode() {
		progressDialog.show();
		// The phone is not checked here; onClick validates it with HashUtil.isPhoneNumber before
		// calling this.
		smsRequest.requestSendSMS(phoneInput.getContent(), "忘记密码",
				new SendCodeCallback(this));
	}

	/**
	 * 重置密码
	 */
	private void resetPassword() {
		progressDialog.show();
		resetRequest.requestFindPassword(params, new ResetPasswordCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.register_getPin:
			// On a rejected number the toast shows and break leaves the view clickable for another
			// try.
			if (!HashUtil.isPhoneNumber(phoneInput.getContent())) {
				Dialogs.showToast("请输入正确的手机号!");
				break;
			}
			sendVerifyCode();
			// Disabled right after sending, so repeated taps cannot request more codes; nothing in
			// this class makes it clickable again.
			getPinView.setClickable(false);
			break;
		case R.id.register_next:
			if (phoneInput.getContent().equals("")) {
				Dialogs.showToast("请输入手机号!");
				break;
			}
			if (pinInput.getContent().equals("")) {
				Dialogs.showToast("请正确输入验证码!");
				break;
			}
			// Length is counted on the raw content: "abc123" (6 characters) passes and "abc12"
			// fails.
			if (passwordInput.getContent().length() < 6) {
				Dialogs.showToast("请输入6位以上密码!");
				break;
			}
			// The two entries must match exactly, so "abc123" against "abc123 " is rejected.
			if (!againPasswordInput.getContent().equals(
					passwordInput.getContent())) {
				Dialogs.showToast("两次密码不一致!");
				break;
			}
			params.put("Password", passwordInput.getContent().toString().trim());
			params.put("Code", pinInput.getContent());
			resetPassword();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_findpass);
		initFields();
		initToolbar();
		// Fields and the toolbar are wired up before super.onCreate runs.
		super.onCreate(savedInstanceState);
	}

}
