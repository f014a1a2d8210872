/*
 * Creates a DIY order for the test user and, through Backend.set, marks it finished with a
 * technician phone. It reloads the list into the model from ModelFactory.build(1053), which the
 * detail screen is opened on at position 0. Tapping call and the dialog's button must start
 * ACTION_CALL to that phone. Submitting a comment must finish the screen, show the commented
 * state, disable the box and set isRefreshNeeded, and a later fetch must carry the comment.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.DiyBikeOrderModel;
import com.lanrorex.wolfs.model.net.DiyGetMyOrders;
import com.lanrorex.wolfs.model.net.DiyUploadOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DiyOrderDetailActivityTest {

	@Test
	public void callsTheTechnicianAndCommentsAFinishedOrder() throws Exception {
		Backend.start();
		String phone = Backend.user().getModel().getPhone();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CityID", 11);
		params.put("UPhone", phone);
		params.put("SendTime", "2030-05-06");
		params.put("Address", "杭州市-西湖区北山街1号");
		assertTrue(Backend.call(cb -> new DiyUploadOrder().requestOrder(params, cb)));
		DiyGetMyOrders orders = (DiyGetMyOrders) ModelFactory.build(1053);
		assertTrue(Backend.call(cb -> orders.requestDiyOrders(phone, cb)));
		// The first fetch only supplies the new order's ID; the second fetch puts the changed Flag
		// and Phone into the list the screen reads.
		Backend.set("diyOrders", ((DiyBikeOrderModel) orders.getList().get(0)).getID(), "Flag", "已完结", "Phone", "13900000001");
		assertTrue(Backend.call(cb -> orders.requestDiyOrders(phone, cb)));

		DiyOrderDetailActivity a = Robolectric.buildActivity(DiyOrderDetailActivity.class, new Intent().putExtra("position", 0)).setup().get();
		a.findViewById(R.id.tv_3).performClick();
		// The dialog's content holds one box: child 1 is the message with the phone, child 2 holds
		// the buttons, and its child 1 places the call.
		ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("13900000001", ((TextView) box.getChildAt(1)).getText().toString());
		((ViewGroup) box.getChildAt(2)).getChildAt(1).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000001", call.getDataString());

		EditText comment = a.findViewById(R.id.etComment);
		// With Flag set to the finished state, the comment box is visible.
		assertEquals(View.VISIBLE, comment.getVisibility());
		comment.setText("装得很好");
		a.findViewById(R.id.btnComment).performClick();
		Backend.until(a::isFinishing);
		assertEquals("已评论", ((TextView) a.findViewById(R.id.tv_5)).getText().toString());
		assertFalse(comment.isEnabled());
		assertTrue(DiyOrderDetailActivity.isRefreshNeeded);
		assertTrue(Backend.call(cb -> orders.requestDiyOrders(phone, cb)));
		assertEquals("装得很好", ((DiyBikeOrderModel) orders.getList().get(0)).getComment());
	}
}
