/*
 * Builds a full-screen popup holding a calendar whose selectable range starts about a day from
 * now. Its two buttons report either the picked date or an empty string through the one callback.
 * The PopupWindow is returned unshown, so the caller must display it.
 */
package com.lanrorex.wolfs.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.PopupWindow;

import com.lanrorex.wolfs.R;

public class DatePopupHelper {

	public static int getScreenWidth(Context context) {
	    return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static int dipToPx(Context context, float dip) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5
	    // gives 5, where a plain cast would give 4.
	    return (int) (dip * scale + 0.5f);
	}
	
	@SuppressLint("NewApi")
	public static PopupWindow createDatePopup(Activity activity, View parent, DateSelectCallback dateSelectCallback) {
		View v = activity.getLayoutInflater().inflate(R.layout.pp_dateselect, null);
		
		PopupWindow p = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			
		CalendarView cv = (CalendarView) v.findViewById(R.id.pp_calandarview);
		cv.setWeekNumberColor(Color.RED);
		// 3600*24*1000 is one day in milliseconds (86,400,000, within int range); the minimum sits
		// one second short of a day ahead.
		cv.setMinDate(System.currentTimeMillis()+3600*24*1000-1000);
		cv.setMaxDate(System.currentTimeMillis()+3600*24*1000);
		cv.setShowWeekNumber(false);
		cv.setFocusedMonthDateColor(activity.getResources().getColor(R.color.mainColor));
		
		// Raises the maximum by one day thirty times, so the selectable range ends thirty-one days
		// after now.
		for(int i=0; i<30; i++){
			cv.setMaxDate(cv.getMaxDate()+3600*24*1000);
		}
		
		cv.setSelectedWeekBackgroundColor(Color.TRANSPARENT);
		cv.setVerticalScrollBarEnabled(false);
		cv.setWeekSeparatorLineColor(Color.GRAY);
		cv.setFocusedMonthDateColor(Color.BLACK);
		cv.setUnfocusedMonthDateColor(Color.GRAY);
		
		//默认明天
		cv.setDate(System.currentTimeMillis() + 3600*24*1000);
		
		Button dateOk = (Button) v.findViewById(R.id.dateOk);
		dateOk.setOnClickListener(new DateOkClickListener(cv, dateSelectCallback));
	
		Button dateCancel = (Button) v.findViewById(R.id.dateCancel);
		dateCancel.setOnClickListener(new DateCancelClickListener(dateSelectCallback));
		return p;
	}

	
}
