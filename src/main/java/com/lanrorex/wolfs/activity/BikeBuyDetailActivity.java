/*
 * Shows one bike's purchase page and builds an order from the user's choices on it. onCreate reads
 * "isHot" and "position" from the intent and uses them to pick the bike from the hot-bike list or
 * the general bike list. It then fills the header views and builds popups for color and size,
 * delivery time slots, tickets and invoice details. The choices land in fields such as colorIndex,
 * sizeIndex, discountSelected, invoiceEnabled, peijianTotal and ticketId, through onClick,
 * onActivityResult and helper listener objects. On confirm, onClick checks the inputs, copies
 * everything into orderParams and calls submitOrder. The accessory list is cleared when the user
 * leaves by the back button or the back key.
 */
package com.lanrorex.wolfs.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.OptionListAdapter;
import com.lanrorex.wolfs.adapter.TicketAdapter;
import com.lanrorex.wolfs.date.DateUtils;
import com.lanrorex.wolfs.model.BikeDetailModel;
import com.lanrorex.wolfs.model.GiftModel;
import com.lanrorex.wolfs.model.net.GCGetBikes;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.net.GCGetPejians;
import com.lanrorex.wolfs.model.net.GetTickesAddress;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.UploadGCOrder;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.widget.AsyncImageView;
import com.lanrorex.wolfs.widget.LD_FitSizeFrameLayout;
import com.lanrorex.wolfs.widget.LD_FixGridLayout;
import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BikeBuyDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set in onCreate to the newest instance, so outside code can reach the running page; it keeps
	 * pointing at that activity until another instance replaces it.
	 */
	public static Activity currentActivity;
	private ImageButton backButton;// 返回
	private TextView titleView;// 标题
	TextView detailTitle;
	private TextView priceView, price1View;// 工厂价，销售价
	private TextView giftValuesView;// 组合及赠品
	private TextView colorSizeView;// 选择速别
	private TextView addressView;// 送货地址
	TextView dateView;// 送货时间
	private TextView discountView;// 领取优惠券，送的
	private TextView confirmButton;// 确认购买
	private LinearLayout detailLayout, listLayout;
	AsyncImageView bikeImage;
	List pendingList = new ArrayList();
	/**
	 * TicketAdapter is built over this model's getList() in initTicketListPopup, and loadTickets
	 * asks the same model for a city's tickets.
	 */
	GetTickesAddress ticketsAddress = (GetTickesAddress) ModelFactory
			.build(ModelFactory.GETTICKETS);
	private ListView listView;
	TicketAdapter listAdapter;
	PopupWindow listPopup;
	private PopupWindow colorSizePopup, fapiaoPopup;
	/**
	 * Starts true, but onCreate overwrites it from the "isHot" extra (default false) before
	 * initViews reads it.
	 */
	private boolean isHot = true;
	// 颜色，速别
	private TextView popupOkView;
	private LinearLayout colorsLayout;
	private LD_FixGridLayout sizeGrid;

	private LinearLayout popupSizeLayout, sizeContainer;
	/**
	 * Indexes into getColors() and getSizes(). They start at 0, so the first entries are
	 * highlighted at first. pp_tvok and the confirm branch index the arrays directly, so both
	 * values must stay within bounds.
	 */
	int colorIndex = 0, sizeIndex = 0;
	BikeDetailModel bikeDetail;
	private GridView gridView;
	// 时间段
	private String[] timeSlots = new String[] { "14:00", "15:00", "16:00",
			"17:00", "18:00", "19:00", "20:00", "21:00", "22:00" };
	AlertDialog dateDialog;
	// 发票
	private ScrollView scrollView;
	private LinearLayout fapiaoLayout;
	private TextView fapiaoMessage, fapiaoToggle;
	EditText fapiaoName;
	private EditText fapiaoAddress, fapiaoPhone, fapiaoBank, fapiaoCard;
	private RadioGroup fapiaoTypeGroup;
	private Button fapiaoCancelButton;
	Button fapiaoOkButton;
	LinearLayout giftLayout;
	LinearLayout fapiaoAddressLayout, fapiaoPhoneLayout,
			fapiaoBankLayout, fapiaoCardLayout;
	private LD_FitSizeFrameLayout colorFrame;
	// 是否领取了优惠券
	boolean discountSelected = false;
	// 是否开了发票，默认是个人，默认开票是false
	boolean personalInvoice = true;
	/**
	 * Flipped by tv_fapiao and reset by fapiao_cancel. When false, f_type is sent empty.
	 */
	private boolean invoiceEnabled = false;
	/**
	 * Set by initGifts to the index of the gift flagged as selected.
	 */
	int selectedGiftIndex;
	// bike model
	private GCGetBikes bikeList = (GCGetBikes) ModelFactory.build(ModelFactory.BUYGETBIKES);
	private GCGetHotBikes hotBikeList = (GCGetHotBikes) ModelFactory.build(ModelFactory.GCGETHOTBIKES);
	/**
	 * Created in initViews, and shown before both the ticket request and the order upload.
	 */
	Dialog loadingDialog;
	Handler handler = new BikeBuyDetailHandler(this);

	/**
	 * Depends on loadingDialog, so it must run only after initViews. The callback gets this
	 * activity so the result can reach the page.
	 */
	final void loadTickets(String city) {
		loadingDialog.show();
		ticketsAddress.requestTickets(city, new BikeBuyDetailTicketsCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call in the init methods below.
		setContentView(R.layout.activity_buydetail);
		currentActivity = this;
		// Read before initViews, because initViews chooses the source list by this flag.
		isHot = getIntent().getBooleanExtra("isHot", false);
		initViews();
		// Must follow initViews, because showColors and showSizes clear sizeGrid, colorFrame and
		// sizeContainer, which initViews looks up.
		initColorSizePopup();
		initTimeGridPopup();
		initTicketListPopup();
		initFapiaoPopup();
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		// Index of the bike inside whichever list isHot selects.
		position = getIntent().getIntExtra("position", 0);
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		colorFrame = (LD_FitSizeFrameLayout) findViewById(R.id.fitSize);
		loadingDialog = Dialogs.createLoadingDialog(this, "请稍后...");
		bikeImage = (AsyncImageView) findViewById(R.id.buy_ivimages);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Keeps a 480:299 aspect ratio against the screen width. For example, 1080 px wide gives
		// 1080*299/480 = 672 px, after integer division drops .75.
		bikeImage.getLayoutParams().height = displayMetrics.widthPixels * 299
				/ 480;
		bikeImage.setFitXY();
		if (isHot)
			bikeDetail = hotBikeList.getList().get(position);
		else
			bikeDetail = (BikeDetailModel) bikeList.getList().get(position);
		// Loads only the first image, so the bike needs at least one image entry.
		bikeImage.asyncLoadBitmapFromUrl("http://bikeshop.example/"
				+ bikeDetail.getImages()[0]);
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("购车页面");
		detailTitle = (TextView) findViewById(R.id.buydetail_title);
		detailTitle.setText(bikeDetail.getBrand() + "/" + bikeDetail.getBType()
				+ "/" + bikeDetail.getTitle());
		detailLayout = (LinearLayout) findViewById(R.id.ll_detail);
		detailLayout.setOnClickListener(this);
		listLayout = (LinearLayout) findViewById(R.id.ll_liebiao);
		listLayout.setOnClickListener(this);
		priceView = (TextView) findViewById(R.id.buydetail_price);
		priceView.setText(bikeDetail.getPrice2() + "元");
		price1View = (TextView) findViewById(R.id.buydetail_price1);
		price1View.setText(bikeDetail.getPrice1() + "元");
		addressView = (TextView) findViewById(R.id.tv_address);
		addressView.setOnClickListener(this);
		// The starting address comes from NewHomeActivity's static current city and area. Request
		// code 9 later replaces the area part.
		addressView.setText(NewHomeActivity.curCity + "-"
				+ NewHomeActivity.curArea);
		streetEdit = (EditText) findViewById(R.id.tv_street);
		giftValuesView = (TextView) findViewById(R.id.giftvalues);
		colorSizeView = (TextView) findViewById(R.id.buydetail_colorsize);
		colorSizeView.setOnClickListener(this);
		// 尺寸
		sizeGrid = (LD_FixGridLayout) findViewById(R.id.fitGrid);
		// Three fixed columns, each a third of the screen width. A 1080 px screen gives 360 px
		// cells, each 52dp tall.
		sizeGrid.setColumns(3);
		int screenWidth = DatePopupHelper.getScreenWidth(this);
		sizeGrid.setCellWidth(screenWidth / 3);
		sizeGrid.setCellHeight(DatePopupHelper.dipToPx(this, 52.0F));
		sizeContainer = (LinearLayout) findViewById(R.id.llSize);

		dateView = (TextView) findViewById(R.id.tv_date);
		dateView.setOnClickListener(this);
		discountView = (TextView) findViewById(R.id.tv_discount);
		// The coupon offer appears only for a positive price2. Otherwise the view reads "none" and
		// gets no click listener, so the tv_discount branch of onClick can never fire.
		if (bikeDetail.getPrice2() > 0) {
			discountView.setText("立即领取" + bikeDetail.getPrice2() + "元优惠券");
			discountView.setOnClickListener(this);
		} else {
			discountView.setText("无");
			discountView
					.setBackgroundResource(0);
			discountView.setTextColor(getResources().getColor(R.color.black));
		}

		confirmButton = (TextView) findViewById(R.id.tripconfirm);
		confirmButton.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.scollview);
		fapiaoToggle = (TextView) findViewById(R.id.tv_fapiao);
		fapiaoToggle.setOnClickListener(this);
		fapiaoLayout = (LinearLayout) findViewById(R.id.ll_fapiao);
		fapiaoMessage = (TextView) findViewById(R.id.tv_fapiaomessage);
		fapiaoMessage.setOnClickListener(this);
		peijianView = (TextView) findViewById(R.id.buydetail_peijian);
		peijianLayout = (LinearLayout) findViewById(R.id.ll_peijians);
		initGifts();
	}

	/**
	 * 实例化颜色。尺码的popup
	 */
	private void initColorSizePopup() {
		View colorSizePopupView = getLayoutInflater().inflate(
				R.layout.pop_colorandsize, null);
		colorSizePopup = new PopupWindow(colorSizePopupView, MATCH_PARENT,
				MATCH_PARENT, false);
		popupOkView = (TextView) colorSizePopupView.findViewById(R.id.pp_tvok);
		popupOkView.setOnClickListener(this);
		colorsLayout = (LinearLayout) colorSizePopupView
				.findViewById(R.id.pp_llcolors);
		popupSizeLayout = (LinearLayout) colorSizePopupView
				.findViewById(R.id.pp_llsize);
		showColors();
		showSizes();
	}

	/**
	 * 礼品嵌入view
	 */
	private void initGifts() {
		// Rebuilds one row per gift. A row flagged as selected sets ticketId and
		// selectedGiftIndex. If several are flagged, the last one wins; if none is, ticketId stays
		// "".
		giftLayout = (LinearLayout) findViewById(R.id.fg_libao);
		giftLayout.removeAllViews();
		for (int i = 0; i < bikeDetail.getGifts().length; i++) {
			RelativeLayout giftItem = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.mycheckview, null);
			GiftModel gift = bikeDetail.getGifts()[i];
			TextView titleView = (TextView) giftItem
					.findViewById(R.id.giftTitle);
			titleView.setText(gift.getTitle());
			if (gift.isSelect()) {
				ticketId = gift.getId();
				selectedGiftIndex = i;
				titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.login_auto, 0,
						R.drawable.arrow_right_gray, 0);
			} else {
				titleView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.login_noauto, 0,
						R.drawable.arrow_right_gray, 0);
			}
			// Each listener is given its row index and gift, so a click can identify which gift
			// was tapped.
			giftItem.setOnClickListener(new GiftItemClickListener(this, i, gift));
			giftLayout.addView(giftItem);
		}
	}

	/**
	 * 初始化优惠券列表
	 */
	private void initTicketListPopup() {
		View lPopupView = getLayoutInflater().inflate(R.layout.pop_listview,
				null);
		listView = (ListView) lPopupView.findViewById(R.id.pp_lv);
		listAdapter = new TicketAdapter(this, ticketsAddress.getList());
		listView.setAdapter(listAdapter);
		// Focusable, unlike the color/size and time popups, which are created with focusable
		// false.
		listPopup = new PopupWindow(lPopupView, MATCH_PARENT, MATCH_PARENT,
				true);
		listView.setOnItemClickListener(new TicketItemClickListener(
				BikeBuyDetailActivity.this));
	}

	/**
	 * 初始化时间控件
	 */
	private void initTimeGridPopup() {
		View gridPopupView = getLayoutInflater().inflate(R.layout.pop_gridview,
				null);
		gridPopup = new PopupWindow(gridPopupView, MATCH_PARENT, MATCH_PARENT,
				false);
		gridView = (GridView) gridPopupView.findViewById(R.id.pp_gv);
		OptionListAdapter adapter = new OptionListAdapter(timeSlots, this,
				getLayoutInflater());
		gridView.setAdapter(adapter);
		// The listener gets the adapter so it can look up the tapped slot.
		gridView.setOnItemClickListener(new TimeSlotItemClickListener(this,
				adapter));
	}

	/**
	 * 显示颜色
	 */
	final void showColors() {
		// Clears colorsLayout and sizeGrid as well, then adds color items only to colorFrame. The
		// item at colorIndex gets white text on the red background. Because the list is rebuilt
		// from scratch, calling this again after colorIndex changes moves the highlight without
		// duplicating items.
		colorsLayout.removeAllViews();
		sizeGrid.removeAllViews();
		colorFrame.removeAllViews();
		for (int i = 0; i < bikeDetail.getColors().length; i++) {
			View item = getLayoutInflater()
					.inflate(R.layout.coloritem, null);
			TextView colorTextView = (TextView) item.findViewById(R.id.tv_color);
			colorTextView.setText(bikeDetail.getColors()[i].trim());
			if (i == colorIndex) {
				colorTextView.setTextColor(getResources().getColor(
						R.color.white));
				colorTextView.setBackgroundResource(R.drawable.red_corner2);
			}
			item.setOnClickListener(new ColorItemClickListener(this, i));
			colorFrame.addView(item);
		}
	}

	/**
	 * 显示尺码
	 */
	final void showSizes() {
		// Same rebuild pattern as showColors, for sizes in sizeContainer. The entry at sizeIndex
		// is highlighted.
		sizeContainer.removeAllViews();
		for (int i = 0; i < bikeDetail.getSizes().length; i++) {
			View item = getLayoutInflater().inflate(R.layout.griditem_type,
					null);
			// Padding is 10dp horizontal and 5dp vertical, converted to pixels for the screen
			// density.
			item.setPadding(DatePopupHelper.dipToPx(this, 10.0F),
					DatePopupHelper.dipToPx(this, 5.0F),
					DatePopupHelper.dipToPx(this, 10.0F),
					DatePopupHelper.dipToPx(this, 5.0F));
			TextView sizeTextView = (TextView) item.findViewById(R.id.grid_text);
			sizeTextView.setText(bikeDetail.getSizes()[i]);
			if (i == sizeIndex) {
				sizeTextView.setTextColor(getResources().getColor(
						R.color.white));
				sizeTextView.setBackgroundResource(R.drawable.red_corner2);
			}
			// add listener
			item.setOnClickListener(new SelectIndexClickListener(this, i));
			sizeContainer.addView(item);
		}
	}

	private void submitOrder() {
		// Sends orderParams, which the tripconfirm branch fills just before this call. The
		// callback receives this activity.
		loadingDialog.show();
		orderUploader.requestOrder(orderParams, new BikeBuyDetailOrderCallback(this));
	}

	/**
	 * 初始化发票信息
	 */
	private void initFapiaoPopup() {
		View fapiaoPopupView = getLayoutInflater().inflate(R.layout.pop_fapiao,
				null);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		fapiaoPopup = new PopupWindow(fapiaoPopupView, MATCH_PARENT,
				MATCH_PARENT, true);
		// Sets the popup height explicitly to the full screen height in pixels.
		fapiaoPopup.setHeight(displayMetrics.heightPixels);
		fapiaoOkButton = (Button) fapiaoPopupView
				.findViewById(R.id.fapiao_ok);
		fapiaoOkButton.setOnClickListener(this);
		fapiaoCancelButton = (Button) fapiaoPopupView
				.findViewById(R.id.fapiao_cancel);
		fapiaoCancelButton.setOnClickListener(this);
		fapiaoAddress = (EditText) fapiaoPopupView
				.findViewById(R.id.fapiao_address);
		fapiaoName = (EditText) fapiaoPopupView.findViewById(R.id.fapiao_name);
		fapiaoPhone = (EditText) fapiaoPopupView
				.findViewById(R.id.fatiao_phone);
		fapiaoBank = (EditText) fapiaoPopupView.findViewById(R.id.fatiao_bank);
		fapiaoCard = (EditText) fapiaoPopupView.findViewById(R.id.fatiao_card);
		fapiaoAddressLayout = (LinearLayout) fapiaoPopupView
				.findViewById(R.id.fapiao_lladdress);
		fapiaoPhoneLayout = (LinearLayout) fapiaoPopupView
				.findViewById(R.id.fapiao_llphone);
		fapiaoBankLayout = (LinearLayout) fapiaoPopupView
				.findViewById(R.id.fapiao_llBank);
		fapiaoCardLayout = (LinearLayout) fapiaoPopupView
				.findViewById(R.id.fapiao_llCard);
		fapiaoTypeGroup = (RadioGroup) fapiaoPopupView
				.findViewById(R.id.fapiao_group);
		((RadioButton) fapiaoTypeGroup.getChildAt(0)).setChecked(true);
		// The first radio button is checked before this listener is attached, so the initial check
		// does not trigger it and matches personalInvoice's default of true.
		fapiaoTypeGroup
				.setOnCheckedChangeListener(new InvoiceTypeCheckListener(this));
	}

	private EditText streetEdit;
	private TextView peijianView;
	UploadGCOrder orderUploader = (UploadGCOrder) ModelFactory.build(ModelFactory.UPLOADGCORDER);
	private Login loginModel = (Login) ModelFactory.build(ModelFactory.LOGIN);
	/**
	 * Reused on each confirm. Every key is put again, so later values overwrite earlier ones.
	 */
	private Map orderParams = new HashMap<>();
	private LinearLayout peijianLayout;
	private List selectedPeijians = new ArrayList<>();

	// 显示已选配件及配件金额
	private void showPeijians() {
		// Builds one row for each accessory with a nonzero amount and sums amount times price2
		// into peijianTotal. For example, 2 × 15.0 plus 1 × 30.0 gives 60.0. It also builds
		// peijianText for the order, adding a newline after each entry unless that entry is the
		// last item in the whole list. The red total row is added only when at least one accessory
		// row was added.
		selectedPeijians.clear();
		peijianLayout.removeAllViews();
		int peijianChildSize = peijianList.getList().size();
		peijianTotal = 0;
		peijianText = "";

		for (int i = 0; i < peijianChildSize; i++) {
			if (peijianList.getList().get(i).getAmount() == 0)
				continue;
			else {
				TextView tv = new TextView(this);
				selectedPeijians.add(peijianList.getList().get(i));
				peijianTotal += peijianList.getList().get(i).getAmount()
						* peijianList.getList().get(i).getPrice2();
				tv.setTextSize(12);
				tv.setTextColor(getResources().getColor(R.color.black));
				tv.setText(peijianList.getList().get(i).getTitle() + "    X  "
						+ peijianList.getList().get(i).getAmount());
				tv.setPadding(DatePopupHelper.dipToPx(this, 20.0F),
						DatePopupHelper.dipToPx(this, 5.0F),
						DatePopupHelper.dipToPx(this, 10.0F),
						DatePopupHelper.dipToPx(this, 5.0F));
				peijianLayout.addView(tv);
				peijianText += peijianList.getList().get(i).getTitle() + "    X  "
						+ peijianList.getList().get(i).getAmount() + ";";
				if (i != peijianChildSize - 1)
					peijianText += "\n";
			}
		}
		if (peijianLayout.getChildCount() != 0) {
			TextView totalTextView = new TextView(this);
			totalTextView.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT,
					WRAP_CONTENT));
			totalTextView.setPadding(10, 10, 10, 10);
			totalTextView.setPadding(DatePopupHelper.dipToPx(this, 10.0F),
					DatePopupHelper.dipToPx(this, 10.0F),
					DatePopupHelper.dipToPx(this, 10.0F),
					DatePopupHelper.dipToPx(this, 10.0F));
			totalTextView.setTextSize(12);
			totalTextView.setTextColor(getResources().getColor(R.color.red));
			totalTextView.setGravity(Gravity.RIGHT);
			totalTextView.setText("配件金额：" + peijianTotal + "元");
			peijianLayout.addView(totalTextView);
		}
	}

	private int unusedCount = 0;
	PopupWindow gridPopup;
	private String peijianText = "";
	/**
	 * Added into f_money on confirm, so it must be refreshed by showPeijians before ordering.
	 */
	double peijianTotal = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 is the accessory screen, 9 is the city picker and 16 is the coupon screen. Any
		// other request, or one of these three returning without RESULT_OK, falls into the payment
		// branch, which reads the "pay_result" extra.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			showPeijians();
		} else if (requestCode == 9 && resultCode == RESULT_OK) {
			// 返回城市
			addressView.setText(NewHomeActivity.curCity + "-"
					+ data.getStringExtra("City2"));
		} else if (requestCode == 16 && resultCode == RESULT_OK) {
			discountSelected = data.getBooleanExtra("isSelect", false);
			if (discountSelected)
				discountView.setText("已领取" + bikeDetail.getPrice2() + "元优惠券");
		} else {
			// With no data there is nothing to read; this return also skips the super call below.
			if (null == data) {
				return;
			}

			String msg = "";
			String code = data.getExtras().getString("pay_result");

			// Success opens MyOrderActivity and closes this page. A code other than success, fail
			// or cancel leaves msg empty, and a toast with empty text is shown.
			if (code.equalsIgnoreCase("success")) {
				msg = "支付成功！";
				startActivity(new Intent(BikeBuyDetailActivity.this,
						MyOrderActivity.class));
				Animations.applyForwardTransition(this);
				finish();
			} else if (code.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
			} else if (code.equalsIgnoreCase("cancel")) {
				msg = "用户取消了支付";
			}

			Dialogs.showToast(msg);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			setResult(RESULT_OK);
			finish();
			// Clears the accessory list so the next purchase page starts with none. It still runs
			// after finish(), because finish only schedules the close.
			peijianList.getList().clear();
			Animations.applyBackTransition(this);
			break;
		case R.id.ll_detail:
			Intent i = new Intent(this, BikePropertyActivity.class);
			i.putExtra("ID", bikeDetail.getID());
			i.putExtra("title", bikeDetail.getTitle());
			i.putExtra("imgeURL", "http://bikeshop.example/" + bikeDetail.getImages()[0]);
			startActivity(i);
			break;
		case R.id.tv_discount:
			Intent discountIntent = new Intent(this, DiscountActivity.class);
			discountIntent.putExtra("isDiscount", discountSelected);
			discountIntent.putExtra("Money", bikeDetail.getPrice2());
			// Request code 16 matches the coupon branch of onActivityResult.
			startActivityForResult(discountIntent, 16);
			Animations.applyForwardTransition(this);
			break;
		case R.id.buydetail_colorsize:
			// Shows the color/size popup anchored below the bike image.
			colorSizePopup.showAsDropDown(bikeImage);
			break;
		case R.id.ll_liebiao:
			Intent peijianIntent = new Intent(this, PeijianTypeActivity.class);
			peijianIntent.putExtra("ShopID", bikeDetail.getShopID());
			// Request code 0 makes onActivityResult rebuild the accessory rows through
			// showPeijians.
			startActivityForResult(peijianIntent, 0);
			Animations.applyForwardTransition(this);
			break;
		case R.id.tv_address:
			Intent intent = new Intent(this, BrotherCitiesActivity.class);
			intent.putExtra("AgentId", bikeDetail.getAgentID());
			// Request code 9 makes onActivityResult replace the area part of addressView with the
			// returned "City2".
			startActivityForResult(intent, 9);
			Animations.applyForwardTransition(this);
			break;
		case R.id.tv_date:
			// A new calendar dialog is built only when none is showing. The selectable range runs
			// from tomorrow to 60 days from now.
			if (dateDialog == null || (!dateDialog.isShowing())) {
				// 可选范围：明天起60天内
				Calendar firstCalendar = Calendar.getInstance();
				firstCalendar.add(Calendar.DAY_OF_YEAR, 1);
				Calendar lastCalendar = Calendar.getInstance();
				lastCalendar.add(Calendar.DAY_OF_YEAR, 60);

				CalendarPickerView calendarView = (CalendarPickerView) getLayoutInflater()
						.inflate(R.layout.dialog, null, false);
				Date minDate = null, maxDate = null, selectDate = null;

				// The placeholder text means no date has been picked yet, so tomorrow is
				// preselected. Otherwise the current text is parsed as yyyy-MM-dd and becomes the
				// selection.
				if (dateView.getText().toString().equals("点我选送货时间")) {
					minDate = firstCalendar.getTime();
					maxDate = lastCalendar.getTime();
					selectDate = firstCalendar.getTime();
					calendarView.init(minDate, maxDate).withSelectedDate(selectDate);

				} else {
					// init calendar
					selectDate = DateUtils.parseDate(dateView.getText().toString(), "yyyy-MM-dd");

					minDate = firstCalendar.getTime();
					maxDate = lastCalendar.getTime();

					calendarView.init(minDate, maxDate).withSelectedDate(selectDate);
				}

				calendarView.setOnDateSelectedListener(new DateSelectListener(this));

				dateDialog = new AlertDialog.Builder(this)
						.setTitle("日期选择").setView(calendarView).create();
				dateDialog.show();

			}
			break;
		case R.id.tv_fapiao:
			// Turning the invoice on opens the popup and shows the summary layout. Turning it off
			// only hides the layout, so fields already typed stay filled, while f_type becomes
			// empty.
			if (!invoiceEnabled) {
				fapiaoToggle.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.login_auto),
						null, null, null);
				invoiceEnabled = true;
				fapiaoPopup.showAtLocation(bikeImage, Gravity.NO_GRAVITY, 0, 0);
				fapiaoLayout.setVisibility(View.VISIBLE);
			} else {
				fapiaoToggle.setCompoundDrawablesWithIntrinsicBounds(
						getResources().getDrawable(R.drawable.login_noauto),
						null, null, null);
				invoiceEnabled = false;
				fapiaoLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_fapiaomessage:
			fapiaoPopup.showAtLocation(bikeImage, Gravity.NO_GRAVITY, 0, 0);
			break;
		case R.id.tripconfirm:
			// Checks run in order: date, then color/size, then street. Each is detected by
			// comparing against its placeholder text. The color/size placeholder is replaced only
			// by pp_tvok.
			if (dateView.getText().toString().equals("点我选送货时间")) {
				Dialogs.showToast("请选择送货时间！");
			} else if (colorSizeView.getText().toString()
					.equals("选择速别，颜色分类")) {
				Dialogs.showToast("请选择颜色速别！");
			} else if (streetEdit.getText().toString().trim().equals("")) {
				Dialogs.showToast("请填写街道地址！");
			} else {
				// Without the login flag, the order is not built; LoginActivity opens instead, and
				// the user must tap confirm again afterwards.
				if (PreferenceUtil.getBoolean("isLogin", false)) {
					orderParams.put("Phone", loginModel.getModel().getPhone());
					orderParams.put("Password", loginModel.getModel()
							.getPassword());
					orderParams.put("BikeID", bikeDetail.getID());
					// Info is the chosen color and size joined by ";", for example "red;M".
					orderParams.put("Info", bikeDetail.getColors()[colorIndex]
							+ ";" + bikeDetail.getSizes()[sizeIndex]);
					orderParams.put("SendMethod", "送货上门");// 默认
					// The street is appended directly to the city-area text, with no separator.
					orderParams.put("Address", addressView.getText()
							+ streetEdit.getText().toString());
					orderParams.put("SendTime", dateView.getText());
					if (invoiceEnabled) {
						if (personalInvoice) {
							orderParams.put("f_type", "个人");
						} else {
							orderParams.put("f_type", "企业");
						}
					} else {
						orderParams.put("f_type", "");
					}
					// The invoice fields are sent whether or not an invoice is enabled. Their
					// values are the Editable objects returned by getText().
					orderParams.put("f_name", fapiaoName.getText());
					orderParams.put("f_address", fapiaoAddress.getText());
					orderParams.put("f_phone", fapiaoPhone.getText());
					orderParams.put("f_bank", fapiaoBank.getText());
					orderParams.put("f_cardNo", fapiaoCard.getText());
					// For example, price1 1000, peijianTotal 60 and price2 100 give 960 with the
					// coupon taken and 1060 without it.
					if (discountSelected)
						orderParams.put("f_money",
								bikeDetail.getPrice1() + peijianTotal
										- bikeDetail.getPrice2());
					else {
						orderParams.put("f_money",
								bikeDetail.getPrice1() + peijianTotal);
					}
					// ticketId comes from the gift flagged as selected in initGifts, or stays ""
					// when none is flagged.
					orderParams.put("TicketID", ticketId);
					orderParams.put("PointID", pointId);
					orderParams.put("peijians", peijianText);
					orderParams.put("BBrand", bikeDetail.getBrand());
					orderParams.put("BTypes", bikeDetail.getBType());
					submitOrder();

				} else {

					Intent loginIntent = new Intent(this, LoginActivity.class);
					startActivity(loginIntent);
					Animations.applyForwardTransition(this);

				}

			}
			break;
		// 颜色尺码popup ok
		case R.id.pp_tvok:
			// Writes "color,size", which replaces the placeholder that tripconfirm checks for.
			colorSizePopup.dismiss();
			colorSizeView.setText(bikeDetail.getColors()[colorIndex] + ","
					+ bikeDetail.getSizes()[sizeIndex]);
			break;
		// 发票popup
		case R.id.fapiao_cancel:
			// Cancelling also switches the invoice off and hides the summary layout, undoing
			// tv_fapiao.
			fapiaoToggle.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(R.drawable.login_noauto), null, null, null);
			invoiceEnabled = false;
			fapiaoLayout.setVisibility(View.GONE);
			fapiaoPopup.dismiss();
			break;
		case R.id.fapiao_ok:
			// 个人默认
			// 選的个人
			if (personalInvoice) {
				if (fapiaoName.getText().toString().trim().equals("")) {
					Dialogs.showToast("请输入姓名!");
				} else {
					fapiaoPopup.dismiss();
				}
			}// 选的企业
			else {
				if (fapiaoName.getText().toString().trim().equals("")
						|| fapiaoAddress.getText().toString().trim()
								.equals("")
						|| fapiaoBank.getText().toString().trim().equals("")
						|| fapiaoCard.getText().toString().trim().equals("")
						|| fapiaoPhone.getText().toString().trim().equals("")) {
					Dialogs.showToast("请填写完整!");
				} else {
					fapiaoPopup.dismiss();
				}
			}
			break;
		default:
			break;
		}
	}

	private int position = 0;
	String ticketId = "";
	String pointId = "";
	/**
	 * showPeijians reads this list when request 0 returns. Leaving the page clears it.
	 */
	private GCGetPejians peijianList = (GCGetPejians) ModelFactory.build(ModelFactory.GCGETPEIJIANS);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key clears the accessory list, but setResult(RESULT_OK) runs for every key
		// press.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			peijianList.getList().clear();
		setResult(RESULT_OK);
		return super.onKeyDown(keyCode, event);
	}

}
