/*
 * Turns a list of ZC_bikeModel entries into listitem_bike rows that show picture, brand and title,
 * material and gear text, a pre-authorization amount and a quantity with plus and minus buttons.
 * getView inflates a row only when none is recycled and keeps its child views in a holder stored
 * in the row's tag. On every bind it reads the holder back, attaches plus and minus listeners
 * built with this adapter and the row position, and refreshes all text from the model.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.ZC_bikeModel;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

public class BikeAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	Activity activity;
	List items;
	ImageView imageView;

	public BikeAdapter(Activity activity, ImageView imageView, List items) {
		this.activity = activity;
		this.items = items;
		this.imageView = imageView;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Both getItem and getItemId return the position itself, so callers receive an Integer
		// here rather than a model.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		BikeSelectHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.listitem_bike, null);
			holder = new BikeSelectHolder(this);
			holder.addButton = (Button) view.findViewById(R.id.btn_add);
			holder.minusButton = (Button) view.findViewById(R.id.btn_min);
			holder.countText = (TextView) view.findViewById(R.id.tv_nums);
			holder.nature = (TextView) view.findViewById(R.id.bikeitem_nature);
			holder.name = (TextView) view.findViewById(R.id.bikeitem_name);
			holder.preSale = (TextView) view.findViewById(R.id.bikeitem_yushou);
			holder.picture = (AsyncImageView) view
					.findViewById(R.id.bikeitem_image);
			holder.picture.setFitXY();
			view.setTag(holder);
		}

		// The holder is always read from the tag, so freshly inflated and recycled rows take the
		// same path below.
		holder = (BikeSelectHolder) view.getTag();
		// The listeners are replaced on every bind because a recycled row may now stand for a
		// different position.
		holder.addButton.setOnClickListener(new BikeSelectPlusListener(this, position));
		holder.minusButton.setOnClickListener(new BikeSelectMinusListener(this, position));

		// When the amount is at or below zero, the minus button and count are hidden with
		// INVISIBLE, which keeps their space so the row layout does not shift. For example, an
		// amount of 2 shows both with the text "2".
		if (((ZC_bikeModel) items.get(position)).getAmount() >= 1) {
			holder.minusButton.setVisibility(View.VISIBLE);
			holder.countText.setVisibility(View.VISIBLE);
		} else {
			holder.minusButton.setVisibility(View.INVISIBLE);
			holder.countText.setVisibility(View.INVISIBLE);
		}
		holder.countText.setText(((ZC_bikeModel) items.get(position)).getAmount() + "");
		holder.picture.asyncLoadBitmapFromUrl(((ZC_bikeModel) items.get(position)).getPicPath());
		holder.picture.setBackgroundColor(activity.getResources().getColor(R.color.red));
		// The label reads material ("材料") and gear shifting ("变速"), separated by a full-width
		// semicolon.
		holder.nature.setText("材料："
				+ ((ZC_bikeModel) items.get(position)).getMaterial() + "；变速："
				+ ((ZC_bikeModel) items.get(position)).getBiansu());
		holder.name.setText(((ZC_bikeModel) items.get(position)).getBrand()
				+ ((ZC_bikeModel) items.get(position)).getTitle());
		// The pre-authorization label ("预授权") is followed by the amount in yuan ("元").
		holder.preSale.setText("预授权:"
				+ ((ZC_bikeModel) items.get(position)).getYushou() + "元");
		return view;
	}
}
