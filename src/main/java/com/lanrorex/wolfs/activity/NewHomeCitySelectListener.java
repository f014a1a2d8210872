/*
 * Confirm button of the no-service prompt. It opens GCCitySelectActivity with isChild set to false
 * under request code 11, so the home screen gets that activity's result, then closes the dialog.
 */
package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;
import android.content.Intent;

class NewHomeCitySelectListener implements DialogInterface.OnClickListener {
    final NewHomeHandler handler;

    NewHomeCitySelectListener(NewHomeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(handler.activity, GCCitySelectActivity.class);
        intent.putExtra("isChild", false);
        handler.activity.startActivityForResult(intent, 11);
        dialog.dismiss();
    }

}
