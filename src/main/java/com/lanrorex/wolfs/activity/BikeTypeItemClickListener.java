/*
 * Opens BikeDetailListSelectActivity for a tapped type. It passes the type's ID and title, plus
 * the brand slot and brand ID read from this activity's own starting intent, then plays the
 * forward transition.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.util.Animations;

class BikeTypeItemClickListener implements AdapterView.OnItemClickListener {
	final BikeTypeActivity activity;

	BikeTypeItemClickListener(BikeTypeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(this.activity,
				BikeDetailListSelectActivity.class);
		// With hasHotBikes set, list positions run one ahead of the type list, so tapped row 3
		// reads type index 2. Otherwise row 3 reads index 3 directly.
		if (this.activity.hasHotBikes) {
			intent.putExtra("TypeID",
					this.activity.typeModel.getList().get(position - 1).getID());
			intent
					.putExtra(
							"Type",
							this.activity.typeModel.getList().get(position - 1)
									.getTitle());
			// Passes on the brand's slot in the filter list (0, "全部", when absent) and the ID extra.
			intent.putExtra("brandposition", this.activity.getIntent()
					.getIntExtra("position", -1) + 1);
			// brandID falls back to 0 when the starting intent carries no ID extra.
			intent.putExtra("brandID",
					this.activity.getIntent().getIntExtra("ID", 0));
		} else {
			intent.putExtra("TypeID",
					this.activity.typeModel.getList().get(position).getID());
			intent.putExtra("Type",
					this.activity.typeModel.getList().get(position).getTitle());
			intent.putExtra("brandposition", this.activity.getIntent()
					.getIntExtra("position", -1) + 1);
			intent.putExtra("brandID",
					this.activity.getIntent().getIntExtra("ID", 0));
		}
		this.activity.startActivity(intent);
		Animations.applyForwardTransition(this.activity);
	}
}
