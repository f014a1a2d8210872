/*
 * Maps integer type codes to model classes and builds them by reflection, keeping one cached
 * instance per code. On each build, check lazily creates the two static maps and fills the
 * code-to-class-name table once. The first request for a code loads and instantiates its class and
 * caches it. Later requests return that cached object for Singleton subclasses and a clone of it
 * for NoSingleton subclasses. Any failure, including an unregistered code, yields null.
 */
package com.lanrorex.wolfs.model.util;

import android.annotation.SuppressLint;

import java.util.HashMap;

/**
 * 模型工厂（使用Java反射机制创建模型）<br/>
 * 
 */
public class ModelFactory {

	/**
	 * Type codes passed to build run from 1001 to 1058 with no gaps, and each has one class name
	 * registered in initModelClassPathContext, so a new code needs both a constant here and an
	 * entry there.
	 */
	public static final int LOGIN = 1001;// 登录

	public static final int REGISTER = 1002; // 注册

	public static final int SENDSMS = 1003;// 发送验证码

	public static final int FINDPASSWORD = 1004;// 找回密码

	public static final int UPLOADHEADPHOTO = 1005;// 上传头像

	public static final int GETCITIES = 1006;// 获取城市列表

	public static final int GETBIKESTORES = 1007;// 根据位置获取自行车店列表

	public static final int GETBIKESBYSHOPID = 1008;// 获取自行车店中得自行车列表

	public static final int GETBIKESERVICESBYSHOPID = 1009;// 获取自行车店中得服务列表

	public static final int UPLOADZCORDER = 1010;// 提交自行车租车订单

	public static final int GETVERSION = 1011; // 获取版本

	public static final int GETTRAVELS = 1012;// 获取户外活动列表

	public static final int GETTRAVELDETAIL = 1013;// 获取户外活动详细

	public static final int BAOMINGTRAVEL = 1014;// 报名

	public static final int GETZCORDER = 1015;// 获取自行车订单列表

	public static final int GETZCORDERDETAIL = 1016;// 获取自行车订单详细

	public static final int CANCELZCORDER = 1017;// 取消自行车租车订单

	public static final int BUYGETBRAND = 1018;// 团购功能获取品牌

	public static final int BUYGETTYPE = 1019;// 团购功能获取类型

	public static final int BUYGETSERIES = 1020;// 团购功能获取系列

	public static final int BUYGETBIKES = 1021;// 团购功能获取单车

	public static final int UPLOADGCORDER = 1022;// 团购功能下单

	public static final int BUYGETGCORDER = 1023;// 团购功能获取用户订单

	public static final int BUYCANCELGCORDER = 1024;// 团购功能用户订单取消

	public static final int GETPAGEBYTITLE = 1025;// 根据标题获取页面

	public static final int GETNEWSBYCOLUMNID = 1026;// 根据栏目获取图片

	public static final int GCGETCITIES = 1027;// 获取城市列表

	public static final int GCGETPEIJIANTYPE = 1028;

	public static final int GCGETPEIJIANS = 1029;// 获取配件列表

	public static final int GCGETHOTBIKES = 1030;// 获取热门单车列表

	public static final int GETTRAVELCONTENT = 1031;// 获取户外游记

	public static final int GETMYTRAVELS = 1032;// 获取我的户外游记

	public static final int WXPREPAY = 1033;// 微信下单

	public static final int GETBIKEPRICES = 1034;// 维修价格或者配件价格

	public static final int GETBIKESUBIE = 1035;// 自行车小票信息

	public static final int GETMYBIKES = 1036;// 我的自行车信息

	public static final int UPLOADBIKESERVICE = 1037;// 维修预约

	public static final int GETMYYUYUE = 1038;// 获取预约订单列表

	public static final int GETMYYUYUEDETAIL = 1039;// 获取预约订单详细

	public static final int CANCELYUYUEORDER = 1040;// 取消预约维修单

	public static final int WXPREPAYYUYUE = 1041;// 维修预约支付

