/*
 * Drives the main screen from one message queue. Message 0 advances the banner pager and
 * reschedules itself, and messages 6 to 8 report and finish an update download. The remaining
 * messages re-enable the title, show errors, check for updates, warn about the network or build
 * the banners.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Each message 0 moves the pager one page and posts the next one 4000 ms later,
                // but only while isResumed is true, so the loop stops when the screen is not
                // resumed.
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                if (MainActivity.isResumed) {
                    activity.handler.sendEmptyMessageDelayed(0, 4000);
                    return;
                }
                return;
            case 1:
                activity.titleView.setClickable(true);
                return;
            case 2:
                Dialogs.showToast(activity.citiesModel.getError());
                return;
            case 4:
                activity.checkUpdate();
                return;
            case 6:
                // msg.obj holds the total length, and dividing by 1000 keeps progress in
                // thousands. For example, 2,500,000 gives a max of 2500, and a later 1,200,000 in
                // message 7 shows 1200.
                activity.downloadLength = (Integer) msg.obj;
                activity.progressDialog.setMax(activity.downloadLength / 1000);
                activity.progressDialog.show();
                return;
            case 7:
                activity.progressDialog.setProgress((Integer) msg.obj / 1000);
                return;
            case 8:
                // install the downloaded APK, then end this process
                MainActivity.setFilePermission("644", activity.apkPath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse("file://" + activity.apkPath), "application/vnd.android.package-archive");
                // The process is killed right after the installer activity starts, so the app does
                // not keep running beside the install.
                activity.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            case 10:
                Dialogs.showAlertDialog(activity, "提示", "您的网络可能有问题，请检查网络配置", "确定", new MainNetworkDialogListener(this));
                return;
            case 11:
                activity.setupBanners();
                activity.selectDot(0);
                return;
            case 12:
                Dialogs.showToast(activity.imagesModel.getError());
                return;
            default:
                break;
        }
    }

}
