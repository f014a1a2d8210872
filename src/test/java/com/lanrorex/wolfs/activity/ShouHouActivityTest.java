/*
 * Taps the after-sales tile on MainActivity, builds ShouHouActivity from the intent that tap
 * started, and checks its title and that the back button finishes it.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShouHouActivityTest {

	@Test
	public void mainTileOpensAfterSalesPage() {
		Backend.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rl_shouhou).performClick();
		// Building from the captured intent gives the page exactly the extras MainActivity put in.
		Intent next = shadowOf(main).getNextStartedActivity();
		ShouHouActivity page = Robolectric.buildActivity(ShouHouActivity.class, next).setup().get();
		assertEquals("售后服务", ((TextView) page.findViewById(R.id.common_title)).getText().toString());
		page.findViewById(R.id.common_back).performClick();
		assertTrue(page.isFinishing());
	}
}
