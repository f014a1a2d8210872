/*
 * Loads TripListActivity, waits for two rows and checks the second row's title, route and price.
 * It then checks that tapping that row opens TripDetailActivity with ID 2 and that the person
 * button opens TripAddActivity. Finally it checks that the title opens CitySelectActivity, whose
 * city answer becomes the new title.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripListActivityTest {

	@Test
	public void listsTripsAndOpensDetailAndAdd() throws Exception {
		Backend.start();
		TripListActivity a = Robolectric.buildActivity(TripListActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_trips);
		// getChildCount counts laid-out rows, so this waits for both rows to be on screen, not
		// just in the adapter.
		Backend.until(() -> list.getChildCount() == 2);
		View row = list.getChildAt(1);
		assertEquals("千岛湖两日游", ((TextView) row.findViewById(R.id.tripitem_title)).getText().toString());
		assertEquals("杭州-千岛湖", ((TextView) row.findViewById(R.id.tripitem_length)).getText().toString());
		assertEquals("399.0元/人", ((TextView) row.findViewById(R.id.tripitem_price)).getText().toString());
		row.performClick();
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(TripDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Row 1 opens trip ID 2.
		assertEquals(2, detail.getIntExtra("ID", 0));
		a.findViewById(R.id.common_person).performClick();
		assertEquals(TripAddActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.common_title).performClick();
		Intent city = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(CitySelectActivity.class.getName(), city.getComponent().getClassName());
		// The city answer uses the lowercase city extra.
		shadowOf(a).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("city", "上海市"));
		assertEquals("上海市", ((TextView) a.findViewById(R.id.common_title)).getText().toString());
	}
}
