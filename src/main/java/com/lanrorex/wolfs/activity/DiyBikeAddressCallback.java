package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.DateSelectCallback;

class DiyBikeAddressCallback implements DateSelectCallback {
	final DiyBikeActivity activity;

	DiyBikeAddressCallback(DiyBikeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(String paramString) {
		this.activity.timePopup.dismiss();
		// An empty selection closes the popup but keeps the previous time text.
		if (!paramString.equals(""))
			this.activity.timeView.setText(paramString);
	}
}
