/*
 * Once its EndCallback fires, this closes the camera popup and opens the system image picker over
 * external media.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.EndCallback;

class PhotosCallback implements EndCallback {
	final ServiceActivity activity;

	PhotosCallback(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.cameraPopup.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picked image comes back to ServiceActivity's onActivityResult under the request code
		// requestGallery.
		activity.startActivityForResult(intent, ServiceActivity.requestGallery);
		Animations.applyForwardTransition(activity);
	}
}
