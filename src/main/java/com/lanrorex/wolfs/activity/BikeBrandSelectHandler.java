/*
 * Applies request results to the brand-select screen on the handler's thread. Messages 1 and 2
 * carry the brand request's success or error, and 33 and 34 carry those of the hot-bikes request.
 * Every message first dismisses the loading dialog.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrorex.wolfs.util.Dialogs;

class BikeBrandSelectHandler extends Handler {

    final BikeBrandSelectActivity activity;

    BikeBrandSelectHandler(BikeBrandSelectActivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingDialog.dismiss();
        switch (msg.what) {
            case 1:
                // The list is replaced rather than appended, so repeated loads do not duplicate
                // brands. The grid height is then recomputed with measureGridHeight to fit the new
                // count.
                activity.brands.clear();
                activity.brands.addAll(activity.brandRequest.getList());
                activity.brandGridAdapter.notifyDataSetChanged();
                activity.brandGrid.getLayoutParams().height = activity.measureGridHeight();
                return;
            case 2:
                Dialogs.showToast(activity.brandRequest.getError());
                return;
            case 33:
                activity.hotBikes.clear();
                activity.hotBikes.addAll(activity.hotBikesRequest.getList());
                activity.hotBikeAdapter.notifyDataSetChanged();
                // An empty result shows the notice view instead of leaving a blank list.
                if (activity.hotBikesRequest.getList().size() == 0) {
                    activity.noticeView.setVisibility(View.VISIBLE);
                } else {
                    activity.noticeView.setVisibility(View.GONE);
                }
                activity.hotBikeAdapter.notifyDataSetChanged();
                return;
            case 34:
                Dialogs.showToast(activity.hotBikesRequest.getError());
                return;
            default:
                return;
        }

    }
}
