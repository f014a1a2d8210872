/*
 * Dialog button that starts the app package download. It sets apkPath to Wolfs.apk in the app's
 * private files directory and starts a DownloadThread. The thread is given HomeActivity's handler,
 * which HomeHandler implements; messages 6 to 8 there concern the download.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.DownloadThread;

class HomeDownloadListener implements DialogInterface.OnClickListener {
	final HomeActivity activity ;
	
	HomeDownloadListener (HomeActivity activity) {
		this.activity = activity ;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.apkPath = activity.getFilesDir()
				.getAbsolutePath()
				+ "/Wolfs.apk";
		activity.downloadThread = new DownloadThread(activity, activity.handler, activity.getResources()
				.getString(R.string.download_url), activity.apkPath);
		activity.downloadThread.start();
	}

}
