/*
 * Lets the user pick a day and a time slot for a ride, then returns both to the caller as the
 * activity result. onCreate takes the first ride from the GetRideList model, builds the selectable
 * days with fillDays, and requests the slots for the selected day. showTimes lays those slots into
 * a grid, highlighting the selected index and leaving full slots without a click listener. A popup
 * list over dayList serves as the day picker, and OK returns the day, slot ID and slot title.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.SpinnerTextAdapter;
import com.lanrorex.wolfs.model.RideModel;
import com.lanrorex.wolfs.model.RideTime;
import com.lanrorex.wolfs.model.net.GetRideList;
import com.lanrorex.wolfs.model.net.GetRideTime;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.LD_FixGridLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RideTimeActivity extends BaseTitleActivity {

	private RideModel rideModel;
	private GetRideList rideListRequest = (GetRideList) ModelFactory.build(ModelFactory.GETRIDEEVENTS);
	int selectedDayIndex = 0;
	GetRideTime rideTimeRequest = (GetRideTime) ModelFactory.build(ModelFactory.GETRIDETIMES);
	TextView dayLabel;
	int selectedTimeIndex = 0;
	List<String> dayList = new ArrayList<String>();
	PopupWindow popupWindow;
	TextView dayView;
	LD_FixGridLayout timeGrid;
	Handler handler = new RideTimeHandler(this);
	private ListView listView;// listview
	private Button okButton;// 确定按钮
	private Dialog waitDialog;// 自定义加载动画的dialog

	private void initTimeViews() {
		waitDialog = Dialogs.createLoadingDialog(this, "请稍后...");
		Dialogs.startLoadingAnimation(waitDialog, this);
		dayView = (TextView) findViewById(R.id.nowDay);
		dayView.setOnClickListener(this);
		timeGrid = (LD_FixGridLayout) findViewById(R.id.fgdata);
		// Cell width is a third of the screen width after subtracting 30 px. For example, a 1080
		// px screen gives (1080 - 30) / 3 = 350 px cells.
		timeGrid.setCellWidth((getResources().getDisplayMetrics().widthPixels - 30) / 3);
		timeGrid.setCellHeight(DatePopupHelper.dipToPx(this, 42));
		timeGrid.setColumns(5);
		timeGrid.setPadding(5);
		okButton = (Button) findViewById(R.id.btnOK);
		okButton.setOnClickListener(this);
	}

	private void initPopup() {
		View popupView = getLayoutInflater().inflate(R.layout.pop_listview, null);
		// The popup is focusable and fills its parent in both directions.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		listView = (ListView) popupView.findViewById(R.id.pp_lv);
		SpinnerTextAdapter adapter = new SpinnerTextAdapter(dayList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RideTimeItemClickListener(this));
	}

	private void fillDays() {
		// The list is cleared first so it holds only the days from this run.
		dayList.clear();
		Date current = new Date();
		Date start = new Date(rideModel.getStartTime());
		Date finish = new Date(rideModel.getFinishTime());
		String dayString = null;

		// If the ride has not started, seven consecutive days from its start are listed. The start
		// Date is advanced in place.
		if (current.getTime() < start.getTime()) {
			for (int i = 0; i < 7; ++i) {
				// Date.getYear counts from 1900 and getMonth from 0, hence the offsets. Month and
				// day are not zero-padded.
				dayString = (1900 + start.getYear()) + "-" + (start.getMonth() + 1) + "-" + start.getDate();
				dayList.add(dayString);
				// 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
				start.setTime(start.getTime() + (24L * 60 * 60 * 1000));
			}
		} else {
			// today refers to the same Date as current and is advanced before formatting, so this
			// list starts with tomorrow. The first day past the finish time is still added before
			// the loop stops, and at most seven days are listed.
			Date today = current;
			for (int i = 0; i < 7; ++i) {
				today.setTime(today.getTime() + (24L * 60 * 60 * 1000));
				dayString = (1900 + today.getYear()) + "-" + (today.getMonth() + 1) + "-" + today.getDate();
				dayList.add(dayString);

				if (today.getTime() > finish.getTime()) {
					break;
				}
			}
		}
	}

	final void requestTimes() {
		// Requests slots for the selected day string and the ride's ID. Results go to
		// RideTimeRequestCallback.
		rideTimeRequest.requestRideTime(dayList.get(selectedDayIndex), rideModel.getID(), new RideTimeRequestCallback(this));
	}

	final void showTimes() {
		// The grid is emptied first so that repeated calls rebuild it instead of appending.
		timeGrid.removeAllViews();
		int count = rideTimeRequest.getList().size();

		for (int i = 0; i < count; ++i) {
			final RideTime rt = (RideTime) rideTimeRequest.getList().get(i);
			View view = getLayoutInflater().inflate(R.layout.bikeselectitem, null);
			final TextView tv = (TextView) view.findViewById(R.id.tv_color);
			// The label shows the ride count minus the slot count. For example, 10 and 7 read as
			// "Title(3)".
			tv.setText(rt.getTitle() + "(" + (rideModel.getCount() - rt.getCount()) + ")");
			ViewGroup.LayoutParams params = tv.getLayoutParams();
			// Each cell's label is a third of the screen less 20 px, minus 10 dip converted by
			// DatePopupHelper. This replaces the width set in the layout.
			params.width = (getResources().getDisplayMetrics().widthPixels - 20) / 3 - DatePopupHelper.dipToPx(this, 10);

			if (i == selectedTimeIndex) {
				tv.setTextColor(getResources().getColor(R.color.white));
				tv.setBackgroundResource(R.drawable.red_corner2);
			}

			// Only slots whose count is below the ride's count get a listener. The others get the
			// grey background, which replaces the selection highlight if that slot is selected.
			if (rideModel.getCount() > rt.getCount()) {
				view.setOnClickListener(new RideTimeCellClickListener(this, tv, i));
			} else {
				tv.setBackgroundResource(R.drawable.bggretcorner2);
			}

			timeGrid.addView(view);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleView.setText("时间选择");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.nowDay: // 选择日期
			// The popup is shown over the window at 0,0 with no gravity, relative to the title
			// view.
			popupWindow.showAtLocation(titleView, Gravity.NO_GRAVITY, 0, 0);
			break;
		case R.id.btnOK: // 确定
			// The chosen slot must be listed for the day and have places left, as showTimes marks.
			if (selectedTimeIndex >= rideTimeRequest.getList().size() || rideModel.getCount()
					<= ((RideTime) rideTimeRequest.getList().get(selectedTimeIndex)).getCount()) {
				Dialogs.showToast("请选择时间");
				break;
			}
			Intent data = new Intent();
			data.putExtra("day", dayList.get(selectedDayIndex));
			data.putExtra("eventdetailid", ((RideTime) rideTimeRequest.getList().get(selectedTimeIndex)).getID());
			data.putExtra("eventdetail", ((RideTime) rideTimeRequest.getList().get(selectedTimeIndex)).getTitle());
			setResult(RESULT_OK, data);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ridetime);
		super.onCreate(savedInstanceState);
		initViews();
		initTimeViews();
		// The ride list model must already hold a ride, because get(0) throws on an empty list.
		rideModel = (RideModel) rideListRequest.getList().get(0);
		fillDays();
		// dayList is non-empty here, since both fillDays branches add at least one day.
		dayView.setText(dayList.get(0));
		requestTimes();
		// The popup is built after fillDays, so its adapter is created over the filled day list.
		initPopup();
	}
}
