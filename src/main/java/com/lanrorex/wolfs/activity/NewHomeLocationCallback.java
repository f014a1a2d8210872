/*
 * Receives the city-service check result. On success it copies the city ID and parent ID into
 * NewHomeActivity's static fields before posting 17, so the handler has them to save. Any failure
 * posts 18.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class NewHomeLocationCallback implements ResponseCallback {
    final NewHomeActivity activity;

    NewHomeLocationCallback(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.handler.sendEmptyMessage(18);
    }

    @Override
    public void onSuccess(String data) {
        NewHomeActivity.curCityId = activity.checkOpenService.getCityID();
        NewHomeActivity.parentId = activity.checkOpenService.getParentID();
        activity.handler.sendEmptyMessage(17);
    }

}
