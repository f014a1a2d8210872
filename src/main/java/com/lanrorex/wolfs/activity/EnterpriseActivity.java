/*
 * Collects a store-joining application and submits it. initData looks up the five text fields and
 * routes the upload button to this activity's onClick, which calls submitEnterprise. That method
 * stops at the first empty field with a toast. Otherwise it shows submitDialog and sends the
 * values with an EnterpriseCallback, while EnterpriseHandler holds this activity.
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
import com.lanrorex.wolfs.model.net.UpLoadEnterprise;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;

/**
 * @Description: 门店加盟
 * 
 */
public class EnterpriseActivity extends BaseTitleActivity {

	private EditText nameEdit, personNameEdit, personPhoneEdit, personEmailEdit,
			weixinEdit;

	// 组件
	private Button uploadButton;

	private ImageView headImage;

	// 全局变量
	Dialog submitDialog;

	UpLoadEnterprise enterpriseRequest = (UpLoadEnterprise) ModelFactory
			.build(ModelFactory.UPLOADENTERPRISE);
	Handler handler = new EnterpriseHandler(this);

	/**
	 * @Description:请求接口
	 * 
	 */
	private void submitEnterprise() {
		// 提交

		if (nameEdit.getText().toString().trim().equals("")) {
			// Checks run in the order name, person name, phone, weixin, then email, and only the
			// first empty field is reported. For example, with the name filled and both the phone
			// and email blank, only the phone toast appears.
			Dialogs.showToast("请输入门店名称");
		} else if (personNameEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入您的姓名");
		} else if (personPhoneEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入您的联系方式");
		} else if (weixinEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入您的微信号");
		} else if (personEmailEdit.getText().toString().trim().equals("")) {
			Dialogs.showToast("请输入邮箱地址，已方便我们发送相关资料");
		} else {
			submitDialog.show();
			// The arguments go as name, person name, phone, email, weixin, which is not the order
			// in which the fields are checked above.
			enterpriseRequest.requestEnterprise(nameEdit.getText().toString()
					.trim(), personNameEdit.getText().toString().trim(),
					personPhoneEdit.getText().toString().trim(), personEmailEdit
							.getText().toString().trim(), weixinEdit.getText()
							.toString(), new EnterpriseCallback(this));
		}

	}

	// 初始化数据

	@Override
	protected void initData() {
		submitDialog = Dialogs.createLoadingDialog(this, "请稍后");
		nameEdit = (EditText) findViewById(R.id.enterprise_name);
		personNameEdit = (EditText) findViewById(R.id.enterprise_personname);
		personPhoneEdit = (EditText) findViewById(R.id.enterprise_personphone);
		personEmailEdit = (EditText) findViewById(R.id.enterprise_personemail);
		weixinEdit = (EditText) findViewById(R.id.enterprise_weixinno);
		uploadButton = (Button) findViewById(R.id.enterprise_upload);
		uploadButton.setOnClickListener(this);
	}

	/**
	 * @Description:点击事件
	 * @param v
	 * 
	 */

	@Override
	public void onClick(View v) {
		// super.onClick runs first, so the base class also receives every click before the upload
		// case is matched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.enterprise_upload:
			submitEnterprise();
			break;
		}
	}

	// 生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_enterprise);
		initViews();
		titleView.setText("门店加盟");
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		headImage = (ImageView) findViewById(R.id.imageHead);
		headImage.setAdjustViewBounds(true);
		// Views are found and the upload listener is set before super.onCreate runs, after the
		// header image and title padding are set up.
		initData();
		super.onCreate(savedInstanceState);
	}

}
