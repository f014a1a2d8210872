/*
 * Shows one gift's keyword and lets the user redeem it after confirming in a dialog. The gift is
 * taken from the GetGiftsManage model's list at the index passed in the position extra. Confirming
 * calls requestGift, which shows a loading dialog and sends the gift's ID with a callback tied to
 * this activity.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GiftManageModel;
import com.lanrorex.wolfs.model.net.GetGiftsManage;
import com.lanrorex.wolfs.model.net.GiftConfirm;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

public class GiftDetailActivity extends BaseTitleActivity{
	private GetGiftsManage giftsManage = (GetGiftsManage) ModelFactory.build(ModelFactory.GETGIFTMANAGE);
	private GiftManageModel giftModel;
	private TextView keywordView;
	private Button confirmButton;
	Dialog confirmDialog;
	GiftConfirm giftConfirm = (GiftConfirm) ModelFactory.build(ModelFactory.RECEIVEGIFTQUAN);
	Handler handler = new  GiftDetailHandler(this);
	final  void requestGift(){
		confirmDialog.show();
		giftConfirm.requestGift(giftModel.getID(), new GiftDetailCallback(this));
	}
	@Override
	protected void initData() {
		confirmDialog = Dialogs.createLoadingDialog(this, "请稍后");
		keywordView = (TextView)findViewById(R.id.giftKeyword);
		// Position defaults to 0. The model's list must already hold an entry at that index, or
		// get throws.
		giftModel = (GiftManageModel) giftsManage.getList().get(getIntent().getIntExtra("position", 0));
		keywordView.setText(giftModel.getKeyWord());
		confirmButton = (Button)findViewById(R.id.giftConfirm);
		confirmButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.giftConfirm:
			// Redeeming waits for the positive button; cancel goes to a separate dismiss listener.
			LD_AlertDialog.Builder dialogBuilder = new LD_AlertDialog.Builder(this);
			dialogBuilder.setTitle("兑换提示")
			.setMessage("是否兑换？")
			.setPositiveButton("确定", new GiftDetailConfirmListener(this))
			.setNegativeButton("取消", new GiftDetailDismissListener(this));
			dialogBuilder.create().show();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are looked up and filled before super.onCreate, which runs last here.
		setContentView(R.layout.activity_giftdetail);
		initViews();
		titleView.setText("兑换详情");
		initData();
		super.onCreate(savedInstanceState);
	}
}
