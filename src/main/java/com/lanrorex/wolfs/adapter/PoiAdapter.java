/*
 * Lists AMap PoiItem search results by title. Each row is inflated from listitem_poi with the
 * context's LayoutInflater and reused once recycled.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.lanrorex.wolfs.R;

import java.util.List;

/**
 * One row per place found by the POI search, showing its title.
 */
public class PoiAdapter extends BaseAdapter {
	private Context context;
	private List<PoiItem> items;

	public PoiAdapter(Context context, List<PoiItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the PoiItem itself, so a click handler can read its other data.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A null parent drops the root's layout params, and that root must be a TextView for
			// the cast below.
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_poi, null);
		}
		((TextView) convertView).setText(items.get(position).getTitle());
		return convertView;
	}
}
