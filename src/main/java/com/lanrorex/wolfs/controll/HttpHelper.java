/*
 * Sends the app's HTTP calls to two fixed hosts, the API host and a WAP host, and returns the
 * response body as a string. GET calls turn a parameter map into a query string through buildUrl
 * or buildWapUrl. POST calls send the same map as a UTF-8 form body. Every request method returns
 * the body only on status 200, and an empty string on any other status or exception, so callers
 * can't tell a failure from an empty reply. The last POST started is kept in currentPost so
 * abortRequest can cancel it while it runs.
 */
package com.lanrorex.wolfs.controll;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * The static handler names are endpoint paths relative to either base URL and are passed in as the
 * action or path argument; several share a file, e.g. userHandler, accountHandler and
 * memberHandler are all User.ashx.
 */
public class HttpHelper {

	/*
	 * 请求接口方法
	 */

	// 授权码
	public static String authCode = "YOUR_AUTH_CODE";

	// 用户
	public static String userHandler = "User.ashx";
	// 账号
	public static String accountHandler = "User.ashx";
	// 会员
	public static String memberHandler = "User.ashx";
	// 城市
	public static String cityHandler = "City.ashx";
	// 个人中心
	public static String userCenterHandler = "User.ashx";
	// 车店铺
	public static String shopHandler = "Shop.ashx";
	// 车辆
	public static String bikeHandler = "Bike.ashx";
	// 维修店
	public static String serverHandler = "Server.ashx";
	// 订单
	public static String orderHandler = "Order.ashx";
	//版本更新
	public static String versionHandler = "Version.ashx";
	// 行动接口
	public static String travelHandler = "Travel.ashx";
	// 买车模块——城市接口
	public static String buyCityHandler = "Buy/City.ashx";
	// 买车模块——品牌接口
	public static String buyBrandHandler = "Buy/Brand.ashx";
	// 买车模块——类型接口
	public static String buyTypeHandler = "Buy/Type.ashx";
	// 买车模块——系列接口
	public static String buySeriesHandler = "Buy/Series.ashx";
	// 买车模块——摩托车接口
	public static String buyBikeHandler = "Buy/Bike.ashx";
	// 买车模块——报价与订单接口
	public static String buyOrderHandler = "Buy/Order.ashx";
	
	// 共享单页面接口
	public static String pageHandler = "Page.ashx";
	public static String newsHandler = "News.ashx";
	public static String buyPartHandler = "Buy/Peijian.ashx";
	public static String bikeLoadHandler= "BikeLoad.ashx";
	
	// 请求类
	HttpPost currentPost;
	
	// http接口基本参数
	private String baseUrl = "http://api.service.example/";
	// WAP接口基本参数
	private String wapBaseUrl = "http://wapi.service.example/";

	/**
	 * Builds a GET URL as baseUrl + action + "?" followed by the query; entries appear in the
	 * map's key iteration order, so a HashMap gives no fixed order.
	 */
	private String buildUrl(String action, Map _params) throws UnsupportedEncodingException {
		StringBuffer urlBuilder = new StringBuffer(baseUrl + action + "?");
		Log.d("bCode", action);
		Log.d("urlBuffer:", urlBuilder.toString());
		
		if (_params != null && _params.keySet().size() != 0) {
			Iterator it = _params.keySet().iterator();
			
			// With two or more entries, each becomes key=value, e.g. {a=1, b="x y"} gives
			// ...?a=1&b=x+y; a null value is sent as the text "null".
			if (_params.keySet().size() > 1) {
				int n = 0;
				for (; it.hasNext();) {
					String key = (String) it.next();
					// Keys and values are URL-encoded, so spaces, "&", "=" and other text arrive as sent.
					String value = URLEncoder.encode(_params.get(key) + "", "UTF-8");
					key = URLEncoder.encode(key, "UTF-8");
					// Only the first pair skips the leading "&"; n counts the pairs already
					// written.
					if (n == 0) {
						urlBuilder.append(key).append("=").append(value);
					} else {
						urlBuilder.append("&").append(key).append("=")
								.append(value);
					}
					n++;
				}
			} else {
				// With exactly one entry, only its value is appended, with no key, no "=" and no
				// encoding: {id=5} gives ...User.ashx?5.
				String key = (String) it.next();
				urlBuilder.append(_params.get(key) + "");
			}

			String path = urlBuilder.toString();
			Log.d("URL:", path);
			return path;
		} else {
			return urlBuilder.toString();
		}

	}

