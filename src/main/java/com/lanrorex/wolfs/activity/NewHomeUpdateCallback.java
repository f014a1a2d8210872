package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class NewHomeUpdateCallback implements ResponseCallback {
    final NewHomeActivity activity;

    NewHomeUpdateCallback(NewHomeActivity activity2) {
        activity = activity2;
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
