package com.lanrorex.wolfs.controll;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Hands out the one HttpClient that HttpHelper uses. Requests run on several RequestTask threads at
 * once, so the client is built over a pooling connection manager, which is safe for that.
 */
public class HttpClientFactory {

	private static HttpClient client;

	public static synchronized HttpClient getClient() {
		if (client == null) {
			PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager();
			manager.setMaxTotal(20);
			manager.setDefaultMaxPerRoute(10);
			client = HttpClients.custom().setConnectionManager(manager).build();
		}
		return client;
	}
}
