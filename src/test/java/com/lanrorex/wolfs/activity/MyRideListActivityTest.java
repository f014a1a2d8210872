/*
 * Signs the user up for ride 2 through RideBaoming, then checks that MyRideListActivity shows it
 * with its title and time. The requested date 2030-5-6 is expected back as 2030/05/06, with the
 * month and day zero-padded.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.RideBaoming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRideListActivityTest {

	@Test
	public void listsMyRides() throws Exception {
		Backend.start();
		String phone = Backend.user().getModel().getPhone();
		assertTrue(Backend.call(cb -> new RideBaoming().requestRide(phone, "2030-5-6", 2, 1, cb)));
		MyRideListActivity a = Robolectric.buildActivity(MyRideListActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lvMyRides);
		// getChildCount counts laid-out rows, so exactly one row, the sign-up just made, must be
		// on screen.
		Backend.until(() -> list.getChildCount() == 1);
		assertEquals("周末主题试骑", ((TextView) list.getChildAt(0).findViewById(R.id.rideTitle)).getText().toString());
		assertEquals("活动时间:2030/05/06  09:00-11:00", ((TextView) list.getChildAt(0).findViewById(R.id.rideTime)).getText().toString());
	}
}
