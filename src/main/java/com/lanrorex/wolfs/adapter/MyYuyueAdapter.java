/*
 * Lists MyYuyueModel bookings as listitem_myyuyue rows showing the vehicle, order number, problem
 * description, booking time and a status label. The color of the status label is chosen from the
 * flag string. The row holder is created on first inflation and read back from the view tag on
 * every bind.
 */
package com.lanrorex.wolfs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.MyYuyueModel;

import java.util.List;

public class MyYuyueAdapter extends BaseAdapter{

	private List items;
	private Activity activity;	
	private LayoutInflater inflater;
	
	public MyYuyueAdapter(List bookings, Activity activity){
		this.activity = activity;
		this.items = bookings;
		this.inflater = activity.getLayoutInflater();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns null and getItemId returns 0 for every position, so the list cannot give
		// back a booking or a distinct id.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MyYuyueViewHolder holder = null;
		
		if(convertView == null){
			holder = new MyYuyueViewHolder(this);
			view = inflater.inflate(R.layout.listitem_myyuyue, null);
			holder.bikeName = (TextView)view.findViewById(R.id.yuyueBike);
			holder.orderNo = (TextView)view.findViewById(R.id.yuyueOrder);
			holder.description = (TextView)view.findViewById(R.id.yuyueDesc);
			holder.time = (TextView)view.findViewById(R.id.yuyueTime);
			holder.status = (TextView)view.findViewById(R.id.yuyueStatus);
			view.setTag(holder);
		}
	
		// The holder is read from the tag whether the row was just inflated or recycled.
		holder = (MyYuyueViewHolder)view.getTag();
		MyYuyueModel booking = (MyYuyueModel)items.get(position);
		// The vehicle line joins the name, types and series with slashes after the "维修车辆" (repair
		// vehicle) prefix.
		holder.bikeName.setText("维修车辆:"+booking.getBikeName()+"/"+booking.getTypes()+"/"+booking.getSeries());
		holder.description.setText("问题描述："+booking.getDescription());
		holder.orderNo.setText("订单号："+booking.getOrderNO());
		holder.time.setText("预约时间："+booking.getOTime());
		// "未分配" (unassigned) and "处理中" (processing) are red, "已出发" (departed) orange, "已完成"
		// (completed) green, "取消订单" (order cancelled) grey, and any other value black. A null flag
		// throws NullPointerException at the first equals call.
		if(booking.getFlag().equals("未分配") || booking.getFlag().equals("处理中")){
			holder.status.setTextColor(activity.getResources().getColor(R.color.red));
		}else if(booking.getFlag().equals("已出发")){
			holder.status.setTextColor(activity.getResources().getColor(R.color.orange));
		}else if(booking.getFlag().equals("已完成")){
			holder.status.setTextColor(activity.getResources().getColor(R.color.green));
		}else if(booking.getFlag().equals("取消订单")){
			holder.status.setTextColor(activity.getResources().getColor(R.color.grey));
		}else{
			holder.status.setTextColor(activity.getResources().getColor(R.color.black));
		}
		holder.status.setText(booking.getFlag());
		
		return view;
	}
}
