/*
 * Shows BrandModel items as listitem_brandmore rows with a picture and the brand name, keeping a
 * BrandHolder in each row's tag so reused rows skip the view lookups.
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

public class BrandAdapter extends BaseAdapter {

	private Context context;
	private List brands = null;

	public BrandAdapter(Context context, List brands) {
		this.context = context;
		this.brands = brands;
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The model is fetched before the reuse check, so every bind casts the element at this
		// position to BrandModel.
		BrandModel brand = (BrandModel) brands.get(position);
		BrandHolder holder;
		if (convertView == null) {
			holder = new BrandHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_brandmore, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_brandName);
			holder.picture = (AsyncImageView) convertView
					.findViewById(R.id.iv_brand);
			convertView.setTag(holder);
		} else {
			holder = (BrandHolder) convertView.getTag();
		}
		// Image and name are set on every bind, since a recycled row still shows its previous
		// brand until then.
		holder.picture.asyncLoadBitmapFromUrl(brand.getPicPath());
		holder.name.setText(brand.getBrand());
		return convertView;
	}
}
