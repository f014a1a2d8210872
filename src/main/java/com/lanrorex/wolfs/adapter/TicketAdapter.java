/*
 * Shows TicketModel entries as listitem_ticket rows whose title is the city name and whose
 * description is the address. It inflates a row only when none is recycled and then reads the
 * holder back from the tag on every bind. getItem and getItemId both return the position.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.TicketModel;

import java.util.List;

public class TicketAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Activity activity;
	private List items;	
	
	public TicketAdapter(Activity activity, List items){
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TicketViewHolder holder = null; 
		
		if(view==null){
			view = inflater.inflate(R.layout.listitem_ticket, null);
			holder = new TicketViewHolder(this);
			holder.title = (TextView)view.findViewById(R.id.tvTitle);
			holder.description = (TextView)view.findViewById(R.id.tvDes);
			view.setTag(holder);
		}
		// Both new and recycled rows get their holder from the tag.
		holder = (TicketViewHolder)view.getTag();
		TicketModel t = (TicketModel)items.get(position);
		holder.title.setText(t.getCityName());
		holder.description.setText(t.getAddress());
		return view;
	}
}
