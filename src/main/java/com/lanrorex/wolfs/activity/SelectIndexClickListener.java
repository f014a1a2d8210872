package com.lanrorex.wolfs.activity;

import android.view.View;

class SelectIndexClickListener implements View.OnClickListener {
	private final int index;
	final BikeBuyDetailActivity activity;
	
	SelectIndexClickListener(BikeBuyDetailActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		// sizeIndex is set first so that showSizes runs with the new value.
		activity.sizeIndex = index;
		activity.showSizes();
	}
}
