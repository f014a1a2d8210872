/*
 * Checks HomeActivity's tabbed home under Robolectric, with a location faked through amap.* system
 * properties. The helper shown idles the main looper and returns the only visible child of the
 * fragment frame. Because of this, each tab switch can be compared by view identity. tearDown
 * clears every property the test sets, so later tests do not see this location.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@After
	public void tearDown() {
		for (String k : new String[] { "latitude", "longitude", "city", "district", "address" })
			System.clearProperty("amap." + k);
	}

	private static View shown(HomeActivity home) {
		// Idles first so that any pending fragment transaction from a tab change is applied before
		// visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup frame = home.findViewById(R.id.homefragments);
		View shown = null;
		for (int i = 0; i < frame.getChildCount(); i++)
			if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
				// Fails as soon as a second visible child is found, since a tab switch must hide
				// the page before it.
				assertEquals(null, shown);
				shown = frame.getChildAt(i);
			}
		// Null when no child is visible.
		return shown;
	}

	@Test
	public void homeTabShowsBannerBrandsHotBikesAndSwitchesTabs() throws Exception {
		Backend.start();
		System.setProperty("amap.latitude", "30.27");
		System.setProperty("amap.longitude", "120.15");
		System.setProperty("amap.city", "杭州市");
		System.setProperty("amap.district", "西湖区");
		System.setProperty("amap.address", "浙江省杭州市西湖区文三路90号");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View first = shown(home);
		ViewGroup brands = first.findViewById(R.id.brand4), bikes = first.findViewById(R.id.ll_bikes),
				dots = first.findViewById(R.id.ll_Dots);
		// The brands, the hot bikes and the banner dots fill in after the activity is built, so
		// all three are awaited; exactly three dots are required.
		Backend.until(() -> brands.getChildCount() > 0 && bikes.getChildCount() > 0 && dots.getChildCount() == 3);
		assertEquals("远风", ((TextView) brands.getChildAt(0).findViewById(R.id.tv_brandName)).getText().toString());
		assertEquals("西湖区", ((TextView) first.findViewById(R.id.common_title)).getText().toString());
		List<View> seen = new ArrayList<View>();
		seen.add(first);
		// Each of the other four tabs must show a page not seen before, so no two tabs share one
		// view.
		for (int tab : new int[] { R.id.home_rdbuy, R.id.home_activity, R.id.home_service, R.id.home_diybike }) {
			((RadioButton) home.findViewById(tab)).setChecked(true);
			assertFalse(seen.contains(shown(home)));
			seen.add(shown(home));
		}
		((RadioButton) home.findViewById(R.id.home_home)).setChecked(true);
		// Going back to the home tab must show the very same view object, so the first page is
		// kept rather than rebuilt.
		assertTrue(first == shown(home));
		assertFalse(Backend.volumeUp(home));
		((RadioButton) home.findViewById(R.id.home_bikeborrow)).setChecked(true);
		// Unlike the other tabs, the borrow tab does not swap pages; it starts
		// BikeDetailListSelectActivity.
		assertEquals(BikeDetailListSelectActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
