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
		// shops must not be null; the list is held by reference, not copied.
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the cart adapters, getItem returns the model itself.
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BikeStoreModel shop = (BikeStoreModel) shops.get(position);
		ShopHolder view;
		// Views are looked up only for a newly inflated row; recycled rows reuse the holder from
		// the tag.
		if (convertView == null) {
			view = new ShopHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_shop, null);
			view.name = (TextView) convertView
					.findViewById(R.id.zcshopitem_name);
			view.picture = (AsyncImageView) convertView.findViewById(R.id.zcshopitem_image);
			view.distance = (TextView) convertView
					.findViewById(R.id.zcshopitem_distance);
			view.hours = (TextView) convertView.findViewById(R.id.zcshopitem_time);
			view.picture.setFitXY();
			convertView.setTag(view);
		} else {

			view = (ShopHolder) convertView.getTag();
		}
		view.name.setText(shop.getShopName());
		view.hours.setText("营业时间：" + shop.getShopHours());
		view.picture.asyncLoadBitmapFromUrl(shop.getPicPath());
		 // The distance is shown as returned, in kilometres per the label, with no rounding.
		 view.distance.setText("距离约" +shop.getDistance()+"公里");
		return convertView;
	}
}
