/*
 * Handles HomeActivity's update flow by message code. Message 6 carries the total download size
 * and 7 the progress so far. Message 8 launches the installer on the finished file and ends the
 * process, 9 re-runs the update check, and 10 shows a network error dialog.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class HomeHandler extends Handler {
	final HomeActivity activity ;

	HomeHandler(HomeActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 6:
			activity.downloadLength = (Integer) msg.obj;
			// Max and progress are both divided by 1000 so the bar counts in thousands: a size of
			// 5,400,000 gives a max of 5400.
			activity.downloadDialog.setMax(activity.downloadLength / 1000);
			activity.downloadDialog.show();
			break;
		case 7:
			activity.downloadDialog.setProgress((Integer) msg.obj / 1000);
			break;
		case 8:
			// Mode 644 makes the file readable by other apps, so the package installer can open it
			// from the private files directory.
			HomeActivity.changeFileMode("644", activity.apkPath);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + activity.apkPath),
					"application/vnd.android.package-archive");
			activity.startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			break;
		case 9:
			activity.checkForUpdate();
			break;
		case 10:
			Dialogs.showAlertDialog(activity, "提示",
					"您的网络可能有问题，请检查网络配置", "确定", new NetworkErrorDialogListener(this));
			break;
		}
	}

}
