/*
 * Follows a hot bike from its detail screen to its property page. First the hot-bike list is
 * fetched into the model that ModelFactory.build(1030) returns. BikeBuyDetailActivity is then
 * opened on position 0 with isHot set, and the intent it starts when the detail row is tapped
 * builds BikePropertyActivity. The test checks the HTML given to the WebView and the url and title
 * handed to OnekeyShare by the share button.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.util.ModelFactory;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BikePropertyActivityTest {

	@Test
	public void showsBikeIntroductionAndShares() throws Exception {
		Backend.start();
		GCGetHotBikes hot = (GCGetHotBikes) ModelFactory.build(1030);
		// The hot list must be loaded before BikeBuyDetailActivity is built, because that screen
		// is opened on position 0 of it.
		assertTrue(Backend.call(cb -> hot.requestHotBikes("杭州市", "上城区", cb)));
		BikeBuyDetailActivity buy = Robolectric.buildActivity(BikeBuyDetailActivity.class,
				new Intent().putExtra("isHot", true).putExtra("position", 0)).setup().get();
		buy.findViewById(R.id.ll_detail).performClick();
		BikePropertyActivity a = Robolectric.buildActivity(BikePropertyActivity.class, shadowOf(buy).getNextStartedActivity()).setup().get();
		WebView web = a.findViewById(R.id.web);
		Backend.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("轻便城市通勤车"));
		// Cleared first so the asserts below see only what this share button set.
		OnekeyShare.lastShared = null;
		a.findViewById(R.id.common_person).performClick();
		assertEquals("http://s.bikeapp.example/Bike.aspx?ID=1", OnekeyShare.lastShared.get("url"));
		assertEquals("远风 城市7", OnekeyShare.lastShared.get("title"));
	}
}
