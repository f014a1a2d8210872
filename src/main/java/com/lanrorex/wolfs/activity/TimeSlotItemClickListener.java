/*
 * Adds the time slot picked from the grid popup to BikeBuyDetailActivity's date text and closes
 * the popup.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.adapter.OptionListAdapter;

class TimeSlotItemClickListener implements AdapterView.OnItemClickListener {
	final BikeBuyDetailActivity activity;
	private final OptionListAdapter adapter;
	
	TimeSlotItemClickListener(BikeBuyDetailActivity activity,OptionListAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Appends rather than replaces, so the text becomes the date from DateSelectListener, a
		// space, then the slot.
		activity.dateView.setText(activity.dateView.getText()+" "+adapter.getItem(position));
		activity.gridPopup.dismiss();
	}
}
