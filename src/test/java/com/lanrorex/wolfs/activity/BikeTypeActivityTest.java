/*
 * Checks that a brand chosen earlier survives into the filtered list. The static brand is set and
 * the hot-bike list emptied, then BikeTypeActivity is opened for brand ID 2 and its first type row
 * is clicked. The intent it starts builds BikeDetailListSelectActivity, and a search from that
 * screen's filter popup, with no option tapped, must return one bike of the chosen brand.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.BikeDetailModel;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.util.ModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BikeTypeActivityTest {

	@Test
	public void typeOpensFilteredListKeepingChosenBrand() throws Exception {
		Backend.start();
		((GCGetHotBikes) ModelFactory.build(1030)).getList().clear();
		NewHomeActivity.curCity = "杭州市";
		BikeDetailListSelectActivity.selectedBrandName = "山行";
		Intent brand = new Intent().putExtra("ID", 2).putExtra("position", 1);
		BikeTypeActivity a = Robolectric.buildActivity(BikeTypeActivity.class, brand).setup().get();
		ListView types = a.findViewById(R.id.grid_types);
		Backend.until(() -> types.getCount() == 3);
		// Position 0 is the first of the three types and must yield TypeID 1 in the started
		// intent.
		types.performItemClick(null, 0, 0);
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals(1, list.getIntExtra("TypeID", 0));
		BikeDetailListSelectActivity f = Robolectric.buildActivity(BikeDetailListSelectActivity.class, list).setup().get();
		// the first bike list, then all four filter answers; a late one would close the dialog the search shows
		Backend.until(() -> !f.loadingDialog.isShowing());
		f.findViewById(R.id.common_person).performClick();
		Backend.until(() -> f.priceGrid.getChildCount() == 4 && f.brandLayout.getChildCount() == 4 && f.typeLayout.getChildCount() == 4
				&& f.subieGrid.getChildCount() == 4 && !f.loadingDialog.isShowing());
		// No filter option is tapped, so the result depends only on the brand set in
		// selectedBrandName before the screens opened.
		f.selectorWindow.getContentView().findViewById(R.id.btnSearch).performClick();
		Backend.until(() -> !f.loadingDialog.isShowing());
		assertEquals(1, f.detailAdapter.getCount());
		assertEquals("山行", ((BikeDetailModel) f.detailAdapter.getItem(0)).getBrand());
	}
}
