/*
 * Runs when the camera choice of the photo popup finishes. It closes the popup, sets picPath to a
 * new file under the storage root named after the current time in milliseconds, and starts the
 * camera with that file as EXTRA_OUTPUT under REQUEST_CAMERA, followed by the forward transition.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.EndCallback;
import com.lanrorex.wolfs.util.StoragePaths;

import java.io.File;

class DiyBikeCameraAction implements EndCallback {
	final DiyBikeActivity activity;

	DiyBikeCameraAction(DiyBikeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		this.activity.photoPopup.dismiss();
		this.activity.picPath = StoragePaths.ROOT_DIR
				+ System.currentTimeMillis() + ".jpg";
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(this.activity.picPath)));
		this.activity.startActivityForResult(intent,
				DiyBikeActivity.REQUEST_CAMERA);
		Animations.applyForwardTransition(this.activity);
	}
}
