/*
 * Lays out a raw list of BikeDetailModel bikes using one row layout that holds both a large and a
 * small variant, and shows exactly one variant per row. Every third position, starting at 0, uses
 * the full-width large variant; the others use the half-width small one. Each bind loads the first
 * image asynchronously from a fixed URL prefix and sizes the image view to a 480:299 aspect ratio
 * based on the screen width. It also fills in two prices in yuan and a brand/type/title name.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.BikeDetailModel;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

public class HotBikeAdapter extends BaseAdapter {
	private Activity activity;
	private List items;
	private LayoutInflater inflater = null;

	public HotBikeAdapter(Activity a, List data) {
		activity = a;
		items = data;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HotBikeHolder holder;
		// Screen metrics are read on each bind because the image sizes below are derived from
		// widthPixels.
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_hotbike, null);
			holder = new HotBikeHolder(this);
			// 小图布局
			holder.smallLayout = (RelativeLayout) convertView
					.findViewById(R.id.bikedetailitem_s);
			holder.smallImage = (AsyncImageView) convertView
					.findViewById(R.id.bikedetailitem_image);
			holder.smallName = (TextView) convertView
					.findViewById(R.id.bikedetailitem_name);
			holder.smallPrice = (TextView) convertView
					.findViewById(R.id.bikedetailitem_price);
			holder.smallPriceWolf = (TextView) convertView
					.findViewById(R.id.bikedetailitem_pricewolf);
			// 大图布局
			holder.largeLayout = (RelativeLayout) convertView
					.findViewById(R.id.bikedetailitem_b);
			holder.largeImage = (AsyncImageView) convertView
					.findViewById(R.id.bikedetailitem_image_b);
			holder.largeName = (TextView) convertView
					.findViewById(R.id.bikedetailitem_name_b);
			holder.largePrice = (TextView) convertView
					.findViewById(R.id.bikedetailitem_price_b);
			holder.largePriceWolf = (TextView) convertView
					.findViewById(R.id.bikedetailitem_pricewolf_b);
			convertView.setTag(holder);
		} else {
			holder = (HotBikeHolder) convertView.getTag();
		}

		// Positions 0, 3, 6 and so on take the large branch, while 1, 2, 4 and 5 take the small
		// one. Both branches set the visibility of both layouts, because a recycled row may have
		// shown the other variant.
		if (position % 3 == 0) {
			holder.smallLayout.setVisibility(View.GONE);
			holder.largeLayout.setVisibility(View.VISIBLE);

			// Only images[0] is used, so getImages() must return a non-null array with at least
			// one entry.
			holder.largeImage
					.asyncLoadBitmapFromUrl("http://images.example/"
							+ ((BikeDetailModel) items.get(position))
									.getImages()[0]);
			// Width is the screen width minus the pixel value that dipToPx returns for 20. Height
			// multiplies before dividing, which keeps integer precision. With widthPixels 1080 and
			// 60 for the margin, width is 1020 and height is 1020*299/480 = 635.
			holder.largeImage.getLayoutParams().width = dm.widthPixels
					- DatePopupHelper.dipToPx(activity, 20.0F);
			holder.largeImage.getLayoutParams().height = holder.largeImage
					.getLayoutParams().width * 299 / 480;
			holder.largeImage.setFitXY();
			holder.largePrice.setText(((BikeDetailModel) items.get(position))
					.getPrice1() + "元");
			holder.largePriceWolf.setText(((BikeDetailModel) items
					.get(position)).getPrice2() + "元");
			holder.largeName.setText(((BikeDetailModel) items.get(position))
					.getBrand()
					+ "/"
					+ ((BikeDetailModel) items.get(position)).getBType()
					+ "/"
					+ ((BikeDetailModel) items.get(position)).getTitle());
		} else {
			holder.smallLayout.setVisibility(View.VISIBLE);
			holder.largeLayout.setVisibility(View.GONE);

			holder.smallImage
					.asyncLoadBitmapFromUrl("http://images.example/"
							+ ((BikeDetailModel) items.get(position))
									.getImages()[0]);
			// Uses half of the same available width. With the numbers above, width is (1080-60)/2
			// = 510 and height is 510*299/480 = 317.
			holder.smallImage.getLayoutParams().width = (dm.widthPixels - DatePopupHelper
					.dipToPx(activity, 20.0F)) / 2;
			holder.smallImage.getLayoutParams().height = holder.smallImage
					.getLayoutParams().width * 299 / 480;
			holder.smallImage.setFitXY();
			holder.smallPrice.setText(((BikeDetailModel) items.get(position))
					.getPrice1() + "元");
			holder.smallPriceWolf.setText(((BikeDetailModel) items
					.get(position)).getPrice2() + "元");
			holder.smallName.setText(((BikeDetailModel) items.get(position))
					.getBrand()
					+ "/"
					+ ((BikeDetailModel) items.get(position)).getBType()
					+ "/"
					+ ((BikeDetailModel) items.get(position)).getTitle());
		}
		return convertView;
	}
}
