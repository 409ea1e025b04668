/*
 * Checks that the two release comparators put the newest timestamp first, and values that are
 * empty or not numbers last.
 */
package com.zenbetra.utils;

import static org.junit.Assert.assertEquals;

import com.zenbetra.tvwolf.model.Movies;
import com.zenbetra.tvwolf.model.Shows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SortTest {

	@Test
	public void moviesNewestReleaseFirstUnreadableLast() {
		List<Movies> movies = new ArrayList<Movies>();
		// Expected order is 1400000000, 1300000000, 200, then "" and "soon". The value 200 parses,
		// so it ranks as a very early date rather than as unreadable.
		for (String released : Arrays.asList("", "1300000000", "soon", "1400000000", "200")) {
			Movies movie = new Movies();
			movie.setReleased(released);
			movies.add(movie);
		}
		Collections.sort(movies, new SortByMovieRelease());
		assertEquals("1400000000", movies.get(0).getReleased());
		assertEquals("1300000000", movies.get(1).getReleased());
		assertEquals("200", movies.get(2).getReleased());
		// Collections.sort is stable, so if the comparator ties the two unreadable values, they
		// keep their input order: "" before "soon".
		assertEquals("", movies.get(3).getReleased());
		assertEquals("soon", movies.get(4).getReleased());
	}

	@Test
	public void showsNewestFirstAiredFirstEmptyLast() {
		List<Shows> shows = new ArrayList<Shows>();
		for (String aired : Arrays.asList("", "1357603200", "1264982400")) {
			Shows show = new Shows();
			show.setFirst_aired(aired);
			shows.add(show);
		}
		Collections.sort(shows, new SortByShowsRelease());
		assertEquals("1357603200", shows.get(0).getFirst_aired());
		assertEquals("1264982400", shows.get(1).getFirst_aired());
		assertEquals("", shows.get(2).getFirst_aired());
	}
}
