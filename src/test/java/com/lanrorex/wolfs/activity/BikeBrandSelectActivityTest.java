/*
 * Sets MainActivity's city, district and located statics by hand, then opens the brand select
 * screen. It waits for three brands in the grid and three hot bikes. It then clicks one of each
 * and checks the started intent and its extras.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BikeBrandSelectActivityTest {

	@Test
	public void listsBrandsAndHotBikesAndOpensThem() throws Exception {
		Backend.start();
		MainActivity.city = "杭州市";
		MainActivity.district = "上城区";
		MainActivity.located = true;
		BikeBrandSelectActivity a = Robolectric.buildActivity(BikeBrandSelectActivity.class).setup().get();
		ListView hot = a.findViewById(R.id.country_lvcountry);
		// Both requests answer on their own threads, so the test polls until both counts are in.
		Backend.until(() -> a.brandGrid.getCount() == 3 && hot.getCount() == 3);
		// three brands make one partial row of four, which must still be shown
		assertTrue(a.brandGrid.getLayoutParams().height > 0);
		a.brandGrid.performItemClick(null, 1, 0);
		Intent type = shadowOf(a).getNextStartedActivity();
		assertEquals(BikeTypeActivity.class.getName(), type.getComponent().getClassName());
		// The grid's second brand has ID 2.
		assertEquals(2, type.getIntExtra("ID", 0));
		assertEquals("山行", BikeDetailListSelectActivity.selectedBrandName);
		hot.performItemClick(null, 2, 0);
		Intent buy = shadowOf(a).getNextStartedActivity();
		assertEquals(BikeBuyDetailActivity.class.getName(), buy.getComponent().getClassName());
		assertTrue(buy.getBooleanExtra("isHot", false));
		// Clicking hot list row 2 opens position 1, one less than the clicked row.
		assertEquals(1, buy.getIntExtra("position", -1));
	}
}
