/*
 * Splits the view's height into 27 equal slices and maps a touch's y position to one of them. The
 * chosen index is kept in choose, drawn red in onDraw, reported to the listener and shown in
 * textView. It is reset to -1 when the finger lifts or the touch is cancelled.
 */
package com.lanrorex.wolfs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z and # index. Touching or sliding over a letter reports it to the listener and
 * shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnTouchingLetterChangedListener listener;
	private TextView textView;
	/**
	 * -1 means no letter is chosen, so no letter is drawn red.
	 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getHeight() / (float) LETTERS.length;
		paint.setTextSize(Math.min(cell, getWidth()) * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.RED : Color.GRAY);
			// The baseline sits at 0.8 of each slice, so the letter stays within its slice.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, y 500 in a 540 px view gives 500 / 540 * 27 = 25, letter Z. A y at or past
		// the height gives 27 or more and is ignored.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			textView.setVisibility(INVISIBLE);
		} else if (index != choose && index >= 0 && index < LETTERS.length) {
			choose = index;
			listener.onTouchingLetterChanged(LETTERS[index]);
			textView.setText(LETTERS[index]);
			textView.setVisibility(VISIBLE);
		}
		invalidate();
		return true;
	}
}
