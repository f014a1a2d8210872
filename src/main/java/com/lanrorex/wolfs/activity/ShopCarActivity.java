/*
 * Shows the shopping cart built from the shop's bike and service lists held by the two request
 * models. Only entries with a nonzero amount become rows. Each row is a listitem_bike view with
 * add and minus buttons followed by a divider. When ZC_BikeSelectActivity.selectedCount is zero,
 * the scroll area is hidden and a notice shown instead. Leaving by the title back button or the
 * back key both set RESULT_OK before finishing.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.ZC_BikeService;
import com.lanrorex.wolfs.model.ZC_bikeModel;
import com.lanrorex.wolfs.model.net.GetBikeServicesByShopId;
import com.lanrorex.wolfs.model.net.GetBikesByShopId;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.widget.AsyncImageView;

public class ShopCarActivity extends BaseActivity implements View.OnClickListener{
	private ImageButton backButton;
	private TextView titleView;
	LinearLayout bikeListLayout;
	private ScrollView shopsScroll;
	/**
	 * Both requests come from ModelFactory, and this activity only reads their lists; it never
	 * loads them here.
	 */
	GetBikesByShopId bikesRequest=(GetBikesByShopId) ModelFactory.build(ModelFactory.GETBIKESBYSHOPID);
	GetBikeServicesByShopId servicesRequest=(GetBikeServicesByShopId) ModelFactory.build(ModelFactory.GETBIKESERVICESBYSHOPID);
	private TextView noticeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_shopcar);
		// 自定义层的实现
		initTitleBar();
		initViews();
		// initViews must run before this check, because both branches use the views it looks up.
		if (ZC_BikeSelectActivity.selectedCount!=0) {
			addBikeItems();
			addServiceItems();
		} 
		else 
		{
			shopsScroll.setVisibility(View.GONE);
			noticeView.setVisibility(View.VISIBLE);
		}
		super.onCreate(savedInstanceState);
	}
	private void initViews() {
		bikeListLayout=(LinearLayout) findViewById(R.id.ll_shops);
		shopsScroll=(ScrollView) findViewById(R.id.Shops);
		noticeView=(TextView) findViewById(R.id.tv_notice);
	}
	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("购物车");
	}
	private void addBikeItems() {
		// The size is read once, so entries added to the list during the loop are not shown.
		int bikeCount = bikesRequest.getList().size();
		for(int i=0;i<bikeCount;i++){
			if(bikesRequest.getList().get(i).getAmount()!=0){
				ZC_bikeModel tempBikeModel = bikesRequest.getList().get(i);
				View view = this.getLayoutInflater().inflate(
						R.layout.listitem_bike, null);
				Button bikeAdd = (Button) view.findViewById(R.id.btn_add);
				Button bikeMin =(Button) view.findViewById(R.id.btn_min);
				TextView bikeNum =(TextView) view.findViewById(R.id.tv_nums);
				TextView bikeNature = (TextView) view
						.findViewById(R.id.bikeitem_nature);
				TextView bikeName = (TextView) view
						.findViewById(R.id.bikeitem_name);
				TextView bikeYuShou=(TextView) view.findViewById(R.id.bikeitem_yushou);
				AsyncImageView asy_bikeImage = (AsyncImageView) view
						.findViewById(R.id.bikeitem_image);
				asy_bikeImage.setFitXY();
				// The listeners get the list position i rather than the row position, so they
				// address the same model entry even though zero-amount entries have no row; the
				// minus listener also gets the row view itself.
				bikeAdd.setOnClickListener(new BikeAddListener(this, i, bikeNum));
				bikeMin.setOnClickListener(new BikeMinusListener(this, i, view, bikeNum));
				bikeNum.setText(tempBikeModel.getAmount() + "");
				asy_bikeImage.asyncLoadBitmapFromUrl(tempBikeModel.getPicPath());
				// The detail text shows two lines, material on the first and gear change on the
				// second.
				bikeNature.setText("材料:" + tempBikeModel.getMaterial() + "\n变速："
						+ tempBikeModel.getBiansu());
				bikeName.setText(tempBikeModel.getTitle());
				bikeYuShou.setText("预授权:" + tempBikeModel.getYushou());
				bikeListLayout.addView(view);
				View lineItem=getLayoutInflater().inflate(R.layout.line, null);
				bikeListLayout.addView(lineItem);
			}
		}
	}
	
	private void addServiceItems() {
			int serviceCount = servicesRequest.getList().size();
			for(int i=0;i<serviceCount;i++){
				if(servicesRequest.getList().get(i).getAmount()!=0){
					ZC_BikeService tempService = servicesRequest.getList().get(i);
					View view = this.getLayoutInflater().inflate(
							R.layout.listitem_bike, null);
					Button bikeAdd = (Button) view.findViewById(R.id.btn_add);
					Button bikeMin =(Button) view.findViewById(R.id.btn_min);
					TextView bikeNum =(TextView) view.findViewById(R.id.tv_nums);
					TextView bikeNature = (TextView) view
							.findViewById(R.id.bikeitem_nature);
					TextView bikeName = (TextView) view
							.findViewById(R.id.bikeitem_name);
					TextView bikeYuShou=(TextView) view.findViewById(R.id.bikeitem_yushou);
					AsyncImageView asy_bikeImage = (AsyncImageView) view
					.findViewById(R.id.bikeitem_image);
					asy_bikeImage.setFitXY();
					bikeAdd.setOnClickListener(new ServiceAddListener(this, i, bikeNum));
					bikeMin.setOnClickListener(new ServiceMinusListener(this, i, view, bikeNum));
					bikeNum.setText(servicesRequest.getList().get(i).getAmount() + "");
					asy_bikeImage.asyncLoadBitmapFromUrl(tempService.getPicPath());
					bikeNature.setText(tempService.getContent());
					bikeName.setText(tempService.getTitle());
					bikeYuShou.setText(tempService.getPrice()+"");
					bikeListLayout.addView(view);
					View lineItem=getLayoutInflater().inflate(R.layout.line, null);
					bikeListLayout.addView(lineItem);
				}
			}
		}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.common_back:
				// RESULT_OK tells the caller the cart closed normally.
				setResult(RESULT_OK);
				finish();
				Animations.applyBackTransition(this);
				break;
			default:
				break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the back key so default handling does not run a second time;
			// this path matches the title back button.
			setResult(RESULT_OK);
			finish();
			Animations.applyBackTransition(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
