package com.lanrorex.wolfs.activity;

import android.content.DialogInterface;

class NewHomeCancelListener implements DialogInterface.OnClickListener {
    final NewHomeHandler handler;

    NewHomeCancelListener(NewHomeHandler handler2) {
        handler = handler2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
