package com.lanrorex.wolfs.controll;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Hands out the one HttpClient that HttpHelper uses. Requests run on several RequestTask threads at
 * once, so the client is built over a pooling connection manager, which is safe for that. It
 * registers plain http only (the app's hosts are all http): the default registry loads the SSL
 * factory, which fails where android-all's org.apache.http.conn.ssl classes come first.
 */
public class HttpClientFactory {

	private static HttpClient client;

	public static synchronized HttpClient getClient() {
		if (client == null) {
			PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager(RegistryBuilder
					.<ConnectionSocketFactory> create().register("http", PlainConnectionSocketFactory.getSocketFactory()).build());
			manager.setMaxTotal(20);
			manager.setDefaultMaxPerRoute(10);
			client = HttpClients.custom().setConnectionManager(manager).build();
		}
		return client;
	}
}
