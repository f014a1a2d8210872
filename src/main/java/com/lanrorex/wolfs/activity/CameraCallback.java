/*
 * Starts the system camera once the camera popup's end callback runs, first recording a fresh file
 * path for the current photo slot so the capture is written to a known file.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.net.Uri;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.EndCallback;
import com.lanrorex.wolfs.util.StoragePaths;

import java.io.File;

class CameraCallback implements EndCallback {
	final ServiceActivity activity;

	CameraCallback(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.cameraPopup.dismiss();
		// The directory must exist before the camera writes its output file; mkdirs leaves an
		// existing directory alone.
		new File(StoragePaths.ROOT_DIR).mkdirs();
		// The path is ROOT_DIR followed by the millisecond clock value and .jpg, and it is stored
		// in the slot before the camera starts.
		activity.photoPaths[activity.currentIndex] = StoragePaths.ROOT_DIR
				+ System.currentTimeMillis() + ".jpg";
		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(activity.photoPaths[activity.currentIndex])));
		activity.startActivityForResult(intent, ServiceActivity.requestCamera);
		Animations.applyForwardTransition(activity);
	}
}
