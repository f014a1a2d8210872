/*
 * Brand selection screen that shows a brand grid as the header of a hot-bike list. onCreate first
 * runs initViews, which clears both request lists, wires the grid and list, and copies
 * MainActivity's city and district into the static fields when a city is known. The title bar then
 * shows the district, and brands load at once. Hot bikes load right away if MainActivity.located
 * is set. Otherwise the city picker opens with request code 0x0b, and onActivityResult takes
 * City1/City2 and loads hot bikes for them. measureGridHeight sums row heights at four brands per
 * row.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.HotBikeAdapter;
import com.lanrorex.wolfs.adapter.BrandListAdapter;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

import java.util.ArrayList;
import java.util.List;

/*
 * 品牌选择界面
 */
public class BikeBrandSelectActivity extends BaseActivity implements OnClickListener {
	/*
	 * 标题加载
	 */
	// 标题栏
	private RelativeLayout topLayout;
	// 返回和右侧按钮
	private ImageButton backButton, personButton;
	// 城市选择
	private TextView titleView;

	// 标题加载
	private void initTitleBar() {
		// 标题父界面
		topLayout = (RelativeLayout) findViewById(R.id.common_top);
		// 返回事件
		backButton = (ImageButton) findViewById(R.id.common_back);
		// Back closes the screen with the back transition.
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		// 标题
		titleView = (TextView) findViewById(R.id.common_title);
		// 配置箭头图标
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.arrow_down_smal), null);
		// 显示选中的城区
		titleView.setText(BikeBrandSelectActivity.districtName);
		// Tapping the title opens the city picker, whose result arrives in onActivityResult.
		titleView.setOnClickListener(this);
		// 设置按钮
		personButton = (ImageButton) findViewById(R.id.common_person);
		// 隐藏按钮
		personButton.setVisibility(View.INVISIBLE);
	}

	/*
	 * 品牌信息加载
	 */
	// 滚动区域
	private ListView hotBikeList;
	// 品牌
	GridView brandGrid;
	// 品牌列表适配器
	BrandListAdapter brandGridAdapter;
	// 等待动画
	Dialog loadingDialog;
	// 热门车辆适配器
	HotBikeAdapter hotBikeAdapter;
	// 选中的城市和城区
	public static String cityName;
	/**
	 * These hold the city and district. They come from
	 * MainActivity.city/district or from the picker extras City1/City2, and they feed the
	 * hot-bikes request. Being static, they outlive this screen.
	 */
	public static String districtName;

	private Dialog noticeDialog;
	TextView noticeView;

	// 品牌请求
	GCGetBrand brandRequest = (GCGetBrand) ModelFactory.build(ModelFactory.BUYGETBRAND);
	// 请求热门单车信息
	GCGetHotBikes hotBikesRequest = (GCGetHotBikes) ModelFactory.build(ModelFactory.GCGETHOTBIKES);
	// 品牌数组
	List brands = new ArrayList();
	/**
	 * The adapters show these lists, not the request lists cleared in initViews.
	 */
	List hotBikes = new ArrayList();

	// 事件机制
	Handler handler = new BikeBrandSelectHandler(this);

	// 初始化控件
	private void initViews() {
		// 加载条
		loadingDialog = Dialogs.createLoadingDialog(this, "加载中...");
		// 清空brand数组
		brandRequest.getList().clear();
		// 品牌列表
		brandGridAdapter = new BrandListAdapter(this, brands);
		// 列表控件
		hotBikeList = (ListView) findViewById(R.id.country_lvcountry);

		// 加载条
		noticeDialog = Dialogs.createLoadingDialog(this, "加载中..");
		// 品牌头部
		@SuppressLint("InflateParams")
		View header = getLayoutInflater().inflate(R.layout.lv_brandheader, null);
		// 品牌网格
		brandGrid = (GridView) header.findViewById(R.id.grid_brand);
		// 品牌列表
		brandGrid.setAdapter(brandGridAdapter);
		// 品牌点击
		brandGrid.setOnItemClickListener(new BrandGridItemClickListener(this));
		// 清空热门车辆数组
		hotBikesRequest.getList().clear();
		// 热门车辆适配器
		hotBikeAdapter = new HotBikeAdapter(this, hotBikes);
		// 品牌头部
		hotBikeList.addHeaderView(header);
		// The header is added before setAdapter, which older ListView versions require.
		hotBikeList.setAdapter(hotBikeAdapter);
		// 列表项监听器
		hotBikeList.setOnItemClickListener(new HotBikeItemClickListener(this));

		// 已有当前城市时使用当前城市
		if (!MainActivity.city.equals("")) {
			// Copied only when MainActivity.city is non-empty; otherwise values left in the
			// statics by an earlier visit or pick stay in place.
			BikeBrandSelectActivity.cityName = MainActivity.city;
			BikeBrandSelectActivity.districtName = MainActivity.district;
		}
		// Notice view lookup.
		noticeView = (TextView) findViewById(R.id.tv_notice);
	}

	// 加载品牌
	private void loadBrands() {
		// The dialog is shown before the async brand request starts.
		loadingDialog.show();
		brandRequest.requestBrands(new BikeBrandSelectResultCallback(this));
	}

	// 加载热门车辆
	private void loadHotBikes() {
		// Sends the static cityName/districtName as city and district.
		hotBikesRequest.requestHotBikes(cityName, districtName, new HotBikesResultCallback(this));
	}

	// 返回高度
	final int measureGridHeight() {
		// 品牌数量
		int brandCount = 0;
		// 返回高度
		int height = 0;
		// 最高值
		int maxH = 0;
		// 测量品牌大小
		for (int i = 0; i < brandGridAdapter.getCount(); i++) {
			// Rows hold 4 items, and each row adds its tallest item.
			brandCount++;
			// Each item is measured unconstrained, since MeasureSpec 0 is UNSPECIFIED; six brands
			// with row maxima of 100 and 80 give 100 at the fourth item plus 80 for the partial
			// row, so 180.
			View item = brandGridAdapter.getView(i, null, brandGrid);
			item.measure(0, 0);
			if (maxH < item.getMeasuredHeight()) {
				maxH = item.getMeasuredHeight();
			}
			// 每行4个
			if (brandCount % 4 == 0) {
				brandCount = 0;
				height += maxH;
				maxH = 0;
			}
		}
		// Adds the tallest item of a last row holding fewer than four brands.
		if (brandCount != 0)
			height += maxH;
		return height;
	}

	// 处理响应事件城市信息可以拿到
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both picker launches use code 0x0b; City2 becomes both the title and districtName.
		if (requestCode == 0x0b && resultCode == Activity.RESULT_OK) {
			titleView.setText(data.getStringExtra("City2"));
			cityName = data.getStringExtra("City1");
			districtName = data.getStringExtra("City2");
			// Hot bikes are requested again for the newly picked city and district.
			loadHotBikes();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 处理点击返回和标题事件
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.common_title:
			Intent intent = new Intent(this, GCCitySelectActivity.class);
			// The result is handled by onActivityResult under code 0x0b.
			startActivityForResult(intent, 0x0b);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Unlike the brand-list screen, super.onCreate runs before the layout is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand);

		initViews();
		// initViews runs first because it may set districtName, which initTitleBar puts into the
		// title.
		initTitleBar();
		// 加载品牌
		loadBrands();

		// Without a located city, the picker opens first and hot bikes load only after it returns
		// a result.
		if (MainActivity.located) {
			loadHotBikes();
		} else {
			startActivityForResult(new Intent(this, GCCitySelectActivity.class), 0x0b);
		}
	}

}
