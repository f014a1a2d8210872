/*
 * Shows SeriesModel titles, one per listitem_series1 row, writing each title into the first child
 * of the row without a holder.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.SeriesModel;

import java.util.List;

/**
 * 车系列表的适配器
 */
public class SeriesAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Activity activity;
	private List series;

	public SeriesAdapter(Activity activity, List series) {
		this.activity = activity;
		this.series = series;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return series.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the SeriesModel itself, while getItemId is just the position.
		return series.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused as they are; the layout root must be a LinearLayout whose
		// first child is a TextView, or the casts below throw ClassCastException.
		View v = convertView;
		if (convertView == null) {
			v = inflater.inflate(R.layout.listitem_series1, null);
		}
		((TextView) ((LinearLayout) v).getChildAt(0)).setText(((SeriesModel) series
				.get(position)).getTitle());
		return v;
	}

}
