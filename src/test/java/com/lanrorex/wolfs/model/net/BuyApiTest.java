package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.BikeDetailModel;
import com.lanrorex.wolfs.model.BrandModel;
import com.lanrorex.wolfs.model.PeijianModel;
import com.lanrorex.wolfs.model.TicketModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyApiTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	@Test
	public void browseAndFilterBikesGiftsAndParts() throws Exception {
		GCGetBrand brands = new GCGetBrand();
		assertTrue(call(cb -> brands.requestLogin(cb)));
		String brand = ((BrandModel) brands.getList().get(1)).getBrand();
		GCGetType types = new GCGetType();
		assertTrue(call(cb -> types.requestType(cb)));
		GCGetSeries series = new GCGetSeries();
		assertTrue(call(cb -> series.requestType(types.getList().get(0).getID(), cb)));
		assertEquals(2, series.getList().size());
		GetBikePrices prices = new GetBikePrices();
		assertTrue(call(cb -> prices.getBikePrices(cb)));
		GetBikeSubie subies = new GetBikeSubie();
		assertTrue(call(cb -> subies.getBikeSubies(cb)));

		GCGetBikes bikes = new GCGetBikes();
		assertTrue(call(cb -> bikes.requestBikes("杭州市", "西湖区", "", brand, "", "", "", cb)));
		assertEquals(1, bikes.getList().size());
		BikeDetailModel bike = (BikeDetailModel) bikes.getList().get(0);
		assertEquals(brand, bike.getBrand());
		assertEquals("水壶,手套,车灯", bike.getGifts()[1].getItem());
		String low = prices.getList().get(0).getPrice1() + "", high = prices.getList().get(0).getPrice2() + "";
		assertTrue(call(cb -> bikes.requestBikes("杭州市", "西湖区", "", "", low, high, "", cb)));
		assertEquals(1, bikes.getList().size());
		assertTrue(((BikeDetailModel) bikes.getList().get(0)).getPrice1() <= prices.getList().get(0).getPrice2());
		GCGetHotBikes hot = new GCGetHotBikes();
		assertTrue(call(cb -> hot.requestHotBikes("null", "null", cb)));
		assertEquals(2, hot.getList().size());
		GetBikeIntroduce intro = new GetBikeIntroduce();
		assertTrue(call(cb -> intro.requestBikesByShopId(bike.getID(), cb)));
		assertTrue(intro.getIntroduce().contains("山地车"));

		GetTickesAddress points = new GetTickesAddress();
		assertTrue(call(cb -> points.requestTickets(bike.getGifts()[0].getId(), cb)));
		assertEquals("杭州市", ((TicketModel) points.getList().get(0)).getCityName());

		GCGetPeijianType partTypes = new GCGetPeijianType();
		assertTrue(call(cb -> partTypes.requestPeijian(cb)));
		GCGetPejians parts = new GCGetPejians();
		assertTrue(call(cb -> parts.requestPeijians(0, cb)));
		assertEquals(partTypes.getList().get(0).getID(), ((PeijianModel) parts.getList().get(0)).getTypeID());
	}
}
