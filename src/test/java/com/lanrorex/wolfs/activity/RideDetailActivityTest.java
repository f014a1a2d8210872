/*
 * Builds RideDetailActivity with no extras and checks its title and the last URL its WebView
 * loaded, which ends in id=1.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RideDetailActivityTest {

	@Test
	public void showsTheRideContentsPage() {
		RideDetailActivity a = Robolectric.buildActivity(RideDetailActivity.class).setup().get();
		assertEquals("活动详情", ((TextView) a.findViewById(R.id.common_title)).getText().toString());
		// Robolectric's WebView shadow records the requested URL, which is what this reads.
		assertEquals("http://content.example/contents.aspx?id=1", shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
	}
}
