/*
 * On a tap, marks the type row selected, keeps it in selectedTypeView and sets typeId. It then
 * either loads the items or, if they are already loaded, posts 33 so PeijianTypeHandler refilters
 * them.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.AdapterView;

class PeijianTypeItemClickListener implements AdapterView.OnItemClickListener {
	final PeijianTypeActivity activity;
	
	PeijianTypeItemClickListener(PeijianTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		view.setSelected(true);
		activity.selectedTypeView = view;

		activity.typeId = activity.typeModel.getList().get(position)
				.getID();
		if (activity.peijiansModel.getList().size() == 0) {
			activity.loadPeijians();
		} else {
			activity.handler.sendEmptyMessage(33);
		}
	}

}
