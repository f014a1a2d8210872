/*
 * Robolectric checks for two screens opened only by intent: WebActivity must load its Content
 * extra into the web view exactly as given, and MultyLocationActivity, used as a map location
 * source, must hand its listener the fix built from the amap.* system properties.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.webkit.WebView;

import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebActivity and MultyLocationActivity, the screens started by intent only (A16). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void showsContentHtml() {
		// The markup mixes Chinese text with '%' and '#', which need escaping in a data URL. The
		// assertion reads the last loadDataWithBaseURL call and expects the string unchanged.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("Content", "<p>骑行须知: 100% #1</p>");
		WebView web = Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.web);
		assertEquals("<p>骑行须知: 100% #1</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void mapCentresOnLocationFix() throws Exception {
		// The location stub reads these properties each time a location is requested. The finally
		// block removes them so later tests see no fix.
		System.setProperty("amap.latitude", "30.27");
		System.setProperty("amap.longitude", "120.15");
		try {
			MultyLocationActivity map = Robolectric.buildActivity(MultyLocationActivity.class).setup().get();
			// the map activates its location source and centres on the fix the screen hands it
			Location[] fix = new Location[1];
			map.deactivate();
			map.activate(location -> fix[0] = location);
			// The stub posts each fix to the main looper, so fix[0] stays null until the looper
			// runs.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(30.27, fix[0].getLatitude(), 1e-9);
			assertEquals(120.15, fix[0].getLongitude(), 1e-9);
		} finally {
			System.clearProperty("amap.latitude");
			System.clearProperty("amap.longitude");
		}
	}
}
