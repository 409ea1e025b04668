package com.zenbetra.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Addresses of the movie/show API, all built from one base address.
 */
public class AllURL {
	/**
	 * The API server's base address: the replacement in stubs/ on this machine. A server on
	 * another port is reached by setting this.
	 */
	public static String baseURL = "http://localhost:8765/";

	public static String getMovieTrend() {
		return baseURL + "movies/trending";
	}

	public static String getShowsTrend() {
		return baseURL + "shows/trending";
	}

	public static String getMovieSearchURL(String query) {
		return baseURL + "search/movies?query=" + encode(query);
	}

	public static String getShowsSearchURL(String query) {
		return baseURL + "search/shows?query=" + encode(query);
	}

	// A null query is sent as "null", as string concatenation would give it.
	private static String encode(String query) {
		try {
			return URLEncoder.encode(String.valueOf(query), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
