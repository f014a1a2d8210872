/*
 * Runs once the picture popup has slid out after the gallery choice: it hides the popup and opens
 * an image picker over external media. The result comes back to onActivityResult under
 * requestGallery.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.EndCallback;

class PhotosAction implements EndCallback {

	final DiyBikeFragment fragment;

	PhotosAction(DiyBikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished() {
		fragment.popupWindow.dismiss();

		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		fragment.startActivityForResult(intent, DiyBikeFragment.requestGallery);
		
		Animations.applyForwardTransition(fragment.getActivity());
	}
	
}
