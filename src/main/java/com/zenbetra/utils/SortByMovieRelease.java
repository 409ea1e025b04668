package com.zenbetra.utils;

import com.zenbetra.tvwolf.model.Movies;

import java.util.Comparator;

/**
 * Newest release first; a movie without a readable release date goes last.
 */
public class SortByMovieRelease implements Comparator<Movies> {

	@Override
	public int compare(Movies first, Movies second) {
		return SortByShowsRelease.newestFirst(first.getReleased(), second.getReleased());
	}
}
