/*
 * Drives the gift-voucher flow end to end under Robolectric. A purchase order with a ticket and a
 * pickup point is placed through UploadGCOrder, a merchant phone is stored in preferences, and
 * GiftsManageActivity then lists vouchers. The last row is opened in GiftDetailActivity and
 * confirmed through its dialog. That screen's RESULT_OK is handed back to the list, which must
 * then show one row fewer. Backend.start is called before any request is made.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.UploadGCOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GiftsManageActivityTest {

	@Test
	public void merchantRedeemsVoucherAndListReloads() throws Exception {
		Backend.start();
		// a buyer's order with the helmet gift at pickup point 1 issues a voucher to that point's merchant
		Login buyer = Backend.user();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("Phone", buyer.getModel().getPhone());
		p.put("Password", Backend.PASSWORD);
		p.put("BikeID", 2);
		p.put("Address", "杭州市-上城区湖滨路1号");
		p.put("TicketID", "1");
		p.put("PointID", "1");
		assertTrue(Backend.call(cb -> ((UploadGCOrder) ModelFactory.build(1022)).requestOrder(p, cb)));
		// Set before setup() so this phone is already in preferences when the activity is created;
		// it is not the buyer's phone.
		PreferenceUtil.putString("Phone", "13800000000");
		GiftsManageActivity a = Robolectric.buildActivity(GiftsManageActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lvGifts);
		Backend.until(() -> list.getCount() > 0);
		// n is kept because the reload is checked against it: after redeeming, the count must drop
		// to exactly n - 1. The buyer's voucher is taken to be the last row.
		int n = list.getCount(), last = n - 1;
		View row = list.getAdapter().getView(last, null, list);
		assertEquals("联系方式：" + buyer.getModel().getPhone(), ((TextView) row.findViewById(R.id.managePhone)).getText().toString());
		list.performItemClick(row, last, 0);
		Intent detailIntent = shadowOf(a).getNextStartedActivity();
		GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, detailIntent).setup().get();
		detail.findViewById(R.id.giftConfirm).performClick();
		// Uses the helper from GCOrderDetailActivityTest to click the view labelled 确定 in the
		// latest dialog's view tree.
		GCOrderDetailActivityTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		Backend.until(detail::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		// The two activities are built separately, so the detail screen's result is delivered to
		// the list by hand, with the same intent that started it.
		shadowOf(a).receiveResult(detailIntent, Activity.RESULT_OK, null);
		Backend.until(() -> list.getCount() == n - 1);
	}
}
