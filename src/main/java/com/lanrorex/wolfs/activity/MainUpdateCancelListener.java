/*
 * On the update dialog's cancel button, shows the update dialog again unless the version's update
 * style is exactly 正常更新, so any other style keeps the prompt coming back.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class MainUpdateCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainUpdateCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!activity.versionModel.getUpdateStyle().equals("正常更新")) {
            activity.showUpdateDialog();
        }
    }

}
