/*
 * Screen with a button and a text view; the button's TimeClickListener receives a max date four
 * months from now, and the one-year date built beside it is not passed on.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

import java.util.Calendar;

public class TimeActivity extends Activity {
	private Button timeButton;
	TextView timeText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_time);
		timeButton = (Button)findViewById(R.id.button1);
		timeText = (TextView) findViewById(R.id.textView1);
		Calendar nextYear = Calendar.getInstance();  
		nextYear.add(Calendar.YEAR, 1);//把日期往后增加一年,整数往后推,负数往前移动  
		Calendar maxDate = Calendar.getInstance();  
		maxDate.add(Calendar.MONTH, 4);//把日期往后增加四个月,整数往后推,负数往前移动  
		timeButton.setOnClickListener(new TimeClickListener(this, maxDate));

	}

}
