/*
 * Books three places on trip 2 through BaomingTravel, using the user's phone and password. It then
 * checks that MyTravelsActivity lists that one booking with its title, head count and fee.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.BaomingTravel;
import com.lanrorex.wolfs.model.net.Login;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTravelsActivityTest {

	@Test
	public void listsMySignedUpTrips() throws Exception {
		Backend.start();
		Login login = Backend.user();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Phone", login.getModel().getPhone());
		params.put("Password", Backend.PASSWORD);
		params.put("Tid", 2);
		params.put("Num", 3);
		// The fee is passed as given, not worked out from Num, and the list must show it back as
		// 1197.0元.
		params.put("Money", 1197.0);
		assertTrue(Backend.call(cb -> new BaomingTravel().requestBaoming(params, cb)));

		MyTravelsActivity a = Robolectric.buildActivity(MyTravelsActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_mytrips);
		// Exactly one laid-out row is expected: the booking made above.
		Backend.until(() -> list.getChildCount() == 1);
		assertEquals("1、千岛湖两日游", ((TextView) list.getChildAt(0).findViewById(R.id.travel_title)).getText().toString());
		assertEquals("预定人数：3", ((TextView) list.getChildAt(0).findViewById(R.id.travel_num)).getText().toString());
		assertEquals("活动费用：1197.0元", ((TextView) list.getChildAt(0).findViewById(R.id.travel_price)).getText().toString());
	}
}
