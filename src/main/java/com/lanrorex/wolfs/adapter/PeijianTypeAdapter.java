/*
 * Lists PeijianTypeModel entries by their title in single-TextView rows. The list is read on every
 * call, so any change needs notifyDataSetChanged to show.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.PeijianTypeModel;

import java.util.List;

/**
 * One row per part type, showing its Title.
 */
public class PeijianTypeAdapter extends BaseAdapter {
	private List<PeijianTypeModel> types;
	private Context context;
	private LayoutInflater inflater;

	public PeijianTypeAdapter(List<PeijianTypeModel> types, Context context, LayoutInflater inflater) {
		this.types = types;
		this.context = context;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the model itself, so click handlers can read its other fields.
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated without a parent, and the root of listitem_peijiantype must be a
			// TextView for the cast below.
			convertView = inflater.inflate(R.layout.listitem_peijiantype, null);
		}
		((TextView) convertView).setText(types.get(position).getTitle());
		return convertView;
	}
}
