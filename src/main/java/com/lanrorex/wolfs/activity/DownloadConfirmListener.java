/*
 * On a dialog button click, sets the APK target path under external storage and starts a
 * DownloadThread that reports to NewHomeActivity's handler.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.DownloadThread;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final NewHomeActivity activity;
	
	DownloadConfirmListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not checked, so this runs for whichever button the listener is
		// attached to.
		activity.apkPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Wolfs.apk";
		// Both apkPath and downloadThread are kept on the activity, and the source URL is the
		// download_url string resource.
		activity.downloadThread = new DownloadThread(activity,
				activity.handler,
				activity.getResources().getString(R.string.download_url),
				activity.apkPath);
		activity.downloadThread.start();
	}

}
