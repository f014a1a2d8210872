/*
 * Checks the services screen for shop 1. Rows show the service name and price. The cart badge adds
 * the services picked here to the bike count left by the bike screen, and Next then opens the
 * order confirmation.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZC_BikeServicesSelectActivityTest {

	@Test
	public void picksServicesAndTheBadgeCountsBikesToo() throws Exception {
		Backend.start();
		// Two bikes come from the bike screen's static count, so the badge starts from 2.
		ZC_BikeSelectActivity.selectedCount = 2;
		ZC_BikeServicesSelectActivity.selectedCount = 0;
		ZC_BikeServicesSelectActivity act = Robolectric.buildActivity(ZC_BikeServicesSelectActivity.class,
				new Intent().putExtra("ShopId", "1")).setup().get();
		ListView list = act.findViewById(R.id.lv_bikes);
		// Wait for both rows and for loading to end.
		Backend.until(() -> list.getAdapter().getCount() == 2 && !act.loadingDialog.isShowing());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("头盔", ((TextView) row.findViewById(R.id.bikeitem_name)).getText().toString());
		assertEquals("5.0元", ((TextView) row.findViewById(R.id.bikeitem_yushou)).getText().toString());
		row.findViewById(R.id.btn_add).performClick();
		row.findViewById(R.id.btn_add).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// 2 bikes plus 2 helmets gives 4.
		assertEquals("4", act.cartBadge.getText().toString());
		row.findViewById(R.id.btn_min).performClick();
		// One minus gives 3, read without idling the looper.
		assertEquals("3", act.cartBadge.getText().toString());
		// A volume key press must leave the two loaded rows in place.
		act.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(2, list.getAdapter().getCount());
		act.findViewById(R.id.bikeselect_next).performClick();
		assertEquals(ZC_BikeOrderConfirmActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}
}
