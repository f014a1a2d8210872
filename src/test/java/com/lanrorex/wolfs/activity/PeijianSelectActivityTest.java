/*
 * Opens PeijianSelectActivity for shop 1 and part type 1. It checks that the list in the view
 * grid_types holds two entries, with 尾灯 second.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeijianSelectActivityTest {

	@Test
	public void listsShopPartsOfOneType() throws Exception {
		Backend.start();
		PeijianSelectActivity a = Robolectric.buildActivity(PeijianSelectActivity.class,
				new Intent().putExtra("ShopID", 1).putExtra("TypeID", 1)).setup().get();
		ListView list = a.findViewById(R.id.grid_types);
		// The adapter's items are compared directly with a part name, so item 1 must equal the
		// string 尾灯.
		Backend.until(() -> list.getCount() == 2);
		assertEquals("尾灯", list.getAdapter().getItem(1));
	}
}
