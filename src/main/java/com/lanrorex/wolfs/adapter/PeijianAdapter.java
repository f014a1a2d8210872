/*
 * Turns PeijianModel parts into rows that reuse the listitem_bike layout, showing picture, title,
 * original and current price, and a quantity with plus and minus buttons. getView keeps the child
 * views in a holder stored in the row tag and attaches new PeijianAddClickListener and
 * PeijianMinusClickListener instances for the current position on every bind. Those listeners
 * change the item's amount and the activity's cart count, then call notifyDataSetChanged, which
 * sends control back through getView to redraw the quantity.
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
import com.lanrorex.wolfs.model.PeijianModel;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

public class PeijianAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	Activity activity;
	List items;
	ImageView imageView;

	public PeijianAdapter(Activity activity, ImageView imageView, List items) {
		this.activity = activity;
		this.items = items;
		this.imageView = imageView;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(final int position, View view, ViewGroup parent) {
		PeijianViewHolder holder = null;

		if (view == null) {
			// Because the bike layout is reused, its bike-named views hold part data: nature shows
			// the original price and preSale shows the current price.
			view = inflater.inflate(R.layout.listitem_bike, null);
			holder = new PeijianViewHolder(this);
			holder.addButton = (Button) view.findViewById(R.id.btn_add);
			holder.minusButton = (Button) view.findViewById(R.id.btn_min);
			holder.count = (TextView) view.findViewById(R.id.tv_nums);
			holder.nature = (TextView) view.findViewById(R.id.bikeitem_nature);
			holder.name = (TextView) view.findViewById(R.id.bikeitem_name);
			holder.preSale = (TextView) view.findViewById(R.id.bikeitem_yushou);
			holder.image = (AsyncImageView) view
					.findViewById(R.id.bikeitem_image);
			holder.image.setFitXY();
			view.setTag(holder);
		}

		holder = (PeijianViewHolder) view.getTag();
		// The listeners are replaced on each bind so that a recycled row acts on the position it
		// now shows.
		holder.addButton.setOnClickListener(new PeijianAddClickListener(this, position));
		holder.minusButton.setOnClickListener(new PeijianMinusClickListener(this, position));
		
		// At an amount of 0 the minus button and count are INVISIBLE but keep their space. At an
		// amount of 1 or more, both show, for example "3".
		if (((PeijianModel) items.get(position)).getAmount() >= 1) {
			holder.minusButton.setVisibility(View.VISIBLE);
			holder.count.setVisibility(View.VISIBLE);
		} else {
			holder.minusButton.setVisibility(View.INVISIBLE);
			holder.count.setVisibility(View.INVISIBLE);
		}
		holder.count.setText(((PeijianModel) items.get(position)).getAmount()+"");
		holder.image
				.asyncLoadBitmapFromUrl("http://server.example/"+((PeijianModel) items.get(position)).getPicPath());
		holder.image.setBackgroundColor(activity.getResources().getColor(R.color.red));
		// "原价" means original price and "现价" means current price, both in yuan ("元").
		holder.nature.setText("原价"
				+  ((PeijianModel) items.get(position)).getPrice1() + "元");
		holder.name.setText(((PeijianModel) items.get(position)).getTitle());
		holder.preSale.setText("现价:"
				+ ((PeijianModel) items.get(position)).getPrice2() + "元");
		return view;
	}
}
