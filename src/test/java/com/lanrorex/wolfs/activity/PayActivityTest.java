/*
 * Places a purchase order, then opens PayActivity with its number and amount and checks both
 * payment routes. Alipay without a successful payment shows 支付失败 and leaves the screen open.
 * WeChat sends one request whose prepayId is wx followed by the order number. The order is then
 * read back and must still be 未支付.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GCOrderModel;
import com.lanrorex.wolfs.model.net.GetGCOrder;
import com.lanrorex.wolfs.model.net.UploadGCOrder;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

	@Test
	public void unpaidAlipayFailsAndWeChatSendsThePrepay() throws Exception {
		Backend.start();
		String phone = Backend.user().getModel().getPhone();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("Phone", phone);
		p.put("Password", Backend.PASSWORD);
		p.put("BikeID", 2);
		p.put("Address", "杭州市西湖区北山街1号");
		UploadGCOrder buy = new UploadGCOrder();
		assertTrue(Backend.call(cb -> buy.requestOrder(p, cb)));
		String no = buy.getOrderNo();
		PayActivity act = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("OrderNum", no)
				.putExtra("service", "购车").putExtra("Money", 2599.0).putExtra("type", 1).putExtra("module", "buy")).setup().get();
		assertEquals(no, ((TextView) act.findViewById(R.id.pay_ordernum)).getText().toString());
		assertEquals("2599.0元", ((TextView) act.findViewById(R.id.pay_realmoney)).getText().toString());
		// module is a static field on PayActivity, so it is read without the instance and keeps
		// the value set from the last intent.
		assertEquals("buy", PayActivity.module);

		act.findViewById(R.id.pay_confirm).performClick();
		// PayTask.paid is false here, so the Alipay path must fail and the activity must stay
		// open.
		Backend.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(act.isFinishing());

		((RadioGroup) act.findViewById(R.id.pay_method)).check(R.id.pay_wxpay);
		// WXAPIFactory.sent is static; it is cleared just before the click so that the count of 1
		// refers to this payment alone.
		WXAPIFactory.sent.clear();
		act.findViewById(R.id.pay_confirm).performClick();
		Backend.until(() -> WXAPIFactory.sent.size() == 1);
		assertEquals("wx" + no, WXAPIFactory.sent.get(0).prepayId);
		GetGCOrder orders = new GetGCOrder();
		assertTrue(Backend.call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		// Sending the WeChat request alone does not mark the order paid.
		assertEquals("未支付", ((GCOrderModel) orders.getList().get(0)).getPay());
	}
}
