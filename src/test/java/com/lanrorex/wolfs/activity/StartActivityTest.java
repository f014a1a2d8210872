/*
 * Checks the splash timing: nothing is started just before three seconds, and NewHomeActivity is
 * started just after.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void splashOpensNewHomeAfterThreeSeconds() {
		long start = SystemClock.uptimeMillis();
		StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		// Time is measured from before the build, so idling to start + 2900 ms lands 100 ms short
		// of three seconds whatever setup took; the further 200 ms then passes the mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2900 - SystemClock.uptimeMillis()));
		assertNull(shadow.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(NewHomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
