/*
 * Drives phone sign-up: the user asks for an SMS verification code, fills in name, phone, code and
 * the password twice, ticks the member agreement, then submits. Every tappable view routes to the
 * single onClick switch. The code request goes through SendSMS and the sign-up through Register,
 * and each first shows the shared progress dialog and then hands results to a callback holding
 * this activity. Form values go into registerParams only after every check passes. onCreate sets
 * the layout and builds the views and title bar before the base onCreate runs.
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
import com.lanrorex.wolfs.model.net.Register;
import com.lanrorex.wolfs.model.net.SendSMS;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.HashUtil;
import com.lanrorex.wolfs.widget.MyEditText;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements android.view.View.OnClickListener {

	private final int firstCode = 0;
	private final int secondCode = 1;
	private final int thirdCode = 2;
	private final int fourthCode = 3;
	private final int fifthCode = 4;

	private TextView titleView;// 标题
	private ImageButton backButton;// 返回按钮
	private ImageButton personButton;// 个人按钮
	private MyEditText nameEdit;// 姓名输入框
	private MyEditText phoneEdit;// 注册手机号
	private MyEditText pinEdit;// 注册验证码
	private MyEditText passwordEdit;// 注册密码
	private MyEditText confirmPasswordEdit;// 重复注册密码
	private TextView agreeView;// 同意会员协议
	private TextView rulesView;// 协议规则
	private TextView nextButton;// 下一步
	TextView getPinView;// 获取验证码
	int countdown = 60;
	/**
	 * Only the agreement view toggles this flag, and submission is refused while it is false.
	 */
	private boolean agreed = false;// 默认不同意会员协议
	private boolean countingDown = false;
	SendSMS smsSender = (SendSMS) ModelFactory.build(ModelFactory.SENDSMS);// 发送验证码
	Register registerModel = (Register) ModelFactory.build(ModelFactory.REGISTER);
	/**
	 * A raw map reused across submissions: each accepted submit overwrites the same four keys,
	 * Phone, Password, Name and Code.
	 */
	private Map registerParams = new HashMap();
	ProgressDialog progressDialog;
	Handler handler = new RegisterHandler(this);

	private void initViews() {
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("注册");
		progressDialog = Dialogs.createProgressDialog(this, "请稍后..", false);
		getPinView = (TextView) findViewById(R.id.register_getPin);
		getPinView.setOnClickListener(this);
		nextButton = (TextView) findViewById(R.id.register_next);
		nextButton.setOnClickListener(this);
		nameEdit = (MyEditText) findViewById(R.id.register_et_name);
		// MyEditText wraps an inner EditText reached through getEt_Content, so hint, text size and
		// input type are set on that inner field.
		nameEdit.getEt_Content().setHint("姓名");
		nameEdit.getEt_Content().setTextSize(15);
		phoneEdit = (MyEditText) findViewById(R.id.register_et_phone);
		phoneEdit.getEt_Content().setHint("手机号");
		phoneEdit.getEt_Content().setTextSize(15);
		phoneEdit.getEt_Content().setInputType(InputType.TYPE_CLASS_PHONE);
		pinEdit = (MyEditText) findViewById(R.id.register_et_pin);
		pinEdit.getEt_Content().setHint("验证码");
		pinEdit.getEt_Content().setTextSize(15);
		pinEdit.getEt_Content().setInputType(InputType.TYPE_CLASS_NUMBER);
		passwordEdit = (MyEditText) findViewById(R.id.register_et_pass);
		passwordEdit.getEt_Content().setHint("6位以上密码");
		passwordEdit.getEt_Content().setTextSize(15);
		// Masks typed characters with the platform password transformation. The confirmation field
		// below does the same.
		passwordEdit.getEt_Content().setTransformationMethod(PasswordTransformationMethod.getInstance());
		confirmPasswordEdit = (MyEditText) findViewById(R.id.register_et_againpass);
		confirmPasswordEdit.getEt_Content().setHint("再次输入密码");
		confirmPasswordEdit.getEt_Content().setTextSize(15);
		confirmPasswordEdit.getEt_Content().setTransformationMethod(PasswordTransformationMethod.getInstance());
		agreeView = (TextView) findViewById(R.id.register_isAgreeAgreement);
		agreeView.setOnClickListener(this);
		rulesView = (TextView) findViewById(R.id.register_rules);
		rulesView.setOnClickListener(this);
	}

	/**
	 * 发送验证码接口: the server makes the code, texts it and checks it with the registration.
	 */
	private void sendPin() {
		progressDialog.show();
		// Sends the phone text as typed together with a purpose label. Results arrive at
		// RegisterCodeCallback.
		smsSender.requestSendSMS(phoneEdit.getContent(), "注册", new RegisterCodeCallback(this));
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		// INVISIBLE hides the person button but keeps its space in the title bar.
		personButton.setVisibility(View.INVISIBLE);
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
	}

	/**
	 * 提交注册
	 */
	private void submitRegister() {
		progressDialog.show();
		registerModel.requestRegister(registerParams, new RegisterSubmitCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_getPin:// 获取验证码
			// A request is sent only for a number that passes HashUtil.isValidPhone. The pin view
			// is then made unclickable so that further taps send no more codes.
			if (!HashUtil.isValidPhone(phoneEdit.getContent())) {
				Dialogs.showToast("请输入正确的手机号!");
			} else {
				sendPin();
				getPinView.setClickable(false);// 不可以再点
			}
			break;
		case R.id.register_next:// 下一步
			// Checks stop at the first failure. For example, a 5-character password that matches
			// its confirmation still fails the length check, while 6 characters pass.
			if (phoneEdit.getContent().equals("")) {
				Dialogs.showToast("请输入手机号!");
			} else if (pinEdit.getContent().equals("")) {
				Dialogs.showToast("请正确输入验证码!");
			} else if (passwordEdit.getContent().equals("")) {
				Dialogs.showToast("请输入密码!");
			} else if (passwordEdit.getContent().length() < 6) {
				Dialogs.showToast("请输入大于6位的密码!");
			} else if (!confirmPasswordEdit.getContent().equals(passwordEdit.getContent())) {
				Dialogs.showToast("两次密码不一致!");
			} else if (!agreed) {
				Dialogs.showToast("请同意会员协议!");
			} else {
				registerParams.put("Phone", phoneEdit.getContent());
				registerParams.put("Password", passwordEdit.getContent().toString().trim());
				registerParams.put("Name", nameEdit.getContent());
				registerParams.put("Code", pinEdit.getContent());
				submitRegister();
			}
			break;
		case R.id.common_back:// 返回按钮
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.register_isAgreeAgreement:// 同意注册
			// Each tap flips agreed and swaps the left drawable between the unticked and ticked
			// icons.
			if (agreed) {// 同意
				agreeView.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.login_noauto), null, null, null);
				agreed = false;// 不同意
			} else {
				agreeView.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.login_auto), null, null, null);
				agreed = true;// 同意
			}
			break;
		case R.id.register_rules:// 点击注册规则看看
			// Opens PageActivity, with the Title extra naming the member handbook page to show.
			Intent intent = new Intent(this, PageActivity.class);
			intent.putExtra("Title", "会员手册");
			startActivity(intent);
			Animations.applyForwardTransition(this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_register);
		initViews();// 初始化界面控件
		initTitleBar();// 初始化标题栏
		// The base onCreate runs last, after all views are found and their listeners attached.
		super.onCreate(savedInstanceState);
	}
}
