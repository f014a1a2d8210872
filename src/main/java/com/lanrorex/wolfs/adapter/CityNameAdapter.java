/*
 * Adapts a raw list of CityModel objects into list rows, each showing one city name centred in the
 * first child TextView of an inflated row layout.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.CityModel;

import java.util.List;

public class CityNameAdapter extends BaseAdapter {
	private Activity activity;
	private List cities;
	private LayoutInflater inflater = null;

	public CityNameAdapter(Activity a, List data) {
		activity = a;
		cities = data;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when one is given and otherwise inflates listitem_ercity. The row root
	 * must be a LinearLayout whose child 0 is a TextView, or the casts throw ClassCastException.
	 * Background colour and gravity are reapplied on every bind, not only when the row is
	 * inflated.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.listitem_ercity, null);
		}
		LinearLayout l = (LinearLayout) vi;
		l.setBackgroundColor(Color.WHITE);
		TextView textView = (TextView) l.getChildAt(0);
		textView.setGravity(Gravity.CENTER);
		CityModel city = (CityModel) (cities.get(position));
		textView.setText(city.getCityName());
		return vi;
	}
}
