/*
 * Runs once the picture popup has slid out after the camera choice: it hides the popup and starts
 * a camera capture into a new file.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.EndCallback;
import com.lanrorex.wolfs.util.StoragePaths;

class CameraAction implements EndCallback {

	final DiyBikeFragment fragment;

	CameraAction(DiyBikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished() {
		fragment.popupWindow.dismiss();

		// The timestamp name gives each shot its own file, and onActivityResult later reads the
		// photo back from this same path.
		fragment.picPath = StoragePaths.ROOT_DIR + System.currentTimeMillis()
				+ ".jpg";

		Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(fragment.picPath)));
		fragment.startActivityForResult(intent, DiyBikeFragment.requestCamera);
		Animations.applyForwardTransition(fragment.getActivity());
	}
	
}
