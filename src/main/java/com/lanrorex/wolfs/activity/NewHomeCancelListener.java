/*
 * Negative button of the city-switch prompt. It discards the located city by reloading the static
 * current city, area, city ID and parent ID from preferences, with defaults of empty strings and
 * 0, then closes the dialog.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

import com.lanrorex.wolfs.util.PreferenceUtil;

class NewHomeCancelListener implements DialogInterface.OnClickListener {
    final NewHomeHandler handler;

    NewHomeCancelListener(NewHomeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NewHomeActivity.curCity = PreferenceUtil.getString("curCity", "");
        NewHomeActivity.curArea = PreferenceUtil.getString("curArea", "");
        NewHomeActivity.curCityId = PreferenceUtil.getInt("curCityID", 0);
        NewHomeActivity.parentId = PreferenceUtil.getInt("ParentID", 0);
        dialog.dismiss();
    }

}
