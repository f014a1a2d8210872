/*
 * Checks that MyOrderActivity lists the user's rental and purchase orders. Each test places one
 * order through the request class, using order()'s parameter map. It then replaces the model of
 * the factory-held Login with an empty UserModel before the screen is built. row() finds the
 * visible tab page inside orderfragment and builds the adapter view at an index. It returns null
 * until that many rows exist, so it also serves as the wait condition.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.UploadGCOrder;
import com.lanrorex.wolfs.model.net.UploadZCOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

	/**
	 * fields are key/value pairs in turn, so an odd count throws ArrayIndexOutOfBoundsException on
	 * the last key. For example, order(phone, "BikeID", "2") holds Phone, Password and BikeID=2.
	 */
	private static Map<String, Object> order(String phone, String... fields) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("Phone", phone);
		p.put("Password", Backend.PASSWORD);
		for (int i = 0; i < fields.length; i += 2)
			p.put(fields[i], fields[i + 1]);
		return p;
	}

	/** The row the shown tab lists at i, or null while it has none. */
	private static View row(MyOrderActivity act, int i) {
		ViewGroup tabs = act.findViewById(R.id.orderfragment);
		// Only the visible child is read, since each tab page has its own lv_orders list.
		for (int c = 0; c < tabs.getChildCount(); c++)
			if (tabs.getChildAt(c).getVisibility() == View.VISIBLE) {
				ListView list = tabs.getChildAt(c).findViewById(R.id.lv_orders);
				// A null convertView makes the adapter build a fresh row, so the result does not
				// depend on which rows the ListView has laid out.
				return list.getAdapter().getCount() > i ? list.getAdapter().getView(i, null, list) : null;
			}
		// Also null when no tab child is visible.
		return null;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void listsMyRentalOrders() throws Exception {
		Backend.start();
		// The phone is read here, before the login's model is replaced by an empty UserModel on
		// the next line.
		String phone = Backend.user().getModel().getPhone();
		((Login) ModelFactory.build(1001)).setModel(new UserModel());
		UploadZCOrder rent = new UploadZCOrder();
		assertTrue(Backend.call(cb -> rent.requestOrder(order(phone, "GetShop", "1", "YuyueTime", "2030-06-01 10:00",
				"Bikes", "[{\"ID\":1,\"Amount\":1}]", "Servers", "[]"), cb)));
		MyOrderActivity act = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		// The rental tab is picked explicitly; the purchase test reads the tab shown by default.
		act.findViewById(R.id.myorder_zc).performClick();
		// Idling lets the tab switch take effect before row() looks for the visible page.
		shadowOf(Looper.getMainLooper()).idle();
		Backend.until(() -> row(act, 0) != null);
		assertEquals(rent.getOrderNo(), text(row(act, 0), R.id.orderitem_title));
		assertEquals("预授权300.0元", text(row(act, 0), R.id.orderitem_des));
		assertEquals("2030-06-01 10:00", text(row(act, 0), R.id.orderitem_time));
	}

	@Test
	public void listsMyPurchaseOrders() throws Exception {
		Backend.start();
		String phone = Backend.user().getModel().getPhone();
		((Login) ModelFactory.build(1001)).setModel(new UserModel());
		UploadGCOrder buy = new UploadGCOrder();
		assertTrue(Backend.call(cb -> buy.requestOrder(order(phone, "BikeID", "2", "Address", "杭州市西湖区北山街1号"), cb)));
		MyOrderActivity act = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		Backend.until(() -> row(act, 0) != null);
		assertEquals(buy.getOrderNo(), text(row(act, 0), R.id.orderitem_title));
		// a second list screen keeps to its own rows
		Robolectric.buildActivity(MyOrderActivity.class).setup();
		// Building a second MyOrderActivity must not take over the first one's rows: a row built
		// from act's adapter still has act as its context.
		assertSame(act, row(act, 0).getContext());
	}
}
