/*
 * Moves the type selection in BikeDetailListSelectActivity from the row at typeIndex to the
 * clicked row, swapping each row's icon and text color, then stores the new index and its type ID.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.widget.AsyncImageView;

class TypeItemClickListener implements View.OnClickListener{
	private final int index;
	final BikeDetailListSelectActivity activity;
	
	TypeItemClickListener(BikeDetailListSelectActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		// Each row's first child holds the icon at child 0 and the label at child 1; the old row
		// is found through typeIndex, so it must still hold the previous value here.
		LinearLayout previousButton = (LinearLayout) ((LinearLayout)(activity.typeLayout.getChildAt(activity.typeIndex))).getChildAt(0);
		TextView previousText = (TextView) previousButton.getChildAt(1);
		AsyncImageView previousImage = (AsyncImageView) previousButton.getChildAt(0);
		// Index 0 uses bundled all-type icons; other rows load their normal or selected picture
		// from the type's URL.
		if(activity.typeIndex == 0){
			previousImage.getView().setImageResource(R.drawable.alltype_normal);
		}else{
			previousImage.asyncLoadBitmapFromUrl(activity.typeModels.get(activity.typeIndex).getPicNormal());
		}
		previousText.setTextColor(activity.getResources().getColor(R.color.black));
		LinearLayout selectedButton = (LinearLayout) ((LinearLayout)v).getChildAt(0);
		TextView selectedText = (TextView) selectedButton.getChildAt(1);
		selectedText.setTextColor(activity.getResources().getColor(R.color.red));
		AsyncImageView selectedImage = (AsyncImageView) selectedButton.getChildAt(0);
		if(index == 0){
			selectedImage.getView().setImageResource(R.drawable.alltype_select);
		}else{
			selectedImage.asyncLoadBitmapFromUrl(activity.typeModels.get(index).getPicSelect());
		}

		activity.typeIndex = index;
		activity.typeId = activity.typeModels.get(index).getID();
	}
}
