/*
 * Lists bike brands. onCreate builds the title bar, which also creates the loading dialog, then
 * binds the list to the adapter using the brand request's list. If that list is empty, loadBrands
 * shows the dialog and requests brands with a callback. Otherwise message 33 goes to the handler
 * and no new request is sent. Only the back button reacts to clicks.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.BrandAdapter;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

/*
 * 单车品牌列表界面
 */
public class BikeBrandListActivity extends BaseActivity implements OnClickListener {

	/*
	 * 标题
	 */
	private ImageButton backButton, addButton;
	private TextView titleView;

	private void initTitleBar() {
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		// The loading dialog is created here, so initTitleBar must run before loadBrands uses it.
		loadingDialog = Dialogs.createLoadingDialog(this, "加载中 ..");

		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("品牌列表");
		addButton = (ImageButton) findViewById(R.id.common_person);
		addButton.setImageResource(R.drawable.common_add);
		addButton.setOnClickListener(this);
	}

	/*
	 * 品牌列表控件
	 */
	private ListView brandList;
	BrandAdapter brandAdapter;
	Dialog loadingDialog;

	private void initList() {
		brandList = (ListView) findViewById(R.id.lv_brands);
		// The adapter is given the list returned by brandRequest.getList(), the same call onCreate
		// uses to decide whether to fetch.
		brandAdapter = new BrandAdapter(this, brandRequest.getList());
		brandList.setAdapter(brandAdapter);
		brandList.setOnItemClickListener(new BikeBrandItemClickListener(this));
	}

	// 获取品牌信息請求
	GCGetBrand brandRequest = (GCGetBrand) ModelFactory.build(ModelFactory.BUYGETBRAND);

	/*
	 * handler 处理消息
	 */
	// 事件机制
	Handler handler = new BikeBrandListHandler(this);

	private void loadBrands() {
		// 得到品牌信息
		// 显示进度窗
		loadingDialog.show();
		// 带有回调函查询品牌信息
		brandRequest.requestBrands(new BikeBrandListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_brandlist);
		initTitleBar();
		initList();
		// An empty request list means brands were never loaded, so a request is made.
		if (brandRequest.getList().size() == 0) {
			// 未加载过品牌信息
			loadBrands();

		} else {
			// Brands are already held, so message 33 goes to BikeBrandListHandler in place of a
			// new request.
			handler.sendEmptyMessage(33);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates; this screen reads no result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * 返回：关闭界面并播放返回过渡动画
	 */
	@Override
	public void onClick(View view) {
		// The add button also routes here but matches no case.
		switch (view.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		}
	}

}
