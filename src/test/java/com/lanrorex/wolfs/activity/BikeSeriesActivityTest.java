/*
 * Opens the series screen for type ID 1 and waits for its two rows. It checks the second row's
 * name, then checks that clicking that row starts BikeDetailListSelectActivity with SeriesID 2, so
 * row position 1 maps to series 2.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BikeSeriesActivityTest {

	@Test
	public void listsSeriesOfTypeAndOpensOne() throws Exception {
		Backend.start();
		BikeSeriesActivity a = Robolectric.buildActivity(BikeSeriesActivity.class, new Intent().putExtra("ID", 1)).setup().get();
		ListView list = a.findViewById(R.id.grid_types);
		Backend.until(() -> list.getCount() == 2);
		// A fresh row is built from the adapter; its first child holds the series name.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("入门系列", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
		list.performItemClick(row, 1, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(BikeDetailListSelectActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("SeriesID", 0));
	}
}
