/*
 * Shows a static after-sales page with a title bar. The person button is hidden, and the back
 * button finishes the activity with a back transition.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.Animations;

public class ShouHouActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton, personButton;
	private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_shouhou);
		initViews();
		super.onCreate(savedInstanceState);
	}
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(this.getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("售后服务");
		personButton = (ImageButton) findViewById(R.id.common_person);
		// INVISIBLE rather than GONE keeps the button's space, so the title bar layout stays the
		// same.
		personButton.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.common_back:
				finish();
				Animations.applyBackTransition(this);
				break;
			default:
				break;
		}
	}
}
