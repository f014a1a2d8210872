/*
 * Binds ZC_BikeService entries to listitem_bike rows with add and minus buttons, an amount, a
 * title, content text, a price and an image. Holders are created once per inflated row and kept in
 * the view tag. Each bind attaches fresh BikeServicesPlusListener and BikeServicesMinusListener
 * instances for the position. They change the model's amount and the static count on
 * ZC_BikeServicesSelectActivity, then call notifyDataSetChanged, which reruns getView to redraw
 * the amount.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.ZC_BikeService;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

/**
 * 商品选择界面
 */
public class BikeServicesAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	Activity activity;
	List items;
	/**
	 * Replaced by the plus listener on each click with a new ImageView used for the fly-to-cart
	 * animation.
	 */
	ImageView flyImage;

	public BikeServicesAdapter(Activity activity, ImageView flyImage,
			List services) {
		this.activity = activity;
		this.items = services;
		this.flyImage = flyImage;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		BikeServicesHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_bike, null);
			holder = new BikeServicesHolder(this);
			holder.addButton = (Button) convertView.findViewById(R.id.btn_add);
			holder.minusButton = (Button) convertView
					.findViewById(R.id.btn_min);
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_nums);
			holder.nature = (TextView) convertView
					.findViewById(R.id.bikeitem_nature);
			holder.name = (TextView) convertView.findViewById(R.id.bikeitem_name);
			holder.preSale = (TextView) convertView
					.findViewById(R.id.bikeitem_yushou);
			holder.picture = (AsyncImageView) convertView
					.findViewById(R.id.bikeitem_image);
			holder.picture.setFitXY();
			convertView.setTag(holder);
		} else {
			holder = (BikeServicesHolder) convertView.getTag();
		}

		// Listeners are replaced on each bind so a recycled row's buttons act on its current
		// position.
		holder.addButton.setOnClickListener(new BikeServicesPlusListener(this,
				position));
		holder.minusButton.setOnClickListener(new BikeServicesMinusListener(this,
				position));

		// At amount 0 the minus button and count are hidden, and from 1 up they are shown;
		// INVISIBLE keeps their space in the row layout.
		if (((ZC_BikeService) items.get(position))
				.getAmount() >= 1) {
			holder.minusButton.setVisibility(View.VISIBLE);
			holder.countText.setVisibility(View.VISIBLE);
		} else {
			holder.minusButton.setVisibility(View.INVISIBLE);
			holder.countText.setVisibility(View.INVISIBLE);
		}

		holder.countText.setText(((ZC_BikeService) items
				.get(position))
				.getAmount() + "");
		holder.picture.asyncLoadBitmapFromUrl(((ZC_BikeService) items
				.get(position)).getPicPath());
		holder.nature.setText(((ZC_BikeService) items
				.get(position)).getContent());
		holder.name.setText(((ZC_BikeService) items
				.get(position)).getTitle());
		holder.preSale.setText(((ZC_BikeService) items
				.get(position)).getPrice() + "元");
		return convertView;
	}
}
