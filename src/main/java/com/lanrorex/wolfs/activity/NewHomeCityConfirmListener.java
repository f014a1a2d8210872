/*
 * Positive button of the city-switch prompt. It accepts the located city held in NewHomeActivity's
 * static fields, shows it in the title and saves city, area, city ID and parent ID to preferences,
 * which is where the cancel path reads them back.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

import com.lanrorex.wolfs.util.PreferenceUtil;

class NewHomeCityConfirmListener implements DialogInterface.OnClickListener {
    final NewHomeHandler handler;

    NewHomeCityConfirmListener(NewHomeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.cityTitleView.setText(NewHomeActivity.curCity);
        PreferenceUtil.putString("curCity", NewHomeActivity.curCity);
        PreferenceUtil.putString("curArea", NewHomeActivity.curArea);
        PreferenceUtil.putInt("curCityID", NewHomeActivity.curCityId);
        PreferenceUtil.putInt("ParentID", NewHomeActivity.parentId);
        dialog.dismiss();
    }

}
