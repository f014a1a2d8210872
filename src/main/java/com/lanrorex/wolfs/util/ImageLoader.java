/*
 * Loads images by URL from a memory cache of soft references, then a file cache, then the network.
 * load first tries loadFromDisk. On a miss it starts a LoadThread that calls fetchBitmap, posts
 * the result through an ImageHandler to the listener, and then has saveBitmap store it in both
 * caches. load returns null whenever a background fetch was started, so callers must also handle
 * the listener callback.
 */
package com.lanrorex.wolfs.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.lanrorex.wolfs.controll.MyApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 图片加载
 */
public class ImageLoader
{

	/** 申请 */
	public ImageLoader()
	{
		// 检查移动网络
		ConnectivityManager connectivity = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		pendingCounts = new int[25];
		// The proxy applies only when the active network's type name is "MOBILE" and its extra
		// info ends with "wap"; the hard-coded host and port stay in use unless the preferred-APN
		// row supplies its own.
		if (info != null && info.getTypeName().equals("MOBILE") && info.getExtraInfo().endsWith("wap")) {
			proxyEnabled = true;
			proxyHost = "10.0.0.172";
			proxyPort = 80;
			Cursor c = null;
			Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
			c = MyApplication.getInstance().getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
			// Only the first row of the preferred-APN query is read; the cursor is closed whether
			// or not a row was found.
			if (c != null && c.moveToNext()) {
				proxyHost = c.getString(c.getColumnIndex("proxy"));
				proxyPort = c.getInt(c.getColumnIndex("port"));
			}
			if (c != null) {
				c.close();
			}
		}
	}

	/** 启用代理 */
	private boolean proxyEnabled = false;

	/** 代理主机 */
	private String proxyHost;

	/** 代理端口 */
	private int proxyPort;

	/** 装载图片锁 */
	private String lock = "";

	/** 图片缓存 */
	private QueueCache cache = new QueueCache(1000);

	/** 最近请求图片 */
	long lastRequestTime;

	/** 排队数量 */
	private int[] pendingCounts;

	/** 标记加载失败 */
	private boolean loadFailed = false;

