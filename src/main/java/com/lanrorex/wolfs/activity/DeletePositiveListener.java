/*
 * Positive button of the delete dialog: clears the active slot's path and bitmap, shows the add
 * image in its view again, then closes the dialog.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

import com.lanrorex.wolfs.R;

class DeletePositiveListener implements DialogInterface.OnClickListener {
	final ServiceActivity activity;

	DeletePositiveListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.photoPaths[activity.activeIndex] = null;
		activity.photoBitmaps[activity.activeIndex] = null;
		activity.photoViews[activity.activeIndex].setImageResource(R.drawable.image_add);
		dialog.dismiss();
	}
}
