/*
 * Shows each entry as a centered TextView inflated from spinner_text, with a text size of 12 and
 * the mainColor resource. Entries must be CharSequence values such as Strings, or the cast throws
 * ClassCastException. getItem returns null and getItemId returns 0 for every position.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

import java.util.List;

public class SpinnerTextAdapter extends BaseAdapter {

	private List items;
	private Activity activity;	
	private LayoutInflater inflater;
	
	public SpinnerTextAdapter(List items, Activity activity){
		this.activity = activity;
		this.items = items;
		this.inflater = activity.getLayoutInflater();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.spinner_text, null);
		}
		// The whole inflated row is cast to TextView, so the root of spinner_text must be a
		// TextView.
		textView = (TextView)convertView;
		textView.setText((CharSequence) items.get(position));
		// TextView.setTextSize(float) takes scaled sp units, so 12 follows the user's font scale.
		textView.setTextSize(12);
		textView.setTextColor(activity.getResources().getColor(R.color.mainColor));
		textView.setGravity(Gravity.CENTER);
		
		return convertView;
	}
}
