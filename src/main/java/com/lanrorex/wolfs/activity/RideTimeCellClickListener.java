/*
 * Moves the selection in RideTimeActivity's time grid. It restyles the previously selected cell as
 * plain and this cell as highlighted, then records this cell's index in the activity.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

class RideTimeCellClickListener implements View.OnClickListener {
	final RideTimeActivity activity;
	private final TextView textView;
	private final int index;

	RideTimeCellClickListener(RideTimeActivity activity, TextView textView, int index) {
		this.activity = activity;
		this.textView = textView;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedTimeIndex != index) {
			// Each grid child must be a LinearLayout whose first child is the cell's TextView, and
			// selectedTimeIndex must name an existing child.
			TextView previousText = (TextView) ((LinearLayout) activity.timeGrid.getChildAt(activity.selectedTimeIndex)).getChildAt(0);
			previousText.setTextColor(activity.getResources().getColor(R.color.black));
			previousText.setBackgroundResource(R.drawable.border_red_bg_white);
			textView.setTextColor(activity.getResources().getColor(R.color.white));
			textView.setBackgroundResource(R.drawable.red_corner2);
		}
		// Clicking the selected cell again skips the restyle and rewrites the same index.
		activity.selectedTimeIndex = index;
	}

}
