/*
 * Builds a dialog in code. The Builder stores the title, the message and the button texts with
 * their listeners. create() lays out a vertical column of title, message and a right-aligned
 * button row, adding a button only when its text was set. Each button calls its listener with the
 * dialog and DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE, and nothing here dismisses the
 * dialog on a click.
 */
package com.lanrorex.wolfs.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and up to two buttons, built by its Builder. A button passes
 * the dialog and its BUTTON_ constant to the listener; listeners dismiss the dialog themselves.
 */
public class LD_AlertDialog extends Dialog {

	public LD_AlertDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public LD_AlertDialog create() {
			LD_AlertDialog dialog = new LD_AlertDialog(context);
			// This must run before setContentView. The window title is dropped because the title
			// is a TextView inside the layout.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// This is 16 dp in pixels, for example 48 at density 3; the bottom padding is half of
			// it, 24 px in that case.
			int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setPadding(pad, pad, pad, pad / 2);
			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setTextSize(18);
			layout.addView(titleView);
			TextView messageView = new TextView(context);
			messageView.setText(message);
			messageView.setPadding(0, pad, 0, pad);
			layout.addView(messageView);
			LinearLayout buttons = new LinearLayout(context);
			buttons.setGravity(Gravity.RIGHT);
			// The negative button is added first, so it sits to the left of the positive one in
			// the row.
			if (negativeText != null)
				addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			if (positiveText != null)
				addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			layout.addView(buttons);
			dialog.setContentView(layout);
			return dialog;
		}

		private void addButton(LinearLayout buttons, final LD_AlertDialog dialog, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = new Button(context);
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// which is the BUTTON_ constant passed to addButton, so one listener can tell
					// the two buttons apart.
					listener.onClick(dialog, which);
				}
			});
			buttons.addView(button);
		}
	}
}
