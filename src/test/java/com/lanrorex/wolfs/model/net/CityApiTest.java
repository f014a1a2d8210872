package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.CityModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	private static CityModel named(List list, String name) {
		for (Object o : list)
			if (((CityModel) o).getCityName().equals(name))
				return (CityModel) o;
		throw new AssertionError(name);
	}

	@Test
	public void listCitiesAndDistrictsCheckOpenAndSiblings() throws Exception {
		GetCities cities = new GetCities();
		assertTrue(call(cb -> cities.requestLogin("0", cb)));
		assertEquals("h", named(cities.getList(), "杭州市").getSortLetters());

		GCGetCities open = new GCGetCities();
		assertTrue(call(cb -> open.requestLogin(0, cb)));
		int hangzhou = named(open.getList(), "杭州市").getID();
		assertTrue(call(cb -> open.requestLogin(hangzhou, cb)));
		int xihu = named(open.getList(), "西湖区").getID();

		CheckOpen check = new CheckOpen();
		assertTrue(call(cb -> check.requestCity("杭州市", "西湖区", cb)));
		assertEquals(xihu, check.getCityID());
		assertEquals(hangzhou, check.getParentID());
		assertFalse(call(cb -> check.requestCity("上海市", "浦东新区", cb)));
		assertEquals("当前区域暂未开通服务", check.getError());

		GetBrotherCities siblings = new GetBrotherCities();
		assertTrue(call(cb -> siblings.requestBrothers("1", cb)));
		assertTrue(named(siblings.getList(), "西湖区").isAgent());
		assertFalse(named(siblings.getList(), "拱墅区").isAgent());
	}
}
