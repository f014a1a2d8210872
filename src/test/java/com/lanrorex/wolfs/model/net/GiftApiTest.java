package com.lanrorex.wolfs.model.net;

import static com.lanrorex.wolfs.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.GiftManageModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftApiTest {

	private static final String MERCHANT = "13800000000";

	@Before
	public void setUp() {
		Backend.start();
	}

	private static GiftManageModel voucherOf(GetGiftsManage gifts, String phone) {
		for (Object o : gifts.getList())
			if (((GiftManageModel) o).getPhone().equals(phone))
				return (GiftManageModel) o;
		return null;
	}

	@Test
	public void merchantRedeemsTheVoucherOfAnOrder() throws Exception {
		String phone = Backend.user().getModel().getPhone();
		assertTrue(call(cb -> new UploadGCOrder().requestRegister(BuyOrderApiTest.order(phone), cb)));
		Login merchant = new Login();
		assertTrue(call(cb -> merchant.requestLogin(MERCHANT, "123456", cb)));
		assertEquals(1, merchant.getModel().getUserLevel());

		GetGiftsManage gifts = new GetGiftsManage();
		assertTrue(call(cb -> gifts.requestGiftsManage(MERCHANT, cb)));
		GiftManageModel voucher = voucherOf(gifts, phone);
		assertEquals("骑行头盔", voucher.getTitle());
		assertTrue(call(cb -> new GiftConfirm().requestGift(voucher.getID(), cb)));
		assertFalse(call(cb -> new GiftConfirm().requestGift(voucher.getID(), cb)));
		assertTrue(call(cb -> gifts.requestGiftsManage(MERCHANT, cb)));
		assertEquals(null, voucherOf(gifts, phone));
	}
}
