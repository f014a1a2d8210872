/*
 * Downloads a URL to a file on its own thread and reports through Handler messages: 6 carries the
 * total length, 7 the running byte count after each read, 8 marks success, 10 any I/O failure, and
 * 0 a failure while closing streams. The obj of 6 and 7 is an Integer. The target file is deleted
 * and recreated before writing.
 */
package com.lanrorex.wolfs.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {

	private Context context;
	private Handler handler;
	private String url;
	/**
	 * Connect and read timeouts are 30 seconds each; running out throws an IOException and sends
	 * message 10.
	 */
	private int connectTimeout = 30000;
	private int readTimeout = 30000;
	private int downloadedBytes = 0;
	private String filePath;
	Message message;

	public DownloadThread(Context context, Handler handler, String url, String filePath) {
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.filePath = filePath;
	}

	private void downloadFile(String urlStr, String filePath) {
		URL url = null;
		HttpURLConnection urlConnection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			url = new URL(urlStr);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(connectTimeout);
			urlConnection.setReadTimeout(readTimeout);
			urlConnection.setDoInput(true);
			urlConnection.connect();
			is = urlConnection.getInputStream();
			Integer length = urlConnection.getContentLength();
			// An unknown length is an I/O failure: the handler below sends message 10.
			if (length > 0) {
				message = handler.obtainMessage(6, length);
				handler.sendMessage(message);
			} else {
				throw new IOException("未能获知文件大小");
			}
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fos = new FileOutputStream(file);

			byte[] data = new byte[1024];
			int len = 0;
			// Each read takes at most 1024 bytes, so a 1 MiB file sends at least 1,024 progress
			// messages.
			while ((len = is.read(data)) > 0) {
				fos.write(data, 0, len);
				downloadedBytes += len;
				message = handler.obtainMessage(7, downloadedBytes);

				handler.sendMessage(message);
			}
			handler.sendEmptyMessage(8);
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendEmptyMessage(10);
		} finally {
			// A close failure sends 0 after 8 or 10 has already gone out.
			try {
				if (fos != null)
					fos.close();
				if (is != null)
					is.close();

			} catch (IOException e) {
				handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
		}

	}

	@Override
	public void run() {
		super.run();
		downloadFile(url, filePath);
	}

}
