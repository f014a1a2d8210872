/*
 * Applies the ride-list result on the handler's thread. Message 33 replaces the shown rides with
 * the model's list and refreshes the adapter, and 34 shows the model's error. The loading dialog
 * is dismissed for any message.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class MyRideListHandler extends Handler {

    final MyRideListActivity activity;

    MyRideListHandler(MyRideListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingDialog.dismiss();
        switch (msg.what) {
            case 33:
                activity.rides.clear();
                activity.rides.addAll(activity.ridesModel.getList());
                activity.adapter.notifyDataSetChanged();
                return;
            case 34:
                Dialogs.showToast(activity.ridesModel.getError());
                return;
            default:
                return;
        }
    }
}