	/**
	 * Follows the same query rules as buildUrl, including the single-entry case, but starts from
	 * wapBaseUrl.
	 */
	private String buildWapUrl(String action, Map _params) throws UnsupportedEncodingException {
		StringBuffer urlBuilder = new StringBuffer(wapBaseUrl + action + "?");
		Log.d("bCode", action);
		Log.d("urlBuffer:", urlBuilder.toString());
		
		if (_params != null && _params.keySet().size() != 0) {
			Iterator it = _params.keySet().iterator();
			
			if (_params.keySet().size() > 1) {
				int n = 0;
				for (; it.hasNext();) {
					String key = (String) it.next();
					// Keys and values are URL-encoded, so spaces, "&", "=" and other text arrive as sent.
					String value = URLEncoder.encode(_params.get(key) + "", "UTF-8");
					key = URLEncoder.encode(key, "UTF-8");
					if (n == 0) {
						urlBuilder.append(key).append("=").append(value);
					} else {
						urlBuilder.append("&").append(key).append("=")
								.append(value);
					}
					n++;
				}
			} else {
				String key = (String) it.next();
				urlBuilder.append(_params.get(key) + "");
			}
			String path = urlBuilder.toString();
			Log.d("URL:", path);
			return path;
		} else {
			return urlBuilder.toString();
		}

	}
	/**
	 * Runs a blocking GET against baseUrl on the calling thread and decodes a 200 body as UTF-8;
	 * RequestTask calls it from its own thread.
	 */
	public String requestGet(String action, Map _params) {
		String result = "";
		long s = System.currentTimeMillis();
		HttpResponse response = null;
		try {

			String url = new String(buildUrl(action, _params).getBytes("UTF-8"),"UTF-8");

			HttpGet req = new HttpGet(url);
			req.setHeader("Content-Type", "text/plain;charset=UTF-8");
			HttpClient client = HttpClientFactory.getClient();

			response = client.execute(req);

			// Any status other than 200, including other 2xx codes, leaves result as the empty
			// string.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				if (bytes != null) {
					result = new String(bytes, "utf-8");
				}
				System.out.println("asdasd");
			} else {
				Log.i("errorNedCode", "" + response.getStatusLine().getStatusCode());
			}
		} catch (Exception e) {
			// Failures in building the URL, connecting or decoding are only printed, and the
			// method still returns "".
			e.printStackTrace();
		} finally {
			if (response != null) {
				try {
					response.getEntity().getContent().close();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Prints the round-trip time in milliseconds, counted from before the URL was built.
		System.out.println((System.currentTimeMillis() - s) + ":mm");
		return result;

	}

	/**
	 * Only POSTs are tracked, so this never stops a GET; it returns true only when it aborts a
	 * POST that was not already aborted.
	 */
	public boolean abortRequest() {
		if (currentPost != null && !currentPost.isAborted()) {
			currentPost.abort();
			return true;
		}
		return false;
	}

	/**
	 * Sends the GET to wapBaseUrl; otherwise it matches requestGet, including the empty-string
	 * result on failure.
	 */
	public String requestWapGet(String action, Map _params) {
		String result = "";
		long s = System.currentTimeMillis();
		HttpResponse response = null;
		try {
			String url = new String(buildWapUrl(action, _params).getBytes("UTF-8"),"UTF-8");
			HttpGet req = new HttpGet(url);

			req.setHeader("Content-Type", "text/plain;charset=UTF-8");
			HttpClient client = HttpClientFactory.getClient();
			response = client.execute(req);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				if (bytes != null) {
					result = new String(bytes, "utf-8");
				}
				System.out.println("asdasd");
			} else {
				Log.i("errorNedCode", "" + response.getStatusLine().getStatusCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				try {
					response.getEntity().getContent().close();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println((System.currentTimeMillis() - s) + ":mm");
		return result;

	}

	/**
	 * POSTs the map as a UTF-8 application/x-www-form-urlencoded body to baseUrl + path, with
	 * nothing added to the URL.
	 */
	public String requestPost(String path, Map _params) {
		HttpResponse response = null;
		try {
			// The URI constructor rejects characters such as spaces; the URISyntaxException lands
			// in the outer catch, and the method returns "".
			URI uri = new URI(baseUrl + path);

			// The request is stored in the field before execute so that abortRequest can reach it
			// while execute blocks.
			currentPost = new HttpPost(uri);
			List postParam = new ArrayList();
			// A null map throws here and is caught below, returning ""; keys must be Strings, and
			// a null value is sent as "null".
			for (Object key : _params.keySet()) {
				String value = "" + _params.get(key);
				postParam.add(new BasicNameValuePair((String) key, value));
			}

			HttpClient client = HttpClientFactory.getClient();

			UrlEncodedFormEntity formEntity = null;
			try {
				// An encoding failure returns early; finally still runs but has no response to
				// close.
				formEntity = new UrlEncodedFormEntity(postParam, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(" entity ", e.toString());
				return "";
			}
			currentPost.setEntity(formEntity);

			response = client.execute(currentPost);

			Log.i("1111111111111111111", "" + response.getStatusLine().getStatusCode());

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				if (bytes != null) {
					return new String(bytes, "utf-8");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.i("HttpException", e.toString());
		} finally {
			// Closing the content reads the rest of the body on every outcome, so the shared client
			// gets its pooled connection back clean.
			if (response != null) {
				try {
					response.getEntity().getContent().close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return "";

	}

	/**
	 * Works like requestPost but targets wapBaseUrl; it also sets currentPost, so abortRequest
	 * aborts whichever POST started last.
	 */
	public String requestWapPost(String path, Map _params) {
		HttpResponse response = null;
		try {
			URI uri = new URI(wapBaseUrl + path);

			currentPost = new HttpPost(uri);
			List postParam = new ArrayList();
			for (Object key : _params.keySet()) {
				String value = "" + _params.get(key);
				postParam.add(new BasicNameValuePair((String) key, value));
			}
			HttpClient client = HttpClientFactory.getClient();
			UrlEncodedFormEntity formEntity = null;
			try {
				formEntity = new UrlEncodedFormEntity(postParam, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				Log.i(" entity ", e.toString());
				return "";
			}
			currentPost.setEntity(formEntity);
			response = client.execute(currentPost);
			Log.i("1111111111111111111", "" + response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				if (bytes != null) {
					return new String(bytes, "utf-8");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.i("HttpException", e.toString());
		} finally {
			// Closing the content reads the rest of the body on every outcome, so the shared client
			// gets its pooled connection back clean.
			if (response != null) {
				try {
					response.getEntity().getContent().close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return "";

	}

}
