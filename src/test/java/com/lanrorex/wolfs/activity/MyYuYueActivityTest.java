/*
 * Tests MyYuYueActivity's list of repair bookings, and provides book and status, which
 * MyYuyueDetailActitivtyTest imports. book submits a repair request through UploadBikeService and
 * reads the bookings back through GetMyYuYue. It can then overwrite fields of the stored row
 * through Backend.set. status builds a row at an index and returns its status TextView.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.MyYuyueModel;
import com.lanrorex.wolfs.model.net.GetMyYuYue;
import com.lanrorex.wolfs.model.net.UploadBikeService;
import com.lanrorex.wolfs.model.util.ModelFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyYuYueActivityTest {

	/** Books a repair for the phone as ServiceActivity sends it; staff may then set fields of the stored row. */
	static MyYuyueModel book(String phone, String... fields) throws Exception {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("Phone", phone);
		p.put("Otime", "2030-1-2");
		p.put("Address", "杭州市-西湖区文三路");
		p.put("Description", "车胎漏气");
		// This request map carries no password, unlike the order requests in the other tests.
		assertTrue(Backend.call(cb -> ((UploadBikeService) ModelFactory.build(1037)).requestBikeService(p, cb)));
		GetMyYuYue list = (GetMyYuYue) ModelFactory.build(1038);
		assertTrue(Backend.call(cb -> list.requestMyYuyue(phone, cb)));
		// Element 0 is taken as the booking just made; the test below relies on the newest booking
		// coming first.
		MyYuyueModel m = (MyYuyueModel) list.getList().get(0);
		// With no field pairs the stored row keeps its defaults, which the list shows as 未分配.
		if (fields.length > 0)
			Backend.set("yuyue", m.getID(), fields);
		return m;
	}

	static TextView status(ListView list, int row) {
		return (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.yuyueStatus);
	}

	@Test
	public void listsMyRepairOrdersColouredByState() throws Exception {
		Backend.start();
		String phone = Backend.user().getModel().getPhone();
		book(phone);
		// Two bookings: the first keeps its default state and the second is set to 已出发, so rows 0
		// and 1 differ in text and colour.
		MyYuyueModel left = book(phone, "Flag", "已出发");
		MyYuYueActivity a = Robolectric.buildActivity(MyYuYueActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_myyuyues);
		Backend.until(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("订单号：" + left.getOrderNO(), ((TextView) row.findViewById(R.id.yuyueOrder)).getText().toString());
		assertEquals("已出发", status(list, 0).getText().toString());
		// 已出发 must be orange, while the default 未分配 on row 1 must be red.
		assertEquals(a.getColor(R.color.orange), status(list, 0).getCurrentTextColor());
		assertEquals("未分配", status(list, 1).getText().toString());
		assertEquals(a.getColor(R.color.red), status(list, 1).getCurrentTextColor());
	}
}
