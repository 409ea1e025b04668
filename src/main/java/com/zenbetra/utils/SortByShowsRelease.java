package com.zenbetra.utils;

import com.zenbetra.tvwolf.model.Shows;

import java.util.Comparator;

/**
 * Newest first airing first; a show without a readable date goes last.
 */
public class SortByShowsRelease implements Comparator<Shows> {

	@Override
	public int compare(Shows first, Shows second) {
		return newestFirst(first.getFirst_aired(), second.getFirst_aired());
	}

	/**
	 * Compares two dates given as Unix seconds in text, the later one first. Empty or unreadable
	 * text counts as earlier than any date.
	 */
	static int newestFirst(String first, String second) {
		return Long.compare(seconds(second), seconds(first));
	}

	private static long seconds(String text) {
		try {
			return Long.parseLong(text.trim());
		} catch (NumberFormatException e) {
			return Long.MIN_VALUE;
		}
	}
}
