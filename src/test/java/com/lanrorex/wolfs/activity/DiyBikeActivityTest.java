/*
 * Tests the assembly booking screen. The static city fields are set, a user is logged in through
 * Backend.user(), and the screen is built and waited on until its fee shows 99.0元. book picks the
 * popup's default day, takes a district returned as if from GCCitySelectActivity, types a street,
 * uploads and waits for a started activity. With the fee that activity is PayActivity for the diy
 * module; after the group option shows no fee it is DiyOrdersActivity.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.DiyBikeOrderModel;
import com.lanrorex.wolfs.model.net.DiyGetMyOrders;
import com.lanrorex.wolfs.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiyBikeActivityTest {

	/**
	 * The screen under test, rebuilt before every test.
	 */
	private DiyBikeActivity diy;

	@Before
	public void open() throws Exception {
		Backend.start();
		NewHomeActivity.curCity = "杭州市";
		NewHomeActivity.curArea = NewHomeActivity.district = "西湖区";
		NewHomeActivity.curCityId = 11;
		NewHomeActivity.parentId = 1;
		Backend.user();
		diy = Robolectric.buildActivity(DiyBikeActivity.class).setup().get();
		// Tests begin only after the fee reads 99.0元, the amount later passed to PayActivity as
		// realmoney.
		Backend.until(() -> diy.moneyView.getText().toString().equals("99.0元"));
	}

	/** Picks tomorrow, another district and a street, then uploads. */
	private String book() throws Exception {
		diy.findViewById(R.id.diybike_time).performClick();
		// The popup is confirmed as it opens; the day it writes into the time field is read back
		// and must equal the order's send time.
		diy.timePopup.getContentView().findViewById(R.id.dateOk).performClick();
		diy.findViewById(R.id.diybike_city).performClick();
		Intent city = shadowOf(diy).getNextStartedActivity();
		assertEquals(GCCitySelectActivity.class.getName(), city.getComponent().getClassName());
		// The result uses the same keys GCCitySelectActivity returns; the order address becomes
		// city, a dash, district and street.
		shadowOf(diy).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("City1", "杭州市")
				.putExtra("City2", "上城区").putExtra("CityID", 12).putExtra("ParentID", 1));
		((EditText) diy.findViewById(R.id.diybike_street)).setText("河坊街8号");
		String day = ((TextView) diy.findViewById(R.id.diybike_time)).getText().toString();
		diy.findViewById(R.id.diybike_upload).performClick();
		Backend.until(() -> shadowOf(diy).peekNextStartedActivity() != null);
		return day;
	}

	@Test
	public void booksAnAssemblyAndOpensPayment() throws Exception {
		String day = book();
		Intent pay = shadowOf(diy).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("diy", pay.getStringExtra("module"));
		assertEquals(99.0, pay.getDoubleExtra("realmoney", 0), 0);
		DiyGetMyOrders mine = new DiyGetMyOrders();
		// A fresh DiyGetMyOrders fetches the user's orders by stored phone; entry 0 must be the
		// order just uploaded, with the number passed to PayActivity.
		assertTrue(Backend.call(cb -> mine.requestDiyOrders(PreferenceUtil.getString("Phone", ""), cb)));
		DiyBikeOrderModel order = (DiyBikeOrderModel) mine.getList().get(0);
		assertEquals(pay.getStringExtra("OrderNum"), order.getOrderNo());
		assertEquals("杭州市-上城区河坊街8号", order.getAddress());
		assertEquals(day, order.getSendTime());
		assertEquals("99.0", order.getPrice());
		// currentActivity must point at this screen after the booking.
		assertEquals(diy, DiyBikeActivity.currentActivity);
	}

	@Test
	public void tappingThePhotoOffersTheGallery() throws Exception {
		diy.findViewById(R.id.diybike_pic).performClick();
		assertTrue(diy.photoPopup.isShowing());
		diy.photoPopup.getContentView().findViewById(R.id.pop_tv_photos).performClick();
		// The pick intent can be started after the click returns, so the test waits for it; the
		// popup must be closed by then.
		Backend.until(() -> shadowOf(diy).peekNextStartedActivity() != null);
		assertEquals(Intent.ACTION_PICK, shadowOf(diy).getNextStartedActivity().getAction());
		assertFalse(diy.photoPopup.isShowing());
	}

	@Test
	public void withATicketTheOrdersListOpens() throws Exception {
		diy.findViewById(R.id.diybike_group).performClick();
		assertEquals("无安装费", diy.moneyView.getText().toString());
		book();
		assertEquals(DiyOrdersActivity.class.getName(), shadowOf(diy).getNextStartedActivity().getComponent().getClassName());
	}
}
