/*
 * Handles a pick from the ticket address popup: it closes the popup, stores the chosen address ID
 * as pointId and shows the address beside the selected gift's title.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TicketItemClickListener implements AdapterView.OnItemClickListener {
	final BikeBuyDetailActivity activity;
	
	TicketItemClickListener(BikeBuyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.listPopup.dismiss();
		// pointId is kept as a string, and GiftItemClickListener resets it to empty when another
		// gift is chosen.
		activity.pointId = activity.ticketsAddress.getList().get(position).getID()+"";
		// The label changed is the gift row at selectedGiftIndex, which GiftItemClickListener set to the
		// chosen gift.
		RelativeLayout giftRow = (RelativeLayout) activity.giftLayout.getChildAt(activity.selectedGiftIndex);
		TextView label = (TextView) giftRow.getChildAt(0);
		label.setText(activity.bikeDetail.getGifts()[activity.selectedGiftIndex].getTitle()+"("+activity.ticketsAddress.getList().get(position).getAddress()+")");
	}
}
