/*
 * Hosts two order lists in one container and switches between them with two tabs. Tapping a tab
 * recolours both tabs and their underlines, adds that tab's fragment on first use, hides the other
 * fragment and shows the chosen one in one transaction. The gc tab is selected at start through a
 * simulated click. onActivityResult reloads the matching list for request codes 101 and 102. The
 * title bar sits under a translucent status bar and is padded down by the status-bar height.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.fragment.OrderListFragment;
import com.lanrorex.wolfs.fragment.OrdersFragment;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.ScreenUtils;

public class MyOrderActivity extends FragmentActivity implements View.OnClickListener{
	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleView;
	
	private TextView zcTab;
	private TextView gcTab;
	private View zcLine;
	private View gcLine;
	
	private Fragment zcFragment;
	private Fragment gcFragment;
	
	private void initTabs() {
		zcTab = (TextView)findViewById(R.id.myorder_zc);
		zcTab.setOnClickListener(this);
		gcTab = (TextView)findViewById(R.id.myorder_gc);
		gcTab.setOnClickListener( this );
		gcLine = findViewById(R.id.myorder_gcline);
		zcLine = findViewById(R.id.myorder_zcline);
		// performClick runs onClick, so the gc fragment is created and shown by the same path as a
		// user tap; the tabs and lines must be found first because onClick touches them.
		gcTab.performClick();//默认公车订单
	}

	private void initTitleBar() {
		enableTranslucentStatus();
		setPadding(findViewById(R.id.frameTitle));
		
		backButton = (ImageButton)findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.common_title);
		titleView.setText("我的订单");
		
		personButton = (ImageButton)findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}


	@SuppressLint("InlinedApi")
	public void enableTranslucentStatus() {
  	// FLAG_TRANSLUCENT_STATUS lets the content draw under the status bar; setPadding moves the
  	// title bar back below it.
  	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 101 reloads the gc list and 102 the zc list; zcFragment stays null until the zc tab has
		// been opened once, while gcFragment exists from onCreate.
		if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			((OrderListFragment)gcFragment).loadOrders();
		} else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
			((OrdersFragment)zcFragment).loadOrders();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		// A transaction is begun on every click, but only the two tab cases commit it.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    switch (view.getId()) {
    case R.id.common_back:
  		finish();
  		Animations.applyBackTransition(this);
    	break;
    case R.id.myorder_gc:
    	gcTab.setTextColor(getResources().getColor(R.color.mainColor));
    	gcLine.setBackgroundResource(R.color.mainColor);
    	zcTab.setTextColor(getResources().getColor(R.color.black));
    	zcLine.setBackgroundResource(R.color.grey);
			// Each fragment is added only once; later switches just hide and show it, so it keeps
			// its loaded list.
			if (gcFragment == null) {
				gcFragment = new OrderListFragment();
				transaction.add(R.id.orderfragment, gcFragment);
			}
			if (zcFragment != null) {
				transaction.hide(zcFragment);
			}
			transaction.show(gcFragment);
			transaction.commit();
    	break;
    case R.id.myorder_zc:
    	zcTab.setTextColor(getResources().getColor(R.color.mainColor));
    	zcLine.setBackgroundResource(R.color.mainColor);
    	gcTab.setTextColor(getResources().getColor(R.color.black));
    	gcLine.setBackgroundResource(R.color.grey);
			if (zcFragment == null) {
				zcFragment = new OrdersFragment();
				transaction.add(R.id.orderfragment, zcFragment);
			}
			if (gcFragment != null) {
				transaction.hide(gcFragment);
			}
			transaction.show(zcFragment);
			transaction.commit();
    	break;
    default:
    	break;
    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initTabs and initTitleBar look up views.
		setContentView(R.layout.activity_myorder);
		super.onCreate(savedInstanceState);
		initTabs();
		initTitleBar();
	}

	public void setPadding(View view) {
		// The top padding equals the status bar height, so the title is not covered by the
		// translucent bar.
		view.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
	}
}
