/*
 * Follows a cart from the bike-selection screen into ShopCarActivity and back. Services for shop 1
 * are fetched through the factory model, one gets amount 1 and the static service count is set to
 * match. Then a bike is added on ZC_BikeSelectActivity and the cart is opened for a result. In the
 * cart the test raises and lowers counts, checking that a row reaching zero leaves the layout and
 * that the static counts on both selection classes follow. Going back returns RESULT_OK, and the
 * selection screen's badge then reads 0.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GetBikeServicesByShopId;
import com.lanrorex.wolfs.model.util.ModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopCarActivityTest {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void cartShowsChosenItemsAndDropsARowAtZero() throws Exception {
		Backend.start();
		// The static counts are set explicitly so the arithmetic checked later starts from known
		// values.
		ZC_BikeSelectActivity.selectedCount = 0;
		GetBikeServicesByShopId services = (GetBikeServicesByShopId) ModelFactory.build(1009);
		assertTrue(Backend.call(cb -> services.requestServicesByShopId("1", cb)));
		// Entry 1 of the fetched services gets amount 1, matching the service count of 1 set next.
		services.getList().get(1).setAmount(1);
		ZC_BikeServicesSelectActivity.selectedCount = 1;
		ZC_BikeSelectActivity bikes = Robolectric.buildActivity(ZC_BikeSelectActivity.class,
				new Intent().putExtra("ShopId", "1")).setup().get();
		ListView list = bikes.findViewById(R.id.lv_bikes);
		// Waits for both bike rows and for the loading dialog to close before pressing add on row
		// 1.
		Backend.until(() -> list.getAdapter().getCount() == 2 && !bikes.loadingDialog.isShowing());
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_add).performClick();
		bikes.findViewById(R.id.shopping_cart).performClick();
		Intent open = shadowOf(bikes).getNextStartedActivityForResult().intent;

		ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class, open).setup().get();
		LinearLayout rows = cart.findViewById(R.id.ll_shops);
		// Child 0 is the bike row and child 2 the service row.
		View bike = rows.getChildAt(0), service = rows.getChildAt(2);
		assertEquals("山地车", text(bike, R.id.bikeitem_name));
		assertEquals("导游", text(service, R.id.bikeitem_name));
		bike.findViewById(R.id.btn_add).performClick();
		assertEquals("2", text(bike, R.id.tv_nums));
		bike.findViewById(R.id.btn_min).performClick();
		// Two decrements from 2 bring the bike to 0, which removes its row, so indexOfChild
		// returns -1.
		bike.findViewById(R.id.btn_min).performClick();
		assertEquals(-1, rows.indexOfChild(bike));
		service.findViewById(R.id.btn_add).performClick();
		assertEquals("2", text(service, R.id.tv_nums));
		// The counts after these changes are 1 + 1 - 2 = 0 bikes and 1 + 1 = 2 services.
		assertEquals(0, ZC_BikeSelectActivity.selectedCount);
		assertEquals(2, ZC_BikeServicesSelectActivity.selectedCount);
		assertFalse(Backend.volumeUp(cart));
		cart.findViewById(R.id.common_back).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cart).getResultCode());
		shadowOf(bikes).receiveResult(open, Activity.RESULT_OK, null);
		assertEquals("0", bikes.cartBadge.getText().toString());
	}
}
