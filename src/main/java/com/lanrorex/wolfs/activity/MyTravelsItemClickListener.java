/*
 * Tapping a travel-list row only shows a toast with its zero-based position, for example "0" for
 * the first row.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.util.Dialogs;

class MyTravelsItemClickListener implements AdapterView.OnItemClickListener {

	final MyTravelsActivity activity;

	MyTravelsItemClickListener(MyTravelsActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Dialogs.showToast(String.valueOf(position));
	}

}
