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
        PreferenceUtil.putString2("curCity", NewHomeActivity.curCity);
        PreferenceUtil.putString2("curArea", NewHomeActivity.curArea);
        PreferenceUtil.putInt2("curCityID", NewHomeActivity.curCityId);
        PreferenceUtil.putInt2("ParentID", NewHomeActivity.parentId);
        dialog.dismiss();
    }

}
