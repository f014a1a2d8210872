package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GiftModel;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

class GiftItemClickListener implements View.OnClickListener {
	private final int position;
	final BikeBuyDetailActivity activity;
	private final GiftModel gift;
	
	GiftItemClickListener(BikeBuyDetailActivity activity,int position,GiftModel gift) {
		this.activity = activity;
		this.position = position;
		this.gift = gift;
	}
	
	@Override
	public void onClick(View v) {
		// selectedGiftIndex holds the previously chosen gift. Its row is unchecked first, then it moves
		// to this position and the clicked row is checked.
		RelativeLayout giftItem = (RelativeLayout) activity.giftLayout.getChildAt(activity.selectedGiftIndex);
		((TextView)(giftItem.getChildAt(0))).setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_noauto, 0, R.drawable.arrow_right_gray, 0);
		// selectedGiftIndex must be a valid index into both giftLayout's children and getGifts().
		activity.bikeDetail.getGifts()[activity.selectedGiftIndex].setSelect(false);
		activity.selectedGiftIndex = position;
		giftItem = (RelativeLayout) v;
		((TextView)(giftItem.getChildAt(0))).setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_auto, 0, R.drawable.arrow_right_gray, 0);
		activity.bikeDetail.getGifts()[activity.selectedGiftIndex].setSelect(true);
		activity.ticketId = gift.getId();
		// Choosing a gift resets pointId. A pickup point is chosen again from the ticket list.
		activity.pointId = "";
		// A 礼包 gift shows its items with each comma turned into a line break. Any other gift loads
		// tickets for its id.
		if(gift.getPakTypeID().equals("礼包")){
			LD_AlertDialog.Builder builder = new LD_AlertDialog.Builder(activity);
			builder.setTitle("礼包详情")
			.setMessage(gift.getItem().replace(",","\n"))
			.setPositiveButton("确定",new GiftDialogDismissListener(this));
			builder.create().show();
		}else{
			activity.loadTickets(gift.getId());
		}
		activity.selectedGiftIndex = position;
	}
}
