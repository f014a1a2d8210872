/*
 * Reacts to login results on the UI thread, dismissing the loading dialog first either way.
 * Message 0 saves the returned user details and the typed credentials to preferences, binds the
 * phone number as a push alias, sets isLogin and finishes with RESULT_OK. Message 1 shows the
 * model's error.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.igexin.sdk.PushManager;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingDialog.dismiss();
        switch (msg.what) {
            case 0:
                // ID and UserID both receive the same model ID value.
                PreferenceUtil.putInt("ID", activity.loginModel.getModel().getID());
                PreferenceUtil.putString("Phone", activity.phoneEdit.getContent());
                PreferenceUtil.putString("Password", activity.passwordEdit.getContent());
                PreferenceUtil.putString("Name", activity.loginModel.getModel().getName());
                PreferenceUtil.putInt("UserID", activity.loginModel.getModel().getID());
                PreferenceUtil.putInt("UserLevel", activity.loginModel.getModel().getUserLevel());
                activity.loginModel.getModel().setPassword(activity.passwordEdit.getContent());
                Dialogs.showToast("登录成功");
                PushManager.getInstance().bindAlias(activity.getApplicationContext(),activity.phoneEdit.getContent());
                PreferenceUtil.putBoolean("isLogin", true);
                Animations.applyBackTransition(activity);
                // The result is set before finish so the calling activity's onActivityResult sees
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            case 1:
                Dialogs.showToast(activity.loginModel.getError());
                return;
            default:
                return;
        }
    }

}
