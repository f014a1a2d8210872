/*
 * Covers MyYuyueDetailActitivty for three booking states, each set up with book from
 * MyYuYueActivityTest. A finished repair takes a comment, an open one is cancelled, and an unpaid
 * one is paid through PayActivity. open builds the detail screen and waits until tv_8 has text,
 * taken as the sign that the details have loaded. Results are passed back by hand with
 * receiveResult, and the stored booking is checked through GetMyYuYue.
 */
package com.lanrorex.wolfs.activity;

import static com.lanrorex.wolfs.activity.MyYuYueActivityTest.book;
import static com.lanrorex.wolfs.activity.MyYuYueActivityTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.MyYuyueModel;
import com.lanrorex.wolfs.model.net.GetMyYuYue;
import com.lanrorex.wolfs.model.util.ModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyYuyueDetailActitivtyTest {

	private static MyYuyueDetailActitivty open(Intent intent) throws Exception {
		MyYuyueDetailActitivty d = Robolectric.buildActivity(MyYuyueDetailActitivty.class, intent).setup().get();
		Backend.until(() -> ((TextView) d.findViewById(R.id.tv_8)).length() > 0);
		return d;
	}

	@Test
	public void commentsAFinishedRepairAndTheListReloads() throws Exception {
		Backend.start();
		book(Backend.user().getModel().getPhone(), "Flag", "已完成");
		MyYuYueActivity a = Robolectric.buildActivity(MyYuYueActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_myyuyues);
		Backend.until(() -> list.getAdapter().getCount() == 1);
		// A null view still fires the item listener, which must start the detail screen for a
		// result.
		list.performItemClick(null, 0, 0);
		IntentForResult opened = shadowOf(a).getNextStartedActivityForResult();
		MyYuyueDetailActitivty d = open(opened.intent);
		Button comment = d.findViewById(R.id.yuyuePay);
		// For a 已完成 booking the yuyuePay button reads 评论 and sends the comment.
		assertEquals("评论", comment.getText().toString());
		((EditText) d.findViewById(R.id.et_comment)).setText("师傅很专业");
		comment.performClick();
		Backend.until(d::isFinishing);
		assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
		// The detail screen's own result code is passed on, and the list must then reload so that
		// row 0 reads 已评论.
		shadowOf(a).receiveResult(opened.intent, shadowOf(d).getResultCode(), null);
		Backend.until(() -> status(list, 0).getText().toString().equals("已评论"));
	}

	@Test
	public void cancelsAnOpenRepair() throws Exception {
		Backend.start();
		String phone = Backend.user().getModel().getPhone();
		MyYuyueModel m = book(phone);
		// Built directly from an ID and position intent rather than through the list; position 0
		// is the only booking.
		MyYuyueDetailActitivty d = open(new Intent().putExtra("ID", m.getID()).putExtra("position", 0));
		d.findViewById(R.id.yuyueCancel).performClick();
		Backend.until(d::isFinishing);
		assertEquals("订单成功取消", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
		GetMyYuYue list = (GetMyYuYue) ModelFactory.build(1038);
		assertTrue(Backend.call(cb -> list.requestMyYuyue(phone, cb)));
		// The cancel is checked on the stored booking as well as through the toast.
		assertEquals("取消订单", ((MyYuyueModel) list.getList().get(0)).getFlag());
	}

	@Test
	public void paysARepairOrderWithTheShownAmount() throws Exception {
		Backend.start();
		// Menoy2 set to 120 and price set to 20 show up as 120.0元 with 20.0元 in parentheses, and
		// PayActivity is then asked for 120.0元.
		MyYuyueModel m = book(Backend.user().getModel().getPhone(), "Flag", "待付款", "Menoy2", "120", "price", "20");
		MyYuyueDetailActitivty d = open(new Intent().putExtra("ID", m.getID()).putExtra("position", 0));
		assertEquals("120.0元(含上门费20.0元)", ((TextView) d.findViewById(R.id.tv_7)).getText().toString());
		d.findViewById(R.id.yuyuePay).performClick();
		IntentForResult pay = shadowOf(d).getNextStartedActivityForResult();
		PayActivity p = Robolectric.buildActivity(PayActivity.class, pay.intent).setup().get();
		assertEquals("120.0元", ((TextView) p.findViewById(R.id.pay_realmoney)).getText().toString());
		// PayTask.paid is set only around the click and reset in finally, so later tests start
		// with it false.
		PayTask.paid = true;
		try {
			p.findViewById(R.id.pay_confirm).performClick();
			Backend.until(p::isFinishing);
		} finally {
			PayTask.paid = false;
		}
		// Passing the pay result back must make the detail screen finish with RESULT_OK at once,
		// with no waiting.
		shadowOf(d).receiveResult(pay.intent, shadowOf(p).getResultCode(), null);
		assertTrue(d.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
		// No new request is made here; the list the factory returns must already show the booking
		// as 已支付.
		assertEquals("已支付", ((MyYuyueModel) ((GetMyYuYue) ModelFactory.build(1038)).getList().get(0)).getPay());
	}
}
