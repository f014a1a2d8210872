package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.MyRideModel;
import com.lanrorex.wolfs.model.RideModel;
import com.lanrorex.wolfs.model.RideTime;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	@Test
	public void signUpForASlotAndSeeMyRides() throws Exception {
		String phone = Backend.user().getModel().getPhone();
		GetRideList rides = new GetRideList();
		assertTrue(call(cb -> rides.requestRides(cb)));
		RideModel ride = (RideModel) rides.getList().get(0);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, 1 + (int) Math.floorMod(System.nanoTime(), 1000L));
		String day = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);

		GetRideTime times = new GetRideTime();
		assertTrue(call(cb -> times.requestRideTime(day, ride.getID(), cb)));
		RideTime slot = (RideTime) times.getList().get(0);
		RideBaoming signUp = new RideBaoming();
		assertTrue(call(cb -> signUp.requestRide(phone, day, ride.getID(), slot.getID(), cb)));
		assertFalse(call(cb -> signUp.requestRide(phone, day, ride.getID(), slot.getID(), cb)));
		assertTrue(call(cb -> times.requestRideTime(day, ride.getID(), cb)));
		assertEquals(slot.getCount() + 1, ((RideTime) times.getList().get(0)).getCount());

		GetMyRide mine = new GetMyRide();
		assertTrue(call(cb -> mine.requestRides(phone, cb)));
		assertEquals(slot.getTitle(), ((MyRideModel) mine.getList().get(0)).getEventTime());
	}
}
