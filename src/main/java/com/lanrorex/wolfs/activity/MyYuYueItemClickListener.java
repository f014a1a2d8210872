/*
 * Opens the booking detail screen for a tapped row, passing the booking's ID and its list
 * position, and waits for a result under request code 14.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.model.MyYuyueModel;
import com.lanrorex.wolfs.util.Animations;

class MyYuYueItemClickListener implements AdapterView.OnItemClickListener {

    final MyYuYueActivity activity;

    MyYuYueItemClickListener(MyYuYueActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MyYuyueDetailActitivty.class);
        // The position indexes the model's list directly, so the adapter's rows must follow the
        // same order as bookingsModel's list.
        intent.putExtra("ID", ((MyYuyueModel) activity.bookingsModel.getList().get(position)).getID());
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 14);
        Animations.applyForwardTransition(activity);

    }

}
