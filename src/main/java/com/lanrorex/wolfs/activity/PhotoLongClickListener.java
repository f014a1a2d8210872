package com.lanrorex.wolfs.activity;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {
	final ServiceActivity activity;

	PhotoLongClickListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		// Tags are 1-based. A tag of 1 selects photoPaths index 0, and an empty slot opens no
		// dialog.
		activity.activeIndex = (Integer) v.getTag() - 1;
		if (activity.photoPaths[activity.activeIndex] != null) {
			activity.showDeleteDialog();
		}
		// Returning true consumes the long press.
		return true;
	}
}
