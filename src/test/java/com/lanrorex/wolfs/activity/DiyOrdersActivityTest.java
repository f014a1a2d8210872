/*
 * Uploads one DIY order for the test user, opens the orders list and waits until it lays out a
 * single row. The row must show the order number the upload returned and the booked day, each with
 * its label. Clicking the row must start DiyOrderDetailActivity with position 0.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.DiyUploadOrder;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiyOrdersActivityTest {

	@Test
	public void listsMyDiyOrdersAndOpensOne() throws Exception {
		Backend.start();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CityID", 11);
		params.put("UPhone", Backend.user().getModel().getPhone());
		params.put("SendTime", "2030-05-06");
		params.put("Address", "杭州市-西湖区北山街1号");
		DiyUploadOrder upload = new DiyUploadOrder();
		assertTrue(Backend.call(cb -> upload.requestOrder(params, cb)));

		DiyOrdersActivity a = Robolectric.buildActivity(DiyOrdersActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_diybikes);
		// getChildCount counts laid-out rows, so the wait ensures child 0 exists before
		// findViewById is used on it.
		Backend.until(() -> list.getChildCount() == 1);
		// The expected title is built from the number upload reported after its call finished.
		assertEquals("订单号:" + upload.getOrderNO(), ((TextView) list.getChildAt(0).findViewById(R.id.rideTitle)).getText().toString());
		assertEquals("预约时间:2030-05-06", ((TextView) list.getChildAt(0).findViewById(R.id.rideTime)).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(DiyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(0, detail.getIntExtra("position", -1));
	}
}
