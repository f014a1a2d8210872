/*
 * Dispatches HomeFragment's UI work by message code: 0 advances the banner and reschedules itself,
 * and the callbacks' codes 11 to 18 show or report banner, brand, hot-bike and city-check results.
 * It accesses the fragment's package-private views and models directly, so those must exist when a
 * message arrives.
 */
package com.lanrorex.wolfs.fragment;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

/**
 * 消息处理
 */
class HomeHandler extends Handler {
	final HomeFragment homeFragment;

	HomeHandler(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message, including the periodic banner tick, closes the loading dialog first.
		homeFragment.loadingDialog.dismiss();
		super.handleMessage(msg);
		switch (msg.what) {
		// 轮播图片更新
		case 0:
			int currentItem = homeFragment.viewPager.getCurrentItem();// 获取当前的item
			currentItem++;// 将当前位置自增1
			homeFragment.viewPager.setCurrentItem(currentItem);// 设置viewpager当前的位置
			// 每4秒切换一次图片
			if (HomeFragment.isAutoScroll) {
				// Rescheduling keeps the banner advancing; onPause clears isAutoScroll and removes
				// pending code-0 messages to end the loop.
				homeFragment.handler.sendEmptyMessageDelayed(0, 4000);
			}
			break;
		case 11:
			homeFragment.refreshBanner();

			// Marks dot 0 selected and re-enables whichever dot currentDot pointed to.
			homeFragment.updateDots(0);
			break;
		case 12:
			Dialogs.showToast(homeFragment.bannerModel.getError());
			break;
		case 13:
			homeFragment.showBrands();
			break;
		case 14:
			Dialogs.showToast(homeFragment.brandModel.getError());
			break;
		case 15:
			homeFragment.loadingDialog.dismiss();
			homeFragment.showHotBikes();
			break;
		case 16:
			homeFragment.loadingDialog.dismiss();
			Dialogs.showToast(homeFragment.hotBikeModel.getError());
			break;
		// 定位开通城市，更新
		case 17:
			// The located city becomes the current one for the prompt's confirm action, while
			// preferences still hold the saved city for the comparison below.
			HomeFragment.cityName = HomeFragment.locatedCity;
			HomeFragment.areaName = HomeFragment.locatedArea;
			// No saved city adopts the located one without asking; a saved but different city asks
			// first; the same city changes nothing.
			if (PreferenceUtil.getString("curCity", "").equals("")) {
				homeFragment.loadHotBikes(HomeFragment.cityName,
						HomeFragment.areaName);
				homeFragment.cityText.setText(HomeFragment.areaName);
				PreferenceUtil.putString("curCity", HomeFragment.cityName);
				PreferenceUtil.putString("curArea", HomeFragment.areaName);
			} else if (!PreferenceUtil.getString("curCity", "").equals(
					HomeFragment.cityName)) {
				LD_AlertDialog alertdialog = new LD_AlertDialog.Builder(
						homeFragment.getActivity())
						.setTitle("定位提示")
						.setMessage(
								"检测您定位到" + HomeFragment.cityName
										+ ",是否切换到该城市？")
						.setPositiveButton("确定", new CitySwitchListener(this))
						.setNegativeButton("取消", new CancelListener(this))
						.create();
				alertdialog.setCanceledOnTouchOutside(false);
				alertdialog.show();

			}

			break;
		case 18:
			// Only a user with no saved city is forced to pick one; otherwise a failed check
			// passes silently.
			if (PreferenceUtil.getString("curCity", "").equals("")) {
				LD_AlertDialog alertdialog = new LD_AlertDialog.Builder(
						homeFragment.getActivity())
						.setTitle("有情提示")
						.setMessage("当前区域暂未开通服务，请选择其他城市")
						.setPositiveButton("确定", new SelectCityListener(this))
						.create();
				alertdialog.setCanceledOnTouchOutside(false);
				alertdialog.show();

			}
			break;
		default:
			break;
		}
	}
}
