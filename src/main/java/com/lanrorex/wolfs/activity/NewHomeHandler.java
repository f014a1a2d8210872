/*
 * Runs the home screen's follow-up work on the handler's thread: update download progress and
 * install (6 to 8), the version check (9), a network warning (10), and the outcome of the
 * city-service check (17 when the check succeeds, 18 when it fails). Every message first dismisses
 * the locating dialog. Cases 17 and 18 compare against the city saved in preferences to decide
 * whether to save silently, ask the user, or prompt a city choice.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

class NewHomeHandler extends Handler {

    final NewHomeActivity activity;

    NewHomeHandler(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.locatingDialog.dismiss();
        super.handleMessage(msg);
        switch (msg.what) {
            case 6:
                // Progress uses the same scaling as elsewhere, so a total of 2,500,000 gives a max
                // of 2500.
                activity.downloadLength = (Integer) msg.obj;
                activity.updateDialog.setMax(activity.downloadLength / 1000);
                activity.updateDialog.show();
                return;
            case 7:
                activity.updateDialog.setProgress((Integer) msg.obj / 1000);
                return;
            case 8:
                // install the downloaded APK, then end this process
                NewHomeActivity.runChmod("644", activity.apkPath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.parse("file://" + activity.apkPath), "application/vnd.android.package-archive");
                activity.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            case 9:
                activity.checkAppVersion();
                return;
            case 10:
                Dialogs.showAlertDialog(activity, "提示", "您的网络可能有问题，请检查网络配置", "确定", new NewHomeNetworkDialogListener(this));
                return;
            case 17:
                // parentId is not set here. NewHomeLocationCallback stores it before posting 17,
                // and it is saved below together with the other fields.
                NewHomeActivity.curCity = NewHomeActivity.locationCity;
                NewHomeActivity.curArea = NewHomeActivity.district;
                NewHomeActivity.curCityId = activity.checkOpenService.getCityID();
                // With no saved city, the located one is adopted silently. With a different saved
                // city, for example saved A and located B, the user is asked: confirming saves B
                // and cancelling reloads A from preferences. A matching city needs nothing.
                if (PreferenceUtil.getString("curCity", "").equals("")) {
                    activity.cityTitleView.setText(NewHomeActivity.curCity);
                    PreferenceUtil.putString("curCity", NewHomeActivity.curCity);
                    PreferenceUtil.putString("curArea", NewHomeActivity.curArea);
                    PreferenceUtil.putInt("curCityID", NewHomeActivity.curCityId);
                    PreferenceUtil.putInt("ParentID", NewHomeActivity.parentId);
                    return;
                } else if (!PreferenceUtil.getString("curCity", "").equals(NewHomeActivity.curCity)) {
                    LD_AlertDialog alert = new LD_AlertDialog.Builder(activity).setTitle("定位提示").setMessage("检测您定位到" + NewHomeActivity.curCity + ",是否切换到该城市？").setPositiveButton("确定", new NewHomeCityConfirmListener(this)).setNegativeButton("取消", new NewHomeCancelListener(this)).create();
                    alert.setCanceledOnTouchOutside(false);
                    alert.show();
                    return;
                } else {
                    return;
                }
            case 18:
                // A failed check only prompts when no city has been saved yet, so a user with a
                // saved city keeps it. The prompt cannot be dismissed by touching outside it.
                if (PreferenceUtil.getString("curCity", "").equals("")) {
                    LD_AlertDialog noServiceAlert = new LD_AlertDialog.Builder(activity).setTitle("有情提示").setMessage("当前区域暂未开通服务，请选择其他城市").setPositiveButton("确定", new NewHomeCitySelectListener(this)).create();
                    noServiceAlert.setCanceledOnTouchOutside(false);
                    noServiceAlert.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

}
