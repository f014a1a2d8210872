/*
 * Builds and shows the app's dialogs and toasts. The loading dialog is a non-cancelable custom
 * layout with an animated image; the alert and confirm dialogs are non-cancelable AlertDialogs
 * shown at once, and the alert finishes its Activity on Back. The toast uses the application
 * instance, so it needs no Activity.
 */
package com.lanrorex.wolfs.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.controll.MyApplication;

public class Dialogs {

	public static Dialog createLoadingDialog(Context context, String text) {

		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView imageView = (ImageView) v.findViewById(R.id.img);
		TextView textView = (TextView) v.findViewById(R.id.tipTextView);
		Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
		imageView.startAnimation(loadingAnimation);
		textView.setText(text);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// Back and outside touches do not close it, so the caller must dismiss it.
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		ImageView imageview = (ImageView) loadingDialog.findViewById(R.id.img);
		imageview.startAnimation(loadingAnimation);
		return loadingDialog;
	}
	public static ProgressDialog createProgressDialog(Context context, String text, boolean canCancel) {

		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(canCancel);
		return progressDialog;
	}
	
	/**
	 * Starts a freshly loaded animation on the R.id.img view of a dialog from createLoadingDialog;
	 * a dialog without that view throws NullPointerException.
	 */
	public static void startLoadingAnimation(Dialog loadingDialog, Context context) {
		Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
		ImageView imageview = (ImageView) loadingDialog.findViewById(R.id.img);
		imageview.startAnimation(loadingAnimation);
	}

	public static void showAlertDialog(Context context, String title, String message, String ok, OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setCancelable(false);
		builder.setMessage(message);
		builder.setPositiveButton(ok, listener);
		// Since the dialog is not cancelable, this listener is what handles Back: it cancels the
		// dialog and finishes the Activity, so context must be an Activity.
		builder.setOnKeyListener(new BackKeyListener(context));
		builder.show();
	}

	public static void showConfirmDialog(Context context, String title, String message, String ok, OnClickListener okListener, String cancel, OnClickListener cancelListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// With no key listener here, Back does nothing, and only the two buttons close the dialog.
		builder.setCancelable(false);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(ok, okListener);
		builder.setNegativeButton(cancel, cancelListener);
		builder.show();
	}
	
	public static void showToast(String text){
		Toast toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
		// Gravity.CENTER with zero offsets places the toast in the middle of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();	
	}
}
