package com.zenbetra.utils;

import com.zenbetra.tvwolf.model.Movies;
import com.zenbetra.tvwolf.model.Shows;

/**
 * The movie or show that MainActivity's grid hands to DetailsActivity.
 */
public class AppConstant {
	// true when currentMovie is the chosen one, false for currentShows
	public static boolean isMovie = true;
	public static Movies currentMovie = null;
	public static Shows currentShows = null;
}
