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
		activity.statusText = activity.getFilesDir()
				.getAbsolutePath()
				+ "/Wolfs.apk";
		activity.backgroundThread = new DownloadThread(activity, activity.handler, activity.getResources()
				.getString(R.string.download_url), activity.statusText);
		activity.backgroundThread.start();
	}

}
