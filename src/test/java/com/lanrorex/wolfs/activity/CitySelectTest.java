/*
 * Covers the city and district pickers, the delivery-city list and the address search, each built
 * by open() and run through setup. pick waits until row finds a matching entry, then clicks it.
 * row matches on the city name when the adapter holds CityModel items, and otherwise on the first
 * child's text of a freshly built row view. result asserts the screen is finishing with RESULT_OK
 * and returns its result intent, whose extras the tests join into one string to compare.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.fragment.HomeFragment;
import com.lanrorex.wolfs.model.CityModel;
import com.lanrorex.wolfs.util.CityPinyinComparator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The city pickers (A3, A11), the delivery city (A12) and the address search (A13). */
@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	/** Waits for a row whose text starts with the name and clicks it. */
	static void pick(ListView list, String name) throws InterruptedException {
		Backend.until(() -> row(list, name) >= 0);
		// The index is looked up again after the wait, since the condition given to until only
		// reports whether a match exists.
		int i = row(list, name);
		list.performItemClick(null, i, i);
	}

	private static int row(ListView list, String name) {
		// The adapter null check lets row be polled before the list has an adapter, returning -1
		// then; the first row whose text starts with the name wins.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if ((item instanceof CityModel ? ((CityModel) item).getCityName()
					: ((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0)).getText().toString()).startsWith(name))
				return i;
		}
		return -1;
	}

	private static Intent result(Activity a) {
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		return shadowOf(a).getResultIntent();
	}

	private static <T extends Activity> T open(Class<T> c, Intent intent) {
		// setClass fills in the component, so callers pass an Intent holding only extras.
		return Robolectric.buildActivity(c, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	@Test
	public void pickServiceCityReturnsFirstDistrict() throws Exception {
		GCCitySelectActivity picker = open(GCCitySelectActivity.class, new Intent().putExtra("isChild", false));
		// With isChild false, picking the city finishes at once with its first district: 西湖区,
		// CityID 11 and ParentID 1.
		pick(picker.findViewById(R.id.country_lvcountry), "杭州市");
		Backend.until(picker::isFinishing);
		Intent data = result(picker);
		assertEquals("杭州市/西湖区/11/1", data.getStringExtra("City1") + "/" + data.getStringExtra("City2") + "/"
				+ data.getIntExtra("CityID", 0) + "/" + data.getIntExtra("ParentID", 0));
	}

	@Test
	public void pickDistrictFromPopup() throws Exception {
		GCCitySelectActivity picker = open(GCCitySelectActivity.class, new Intent().putExtra("isChild", true)
				.putExtra("isCity", true).putExtra("CityName", "北京市").putExtra("ParentID", 2));
		ListView cities = picker.findViewById(R.id.country_lvcountry);
		pick(cities, "北京市");
		// After the pick, item 0 of the city list must carry the sort-letter label checked here
		// rather than a letter.
		assertEquals("当前城市", ((CityModel) cities.getAdapter().getItem(0)).getSortLetters());
		ListView districts = picker.popupWindow.getContentView().findViewById(R.id.lv_cities);
		// another city list opened meanwhile leaves this one's rows to this screen
		open(BrotherCitiesActivity.class, new Intent().putExtra("AgentId", "1"));
		Backend.until(() -> districts.getAdapter().getCount() > 0);
		assertSame(picker, districts.getAdapter().getView(0, null, districts).getContext());
		pick(districts, "海淀区");
		Intent data = result(picker);
		assertEquals("北京市/海淀区/22/2", data.getStringExtra("City1") + "/" + data.getStringExtra("City2") + "/"
				+ data.getIntExtra("CityID", 0) + "/" + data.getIntExtra("ParentID", 0));
	}

	@Test
	public void cityListReturnsPickedCity() throws Exception {
		// a city without pinyin is listed under "#"
		Backend.set("cities", 3, "Pinyin", "");
		try {
			CitySelectActivity picker = open(CitySelectActivity.class, new Intent());
			ListView list = picker.findViewById(R.id.country_lvcountry);
			Backend.until(() -> row(list, "上海市") >= 0
					&& "#".equals(((CityModel) list.getAdapter().getItem(row(list, "上海市"))).getSortLetters()));
			pick(list, "上海市");
			assertEquals("上海市", result(picker).getStringExtra("city"));
		} finally {
			Backend.set("cities", 3, "Pinyin", "shanghai");
		}
		// cities under the same letter order by pinyin, whichever is asked first
		CityModel a = new CityModel(), b = new CityModel();
		a.setSortLetters("#");
		a.setPinyin("");
		b.setSortLetters("#");
		b.setPinyin("");
		assertEquals(0, new CityPinyinComparator().compare(a, b));
	}

	@Test
	public void deliveryCityOnlyAmongAgentCities() throws Exception {
		BrotherCitiesActivity brothers = open(BrotherCitiesActivity.class, new Intent().putExtra("AgentId", "1"));
		ListView list = brothers.findViewById(R.id.lv_cities);
		pick(list, "拱墅区");
		// The dialog for a district outside the agent's cities is answered with its button, and
		// the screen must stay open; only 上城区 is then returned.
		NewHomeActivityTest.answer("该城市不在该车辆的配送范围", "确定");
		assertTrue(!brothers.isFinishing());
		pick(list, "上城区");
		assertEquals("上城区", result(brothers).getStringExtra("City2"));
	}

	@Test
	public void addressSearchReturnsPlace() throws Exception {
		// With location off and no stored city name, the title shows curCity and the search button
		// stays hidden until a keyword is typed.
		HomeFragment.locationOk = false;
		GetMyLocaionActvity.cityName = "";
		NewHomeActivity.curCity = "上海市";
		GetMyLocaionActvity search = open(GetMyLocaionActvity.class, new Intent());
		assertEquals("上海市", ((TextView) search.findViewById(R.id.common_title)).getText().toString());
		assertEquals(View.GONE, search.findViewById(R.id.locationsearch).getVisibility());
		search.findViewById(R.id.common_title).performClick();
		ShadowActivity.IntentForResult cities = shadowOf(search).getNextStartedActivityForResult();
		assertEquals(CitySelectActivity.class.getName(), cities.intent.getComponent().getClassName());
		// receiveResult delivers the picked city as if CitySelectActivity had returned, and the
		// title switches to it.
		shadowOf(search).receiveResult(cities.intent, Activity.RESULT_OK, new Intent().putExtra("city", "杭州市"));
		assertEquals("杭州市", ((TextView) search.findViewById(R.id.common_title)).getText().toString());
		((TextView) search.findViewById(R.id.keyWord)).setText("广场");
		assertEquals(View.VISIBLE, search.findViewById(R.id.locationsearch).getVisibility());
		search.findViewById(R.id.locationsearch).performClick();
		ListView list = search.findViewById(R.id.lv_poDsitions);
		// The keyword search must list two places; tapping the first returns its name, area, city
		// and coordinates.
		Backend.until(() -> list.getAdapter().getCount() == 2);
		list.performItemClick(null, 0, 0);
		Intent data = result(search);
		assertEquals("西湖文化广场/拱墅区/杭州市", data.getStringExtra("location") + "/" + data.getStringExtra("Area") + "/"
				+ data.getStringExtra("City"));
		assertEquals(30.2774, data.getDoubleExtra("Lat", 0), 1e-6);
		assertEquals(120.1636, data.getDoubleExtra("Lng", 0), 1e-6);
	}
}
