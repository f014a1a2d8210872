/*
 * Lists the series of one bike type. onCreate sets the layout, builds the title bar, and builds a
 * list whose adapter wraps the series model's list. It then asks the model for the series of the
 * ID in the launching intent. The model comes from ModelFactory when the activity is built, and
 * the handler, the item listener and the callback each get this activity.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.SeriesAdapter;
import com.lanrorex.wolfs.model.net.GCGetSeries;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;

public class BikeSeriesActivity extends BaseActivity implements View.OnClickListener {

	ListView gridTypes;
	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleView;
	SeriesAdapter adapter;
	GCGetSeries seriesModel = (GCGetSeries) ModelFactory.build(ModelFactory.BUYGETSERIES);
	Handler handler = new BikeSeriesHandler(this);
	TextView noticeView;

	private void initList() {
		noticeView = (TextView) findViewById(R.id.tv_notice);
		gridTypes = (ListView) findViewById(R.id.grid_types);
		// The adapter is built before the request starts, over whatever list the model returns at
		// this point.
		adapter = new SeriesAdapter(this, seriesModel.getList());
		gridTypes.setAdapter(adapter);
		gridTypes.setOnItemClickListener(new BikeSeriesItemClickListener(this));
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("系列选择");
		personButton = (ImageButton) findViewById(R.id.common_person);
		// INVISIBLE rather than GONE keeps the button's space in the layout, so the title bar's
		// arrangement does not shift.
		personButton.setVisibility(View.INVISIBLE);
	}

	private void loadSeries() {
		// A missing ID extra defaults to 0, and the request is still sent.
		seriesModel.requestSeries(getIntent().getIntExtra("ID", 0), new BikeSeriesCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_back:
				finish();
				Animations.applyBackTransition(this);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_series);
		initTitleBar();
		initList();
		loadSeries();
		super.onCreate(savedInstanceState);
	}

}
