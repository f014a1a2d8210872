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
        NewHomeActivity.curCity = PreferenceUtil.getString2("curCity", "");
        NewHomeActivity.curArea = PreferenceUtil.getString2("curArea", "");
        NewHomeActivity.curCityId = PreferenceUtil.getInt2("curCityID", 0);
        NewHomeActivity.parentId = PreferenceUtil.getInt2("ParentID", 0);
        dialog.dismiss();
    }

}
