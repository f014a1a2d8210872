/*
 * Lists bike brands, and tapping a brand opens its bike types. The brand request's list backs the
 * adapter. onCreateView loads brands only when that list is empty; otherwise it posts message 0 so
 * BrandHandler refreshes the adapter from data already held. BrandLoadCallback posts 0 or 1 to the
 * same handler, which also closes the loading dialog.
 */
package com.lanrorex.wolfs.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.PersonActivity;
import com.lanrorex.wolfs.adapter.BrandAdapter;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.ScreenUtils;

public class BrandFragment extends Fragment implements OnClickListener {

	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleView;
	private ListView brandList;
	/**
	 * Package-private so BrandHandler can refresh it.
	 */
	BrandAdapter brandAdapter;


	/**
	 * Created in initTitleBar. BrandHandler dismisses it on every message, including the 0 posted
	 * when no load ran.
	 */
	Dialog loadingDialog;
	/**
	 * BrandItemClickListener reads this list by row position, so it must stay in the order the
	 * adapter shows.
	 */
	GCGetBrand brandRequest = (GCGetBrand) ModelFactory.build(ModelFactory.BUYGETBRAND);

	Handler handler = new BrandHandler(this);

	/**
	 * Shows loadingDialog, so it must run after initTitleBar.
	 */
	private void loadBrands() {
		loadingDialog.show();
		brandRequest.requestBrands(new BrandLoadCallback(this));
	}

	private void initTitleBar(View v) {
		loadingDialog = Dialogs.createLoadingDialog(getActivity(),
				"加载中 ..");
		backButton = (ImageButton) v.findViewById(R.id.common_back);
		backButton.setVisibility(View.GONE);
		((FrameLayout) v.findViewById(R.id.frameTitle)).setPadding(0,
				ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
		titleView = (TextView) v.findViewById(R.id.common_title);
		titleView.setText("品牌列表");
		personButton = (ImageButton) v.findViewById(R.id.common_person);
		personButton.setVisibility(View.VISIBLE);
		personButton.setOnClickListener(this);
	}

	private void initList(View v) {
		brandList = (ListView) v.findViewById(R.id.lv_brands);
		brandAdapter = new BrandAdapter(getActivity(),
				brandRequest.getList());
		brandList.setAdapter(brandAdapter);
		brandList.setOnItemClickListener(new BrandItemClickListener(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_person:
			startActivity(new Intent(getActivity(), PersonActivity.class));
			Animations.applyForwardTransition(getActivity());
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_buy, null);
		initList(v);
		// Must come before the branch below, because both loadBrands and the handler message use
		// the loadingDialog created here.
		initTitleBar(v);
		// Skips the request when the list already holds brands.
		if (brandRequest.getList().size() == 0) {
			loadBrands();
		}else{
			handler.sendEmptyMessage(0);
		}
		return v;
	}
}
