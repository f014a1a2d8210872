/*
 * Turns the update request's outcome into handler messages. Success posts 9, which runs
 * checkAppVersion. Failure posts 5, for which NewHomeHandler has no case, so only the locating
 * dialog is dismissed.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class NewHomeUpdateCallback implements ResponseCallback {
    final NewHomeActivity activity;

    NewHomeUpdateCallback(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.handler.sendEmptyMessage(5);
    }

    @Override
    public void onSuccess(String data) {
        activity.handler.sendEmptyMessage(9);
    }

}
