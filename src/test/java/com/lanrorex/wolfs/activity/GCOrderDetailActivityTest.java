/*
 * Walks the order detail screen through cancel, pay and confirm, each on a fresh order. open
 * uploads an order for bike 1 with the test user and reloads the list into orders. It then builds
 * GCOrderDetailActivity on position 0, checks the named button is visible, taps it and presses the
 * confirm button through click. reload fetches again and returns entry 0, so each step is checked
 * on the order just placed. The confirm case first sets the order's Flag to shipped, after which
 * tv_confirm must be visible.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GCOrderModel;
import com.lanrorex.wolfs.model.net.GetGCOrder;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.UploadGCOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GCOrderDetailActivityTest {

	/**
	 * Set in the test from Backend.user(); open and reload read its phone, so neither may run
	 * before it is set.
	 */
	private Login user;
	/**
	 * Built as a field initializer, so it exists before Backend.start runs in the test.
	 */
	private GetGCOrder orders = (GetGCOrder) ModelFactory.build(1023);

	/** The user's orders, newest first as the list shows them; the detail screen reads this list. */
	private GCOrderModel reload() throws Exception {
		assertTrue(Backend.call(cb -> orders.requestOrder(user.getModel().getPhone(), Backend.PASSWORD, cb)));
		return (GCOrderModel) orders.getList().get(0);
	}

	private GCOrderDetailActivity open(String button) throws Exception {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("Phone", user.getModel().getPhone());
		p.put("Password", Backend.PASSWORD);
		p.put("BikeID", 1);
		p.put("Address", "杭州市-上城区湖滨路1号");
		assertTrue(Backend.call(cb -> ((UploadGCOrder) ModelFactory.build(1022)).requestOrder(p, cb)));
		// The list is reloaded first to learn the new order's ID; the reload below then picks up
		// the changed Flag.
		if (button.equals("tv_confirm"))
			Backend.set("gcOrders", reload().getID(), "Flag", "已发货");
		reload();
		GCOrderDetailActivity a = Robolectric.buildActivity(GCOrderDetailActivity.class, new Intent().putExtra("position", 0)).setup().get();
		// The button is looked up by its id name at run time, so callers pass names such as
		// tv_cancel.
		View b = a.findViewById(a.getResources().getIdentifier(button, "id", a.getPackageName()));
		assertEquals(View.VISIBLE, b.getVisibility());
		b.performClick();
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		return a;
	}

	/**
	 * Depth-first search for a TextView whose text equals the label. It returns performClick's
	 * result on a match and false when nothing matches, so a match whose click returns false lets
	 * the search go on to later siblings.
	 */
	static boolean click(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v.performClick();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (click(((ViewGroup) v).getChildAt(i), text))
				return true;
		return false;
	}

	@Test
	public void cancelsPaysAndConfirmsOrders() throws Exception {
		Backend.start();
		user = Backend.user();
		GCOrderDetailActivity cancel = open("tv_cancel");
		Backend.until(cancel::isFinishing);
		assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());
		// Cancelling shows the success toast and finishes with RESULT_OK; the order's Flag then
		// reads the cancelled state.
		assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
		assertEquals("取消订单", reload().getFlag());
		GCOrderDetailActivity pay = open("tv_pay");
		Intent payIntent = shadowOf(pay).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
		// Paying starts PayActivity with the order number of entry 0 of the reloaded list.
		assertEquals(reload().getOrderNo(), payIntent.getStringExtra("OrderNum"));
		GCOrderDetailActivity confirm = open("tv_confirm");
		// Confirming the shipped order finishes the screen and moves its Flag to the completed
		// state.
		Backend.until(confirm::isFinishing);
		assertEquals("交易完成", reload().getFlag());
	}
}
