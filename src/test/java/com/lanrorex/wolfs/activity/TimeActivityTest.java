/*
 * Opens the date dialog from TimeActivity, clicks today's calendar cell and checks that the text
 * view shows today's date as yyyy-MM-dd.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.squareup.timessquare.CalendarCellView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {

	/**
	 * Depth-first search of the view tree for the first CalendarCellView marked as today; it
	 * returns null when none is found, and a view that is not a group ends the loop at once.
	 */
	private static CalendarCellView today(View v) {
		if (v instanceof CalendarCellView && ((CalendarCellView) v).isToday())
			return (CalendarCellView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			CalendarCellView c = today(((ViewGroup) v).getChildAt(i));
			if (c != null)
				return c;
		}
		return null;
	}

	@Test
	public void buttonPicksADateIntoTheText() {
		TimeActivity a = Robolectric.buildActivity(TimeActivity.class).setup().get();
		a.findViewById(R.id.button1).performClick();
		// Idling lets the dialog show before its decor view is searched.
		shadowOf(Looper.getMainLooper()).idle();
		today(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) a.findViewById(R.id.textView1)).getText().toString());
	}
}
