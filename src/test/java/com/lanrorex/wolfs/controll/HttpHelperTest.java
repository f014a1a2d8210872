/*
 * Checks HttpHelper against the test backend. GET parameters must reach the server unaltered, and
 * failed POSTs must not use up the shared client's connections.
 */
package com.lanrorex.wolfs.controll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.model.net.GetTravelDetail;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The requests every job rests on: GET parameters and the shared client's connections. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

	@Before
	public void setUp() {
		Backend.start();
	}

	/**
	 * Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on the
	 * last key.
	 */
	private static Map<String, Object> params(Object... kv) {
		Map<String, Object> p = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			p.put((String) kv[i], kv[i + 1]);
		return p;
	}

	@Test
	public void getSendsSpacesAndReservedCharactersAsTyped() throws Exception {
		// Spaces, '&' and '=' would split or cut the Hezuo parameter if sent unencoded, so reading
		// the trip back proves the value arrived whole.
		String typed = "湖滨 车行 & Co=1";
		try {
			assertTrue(new HttpHelper().requestGet("Admin.ashx", params("Flags", "set", "Table", "trips", "ID", 2, "Hezuo", typed))
					.contains("\"status\":true"));
			GetTravelDetail detail = new GetTravelDetail();
			assertTrue(Backend.call(cb -> detail.requestTravelDetail(2, cb)));
			assertEquals(typed, detail.getModel().getHezuo());
		} finally {
			// Restores the trip's original Hezuo so other tests still see it.
			Backend.set("trips", 2, "Hezuo", "湖滨车行");
		}
	}

	@Test
	public void failedPostsGiveTheirConnectionBack() throws Exception {
		HttpHelper http = new HttpHelper();
		// more unanswered posts than the client keeps connections for one host
		FutureTask<String> posts = new FutureTask<String>(() -> {
			for (int i = 0; i < 11; i++)
				assertEquals("", http.requestPost("NoSuch.ashx", params("Flags", "GetList")));
			return http.requestPost(HttpHelper.versionHandler, params("Flags", "GetVersion"));
		});
		new Thread(posts).start();
		assertTrue(posts.get(20, TimeUnit.SECONDS).contains("\"status\":true"));
	}
}
