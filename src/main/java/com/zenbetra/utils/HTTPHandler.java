package com.zenbetra.utils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class HTTPHandler {

	/**
	 * GETs the address and returns the body text. A bad address throws URISyntaxException; an
	 * unreachable server or an answer with an error status throws IOException (an error status as
	 * ClientProtocolException).
	 */
	@SuppressWarnings("deprecation")
	public static String GetDataFromURL(String url) throws URISyntaxException, IOException {
		HttpClient client = new DefaultHttpClient();
		try {
			return client.execute(new HttpGet(new URI(url)), new BasicResponseHandler());
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
