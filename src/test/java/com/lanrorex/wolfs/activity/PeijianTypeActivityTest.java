/*
 * Follows parts from the type screen into the cart and on to a bike's purchase screen. Adding a
 * part sets the badge to 1, the cart raises the quantity to 2, and the type screen's badge follows
 * once the cart's result is passed back. BikeBuyDetailActivity then lists the chosen part with its
 * quantity, and then the parts total.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.net.GCGetPejians;
import com.lanrorex.wolfs.model.util.ModelFactory;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeijianTypeActivityTest {

	@Test
	public void picksPartsEditsCartAndBikeShowsThem() throws Exception {
		Backend.start();
		((GCGetPejians) ModelFactory.build(1029)).getList().clear();
		// The factory's parts list, cleared just above, and the static cartCount both start empty,
		// or parts from another test would show in the cart and badge.
		PeijianTypeActivity.cartCount = 0;
		PeijianTypeActivity a = Robolectric.buildActivity(PeijianTypeActivity.class, new Intent().putExtra("ShopID", 1)).setup().get();
		ListView parts = a.findViewById(R.id.lv_peijians);
		Backend.until(() -> parts.getCount() == 2);
		// Row 0 is the part that the cart then lists as 前灯.
		parts.getAdapter().getView(0, null, parts).findViewById(R.id.btn_add).performClick();
		// A full second of looper time is idled so that anything the add posted with a delay has
		// run before the badge is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("1", a.badgeView.getText().toString());
		a.findViewById(R.id.shopping_cart).performClick();
		Intent cartIntent = shadowOf(a).getNextStartedActivity();
		PeijianShopCartActivity cart = Robolectric.buildActivity(PeijianShopCartActivity.class, cartIntent).setup().get();
		View row = cart.shopsLayout.getChildAt(0);
		assertEquals("前灯", ((TextView) row.findViewById(R.id.bikeitem_name)).getText().toString());
		row.findViewById(R.id.btn_add).performClick();
		assertEquals("2", ((TextView) row.findViewById(R.id.tv_nums)).getText().toString());
		cart.findViewById(R.id.common_back).performClick();
		// The cart's result code is passed back to the type screen, whose badge must now read 2.
		shadowOf(a).receiveResult(cartIntent, shadowOf(cart).getResultCode(), null);
		assertEquals("2", a.badgeView.getText().toString());
		// back on the bike, the parts and their sum are listed
		GCGetHotBikes hot = (GCGetHotBikes) ModelFactory.build(1030);
		// The hot bikes for 杭州市 are loaded into the factory instance before the purchase screen is
		// opened with isHot.
		assertTrue(Backend.call(cb -> hot.requestHotBikes("杭州市", "", cb)));
		BikeBuyDetailActivity buy = Robolectric.buildActivity(BikeBuyDetailActivity.class, new Intent().putExtra("isHot", true)).setup().get();
		buy.findViewById(R.id.ll_liebiao).performClick();
		// The screen started by ll_liebiao is answered with RESULT_OK, after which ll_peijians
		// must list the chosen parts.
		shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivity(), Activity.RESULT_OK, null);
		ViewGroup chosen = buy.findViewById(R.id.ll_peijians);
		assertEquals("前灯    X  2", ((TextView) chosen.getChildAt(0)).getText().toString());
		// The sum covers the only chosen part, 前灯 times 2, shown in the row above.
		assertEquals("配件金额：138.0元", ((TextView) chosen.getChildAt(1)).getText().toString());
		buy.findViewById(R.id.common_back).performClick();
	}
}
