/*
 * Places two identical rental orders through the backend and opens the detail screen for the older
 * one by its ID. It checks the order's number, total and item lines, the UnionPay hand-off and its
 * cancelled result, and finally cancelling the order. The order list is read again at the end to
 * show that only the opened order changed.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.ZC_OrderModel;
import com.lanrorex.wolfs.model.net.GetZCOrder;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.UploadZCOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZcOrderDetailActivityTest {

	@Test
	public void showsPaysUnpaidAndCancelsTheOrder() throws Exception {
		Backend.start();
		String phone = Backend.user().getModel().getPhone();
		((Login) ModelFactory.build(1001)).setModel(new UserModel());
		// The Bikes and Servers values are JSON arrays of item ID and amount, sent as strings
		// among the upload parameters.
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("Phone", phone);
		p.put("Password", Backend.PASSWORD);
		p.put("YuyueTime", "2030-06-01 10:00");
		p.put("Bikes", "[{\"ID\":2,\"Amount\":2}]");
		p.put("Servers", "[{\"ID\":1,\"Amount\":1}]");
		UploadZCOrder rent = new UploadZCOrder();
		assertTrue(Backend.call(cb -> rent.requestOrder(p, cb)));
		// The first upload's number is kept here, because the same UploadZCOrder object is reused
		// for the second upload.
		String first = rent.getOrderNo();
		assertTrue(Backend.call(cb -> rent.requestOrder(p, cb)));
		GetZCOrder orders = new GetZCOrder();
		assertTrue(Backend.call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		// The list puts the newest order first, so index 1 is the first upload, the one whose
		// number the screen must show.
		ZC_OrderModel older = (ZC_OrderModel) orders.getList().get(1);

		ZcOrderDetailActivity act = Robolectric.buildActivity(ZcOrderDetailActivity.class,
				new Intent().putExtra("ID", older.getID())).setup().get();
		TextView no = act.findViewById(R.id.tv_0);
		// The detail loads asynchronously, so wait until the number field shows the first upload's
		// number.
		Backend.until(() -> first.equals(no.getText().toString()));
		assertEquals("1000.0", ((TextView) act.findViewById(R.id.tv_1)).getText().toString());
		// Item lines join the name and the amount, as 山地车 with 2 and 头盔 with 1 from the uploaded
		// JSON.
		assertEquals("山地车2", ((TextView) ((LinearLayout) act.findViewById(R.id.ll_bikes)).getChildAt(0)).getText().toString());
		assertEquals("头盔1", ((TextView) ((LinearLayout) act.findViewById(R.id.ll_services)).getChildAt(0)).getText().toString());
		assertEquals(View.VISIBLE, act.findViewById(R.id.tv_cancel).getVisibility());

		act.findViewById(R.id.tv_pay).performClick();
		IntentForResult pay = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(first, pay.intent.getStringExtra("tn"));
		com.unionpay.uppay.PayActivity union = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, pay.intent).setup().get();
		shadowOf(act).receiveResult(pay.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
		assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());

		// Once the backend answers, cancelling finishes the screen with RESULT_OK and a success
		// toast.
		act.findViewById(R.id.tv_cancel).performClick();
		Backend.until(act::isFinishing);
		assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
		assertTrue(Backend.call(cb -> orders.requestOrder(phone, Backend.PASSWORD, cb)));
		// Only the opened older order, at index 1, is flagged 取消订单. The newer one keeps an empty
		// flag.
		assertEquals("取消订单", ((ZC_OrderModel) orders.getList().get(1)).getFlag());
		assertEquals("", ((ZC_OrderModel) orders.getList().get(0)).getFlag());
	}
}
