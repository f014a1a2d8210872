/*
 * Maps a request outcome to what 11 on success and 12 on failure for the main screen's handler;
 * the data and the exception are not forwarded.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MainImagesCallback implements ResponseCallback {
    final MainActivity activity;

    MainImagesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.handler.sendEmptyMessage(12);
    }

    @Override
    public void onSuccess(String data) {
        activity.handler.sendEmptyMessage(11);
    }

}
