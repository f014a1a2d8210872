/*
 * Lists CityModel entries by city name and implements SectionIndexer, using the character value of
 * each entry's first sort letter as its section number. A row shows its catalog header only when
 * it is the first position carrying that section, which groups a list sorted by letter under one
 * header per letter.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.CityModel;

import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer{
	private Context context;
	private List items = null;		// 数据
	
	public CityAdapter(Context context, List data){
		this.context = context;
		this.items = data;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CityViewHolder holder;
		CityModel city = (CityModel)items.get(position);
		
		// view holder pattern
		if(view == null){
			holder = new CityViewHolder();
			
			view = LayoutInflater.from(context).inflate(R.layout.fragment_phone_constacts_item, null);
			holder.title = (TextView)view.findViewById(R.id.title);
			holder.catalog = (TextView)view.findViewById(R.id.catalog);
			view.setTag(holder);
		}else{
			holder = (CityViewHolder)view.getTag();
		}
		
		// 根据position获取分类的首字母的char asci值
		int section = getSectionForPosition(position);
		 
		//如果当前位置等于该分类首字母的char的asci值的位置，则认为是第一次出现
		if(position == getPositionForSection(section)){
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(city.getSortLetters());
		}else{
			holder.catalog.setVisibility(View.GONE);
		}
		
		holder.title.setText(((CityModel)items.get(position)).getCityName());
		return view;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的char ascill值
	 */
	@Override
	public int getSectionForPosition(int position) {
		// The raw first character is used without changing case, and an empty sort string makes
		// charAt throw StringIndexOutOfBoundsException.
		return ((CityModel)this.items.get(position)).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascill值获取其第一次出现该首字母的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// The scan is linear and returns the first match, so each getView call costs up to one
		// pass over the list.
		for(int i=0;i<getCount();i++){
			String sortStr = ((CityModel)this.items.get(i)).getSortLetters();
			// Only the entry's letter is uppercased, so a section matches only if it is itself an
			// uppercase character. For example, 66 ('B') matches entries starting with 'B' or 'b'.
			// When nothing matches, the result is -1.
			char firstChar = sortStr.toUpperCase().charAt(0);
			if(firstChar == section){
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
