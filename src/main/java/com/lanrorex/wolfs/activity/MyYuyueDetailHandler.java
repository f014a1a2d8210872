/*
 * Handles the booking detail screen's three requests on one handler: 33 and 34 for loading the
 * detail, 0 and 1 for cancelling, and 2 and 3 for submitting a review. The wait dialog is
 * dismissed for every message. A successful cancel or review sets RESULT_OK and closes the screen.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.model.MyYuyueModel;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

class MyYuyueDetailHandler extends Handler {

    final MyYuyueDetailActitivty activity;

    MyYuyueDetailHandler(MyYuyueDetailActitivty activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.waitDialog.dismiss();
        switch (msg.what) {
            case 33:
                activity.bindDetail();
                return;
            case 34:
                Dialogs.showToast(activity.detailService.getError());
                return;
            case 0:
                ((MyYuyueModel) activity.yuyueListService.getList().get(activity.getIntent().getIntExtra("position", 0))).setFlag("取消订单");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                Animations.applyBackTransition(activity);
                Dialogs.showToast("订单成功取消");
                return;
            case 1:
                Dialogs.showToast(activity.cancelService.getError());
                return;
            case 2:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                Animations.applyBackTransition(activity);
                Dialogs.showToast("感谢您的评价");
                return;
            case 3:
                Dialogs.showToast(activity.commentService.getError());
                return;
            default:
                return;
        }
    }
}
