/*
 * Opens the home screen with a location fix set in system properties and switches to the service
 * tab. It waits until the nearby shop list is filled, then checks that the first shop is 湖滨租车点.
 */
package com.lanrorex.wolfs.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BorrowFragmentTest {
	/**
	 * Key and value pairs of the fix that the location stub reads.
	 */
	private static final String[] FIX = { "amap.latitude", "30.2711", "amap.longitude", "120.164", "amap.province", "浙江省",
			"amap.city", "杭州市", "amap.district", "拱墅区", "amap.address", "浙江省杭州市拱墅区武林广场1号" };

	/**
	 * Runs even when the test fails, so no fix leaks into later tests.
	 */
	@After
	public void clear() {
		for (int i = 0; i < FIX.length; i += 2)
			System.clearProperty(FIX[i]);
	}

	@Test
	public void fifthTabListsShopsNearHome() throws Exception {
		Backend.start();
		for (int i = 0; i < FIX.length; i += 2)
			System.setProperty(FIX[i], FIX[i + 1]);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Wait until the home fragment reports its location.
		Backend.until(() -> HomeFragment.locationOk);
		((RadioButton) home.findViewById(R.id.home_service)).setChecked(true);
		// The tab's list is only found after switching, so wait for it to exist.
		Backend.until(() -> home.findViewById(R.id.lv_bikestores) != null);
		ListView shops = home.findViewById(R.id.lv_bikestores);
		// the shop model is shared with PersonalBikeBorrowActivity: this screen's own answer hides the loading view
		View loading = home.findViewById(R.id.rl_loading);
		Backend.until(() -> loading.getVisibility() == View.GONE && shops.getAdapter().getCount() > 0);
		View row = shops.getAdapter().getView(0, null, shops);
		assertEquals("湖滨租车点", ((TextView) row.findViewById(R.id.zcshopitem_name)).getText().toString());
	}
}
