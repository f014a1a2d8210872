/*
 * Requests a shop's parts list and shows the titles of the parts of one type in a simple list.
 * onCreate sets up the views, shows the loading dialog and starts the request with the ShopID
 * extra, defaulting to 0. filterByType rebuilds selectedList, the adapter's backing list, from
 * peijianData.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.PeijianModel;
import com.lanrorex.wolfs.model.net.GCGetPejians;
import com.lanrorex.wolfs.model.util.ModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the titles of one type's parts in a shop. Extras: ShopID, and TypeID (else the first
 * part's type).
 */
public class PeijianSelectActivity extends BaseTitleActivity {
	Handler handler = new PeijianSelectHandler(this);
	GCGetPejians peijianData = (GCGetPejians) ModelFactory.build(ModelFactory.GCGETPEIJIANS);
	/**
	 * Cleared and refilled in place, so the adapter keeps pointing at the same list object.
	 */
	List<String> selectedList = new ArrayList<String>();
	BaseAdapter adapter;
	ListView listView;
	View noticeView;

	final void filterByType() {
		selectedList.clear();
		List<PeijianModel> peijians = peijianData.getList();
		// Without a TypeID extra the first part's type is used, and an empty list falls back to 0;
		// parts of types 2, 5, 2 keep both type-2 titles.
		int typeId = getIntent().getIntExtra("TypeID", peijians.isEmpty() ? 0 : peijians.get(0).getTypeID());
		for (PeijianModel peijian : peijians) {
			if (peijian.getTypeID() == typeId) {
				selectedList.add(peijian.getTitle());
			}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleView.setText("配件选择");
		listView = (ListView) findViewById(R.id.grid_types);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, selectedList);
		listView.setAdapter(adapter);
		noticeView = findViewById(R.id.tv_notice);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_series);
		super.onCreate(savedInstanceState);
		initViews();
		loadingDialog.show();
		peijianData.requestPeijians(getIntent().getIntExtra("ShopID", 0), new PeijianSelectCallback(this));
	}
}
