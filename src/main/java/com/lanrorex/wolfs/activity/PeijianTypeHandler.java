/*
 * Drives PeijianTypeActivity's two-level list. Code 0 means the type list loaded, 33 means the
 * items are ready to filter by typeId, and 34 means loading them failed. After the types load, the
 * first type becomes typeId. Items are fetched only once and reused for later type changes.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrorex.wolfs.util.Dialogs;

class PeijianTypeHandler extends Handler {
	final PeijianTypeActivity activity;

	PeijianTypeHandler(PeijianTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			// 加载配件一级分类成功
			activity.typeAdapter.notifyDataSetChanged();
			if (activity.typeModel.getList().size() == 0) {
				Dialogs.showToast("暂无配件！");
				// With no types there is nothing to filter, so the screen closes after the toast.
				activity.finish();
			} else {
				activity.typeId = activity.typeModel.getList()
						.get(0).getID();

				if (activity.peijiansModel.getList().size() == 0) {
					// Items are fetched only while peijiansModel's list is empty; otherwise
					// message 33 refilters the cached list for the current typeId.
					activity.loadPeijians();
				} else {
					activity.handler
							.sendEmptyMessage(33);
				}
			}
			break;
		case 33:
			// 加载配件二级分类成功
			// 数据存在
			activity.filterPeijians();

			activity.peijianAdapter.notifyDataSetChanged();
			// Both branches set visibility explicitly, so switching from an empty type to a
			// non-empty one brings the list back.
			if (activity.selectedPeijians.size() == 0) {
				activity.peijianListView
						.setVisibility(View.GONE);
				activity.noticeLayout
						.setVisibility(View.VISIBLE);
			}else{
				activity.peijianListView
				.setVisibility(View.VISIBLE);
				activity.noticeLayout
				.setVisibility(View.GONE);
			}
			break;
		case 34:
			// 加载配件二级分类失败
			activity.selectedTypeView.setSelected(true);

			Dialogs.showToast(activity.peijiansModel
					.getError());
			break;
		}
	}
}
