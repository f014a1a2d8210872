/*
 * Lists BikeStoreModel shops in listitem_shop rows with name, opening hours, picture and distance,
 * caching the views in a ShopHolder stored as the row tag.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.BikeStoreModel;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

/**
 * 门店列表的适配器
 */
public class ShopAdapter extends BaseAdapter {

	private Context context;
	private List shops = null;

	public ShopAdapter(Context context, List shops) {
		this.context = context;
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BikeStoreModel shop = (BikeStoreModel) shops.get(position);
		ShopHolder holder;
		if (convertView == null) {
			holder = new ShopHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_shop, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.zcshopitem_name);
			holder.picture = (AsyncImageView) convertView.findViewById(R.id.zcshopitem_image);
			holder.distance = (TextView) convertView
					.findViewById(R.id.zcshopitem_distance);
			holder.hours = (TextView) convertView.findViewById(R.id.zcshopitem_time);
			// setFitXY is called only when a row is inflated; later binds change only the image
			// source.
			holder.picture.setFitXY();
			convertView.setTag(holder);
		} else {

			holder = (ShopHolder) convertView.getTag();
		}
		holder.name.setText(shop.getShopName());
		holder.hours.setText("营业时间：" + shop.getShopHours());
		holder.picture.asyncLoadBitmapFromUrl(shop.getPicPath());
		 // Distance is printed as returned between fixed text, e.g. 1.5 gives "距离约1.5公里"; no
		 // rounding happens here.
		 holder.distance.setText("距离约" +shop.getDistance()+"公里");
		return convertView;
	}
}
