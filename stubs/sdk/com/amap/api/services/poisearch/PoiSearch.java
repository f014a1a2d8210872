// Stand-in for the AMap search SDK's POI search: a server searching the places file (system property amap.places) by keyword and city.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class PoiSearch {
	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	/** Answers on the main looper; an unreadable places file is code 27, as an unreachable server. */
	public void searchPOIAsyn() {
		PoiResult result = null;
		int code = 0;
		// The places file is read on the calling thread and only the answer is posted; the SDK's
		// async search works off the calling thread.
		try {
			result = new PoiResult(query, search());
		} catch (IOException e) {
			code = 27;
		}
		final PoiResult answer = result;
		final int rcode = code;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onPoiSearched(answer, rcode);
			}
		});
	}

	/** Lines: name, latitude, longitude, city, district, address, tab-separated; # starts a comment. */
	private ArrayList<PoiItem> search() throws IOException {
		ArrayList<PoiItem> found = new ArrayList<PoiItem>();
		int skip = (query.pageNum - 1) * query.pageSize;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("amap.places",
				"stubs/poi/places.txt")), StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			if (line.startsWith("#") || f.length < 6 || found.size() == query.pageSize)
				continue;
			boolean keywordHit = f[0].contains(query.keyword) || f[5].contains(query.keyword);
			boolean cityHit = query.city.isEmpty() || f[3].contains(query.city) || query.city.contains(f[3]);
			if (keywordHit && cityHit && skip-- <= 0)
				found.add(new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[1]),
						Double.parseDouble(f[2])), f[3], f[4]));
		}
		return found;
	}

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rcode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rcode);
	}

	public static class Query {
		final String keyword, city;
		int pageSize = 20, pageNum = 1;

		/**
		 * Category is ignored here; in the SDK it limits results to that place type.
		 */
		public Query(String keyword, String category, String city) {
			this.keyword = keyword;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}
}
