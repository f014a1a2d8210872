package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.webkit.WebView;

import com.amap.api.maps.MapView;
import com.lanrorex.wolfs.R;

import java.lang.reflect.Field;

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
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("Content", "<p>骑行须知</p>");
		WebView web = Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.web);
		assertEquals("<p>骑行须知</p>", shadowOf(web).getLastLoadData().data);
	}

	@Test
	public void mapCentresOnLocationFix() throws Exception {
		System.setProperty("amap.latitude", "30.27");
		System.setProperty("amap.longitude", "120.15");
		try {
			MapView map = Robolectric.buildActivity(MultyLocationActivity.class).setup().get().findViewById(R.id.map);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Field f = map.getMap().getClass().getDeclaredField("myLocation");
			f.setAccessible(true);
			Location fix = (Location) f.get(map.getMap());
			assertEquals(30.27, fix.getLatitude(), 1e-9);
			assertEquals(120.15, fix.getLongitude(), 1e-9);
		} finally {
			System.clearProperty("amap.latitude");
			System.clearProperty("amap.longitude");
		}
	}
}
