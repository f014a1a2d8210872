/*
 * Drives the bike list screen under Robolectric with a Backend started per test. Each test sets
 * the static city and brand choices, then builds the activity with a TypeID extra and waits for
 * the first load. One test narrows the list with a price filter and taps the remaining bike, which
 * must start BikeBuyDetailActivity for a result. The other checks the gifts of a bike listed in
 * another city.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.BikeDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class BikeDetailListSelectActivityTest {

	@Test
	public void filtersByPriceAndOpensBike() throws Exception {
		Backend.start();
		NewHomeActivity.curCity = "杭州市";
		BikeDetailListSelectActivity.selectedBrandName = "全部";
		BikeDetailListSelectActivity a = Robolectric.buildActivity(BikeDetailListSelectActivity.class,
				new Intent().putExtra("TypeID", 3)).setup().get();
		// The filter button is touched only once exactly one bike is listed and the loading dialog
		// is gone, so the first load cannot still be running.
		Backend.until(() -> a.detailAdapter.getCount() == 1 && !a.loadingDialog.isShowing());
		a.findViewById(R.id.common_person).performClick();
		// all four filter answers (the types one resets the type filter); a late one would close the dialog the search shows
		Backend.until(() -> a.priceGrid.getChildCount() == 4 && a.brandLayout.getChildCount() == 4 && a.typeLayout.getChildCount() == 4
				&& a.subieGrid.getChildCount() == 4 && !a.loadingDialog.isShowing());
		// Child 2 is the third price option; with this city and TypeID 3 the search leaves exactly
		// one bike.
		a.priceGrid.getChildAt(2).performClick();
		a.selectorWindow.getContentView().findViewById(R.id.btnSearch).performClick();
		Backend.until(() -> !a.loadingDialog.isShowing());
		assertEquals(1, a.detailAdapter.getCount());
		assertEquals("山行 X2", ((BikeDetailModel) a.detailAdapter.getItem(0)).getTitle());
		a.detailAdapter.getView(0, null, (ViewGroup) a.findViewById(R.id.lv_bikedetaillist)).performClick();
		// The row click starts an activity for a result, so the intent is read with
		// getNextStartedActivityForResult; it must carry request code 11 and the row position 0.
		IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(BikeBuyDetailActivity.class.getName(), buy.intent.getComponent().getClassName());
		assertEquals(11, buy.requestCode);
		assertEquals(0, buy.intent.getIntExtra("position", -1));
	}

	@Test
	public void listsABikeWhosePackNamesNoItems() throws Exception {
		Backend.start();
		NewHomeActivity.curCity = "北京市";
		BikeDetailListSelectActivity.selectedBrandName = "全部";
		BikeDetailListSelectActivity a = Robolectric.buildActivity(BikeDetailListSelectActivity.class,
				new Intent().putExtra("TypeID", 2)).setup().get();
		Backend.until(() -> a.detailAdapter.getCount() == 1 && !a.loadingDialog.isShowing());
		assertEquals("车友礼包", ((BikeDetailModel) a.detailAdapter.getItem(0)).getGifts()[0].getTitle());
	}
}
