/*
 * Covers the bike-borrow shop list. Opening PersonalBikeBorrowActivity starts the location picker
 * for a result. The test runs a keyword search in GetMyLocaionActvity, picks the first place and
 * hands the picker's result back. It then checks the shop list, the title and the static city and
 * area fields. Next it delivers a second place by hand under a German default locale. Finally it
 * drives the activity's handler with message 1 to reach the failed-load notice and its
 * tap-to-retry.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalBikeBorrowActivityTest {

	/**
	 * Inflates row i through the adapter with no recycled view and returns its shop name;
	 * appending an empty string turns the CharSequence into a String.
	 */
	private static String name(ListView list, int i) {
		View row = list.getAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(R.id.zcshopitem_name)).getText() + "";
	}

	@Test
	public void listsShopsNearThePickedPlaceAndRetries() throws Exception {
		Backend.start();
		// These statics are set before the activity is built, so the screen and picker start from
		// a known location state.
		NewHomeActivity.located = false;
		GetMyLocaionActvity.cityName = "杭州市";
		PersonalBikeBorrowActivity act = Robolectric.buildActivity(PersonalBikeBorrowActivity.class).setup().get();
		// The activity asks for a location as soon as it is set up, so its first for-result intent
		// is the picker's.
		Intent open = shadowOf(act).getNextStartedActivityForResult().intent;
		GetMyLocaionActvity picker = Robolectric.buildActivity(GetMyLocaionActvity.class, open).setup().get();
		((EditText) picker.findViewById(R.id.keyWord)).setText("武林广场");
		picker.findViewById(R.id.locationsearch).performClick();
		ListView pois = picker.findViewById(R.id.lv_poDsitions);
		// Waits for search results before clicking row 0, which sets the picker's result intent.
		Backend.until(() -> pois.getAdapter().getCount() > 0);
		pois.performItemClick(null, 0, 0);
		shadowOf(act).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

		ListView shops = act.findViewById(R.id.lv_bikestores);
		// the shop model is shared with BorrowFragment (HomeActivityTest opens it): this screen's own answer hides the loading view
		View loading = act.findViewById(R.id.rl_loading);
		// All four conditions are awaited together because the list fills asynchronously.
		Backend.until(() -> loading.getVisibility() == View.GONE && shops.getAdapter().getCount() > 0
				&& shops.getVisibility() == View.VISIBLE && "湖滨租车点".equals(name(shops, 0)));
		assertEquals("武林广场", ((TextView) act.findViewById(R.id.common_title)).getText().toString());
		assertEquals("杭州市-拱墅区", PersonalBikeBorrowActivity.cityName + "-" + PersonalBikeBorrowActivity.areaName);

		// a place with a short name, and distances read where decimals are written with a comma
		Locale locale = Locale.getDefault();
		// The locale is swapped and then restored in finally so later code keeps the previous
		// default; under GERMANY decimals are written with a comma.
		Locale.setDefault(Locale.GERMANY);
		try {
			shadowOf(act).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("location", "断桥")
					.putExtra("Lng", 120.1515).putExtra("Lat", 30.2594).putExtra("City", "杭州市").putExtra("Area", "西湖区"));
			assertEquals("断桥", ((TextView) act.findViewById(R.id.common_title)).getText().toString());
			Backend.until(() -> loading.getVisibility() == View.GONE && shops.getVisibility() == View.VISIBLE);
		} finally {
			Locale.setDefault(locale);
		}

		// The static coordinates and city are set before handler message 1 is sent.
		NewHomeActivity.longitude = 120.15;
		NewHomeActivity.latitude = 30.27;
		NewHomeActivity.curCity = "杭州市";
		act.handler.sendEmptyMessage(1);
		Backend.until(() -> shops.getVisibility() == View.GONE);
		View notice = act.findViewById(R.id.rl_notice);
		assertEquals("加载数据失败\n点我重新加载", ((TextView) act.findViewById(R.id.tv_notice)).getText().toString());
		// The notice is clickable, and a tap brings the shop list back into view.
		assertTrue(notice.isClickable());
		notice.performClick();
		Backend.until(() -> shops.getVisibility() == View.VISIBLE);
	}
}
