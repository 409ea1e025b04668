package com.zenbetra.utils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HTTPHandler {

	/**
	 * GETs the address and returns the body text. A bad address throws URISyntaxException; an
	 * unreachable server or a broken answer throws IOException, ClientProtocolException among them.
	 */
	@SuppressWarnings("deprecation")
	public static String GetDataFromURL(String url) throws URISyntaxException, IOException {
		HttpClient client = new DefaultHttpClient();
		try {
			return EntityUtils.toString(client.execute(new HttpGet(new URI(url))).getEntity(), "UTF-8");
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
