/*
 * Holds the operation names sent as the Flags request parameter. Many constants share one string,
 * GetList most often, so a flag value alone does not identify an operation. The fields are public,
 * static and not final, so an assignment anywhere changes what every later request sends.
 */
package com.lanrorex.wolfs.model.util;

public class Flags {
	//LoginRegister
	public static String Login = "Login";
	public static String Register = "register";
	public static String SendSMS = "message";
	public static String GetCities = "GetList";
	public static String FindPassword = "password";
	public static String GetMyParkingOrders = "GetList";
	public static String UploadHeadPhoto = "fileUploadimage";
	//Store
	public static String GetBikeshops = "GetList";
	
	//Bike
	public static String GetBikesByShopId= "GetList";
	public static String GetBikeServicesByShopId = "GetList";
	/**
	 * UploadZCOrder.requestOrder puts this value under the Flags key; UploadGCOrder below holds
	 * the identical string.
	 */
	public static String UploadZCOrder = "SaveOrder";
	public static String GetVersion = "GetVersion";
	public static String GetTravels = "GetList";
	public static String GetTravelDetail = "GetModel";
	public static String BaomingTravel = "baoming";
	public static String GetZCOrder = "GetList";
	public static String GetZCOrderDetail = "GetModel";
	public static String CancelZCOrder = "Cancel";
	public static String BuyGetBrand = "GetList";
	public static String BuyGetType = "GetList";
	public static String BuyGetSeries = "GetList";
	public static String BuyGetBikes = "GetList";
	public static String UploadGCOrder = "SaveOrder";
	public static String BuyGetGCOrders = "GetList";
	public static String CancelGCOrder = "Cancel";
	public static String GetPage = "GetPageByTitle";
	public static String GetNews = "GetList";
	public static String GetPeijianTypes = "GetList";
	public static String GetPeijians = "getshopid";
	public static String BuyGetHotBikes = "gethot";
	public static String BuyGetBikeIntroduce = "getintroduce";
	public static String GetTravelContent = "travelcontent";
	public static String GetMyActivities = "UserOrderList";
	public static String GetDiyPriceModel = "bikeapp";
}
