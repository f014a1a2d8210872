package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;

class PersonPictureHandler extends Handler {
	final PersonActivity activity;
	
	PersonPictureHandler(PersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 带图片路径进入图片上传界面
			Intent intent = new Intent(activity,
					PictureActivity.class);
			// picturePath must already be set when message 0 arrives;
			// PictureActivity reads it from the path extra.
			intent.putExtra("path", activity.picturePath);
			activity.startActivity(intent);
			Animations.applyForwardTransition(activity);
			break;
		}
	}
}
