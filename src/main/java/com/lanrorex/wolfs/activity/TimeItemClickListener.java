/*
 * Appends the picked option to ZC_BikeOrderConfirmActivity's timeText, stores the result as order
 * parameter YuyueTime and closes the popup.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.adapter.OptionListAdapter;

class TimeItemClickListener implements AdapterView.OnItemClickListener {
	final ZC_BikeOrderConfirmActivity activity;
	private final OptionListAdapter adapter;

	TimeItemClickListener(ZC_BikeOrderConfirmActivity activity, OptionListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each pick appends after a space, so a second pick extends the earlier text.
		activity.timeText.setText(activity.timeText.getText() + " " + adapter.getItem(position));
		// The value is read back from the view so the stored parameter matches what is shown.
		ZC_BikeOrderConfirmActivity.orderParams.put("YuyueTime", activity.timeText.getText().toString());
		activity.popupWindow.dismiss();
	}
}
