/*
 * Builds the parts cart screen by inflating one row for each part with a nonzero amount in the
 * parts model, or shows a notice when the static cart count is zero. Each row's plus and minus
 * buttons get listeners holding the part's list index and amount view, and the minus listener also
 * gets the row itself.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.PeijianModel;
import com.lanrorex.wolfs.model.net.GCGetPejians;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.widget.AsyncImageView;

/**
 * Parts cart. It lists every part in the shared parts list whose amount is not zero.
 */
public class PeijianShopCartActivity extends BaseActivity implements View.OnClickListener {
	GCGetPejians peijianData = (GCGetPejians) ModelFactory.build(ModelFactory.GCGETPEIJIANS);
	LinearLayout shopsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_shopcar);
		ImageButton backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.common_title)).setText("购物车");
		shopsLayout = (LinearLayout) findViewById(R.id.ll_shops);
		// The static cart count decides between rows and the empty notice, while each part's own
		// amount decides whether it gets a row.
		if (PeijianTypeActivity.cartCount != 0) {
			addPeijianItems();
		} else {
			((ScrollView) findViewById(R.id.Shops)).setVisibility(View.GONE);
			findViewById(R.id.tv_notice).setVisibility(View.VISIBLE);
		}
		super.onCreate(savedInstanceState);
	}

	private void addPeijianItems() {
		// i is the part's position in the full list, not its row number, because parts with amount
		// 0 are skipped; the listeners need that list index.
		for (int i = 0; i < peijianData.getList().size(); i++) {
			PeijianModel peijian = peijianData.getList().get(i);
			if (peijian.getAmount() != 0) {
				// Inflated with no parent, then added to shopsLayout at the end of the loop body.
				View view = getLayoutInflater().inflate(R.layout.listitem_bike, null);
				TextView amountView = (TextView) view.findViewById(R.id.tv_nums);
				AsyncImageView image = (AsyncImageView) view.findViewById(R.id.bikeitem_image);
				image.setFitXY();
				image.asyncLoadBitmapFromUrl("http://server.example/" + peijian.getPicPath());
				((TextView) view.findViewById(R.id.bikeitem_name)).setText(peijian.getTitle());
				((TextView) view.findViewById(R.id.bikeitem_nature)).setText("原价" + peijian.getPrice1() + "元");
				((TextView) view.findViewById(R.id.bikeitem_yushou)).setText("现价:" + peijian.getPrice2() + "元");
				amountView.setText(peijian.getAmount() + "");
				((Button) view.findViewById(R.id.btn_add)).setOnClickListener(new PeijianAddClickListener(this, i, amountView));
				((Button) view.findViewById(R.id.btn_min)).setOnClickListener(new PeijianRemoveClickListener(this, i, view, amountView));
				shopsLayout.addView(view);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_back) {
			// Only the back button is handled; clicks from other view ids are ignored.
			finish();
			Animations.applyBackTransition(this);
		}
	}
}
