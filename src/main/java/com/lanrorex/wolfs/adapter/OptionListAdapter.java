/*
 * Binds a fixed String array to rows whose root view must be a TextView. A recycled row is reused
 * by setting its text again.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

/**
 * One text cell per option; getItem gives the option's String.
 */
public class OptionListAdapter extends BaseAdapter {
	private String[] items;
	private Context context;
	private LayoutInflater inflater;

	public OptionListAdapter(String[] items, Context context, LayoutInflater inflater) {
		this.items = items;
		this.context = context;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change if the array order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated with a null parent, so layout params on listitem_option's root
			// are not applied.
			convertView = inflater.inflate(R.layout.listitem_option, null);
		}
		((TextView) convertView).setText(items[position]);
		return convertView;
	}
}
