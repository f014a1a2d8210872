/*
 * Shows TypeModel titles in listitem_type rows, writing each title into the first child of the row
 * without a holder.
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
import com.lanrorex.wolfs.model.TypeModel;

import java.util.List;

/**
 * 车型列表的适配器
 */
public class TypeAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Activity activity;
	private List types;

	public TypeAdapter(Activity activity, List types) {
		this.activity = activity;
		this.types = types;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the TypeModel itself, while getItemId is just the position.
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each bind walks to child 0 again; the row root must be a LinearLayout with a TextView
		// first, otherwise the casts throw.
		View v = convertView;
		if (convertView == null) {
			v = inflater.inflate(R.layout.listitem_type, null);
		}
		((TextView) ((LinearLayout) v).getChildAt(0)).setText(((TypeModel) types
				.get(position)).getTitle());
		return v;
	}

}