	public static final int CHECKCITYOPEN = 1042;// 城市开通检测

	public static final int RIDEBAOMING = 1043;// 主题骑行报名

	public static final int GETRIDEEVENTS = 1044;// 主题骑行列表

	public static final int GETRIDETIMES = 1045;// 获取主题骑行报名次数

	public static final int GETTICKETS = 1046;// 获取票务地址

	public static final int GETGIFTMANAGE = 1047;// 礼品管理

	public static final int RECEIVEGIFTQUAN = 1048;// 礼品确认

	public static final int CONFIRMORDER = 1049;// 确认收车

	public static final int GETMYRIDE = 1050;// 获取我的骑行

	public static final int DIYGETBRAND = 1051;// 个性化单车品牌

	public static final int DIYUPLOADORDER = 1052;// 个性化单车下单

	public static final int DIYGETMYORDERS = 1053;// 个性化订单列表

	public static final int DIYCOMMENT = 1054;// 个性化订单评价

	public static final int UPLOADRECRUIT = 1055;// 上传招募信息

	public static final int UPLOADENTERPRISE = 1056;// 上传企业信息

	public static final int COMMENTSERVICE = 1057;// 保养评论

	public static final int DIYGETPRICEMODEL = 1058;

	/**
	 * Only the starting capacity of both maps; the class-name map grows past it to hold all 58
	 * entries registered below.
	 */
	public static final int MODEL_COUNT = 25;

	/**
	 * Integer code to the first instance built for it: the shared model for Singleton types, the
	 * object cloned from for NoSingleton types.
	 */
	private static HashMap modelContext;

	/**
	 * Integer code to fully qualified class name, filled once by initModelClassPathContext.
	 */
	private static HashMap modelClassPathContext;

