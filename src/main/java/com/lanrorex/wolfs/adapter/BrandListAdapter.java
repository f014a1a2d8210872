/*
 * Shows BrandModel entries as rows holding the brand name and a picture loaded asynchronously from
 * the entry's picture path. It inflates listitem_brand only when no recycled view is passed in,
 * and otherwise reuses the holder kept in the view's tag.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.BrandModel;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

public class BrandListAdapter extends BaseAdapter{

	private Context context;
	private List brands = null;
	
	public BrandListAdapter(Context context, List data){
		this.context = context;
		this.brands = data;
	}
	
	public int getCount() {
		return brands.size();
	}

	public Object getItem(int position) {
		// Unlike getItemId, this returns the model object itself.
		return brands.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder holder = null;
		BrandModel brand = (BrandModel)brands.get(position);
		
		// view holder pattern
		if(convertView == null){
			holder = new BrandViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_brand, null);
			holder.brandName = (TextView)convertView.findViewById(R.id.tv_brandName);
			holder.brandImage = (AsyncImageView)convertView.findViewById(R.id.iv_brand);
			convertView.setTag(holder);
		}else{
			holder = (BrandViewHolder)convertView.getTag();
		}
		
		// The image is reset to the icon_brandinit drawable before the load starts. A recycled row
		// therefore shows that drawable, rather than the previous brand's picture, until the new
		// one arrives.
		holder.brandImage.getView().setImageResource(R.drawable.icon_brandinit);
		holder.brandImage.asyncLoadBitmapFromUrl(((BrandModel)brands.get(position)).getPicPath());		
		holder.brandName.setText(((BrandModel)brands.get(position)).getBrand());
		
		return convertView;
	}
}
