/*
 * Collects a recruitment form of name, phone, weixin and address, checks that each field is
 * non-blank after trimming, and submits it through the UpLoadRecruit model while a loading dialog
 * is shown. onCreate sets the layout and title bar and sizes the header image, then calls initData
 * to find the fields and wire the upload button. A click on that button goes through onClick to
 * submitRecruit, which hands the outcome to a RecruitCallback.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.UpLoadRecruit;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.ScreenUtils;

public class RecruitActivity extends BaseTitleActivity {

	private EditText nameEdit;// 姓名
	private EditText phoneEdit;// 电话
	private EditText addressEdit;// 地址
	private EditText weixinEdit;// 微信号
	private ImageView headImage;// 头图
	private Button uploadButton;// 上传
	Dialog waitDialog;
	UpLoadRecruit uploadRecruit = (UpLoadRecruit) ModelFactory.build(ModelFactory.UPLOADRECRUIT);
	Handler handler = new RecruitHandler(this);

	private void submitRecruit() {
		// Fields are checked in the order name, phone, weixin, address, and only the first blank
		// one is reported. Text made only of spaces counts as blank.
		if (nameEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入姓名");
		} else if (phoneEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入电话");
		} else if (weixinEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入微信号");
		} else if (addressEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入地址");
		} else {
			Dialogs.startLoadingAnimation(waitDialog, this);
			waitDialog.show();
			// The request takes address before weixin, unlike the order of the checks above. The
			// callback is given this activity.
			uploadRecruit.requestRecruit(
					nameEdit.getText().toString().trim(), phoneEdit.getText()
							.toString().trim(), addressEdit.getText()
							.toString().trim(), weixinEdit.getText().toString()
							.trim(), new RecruitCallback(RecruitActivity.this));
		}
	}

	@Override
	protected void initData() {
		// The dialog is created before the button gets its listener, because submitRecruit calls
		// show() on this field.
		waitDialog = Dialogs.createLoadingDialog(this, "请稍后");
		nameEdit = (EditText) findViewById(R.id.recruitName);
		phoneEdit = (EditText) findViewById(R.id.recruitPhone);
		addressEdit = (EditText) findViewById(R.id.recruitAddress);
		weixinEdit = (EditText) findViewById(R.id.recruitWeixinNo);
		uploadButton = (Button) findViewById(R.id.recruit_upload);
		uploadButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.recruit_upload:
			submitRecruit();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recruit);
		initViews();
		titleView.setText("技师招募");
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		headImage = (ImageView) findViewById(R.id.imageHead);
		// With view bounds adjusted, the image keeps its aspect ratio and is capped at the screen
		// height.
		headImage.setMaxHeight(ScreenUtils.getScreenHeight(this));
		headImage.setAdjustViewBounds(true);
		initData();
		super.onCreate(savedInstanceState);
	}
}
