/*
 * Binds a raw list of GiftManageModel entries to listitem_giftmanage rows, showing the title, a
 * labelled phone number and a labelled redemption code. Views are found once per inflated row and
 * kept in a GiftManageHolder set as the row tag, so recycled rows are refilled without another
 * lookup.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.GiftManageModel;

import java.util.List;

public class GiftManageAdapter extends BaseAdapter {

	private List gifts;
	private LayoutInflater inflater;
	private Activity activity;

	public GiftManageAdapter(Activity activity, List gifts) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftManageHolder holder;
		if (convertView == null) {
			holder = new GiftManageHolder(this);
			convertView = inflater.inflate(R.layout.listitem_giftmanage, null);
			holder.title = (TextView) convertView.findViewById(R.id.manageTitle);
			holder.phone = (TextView) convertView.findViewById(R.id.managePhone);
			holder.keyword = (TextView) convertView.findViewById(R.id.manageKeword);
			convertView.setTag(holder);
		} else {
			holder = (GiftManageHolder) convertView.getTag();
		}

		// Every list element must be a GiftManageModel. All three views are overwritten on each
		// bind, so no text from a previous row survives recycling.
		GiftManageModel gift = (GiftManageModel) gifts.get(position);
		holder.title.setText(gift.getTitle());
		holder.phone.setText("联系方式：" + gift.getPhone());
		holder.keyword.setText("兑换码：" + gift.getKeyWord());

		return convertView;
	}

}
