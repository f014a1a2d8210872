package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MainImagesCallback implements ResponseCallback {
    final MainActivity activity;

    MainImagesCallback(MainActivity activity2) {
        activity = activity2;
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