	/**
	 * 从远程拉取图片
	 * 
	 * @param remote
	 *        图片路径
	 * @return 图片
	 */
	Bitmap fetchBitmap(String remote)
	{
		URL url;
		HttpURLConnection conn = null;
		Bitmap bmp = null;
		InputStream is = null;
		ByteArrayBuffer baf;
		BufferedInputStream bis;
		// A null URL skips all work and returns null; every failure below is caught, so callers
		// get null rather than an exception.
		if (remote != null)
		{
			try
			{
				url = new URL(remote);
				// 代理联网
				if (proxyEnabled)
				{
					conn = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)));
					conn.setConnectTimeout(12000);
					conn.connect();
					is = conn.getInputStream();
					bis = new BufferedInputStream(is);
					baf = new ByteArrayBuffer(1024);
					int current;
					// Reads the response one byte at a time into a buffer that starts at 1024
					// bytes and grows as needed, then decodes the complete array.
					while (true)
					{
						current = bis.read();
						if (current == -1)
						{
							break;
						}
						baf.append((byte) current);
					}
					bmp = BitmapDecoder.decodeSampledBitmap(null, baf.toByteArray(), null, null, 960, true);
				}
				// 直接联网
				else
				{
					conn = (HttpURLConnection) url.openConnection();
					if (conn != null)
					{
						conn.setReadTimeout(12000);
						conn.setConnectTimeout(12000);
						conn.connect();
						is = conn.getInputStream();
						bis = new BufferedInputStream(is);
						baf = new ByteArrayBuffer(1024);
						int current;
						while (true)
						{
							current = bis.read();
							if (current == -1)
							{
								break;
							}
							baf.append((byte) current);
						}
						bmp = BitmapDecoder.decodeSampledBitmap(null, baf.toByteArray(), null, null, 960, true);
					}
				}
			}
			catch (MalformedURLException e)
			{
				e.printStackTrace();
			}
			catch (SocketException ex)
			{
				loadFailed = true;
				Log.e("loadImage:::", "\ufffd\ufffd\u02b1ex");
				ex.printStackTrace();
			}
			catch (UnknownHostException ex)
			{
				ex.printStackTrace();
				Log.e("loadImage:::", "unknownHost");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					if (is != null)
					{
						is.close();
					}
					if (conn != null)
					{
						conn.disconnect();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return bmp;
	}

	/**
	 * 保存位图
	 * 
	 * @param url
	 *        图片路径
	 * @param bmp
	 *        图片
	 */
	void saveBitmap(String url, Bitmap bmp)
	{
		// 保存到内存
		cache.put(url, new SoftReference<Bitmap>(bmp));
		// 保存到文件缓存
		FileOutputStream os = null;
		try
		{
			byte[] bytes;
			File file;
			String name = null;
			bytes = url.getBytes();
			// The file name is HashUtil.hash of the URL's bytes, the same key loadFromDisk
			// rebuilds, so both must derive it the same way.
			name = HashUtil.hash(bytes);
			file = new File(StoragePaths.CACHE_DIR + name);
			// An existing cache file is left untouched, and nothing is written unless external
			// storage is mounted; the in-memory entry above is stored either way.
			if (!file.exists())
			{
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{
					File f = new File(StoragePaths.CACHE_DIR);
					if (!f.exists())
					{
						f.mkdirs();
					}
					file.createNewFile();
					os = new FileOutputStream(StoragePaths.CACHE_DIR + name);
					// URLs ending in .png are written as PNG, which ignores the quality value; all
					// others are written as JPEG at quality 90.
					if (url.endsWith(".png"))
					{
						bmp.compress(Bitmap.CompressFormat.PNG, 90, os);
					}
					else
					{
						bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (os != null)
				{
					os.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从缓存中装载图片
	 * 
	 * @param url
	 *        图片路径
	 * @return 位图
	 */
	private Bitmap loadFromDisk(String url)
	{
		Bitmap bitmap = null;
		if (url != null)
		{
			// A memory hit needs the key present and its soft reference not yet cleared; otherwise
			// the file cache is tried, and a decoded file is added back to the memory cache.
			int index = cache.indexOfKey(url);
			if (index != -1)
			{
				if (((SoftReference<?>) cache.valueAt(index)).get() != null)
				{
					bitmap = (Bitmap) ((SoftReference<?>) cache.valueAt(index)).get();
				}
				else
				{
					File file;
					String name;
					name = HashUtil.hash(url.getBytes());
					file = new File(StoragePaths.CACHE_DIR + name);
					if (file.exists())
					{
						bitmap = BitmapDecoder.decodeSampledBitmap(file.getPath(), null, null, null, 960, true);
						cache.put(url, new SoftReference<Bitmap>(bitmap));
					}
				}
			}
			else
			{
				File file;
				String name;
				name = HashUtil.hash(url.getBytes());
				file = new File(StoragePaths.CACHE_DIR + name);
				if (file.exists())
				{
					bitmap = BitmapDecoder.decodeSampledBitmap(file.getPath(), null, null, null, 960, true);
					cache.put(url, new SoftReference<Bitmap>(bitmap));
				}
			}
		}
		return bitmap;
	}

	/**
	 * 装载图片
	 * 
	 * @param remotePath
	 *        远程位置
	 * @param callback
	 *        完毕后回调
	 * @param pos
	 *        位置
	 * @return 位图
	 */
	public Bitmap load(String remotePath, ImageLoadListener callback, int pos)
	{
		Bitmap bitmap = null;
		if (remotePath != null && !remotePath.equals(""))
		{
			bitmap = loadFromDisk(remotePath);
			// A recycled bitmap counts as a miss, so a cached but recycled image is fetched again.
			if (bitmap == null || bitmap.isRecycled())
			{
				loadFailed = false;
				lastRequestTime = System.currentTimeMillis();
				// Grows pendingCounts threefold once per call, e.g. length 25 becomes 75 for pos
				// 30; the length is checked again inside the lock so two threads don't both
				// replace the array.
				if (pos >= pendingCounts.length)
				{
					synchronized (lock)
					{
						if (pos >= pendingCounts.length)
						{
							int[] grownCounts = new int[pendingCounts.length * 3];
							System.arraycopy(pendingCounts, 0, grownCounts, 0, pendingCounts.length);
							pendingCounts = grownCounts;
						}
					}
				}
				ImageHandler handler = new ImageHandler(this, callback, pos);
				LoadThread thread = new LoadThread(this, remotePath, handler);
				thread.start();
				// Returns null for a started fetch; the bitmap arrives later through the listener,
				// and only if the fetch succeeded.
				bitmap = null;
			}
		}
		return bitmap;
	}
}
