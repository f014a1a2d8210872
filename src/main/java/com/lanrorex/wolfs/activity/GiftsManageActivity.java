/*
 * Lists the user's gift vouchers and reloads them from the server. loadGifts shows a loading
 * dialog and requests the list for the phone number stored in preferences. The adapter wraps the
 * model's own list, so data shown comes through that list. Gifts load once in onCreate and again
 * whenever a result for request code 11 comes back OK.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.GiftManageAdapter;
import com.lanrorex.wolfs.model.net.GetGiftsManage;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;

public class GiftsManageActivity extends BaseTitleActivity{
	GetGiftsManage giftsManage = (GetGiftsManage) ModelFactory
			.build(ModelFactory.GETGIFTMANAGE);
	BaseAdapter giftsAdapter;
	private ListView giftsListView;
	Dialog giftsLoadingDialog;
	Handler handler = new GiftsManageHandler(this);

	private void loadGifts() {
		giftsLoadingDialog.show();
		Dialogs.startLoadingAnimation(giftsLoadingDialog, GiftsManageActivity.this);
		// An empty string is sent when no phone number has been stored.
		giftsManage.requestGiftsManage(
				PreferenceUtil.getString("Phone", ""), new GiftsManageCallback(
						this));
	}

	@Override
	protected void initData() {
		giftsLoadingDialog = Dialogs.createLoadingDialog(this, "请稍后");
		giftsListView = (ListView) findViewById(R.id.lvGifts);
		// Built before loadGifts runs, so the adapter already points at the list the model
		// returns.
		giftsAdapter = new GiftManageAdapter(this, giftsManage.getList());
		giftsListView.setAdapter(giftsAdapter);
		giftsListView.setOnItemClickListener(new GiftsManageItemClickListener(
				this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 11 && resultCode == RESULT_OK)
			loadGifts();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_giftmanage);
		initViews();
		titleView.setText("礼券管理");
		initData();
		loadGifts();
		super.onCreate(savedInstanceState);
	}
}
