/*
 * Binds a list of BikeDetailModel entries to rows inflated from listitem_bikedetail, keeping each
 * row's BikeDetailHolder in the view tag so recycled rows skip the lookups. Each bind loads the
 * first image, writes the price, the gift amounts and a brand/type/title name, and shows or hides
 * the gift panel from the model's open flag. BikeDetailPriceListener flips that flag and the panel
 * in place, and BikeDetailItemListener starts BikeBuyDetailActivity. Both listeners read the
 * adapter's activity and list by the position captured at bind time.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.BikeDetailModel;
import com.lanrorex.wolfs.widget.AsyncImageView;
import com.lanrorex.wolfs.widget.LD_FixGridLayout;

import java.util.List;

/**
 * 自行车列表的适配器
 */
public class BikeDetailAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Raw list, cast to BikeDetailModel on every access; listeners index it by captured position,
	 * so it must not be reordered while rows are shown.
	 */
	List details;
	private LayoutInflater inflater = null;

	public BikeDetailAdapter(Activity activity, List details) {
		this.activity = activity;
		this.details = details;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BikeDetailHolder holder;
		// Child views are looked up only for a fresh inflation; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_bikedetail, null);
			holder = new BikeDetailHolder(this);
			holder.picture = (AsyncImageView) convertView
					.findViewById(R.id.bikedetailitem_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.bikedetailitem_name);
			holder.price = (TextView) convertView
					.findViewById(R.id.bikedetailitem_price);
			holder.discountText = (TextView) convertView
					.findViewById(R.id.bikedetailitem_pricewolf);
			holder.giftValueText = (TextView) convertView
					.findViewById(R.id.giftvalues);
			holder.gifts = (LD_FixGridLayout) convertView.findViewById(R.id.gifts);
			holder.giftLayout = (LinearLayout) convertView.findViewById(R.id.ll_gifts);
			convertView.setTag(holder);
		} else {
			holder = (BikeDetailHolder) convertView.getTag();
		}

		// Only element 0 of getImages() is used, so each model needs at least one image; the path
		// is appended to a fixed base URL.
		holder.picture.asyncLoadBitmapFromUrl("http://bikes.example/" + ((BikeDetailModel) details.get(position))
				.getImages()[0]);
		holder.picture.setFitXY();
		holder.price.setText(((BikeDetailModel) details.get(position))
				.getPrice1() + "元");
		// Shows selected gift money over total gift money, e.g. 30 and 100 give "(30元/100元)".
		holder.giftValueText.setText("(" + ((BikeDetailModel) details.get(position)).getSelectGiftmoney() + "元/" + ((BikeDetailModel) details.get(position)).getGiftMoney() + "元)");
		holder.discountText.setText("特惠礼包（" + ((BikeDetailModel) details.get(position)).getGiftMoney() + "元）");
		// Icons are reset on every bind because a recycled row may still carry the down arrow a
		// price listener set.
		holder.discountText.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.icon_price_wol), null, activity.getResources().getDrawable(R.drawable.arrow_right_gray), null);
		// A new listener per bind captures this position and holder, so a toggle acts on the row
		// now shown.
		holder.discountText.setOnClickListener(new BikeDetailPriceListener(this,position,holder));
		holder.name.setText(((BikeDetailModel) details.get(position))
				.getBrand()
				+ "/"
				+ ((BikeDetailModel) details.get(position))
						.getBType()
				+ "/"
				+ ((BikeDetailModel) details.get(position))
						.getTitle());
		// The open flag lives in the model, not the view, so a recycled row shows the panel state
		// of its current item.
		if(((BikeDetailModel) details.get(position)).isOpen()){
			holder.giftLayout.setVisibility(View.VISIBLE);
		}else{
			holder.giftLayout.setVisibility(View.GONE);
		}
		
		convertView.setOnClickListener(new BikeDetailItemListener(this,position));
		return convertView;
	}
	
	
}
