/*
 * Builds three simple screens, checks two titles, and checks that TripAddActivity does not finish
 * itself during setup.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleOnlyScreensTest {

	@Test
	public void titleOnlyScreensOpen() {
		BikeActitivtyActivity bikes = Robolectric.buildActivity(BikeActitivtyActivity.class).setup().get();
		assertEquals("单车骑行", ((TextView) bikes.findViewById(R.id.common_title)).getText().toString());
		MyActivitiesActivity mine = Robolectric.buildActivity(MyActivitiesActivity.class).setup().get();
		assertEquals("我的活动", ((TextView) mine.findViewById(R.id.common_title)).getText().toString());
		// TripAddActivity gets no title check; it only has to survive the full lifecycle.
		assertFalse(Robolectric.buildActivity(TripAddActivity.class).setup().get().isFinishing());
	}
}
