/*
 * Closes the photo popup and opens an image picker over external media storage under
 * REQUEST_GALLERY, so the activity's results can tell it apart from a camera shot. Unlike the
 * camera action, it sets no picPath.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.EndCallback;

class DiyBikeGalleryAction implements EndCallback {
	final DiyBikeActivity activity;

	DiyBikeGalleryAction(DiyBikeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		this.activity.photoPopup.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.activity.startActivityForResult(intent,
				DiyBikeActivity.REQUEST_GALLERY);
		Animations.applyForwardTransition(this.activity);
	}
}
