/*
 * Applies BikeDetailListSelectActivity's request results on the handler's thread, with one code
 * pair per request: 0/1 prices, 2/3 types, 4/5 subie entries, 6/7 brands and 33/34 the bike list.
 * On success, it copies the request's list into the activity's model list and calls the matching
 * fill method; on failure, it shows a toast.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrorex.wolfs.model.BrandModel;
import com.lanrorex.wolfs.model.PriceModel;
import com.lanrorex.wolfs.model.SubieModel;
import com.lanrorex.wolfs.util.Dialogs;

class BikeDetailListSelectHandler extends Handler{
	final BikeDetailListSelectActivity activity;
	
	BikeDetailListSelectHandler(BikeDetailListSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			activity.priceModels.clear();
			// The list is cleared, then gets a leading entry with both prices set to -1, placed
			// ahead of the fetched prices.
			PriceModel price = new PriceModel();
			price.setPrice1(-1);
			price.setPrice2(-1);
			activity.priceModels.add(price);
			activity.priceModels.addAll(activity.pricesRequest.getList());
			activity.fillPriceGrid();
			break;
		case 1:
			//价格获取错误！
			Dialogs.showToast("请求错误，请重试");
			break;
		case 2:
			// typeIndex goes back to 0 before fillTypeList; TypeItemClickListener gives index 0
			// the bundled all-type icons.
			activity.typeModels.addAll(activity.typeRequest.getList());
			activity.typeIndex = 0;
			activity.fillTypeList();
			break;
		case 3:
			Dialogs.showToast("请求错误，请重试");
			break;
		case 4:
			activity.subieModels.clear();
			// A leading entry titled 全部 with ID -1 goes ahead of the fetched entries; picking it
			// sets subieId to -1.
			SubieModel subie = new SubieModel();
			subie.setTitle("全部");
			subie.setID(-1);
			activity.subieModels.add(subie);
			activity.subieModels.addAll(activity.subieRequest.getList());
			activity.fillSubieGrid();
			break;
		case 5:
			Dialogs.showToast("请求错误，请重试");
			break;
		case 6:
			activity.brandModels.clear();
			BrandModel brand = new BrandModel();
			brand.setBrand("全部");
			activity.brandModels.add(brand);
			activity.brandModels.addAll(activity.brandRequest.getList());
			activity.fillBrandList();
			break;
		case 7:
			Dialogs.showToast("请求错误，请重试");
			break;
		case 33:
			if(activity.bikesRequest.getList().size() == 0){
				activity.noticeLayout.setVisibility(View.VISIBLE);
				activity.detailList.setVisibility(View.GONE);
			}else{
				activity.noticeLayout.setVisibility(View.GONE);
				activity.detailList.setVisibility(View.VISIBLE);
			}
			activity.detailAdapter.notifyDataSetChanged();
			break;
		case 34:
			Dialogs.showToast(activity.bikesRequest.getError());
			break;
		default:
			break;
		}
	}

}
