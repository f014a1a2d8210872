/*
 * Drives the bike rental confirmation screen against the test backend, from selection to payment.
 * It loads shop 1's bikes and services, marks one of each as chosen, and checks the summary and
 * deposit. It then picks a day and a time slot, submits, and replays the UnionPay result. find
 * searches the dialog and popup view trees for the calendar and a clickable day. The order is
 * fetched again at the end to tie its number, booked time and flag to what the screen did.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.ZC_OrderModel;
import com.lanrorex.wolfs.model.net.GetBikeServicesByShopId;
import com.lanrorex.wolfs.model.net.GetBikesByShopId;
import com.lanrorex.wolfs.model.net.GetZCOrder;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZC_BikeOrderConfirmActivityTest {

	/** The first view of the type in the tree, a selectable day of the month for calendar cells. */
	private static View find(View v, Class<?> type) {
		// Because && binds tighter than ||, a calendar cell qualifies only when it is selectable
		// and in the shown month, while any other view qualifies on its type alone.
		if (type.isInstance(v) && (!(v instanceof CalendarCellView) || ((CalendarCellView) v).isSelectable() && ((CalendarCellView) v).isCurrentMonth()))
			return v;
		View found = null;
		// The loop ends at the first match, so the search is depth-first in child order. Views
		// that are not ViewGroups fail the instanceof test and return null.
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			found = find(((ViewGroup) v).getChildAt(i), type);
		return found;
	}

	@Test
	public void submitsTheRentalOrderAndStartsUnionPay() throws Exception {
		Backend.start();
		Login login = Backend.user();
		((Login) ModelFactory.build(1001)).setModel(new UserModel());
		GetBikesByShopId bikes = (GetBikesByShopId) ModelFactory.build(1008);
		GetBikeServicesByShopId services = (GetBikeServicesByShopId) ModelFactory.build(1009);
		assertTrue(Backend.call(cb -> bikes.requestBikesByShopId("1", cb)));
		assertTrue(Backend.call(cb -> services.requestServicesByShopId("1", cb)));
		// The amounts and the static counts are set directly, so the summary below expects exactly
		// one bike and one service.
		bikes.getList().get(0).setAmount(1);
		services.getList().get(0).setAmount(1);
		ZC_BikeSelectActivity.selectedCount = 1;
		ZC_BikeServicesSelectActivity.selectedCount = 1;
		// orderParams is static. The booking time set here is replaced by the picked one, since
		// the stored order later carries the picked time rather than 2020-01-01.
		ZC_BikeOrderConfirmActivity.orderParams.put("GetShop", 1);
		ZC_BikeOrderConfirmActivity.orderParams.put("YuyueTime", "2020-01-01 8:00");
		ZC_BikeOrderConfirmActivity act = Robolectric.buildActivity(ZC_BikeOrderConfirmActivity.class).setup().get();
		assertEquals("自行车：1辆\n服　务：1份", ((TextView) act.findViewById(R.id.zcorderconfirmmessage)).getText().toString());
		assertEquals("300元", ((TextView) act.findViewById(R.id.zcorderconfirmyushou)).getText().toString());
		// Confirming before any time is picked only shows a toast.
		act.findViewById(R.id.btn_confirmorder).performClick();
		assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

		act.timeText.performClick();
		ListView calendar = (ListView) find(act.dateDialog.getWindow().getDecorView(), CalendarPickerView.class);
		find(calendar.getAdapter().getView(0, null, calendar), CalendarCellView.class).performClick();
		GridView grid = act.popupWindow.getContentView().findViewById(R.id.pp_gv);
		assertTrue(act.popupWindow.isShowing());
		// Position 2 of the slot grid is the one the check below expects to read 10:00.
		grid.performItemClick(null, 2, 2);
		String time = act.timeText.getText().toString();
		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d 10:00"));
		act.findViewById(R.id.btn_confirmorder).performClick();
		// The submit is asynchronous, so wait until the screen starts an activity for a result.
		// peek leaves that intent queued for the read below.
		Backend.until(() -> shadowOf(act).peekNextStartedActivityForResult() != null);

		IntentForResult pay = shadowOf(act).getNextStartedActivityForResult();
		GetZCOrder orders = new GetZCOrder();
		assertTrue(Backend.call(cb -> orders.requestOrder(login.getModel().getPhone(), Backend.PASSWORD, cb)));
		// Index 0 is taken as the order just made. Its number must be the tn extra sent to
		// UnionPay.
		ZC_OrderModel order = (ZC_OrderModel) orders.getList().get(0);
		assertEquals(order.getOrderNo(), pay.intent.getStringExtra("tn"));
		assertEquals(time, order.getYuyueTime());
		com.unionpay.uppay.PayActivity union = Robolectric.buildActivity(com.unionpay.uppay.PayActivity.class, pay.intent).setup().get();
		// The pay screen's result code and intent are fed back to the confirmation screen, which
		// reports a cancelled payment. The order's flag then stays empty.
		shadowOf(act).receiveResult(pay.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
		assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
		assertTrue(Backend.call(cb -> orders.requestOrder(login.getModel().getPhone(), Backend.PASSWORD, cb)));
		assertEquals("", ((ZC_OrderModel) orders.getList().get(0)).getFlag());
	}
}
