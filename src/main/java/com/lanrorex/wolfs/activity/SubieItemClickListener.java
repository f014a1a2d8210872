/*
 * Moves the highlight in BikeDetailListSelectActivity's subie grid to the clicked cell and records
 * that entry's ID in subieId; subieIndex tracks the highlighted cell.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

class SubieItemClickListener implements View.OnClickListener {
	private final int index;
	final BikeDetailListSelectActivity activity;
	
	SubieItemClickListener(BikeDetailListSelectActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		// Clicking the cell that is already selected changes nothing. Otherwise the old cell at
		// subieIndex is restyled first, so subieIndex must still point at it here.
		if(activity.subieIndex != index){
			TextView previousText = (TextView) ((LinearLayout)(activity.subieGrid.getChildAt(activity.subieIndex))).getChildAt(0);
			previousText.setTextColor(activity.getResources().getColor(R.color.black));
			previousText.setBackgroundResource(R.drawable.border_red_bg_white);
			TextView selectedText = (TextView) ((LinearLayout)v).getChildAt(0);
			selectedText.setTextColor(activity.getResources().getColor(R.color.white));
			selectedText.setBackgroundResource(R.drawable.red_corner2);
			activity.subieId = activity.subieModels.get(index).getID();
		}
		
		activity.subieIndex = index;
	}
}
