/*
 * Maps a request outcome to what 1 on success and 2 on failure for the main screen's handler,
 * ignoring the returned data and the exception.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MainCitiesCallback implements ResponseCallback {

    final MainActivity activity;

    MainCitiesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(String data) {
        activity.handler.sendEmptyMessage(1);
    }


}
