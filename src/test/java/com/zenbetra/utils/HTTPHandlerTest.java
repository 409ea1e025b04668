/*
 * Calls HTTPHandler against the harness's server and against three bad addresses: no host, a
 * refused port, and a host with a space. Each bad address raises its own exception.
 */
package com.zenbetra.utils;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zenbetra.tvwolf.AppHarness;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;
import org.junit.Test;

public class HTTPHandlerTest extends AppHarness {

	@Test
	public void answersAndFailures() throws Exception {
		assertTrue(HTTPHandler.GetDataFromURL(AllURL.getShowsSearchURL("north")).contains("\"Northbound\""));
		// ClientProtocolException is itself an IOException, so this check is the one that singles
		// out the missing host.
		assertThrows(ClientProtocolException.class, () -> HTTPHandler.GetDataFromURL("http:///movies"));
		assertThrows(IOException.class, () -> HTTPHandler.GetDataFromURL("http://localhost:1/"));
		assertThrows(URISyntaxException.class, () -> HTTPHandler.GetDataFromURL("http://local host/"));
	}
}
