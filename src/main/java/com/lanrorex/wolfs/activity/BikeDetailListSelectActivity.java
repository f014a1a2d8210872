/*
 * Runs the bike search screen and its full-screen filter popup. onCreate fills the model lists,
 * each headed by a "全部" entry, binds the bike list to the bike request's list and builds the popup
 * grids. Without the showPop extra it loads bikes at once. With it, the first window focus clicks
 * the person button, which opens the selector and fetches prices, types, brands and subies. The
 * fill methods rebuild each option row and copy the chosen option into minPrice/maxPrice, typeId,
 * subieId or selectedBrandName. loadBikes turns those fields into request strings, with -1 meaning
 * no filter. The search button runs loadBikes and slides the selector out.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.BikeDetailAdapter;
import com.lanrorex.wolfs.model.BrandModel;
import com.lanrorex.wolfs.model.PriceModel;
import com.lanrorex.wolfs.model.SubieModel;
import com.lanrorex.wolfs.model.TypeModel;
import com.lanrorex.wolfs.model.net.GCGetBikes;
import com.lanrorex.wolfs.model.net.GCGetBrand;
import com.lanrorex.wolfs.model.net.GCGetType;
import com.lanrorex.wolfs.model.net.GetBikePrices;
import com.lanrorex.wolfs.model.net.GetBikeSubie;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.AsyncImageView;
import com.lanrorex.wolfs.widget.LD_FixGridLayout;

import java.util.ArrayList;
import java.util.List;

public class BikeDetailListSelectActivity extends BaseActivity implements OnClickListener {
	// 选中的品牌名称
	public static String selectedBrandName;

	// 布局标题
	private RelativeLayout topLayout;
	private PopupWindow priceWindow, brandWindow, typeWindow;
	// 最小值
	private EditText minPriceEdit, maxPriceEdit;
	// 价格显示
	private TextView priceLabel;
	// 品牌请求
	GCGetBrand brandRequest = (GCGetBrand) ModelFactory.build(ModelFactory.BUYGETBRAND);
	// 是否搜索
	private boolean searchPending = false;

	/**
	 * Builds the option lists and the bike list, so it must run after setContentView and before
	 * any fill or load method.
	 */
	private void initData() {
		// 起始价格为-1
		minPrice = -1;
		// -1 marks "no filter"; loadBikes turns -1 into an empty request string.
		maxPrice = -1;
		subieId = -1;

		// Index into brandModels, whose slot 0 is the "全部" entry, so the default 0 selects all
		// brands.
		brandIndex = getIntent().getIntExtra("brandposition", 0);

		// 初始化价格模板
		priceModels = new ArrayList();
		// 初始化品牌模板
		brandModels = new ArrayList();
		BrandModel model = new BrandModel();
		model.setBrand("全部");
		brandModels.add(model);
		// Appends whatever the brand request list holds right now; if it is empty, the only choice
		// is "全部".
		brandModels.addAll(brandRequest.getList());
		// 初始化种类
		typeModels = new ArrayList();
		TypeModel typeModel = new TypeModel();
		typeModel.setTitle("全部");
		// Id -1 makes loadBikes send an empty type when "全部" is selected.
		typeModel.setID(-1);
		typeModels.add(typeModel);
		// 初始化外形
		subieModels = new ArrayList();
		// 获取类别
		typeId = getIntent().getIntExtra("TypeID", -1);

		// 提示信息效果
		noticeLayout = (RelativeLayout) findViewById(R.id.rl_notice);
		findViewById(R.id.tv_notice);
		// 加载动画
		loadingDialog = Dialogs.createLoadingDialog(this, "请稍后..");
		// 车辆详细选项
		detailList = (ListView) findViewById(R.id.lv_bikedetaillist);
		// 清空车辆列表
		bikesRequest.getList().clear();
		// 车辆详细选项适配器
		detailAdapter = new BikeDetailAdapter(this, bikesRequest.getList());
		// The adapter shows the request's list, which was cleared just above, so the screen starts
		// empty until a bike request fills it.
		detailList.setAdapter(detailAdapter);
	}

	// 布局标题
	private ImageButton backButton;
	private Button personButton;
	private TextView titleView;

	/**
	 * Title bar: back button, fixed title, and the person button that opens the filter popup.
	 */
	private void initTitleBar() {
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		topLayout = (RelativeLayout) findViewById(R.id.common_top);
		// 返回
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		// 标题
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("车辆选择");
		// 选择子项
		personButton = (Button) findViewById(R.id.common_person);
		// 点击事件
		personButton.setOnClickListener(this);
	}

	/*
	 * 车辆详细列表控件
	 */
	Dialog loadingDialog;
	ListView detailList;
	RelativeLayout noticeLayout;
	BikeDetailAdapter detailAdapter;
	GCGetBikes bikesRequest = (GCGetBikes) ModelFactory.build(ModelFactory.BUYGETBIKES);

	/*
	 * 筛选控件
	 */
	PopupWindow selectorWindow;
	LD_FixGridLayout priceGrid;
	LinearLayout brandLayout;
	LinearLayout typeLayout;
	LD_FixGridLayout subieGrid;
	private Button searchButton;

	List<PriceModel> priceModels;
	// 品牌模式
	List<BrandModel> brandModels;
	// 当前索引
	int brandIndex = 0;
	private View selectorView;
	// 价格请求
	GetBikePrices pricesRequest = (GetBikePrices) ModelFactory.build(ModelFactory.GETBIKEPRICES);
	// 请求类型信息
	GCGetType typeRequest = (GCGetType) ModelFactory.build(ModelFactory.BUYGETTYPE);
	// 类型模式
	List<TypeModel> typeModels;
	int typeIndex = 0;
	// 外形模式
	List<SubieModel> subieModels;
	int subieIndex = 0;
	GetBikeSubie subieRequest = (GetBikeSubie) ModelFactory.build(ModelFactory.GETBIKESUBIE);

	// 处理消息机制
	Handler handler = new BikeDetailListSelectHandler(this);

	PopupWindow speedWindow;
	int minPrice;
	int maxPrice;
	int subieId;
	int typeId;
	int brandId;

	// 初始化弹出框
	private void initPopups() {
		// 筛选界面
		selectorView = getLayoutInflater().inflate(R.layout.pop_bikeselector, null);
		// The selector covers the whole screen and is created non-focusable.
		selectorWindow = new PopupWindow(selectorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		// 价格网格
		priceGrid = (LD_FixGridLayout) selectorView.findViewById(R.id.fsPrices);
		// Three price cells share the screen width less 20px; on a 1080px screen each cell is
		// (1080 - 20) / 3 = 353px.
		priceGrid.setCellWidth((getResources().getDisplayMetrics().widthPixels - 20) / 3);
		priceGrid.setCellHeight(DatePopupHelper.dipToPx(this, 32));
		priceGrid.setColumns(3);
		priceGrid.setPadding(5);
		// 品牌
		brandLayout = (LinearLayout) selectorView.findViewById(R.id.fsBrand);
		// 类别
		typeLayout = (LinearLayout) selectorView.findViewById(R.id.fsType);
		// 骑行
		subieGrid = (LD_FixGridLayout) selectorView.findViewById(R.id.fsSubie);
		// Five subie cells share the width less 30px; on 1080px each is (1080 - 30) / 5 = 210px.
		subieGrid.setCellWidth((getResources().getDisplayMetrics().widthPixels - 30) / 5);
		subieGrid.setCellHeight(DatePopupHelper.dipToPx(this, 32));
		subieGrid.setColumns(5);
		subieGrid.setPadding(5);
		// 搜索按钮
		searchButton = (Button) selectorView.findViewById(R.id.btnSearch);
		searchButton.setOnClickListener(this);
	}

	/*
	 * 价格选择
	 */
	int selectedPriceIndex = 0;
	/**
	 * Label of the highlighted price option, kept for the click listener.
	 */
	TextView priceSelectedView;

	/**
	 * Rebuilds the price options; the last-item check comes first, so a list of two shows "全部" and
	 * then ">price1", and a list of one shows only ">price1".
	 */
	final void fillPriceGrid() {
		priceGrid.removeAllViews();
		int len = priceModels.size();
		for (int i = 0; i < len; i++) {
			PriceModel model = priceModels.get(i);
			// 选项模板
			View item = getLayoutInflater().inflate(R.layout.bikeselectitem, null);
			// 选项文字
			TextView tv = (TextView) item.findViewById(R.id.tv_color);
			if (i == len - 1) {
				tv.setText(">" + model.getPrice1());
			} else if (i == 0) {
				tv.setText("全部");
			} else if (i == 1) {
				tv.setText("<" + model.getPrice2());
			} else {
				tv.setText(model.getPrice1() + "-" + model.getPrice2());
			}
			// Subtracts 10dp from the cell width so the label fits inside its cell.
			tv.getLayoutParams().width = (getResources().getDisplayMetrics().widthPixels - 20) / 3
					- DatePopupHelper.dipToPx(this, 10);

			// The highlighted option also sets minPrice/maxPrice from its model, so redrawing the
			// grid resets the price filter to the selected index.
			if (i == selectedPriceIndex) {
				priceSelectedView = tv;
				tv.setTextColor(getResources().getColor(com.lanrorex.wolfs.R.color.white));
				tv.setBackgroundResource(R.drawable.red_corner2);
				// 最小最大值
				minPrice = model.getPrice1();
				maxPrice = model.getPrice2();
			}
			// Each listener gets its own label and index.
			item.setOnClickListener(new PriceOptionClickListener(this, tv, i));
			priceGrid.addView(item);
		}
	}

	// 填充品牌列表
	final void fillBrandList() {
		// Each brand item takes a quarter of the screen width.
		int width = getResources().getDisplayMetrics().widthPixels;
		for (int i = 0; i < brandModels.size(); i++) {
			View brandItem = getLayoutInflater().inflate(R.layout.listitem_brand, null);
			// 异步加载品牌图标
			AsyncImageView logo = (AsyncImageView) brandItem.findViewById(R.id.iv_brand);
			// 全部
			if (i == 0) {
				// The "全部" entry uses a bundled drawable; the others load their logos from the
				// model's picture path.
				logo.setImageById(R.drawable.allbrand);
			} else {
				logo.asyncLoadBitmapFromUrl(brandModels.get(i).getPicPath());
			}
			logo.setMatrix();

			// 品牌名称
			TextView tv = (TextView) brandItem.findViewById(R.id.tv_brandName);
			tv.setText(brandModels.get(i).getBrand());
			// 选中品牌
			if (brandIndex == i) {
				tv.setTextColor(getResources().getColor(com.lanrorex.wolfs.R.color.red));
				// selectedBrandName is set while filling, and loadBikes later sends it as the
				// brand filter.
				selectedBrandName = brandModels.get(brandIndex).getBrand();
			}
			brandItem.setOnClickListener(new BrandOptionClickListener(this, i));
			brandLayout.addView(brandItem);
			// Width is set after addView because an item inflated with a null parent only gets
			// layout params once it is added.
			brandItem.getLayoutParams().width = width / 4;
		}
	}

	/*
	 * 填充类别列表，选中项显示选中图标和红色文字
	 */
	// 类别设置
	final void fillTypeList() {
		// Cleared first, so each call shows only the current typeModels.
		typeLayout.removeAllViews();
		int width = getResources().getDisplayMetrics().widthPixels;
		// 类型表为空
		if (typeModels.size() == 0) {
			TextView empty = new TextView(this);
			empty.setText("暂无类型");
			empty.setTextColor(getResources().getColor(com.lanrorex.wolfs.R.color.black));
			empty.setTextSize(12);
			empty.setPadding(10, 10, 10, 10);
			typeLayout.addView(empty);
		} else {
			for (int i = 0; i < typeModels.size(); i++) {
				View typeItem = getLayoutInflater().inflate(R.layout.listitem_brand, null);
				AsyncImageView logo = (AsyncImageView) typeItem.findViewById(R.id.iv_brand);
				TextView tv = (TextView) typeItem.findViewById(R.id.tv_brandName);
				tv.setText(typeModels.get(i).getTitle());
				logo.setMatrix();
				// Logo height equals a quarter of the screen width, matching the item width.
				logo.getLayoutParams().height = DatePopupHelper.getScreenWidth(this) / 4;
				// 选中类型
				if (typeIndex == i) {
					if (i == 0) {
						logo.getView().setImageResource(com.lanrorex.wolfs.R.drawable.alltype_select);
					} else {
						logo.asyncLoadBitmapFromUrl(typeModels.get(i).getPicSelect());

					}
					// The selected type's id becomes the type filter; "全部" gives -1.
					typeId = typeModels.get(i).getID();
					tv.setTextColor(getResources().getColor(com.lanrorex.wolfs.R.color.red));
				} else {
					if (i == 0) {
						logo.getView().setImageResource(com.lanrorex.wolfs.R.drawable.alltype_normal);
					} else {
						logo.asyncLoadBitmapFromUrl(typeModels.get(i).getPicNormal());
					}
					tv.setTextColor(getResources().getColor(com.lanrorex.wolfs.R.color.black));
				}
				typeItem.setOnClickListener(new TypeItemClickListener(this, i));
				typeLayout.addView(typeItem);
				typeItem.getLayoutParams().width = width / 4;
			}
		}
	}

	/*
	 * 填充骑行界面
	 */
	final void fillSubieGrid() {
		// Works like the price grid; the highlighted option's id becomes subieId.
		subieGrid.removeAllViews();
		int len = subieModels.size();
		for (int i = 0; i < len; i++) {
			SubieModel model = subieModels.get(i);
			View item = getLayoutInflater().inflate(R.layout.bikeselectitem, null);
			TextView tv = (TextView) item.findViewById(R.id.tv_color);
			tv.setText(model.getTitle());
			tv.getLayoutParams().width = (getResources().getDisplayMetrics().widthPixels - 30) / 5
					- DatePopupHelper.dipToPx(this, 10);
			if (i == subieIndex) {
				subieId = model.getID();
				tv.setTextColor(getResources().getColor(com.lanrorex.wolfs.R.color.white));
				tv.setBackgroundResource(R.drawable.red_corner2);
			}
			item.setOnClickListener(new SubieItemClickListener(this, i));
			subieGrid.addView(item);
		}
	}

	// 加载类别信息
	private void loadTypes() {
		// The loading dialog is shown before the async type request.
		loadingDialog.show();
		typeRequest.requestType(new BikeDetailTypesCallback(this));
	}

	// 加载价格
	private void loadPrices() {
		loadingDialog.show();
		pricesRequest.requestBikePrices(new BikeDetailPricesCallback(this));
	}

	// 加载骑行选项
	private void loadSubies() {
		// 加载骑行细节
		subieRequest.requestBikeSubies(new BikeDetailSubiesCallback(this));
	}

	// 按筛选条件加载单车
	private void loadBikes() {
		// 显示加载条
		loadingDialog.show();
		// 处理价格信息
		String priceMin;
		// Only minPrice is tested, so both bounds go out empty or both as numbers; minPrice 1000
		// and maxPrice 2000 send "1000" and "2000".
		String priceMax;
		if (minPrice == -1) {
			priceMin = "";
			priceMax = "";
		} else {
			priceMin = "" + minPrice;
			priceMax = "" + maxPrice;
		}
		// 处理类别
		String type = "";
		if (typeId == -1)
			type = "";
		else
			type += typeId;
		// 处理骑行信息
		String subie = "";
		// typeId 3 becomes "3", and -1 becomes an empty string; subieId is handled the same way
		// just below.
		if (subieId == -1)
			subie = "";
		else
			subie += subieId;

		// 全部品牌时不限品牌
		if (selectedBrandName.equals("全部"))
			selectedBrandName = "";
		// 请求车辆
		bikesRequest.requestBikes(NewHomeActivity.curCity,NewHomeActivity.curArea, type, selectedBrandName, priceMin, priceMax, subie,
				new BikeDetailBikesCallback(this));
	}

	// 品牌信息
	private void loadBrands() {
		// 查询品牌信息
		brandRequest.requestBrands(new BikeDetailBrandsCallback(this));
	}

	// 回传
	// requestCode 请求码 startActivityForResult传递
	// resultcode 结果码 RESULT_OK or RESULT_CANCELED
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 带回码
		if (requestCode == 0x0b && resultCode == Activity.RESULT_OK) {
			// Only refreshes the list; the city picked there is not used here, because bikes are
			// requested with NewHomeActivity.curCity/curArea.
			detailAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_back:
			// Back first closes the selector if it is showing, a search has already run and the
			// screen was opened with showPop; otherwise it closes the screen.
			if (selectorWindow.isShowing() && searchPending && getIntent().getBooleanExtra("showPop", false)) {
				// 已搜索过，再次打开的筛选框先关闭
				Animations.slideOutView(this, selectorView, new BikeDetailListCloseCallback(this));
			} else {
				finish();
				Animations.applyBackTransition(this);
			}
			break;
		case R.id.btn_ok:
			// Both fields must be filled and max must not be below min; Integer.parseInt throws
			// NumberFormatException on text that is not an integer.
			if (minPriceEdit.getText().toString().equals("") || maxPriceEdit.getText().toString().equals("")) {
				Dialogs.showToast("请输入价格范围");
			} else if (Integer.parseInt(maxPriceEdit.getText().toString()) < Integer.parseInt(minPriceEdit.getText()
					.toString())) {
				Dialogs.showToast("最高价不能小于最低价");
			} else {
				maxPrice = Integer.parseInt(maxPriceEdit.getText().toString());
				minPrice = Integer.parseInt(minPriceEdit.getText().toString());
				priceLabel.setText(minPriceEdit.getText().toString() + "-" + maxPriceEdit.getText().toString());
				priceLabel.setTextColor(getResources().getColor(com.lanrorex.wolfs.R.color.orange));
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(minPriceEdit.getWindowToken(), 0);
				priceWindow.dismiss();
			}
			break;
		case R.id.common_title:
			Intent intent = new Intent(this, GCCitySelectActivity.class);
			startActivityForResult(intent, 0x0b);
			break;
		case R.id.common_person:
			// Opens only when closed, and hides the person button while the selector is up.
			if (!selectorWindow.isShowing()) {
				personButton.setVisibility(View.INVISIBLE);
				selectorWindow.showAsDropDown(topLayout);
				Animations.slideInView(this, selectorView);
				// 只有“全部”类别时，加载筛选数据
				if (typeModels.size() == 1) {
					// Runs only while typeModels holds just the "全部" entry, so the four requests
					// are not repeated once types have loaded.
					loadPrices();
					loadTypes();
					loadBrands();
					loadSubies();
				}

			}
			break;
		case R.id.btnSearch:
			// Set so later back presses and key events close the selector instead of leaving the
			// screen.
			searchPending = true;
			personButton.setVisibility(View.VISIBLE);
			loadBikes();
			// 关闭筛选界面
			Animations.slideOutView(this, selectorView, new BikeDetailSearchDismissCallback(this));
			break;
		case R.id.shaixuan_llprice:
			loadingDialog.show();
			loadPrices();
			priceWindow.showAsDropDown(topLayout);
			break;
		case R.id.shaixuan_llbrand:
			brandWindow.showAsDropDown(topLayout);
			break;
		case R.id.shaixuan_lltype:

			if (selectedBrandName == "") {
				Dialogs.showToast("选择品牌才可选择类别");
			} else {
				loadingDialog.show();
				loadTypes();
				typeWindow.showAsDropDown(topLayout);
			}

			break;
		case R.id.shaixuan_llspeed:
			loadingDialog.show();
			loadSubies();
			speedWindow.showAsDropDown(topLayout);
			break;
		case R.id.shaxuan_ok:
			loadBikes();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so later view lookups find their views.
		setContentView(R.layout.activity_bikedetailselect);
		super.onCreate(savedInstanceState);
		initData();
		initTitleBar();
		// Lets onWindowFocusChanged open the selector only once.
		focusPending = true;
		brandId = -1;
		// 初始化弹出框
		initPopups();

		// 判断筛选界面是否出现
		if (getIntent().getBooleanExtra("showPop", false)) {
			// 按钮不可见
			personButton.setVisibility(View.INVISIBLE);
		} else {
			// Without showPop, bikes load at once with the default filters.
			loadBikes();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not only back, is consumed to close the selector under the same three
		// conditions as the back button.
		if (selectorWindow.isShowing() && searchPending && getIntent().getBooleanExtra("showPop", false)) {
			// 已搜索过，再次打开的筛选框先关闭
			Animations.slideOutView(this, selectorView, new BikeDetailListDismissCallback(this));
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private boolean focusPending;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Waiting for window focus means topLayout is attached, so the popup can be anchored to
		// it; the flag is cleared only when showPop is set.
		if (hasFocus && focusPending) {
			if (getIntent().getBooleanExtra("showPop", false)) {
				personButton.performClick();
				focusPending = false;
			}
		}
	}
}
