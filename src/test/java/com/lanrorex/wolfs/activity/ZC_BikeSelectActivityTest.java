/*
 * Checks the bike selection screen for shop 1. Rows show name, specs and pre-authorisation, and
 * Next does nothing until a bike is chosen. The add and minus buttons drive both the row count and
 * the cart badge, and Next then opens the services screen with the same shop.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
public class ZC_BikeSelectActivityTest {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void picksBikesThenGoesOnToServices() throws Exception {
		Backend.start();
		// selectedCount is static and outlives a single screen, so it is reset before this one is
		// built.
		ZC_BikeSelectActivity.selectedCount = 0;
		ZC_BikeSelectActivity act = Robolectric.buildActivity(ZC_BikeSelectActivity.class,
				new Intent().putExtra("ShopId", "1")).setup().get();
		ListView list = act.findViewById(R.id.lv_bikes);
		// Wait for both rows and for the loading dialog to close, so the rows below come from the
		// finished load.
		Backend.until(() -> list.getAdapter().getCount() == 2 && !act.loadingDialog.isShowing());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("远风城市通勤车", text(row, R.id.bikeitem_name));
		assertEquals("材料：铝合金；变速：7速", text(row, R.id.bikeitem_nature));
		assertEquals("预授权:300元", text(row, R.id.bikeitem_yushou));
		act.findViewById(R.id.bikeselect_next).performClick();
		assertNull(shadowOf(act).getNextStartedActivity());

		row.findViewById(R.id.btn_add).performClick();
		row.findViewById(R.id.btn_add).performClick();
		// Two adds and one minus leave 2 - 1 = 1 bike.
		row.findViewById(R.id.btn_min).performClick();
		// The one-second idle lets delayed main-looper work run before the badge is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("1", act.cartBadge.getText().toString());
		assertEquals("1", text(list.getAdapter().getView(0, null, list), R.id.tv_nums));
		act.findViewById(R.id.bikeselect_next).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(ZC_BikeServicesSelectActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("ShopId"));
	}
}
