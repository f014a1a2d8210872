package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.TravelModel;
import com.lanrorex.wolfs.model.TravelOrderModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	@Test
	public void listTripsSignUpAndSeeMyTrips() throws Exception {
		Login login = Backend.user();
		GetTravels trips = new GetTravels();
		assertTrue(call(cb -> trips.requestTravel("", cb)));
		TravelModel trip = (TravelModel) trips.getList().get(0);
		assertEquals(2, trip.getPictures().length);

		GetTravelDetail detail = new GetTravelDetail();
		assertTrue(call(cb -> detail.requestTravelDetail(trip.getID(), cb)));
		assertEquals(trip.getTitle(), detail.getModel().getTitle());
		GetTravelContentById content = new GetTravelContentById();
		assertTrue(call(cb -> content.requestTravel(trip.getID(), cb)));
		assertTrue(content.getData().contains(detail.getModel().getContent()));

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Phone", login.getModel().getPhone());
		params.put("Password", Backend.PASSWORD);
		params.put("Tid", trip.getID());
		params.put("Num", 2);
		params.put("Money", trip.getMoney() * 2);
		BaomingTravel signUp = new BaomingTravel();
		assertTrue(call(cb -> signUp.requestRegister(params, cb)));

		GetMyTravels mine = new GetMyTravels();
		assertTrue(call(cb -> mine.requestMyTravels(login.getModel().getPhone(), Backend.PASSWORD, cb)));
		TravelOrderModel order = (TravelOrderModel) mine.getList().get(0);
		assertEquals(signUp.getOrderNo(), order.getOrderNo());
		assertEquals(2, order.getNum());
		assertEquals(trip.getMoney() * 2, order.getMoney(), 0.001);
	}
}