	/**
	 * 工厂方法，单例模式采用HashMap作为容器 <br/>
	 */
	@SuppressLint("UseValueOf")
	public static BizModel build(int type) {
		BizModel model = null;
		// Creates the maps on first use, so build needs no earlier setup.
		check();
		// The map keys were stored by autoboxing the int constants, and Integer equality is by
		// value, so new Integer(1010) finds the entry put under UPLOADZCORDER.
		Integer typeKey = new Integer(type);
		try {
			if (modelContext.containsKey(typeKey)) {
				model = (BizModel) modelContext.get(typeKey);
				// A Singleton subclass gets the cached object back on every call, sharing its
				// fields and controller. Any other cached model is cast to NoSingleton and cloned,
				// a shallow field copy by Object.clone. A cached model that is neither throws
				// ClassCastException here and ends in a null result.
				if (!(model instanceof Singleton)) {
					model = (BizModel) (((NoSingleton) model).clone());
				}
			} else {
				// For an unknown code, get returns null and Class.forName(null) throws
				// NullPointerException; a wrong class name throws ClassNotFoundException;
				// newInstance needs an accessible no-argument constructor. All of these land in
				// the catch below.
				model = (BizModel) Class.forName(
						(String) modelClassPathContext.get(typeKey))
						.newInstance();
				// The new instance is both cached and returned, so the first caller of a
				// NoSingleton type holds the very object that later calls clone.
				modelContext.put(typeKey, model);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is printed and turned into null, so callers must check the result
			// before use.
			model = null;
		}
		return model;
	}

	/**
	 * Runs at the start of each build; the class-name map is filled only in the call that creates
	 * it.
	 */
	private static void check() {
		if (modelContext == null) {
			modelContext = new HashMap(MODEL_COUNT);
		}
		if (modelClassPathContext == null) {
			modelClassPathContext = new HashMap(MODEL_COUNT);
			initModelClassPathContext();
		}

	}

	/**
	 * The strings are resolved only by reflection when a code is first built, so a misspelled or
	 * renamed class is not caught until that build returns null.
	 */
	private static void initModelClassPathContext() {
		modelClassPathContext.put(LOGIN, "com.lanrorex.wolfs.model.net.Login");
		modelClassPathContext.put(REGISTER,
				"com.lanrorex.wolfs.model.net.Register");
		modelClassPathContext.put(SENDSMS, "com.lanrorex.wolfs.model.net.SendSMS");
		modelClassPathContext.put(FINDPASSWORD,
				"com.lanrorex.wolfs.model.net.FindPassword");
		modelClassPathContext.put(UPLOADHEADPHOTO,
				"com.lanrorex.wolfs.model.net.UploadHeadPhoto");
		modelClassPathContext.put(GETCITIES,
				"com.lanrorex.wolfs.model.net.GetCities");
		modelClassPathContext.put(GETBIKESTORES,
				"com.lanrorex.wolfs.model.net.GetBikeShopByPosition");
		modelClassPathContext.put(GETBIKESBYSHOPID,
				"com.lanrorex.wolfs.model.net.GetBikesByShopId");
		modelClassPathContext.put(GETBIKESERVICESBYSHOPID,
				"com.lanrorex.wolfs.model.net.GetBikeServicesByShopId");
		// Example: build(1010) loads UploadZCOrder here; it extends Singleton, so every later
		// build(1010) returns that same object with its last order number.
		modelClassPathContext.put(UPLOADZCORDER,
				"com.lanrorex.wolfs.model.net.UploadZCOrder");
		modelClassPathContext.put(GETVERSION,
				"com.lanrorex.wolfs.model.net.GetVerson");
		modelClassPathContext.put(GETTRAVELS,
				"com.lanrorex.wolfs.model.net.GetTravels");
		modelClassPathContext.put(GETTRAVELDETAIL,
				"com.lanrorex.wolfs.model.net.GetTravelDetail");
		modelClassPathContext.put(BAOMINGTRAVEL,
				"com.lanrorex.wolfs.model.net.BaomingTravel");
		modelClassPathContext.put(GETZCORDER,
				"com.lanrorex.wolfs.model.net.GetZCOrder");
		modelClassPathContext.put(GETZCORDERDETAIL,
				"com.lanrorex.wolfs.model.net.GetZCOrderDetail");
		modelClassPathContext.put(CANCELZCORDER,
				"com.lanrorex.wolfs.model.net.CancelZCOrder");
		modelClassPathContext.put(BUYGETBRAND,
				"com.lanrorex.wolfs.model.net.GCGetBrand");
		modelClassPathContext.put(BUYGETTYPE,
				"com.lanrorex.wolfs.model.net.GCGetType");
		modelClassPathContext.put(BUYGETSERIES,
				"com.lanrorex.wolfs.model.net.GCGetSeries");
		modelClassPathContext.put(BUYGETBIKES,
				"com.lanrorex.wolfs.model.net.GCGetBikes");
		modelClassPathContext.put(UPLOADGCORDER,
				"com.lanrorex.wolfs.model.net.UploadGCOrder");
		modelClassPathContext.put(BUYGETGCORDER,
				"com.lanrorex.wolfs.model.net.GetGCOrder");
		modelClassPathContext.put(BUYCANCELGCORDER,
				"com.lanrorex.wolfs.model.net.CancelGCOrder");
		modelClassPathContext.put(GETPAGEBYTITLE,
				"com.lanrorex.wolfs.model.net.GetPageByTitle");
		modelClassPathContext.put(GETNEWSBYCOLUMNID,
				"com.lanrorex.wolfs.model.net.GetImagesByColumId");
		modelClassPathContext.put(GCGETCITIES,
				"com.lanrorex.wolfs.model.net.GCGetCities");
		modelClassPathContext.put(GCGETPEIJIANTYPE,
				"com.lanrorex.wolfs.model.net.GCGetPeijianType");
		modelClassPathContext.put(GCGETPEIJIANS,
				"com.lanrorex.wolfs.model.net.GCGetPejians");
		modelClassPathContext.put(GCGETHOTBIKES,
				"com.lanrorex.wolfs.model.net.GCGetHotBikes");
		modelClassPathContext.put(GETTRAVELCONTENT,
				"com.lanrorex.wolfs.model.net.GetTravelContentById");
		modelClassPathContext.put(GETMYTRAVELS,
				"com.lanrorex.wolfs.model.net.GetMyTravels");
		// WXPREPAY and WXPREPAYYUYUE map to separate classes whose requests differ in the
		// order-number key and the request code passed to the controller.
		modelClassPathContext.put(WXPREPAY, "com.lanrorex.wolfs.model.net.WXPrepay");
		modelClassPathContext.put(GETBIKEPRICES,
				"com.lanrorex.wolfs.model.net.GetBikePrices");
		modelClassPathContext.put(GETBIKESUBIE,
				"com.lanrorex.wolfs.model.net.GetBikeSubie");
		modelClassPathContext.put(GETMYBIKES,
				"com.lanrorex.wolfs.model.net.GetMyBikes");
		modelClassPathContext.put(UPLOADBIKESERVICE,
				"com.lanrorex.wolfs.model.net.UploadBikeService");
		modelClassPathContext.put(GETMYYUYUE,
				"com.lanrorex.wolfs.model.net.GetMyYuYue");
		modelClassPathContext.put(GETMYYUYUEDETAIL,
				"com.lanrorex.wolfs.model.net.GetMyYuyueDetail");
		modelClassPathContext.put(CANCELYUYUEORDER,
				"com.lanrorex.wolfs.model.net.CancelYuyueOrder");
		modelClassPathContext.put(WXPREPAYYUYUE,
				"com.lanrorex.wolfs.model.net.WXPrepayYuyue");
		modelClassPathContext.put(CHECKCITYOPEN,
				"com.lanrorex.wolfs.model.net.CheckOpen");
		modelClassPathContext.put(RIDEBAOMING,
				"com.lanrorex.wolfs.model.net.RideBaoming");
		modelClassPathContext.put(GETRIDEEVENTS,
				"com.lanrorex.wolfs.model.net.GetRideList");
		modelClassPathContext.put(GETRIDETIMES,
				"com.lanrorex.wolfs.model.net.GetRideTime");
		modelClassPathContext.put(GETTICKETS,
				"com.lanrorex.wolfs.model.net.GetTickesAddress");
		modelClassPathContext.put(GETGIFTMANAGE,
				"com.lanrorex.wolfs.model.net.GetGiftsManage");
		modelClassPathContext.put(RECEIVEGIFTQUAN,
				"com.lanrorex.wolfs.model.net.GiftConfirm");
		modelClassPathContext.put(CONFIRMORDER,
				"com.lanrorex.wolfs.model.net.ConfirmOrder");
		modelClassPathContext.put(GETMYRIDE,
				"com.lanrorex.wolfs.model.net.GetMyRide");
		modelClassPathContext.put(DIYGETBRAND,
				"com.lanrorex.wolfs.model.net.DiyGetBrand");
		modelClassPathContext.put(DIYUPLOADORDER,
				"com.lanrorex.wolfs.model.net.DiyUploadOrder");
		modelClassPathContext.put(DIYGETMYORDERS,
				"com.lanrorex.wolfs.model.net.DiyGetMyOrders");
		modelClassPathContext.put(DIYCOMMENT,
				"com.lanrorex.wolfs.model.net.DiyOrderComment");
		modelClassPathContext.put(UPLOADRECRUIT,
				"com.lanrorex.wolfs.model.net.UpLoadRecruit");
		modelClassPathContext.put(UPLOADENTERPRISE,
				"com.lanrorex.wolfs.model.net.UpLoadEnterprise");
		modelClassPathContext.put(COMMENTSERVICE,
				"com.lanrorex.wolfs.model.net.ServiceComment");
		modelClassPathContext.put(DIYGETPRICEMODEL,
				"com.lanrorex.wolfs.model.net.GCDiyBikePrice");
	}

}
