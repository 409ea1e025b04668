/*
 * Tests the four list parsers and the episode parser, each fed JSON text directly and checked
 * through its static holder. A true result means entries were stored, and empty text gives false
 * and empties the holder. Text that is not a JSON array throws JSONException. Missing images,
 * ratings or genres leave empty strings rather than dropping the entry.
 */
package com.zenbetra.tvwolf.perser;

import static com.zenbetra.tvwolf.AppHarness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zenbetra.tvwolf.holder.AllEpisodes;
import com.zenbetra.tvwolf.holder.AllMovies;
import com.zenbetra.tvwolf.holder.AllShows;
import com.zenbetra.tvwolf.holder.AllTrendShows;
import com.zenbetra.tvwolf.holder.AllTriendMovies;
import com.zenbetra.tvwolf.model.Episodes;
import com.zenbetra.tvwolf.model.Movies;
import com.zenbetra.tvwolf.model.Shows;

import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;

public class ParsingTest {

	@Test
	public void episodeListFillsShowAndEpisodeFields() throws Exception {
		// The episode object, with its own images and ratings, is nested inside the show object.
		// Numeric ratings such as 90 and 1 come back as the strings "90" and "1".
		assertTrue(EpisodesParsing.connect(null, "[{\"show\": {\"title\": \"Northbound\", \"year\": \"2013\","
				+ " \"images\": {\"poster\": \"p.png\", \"fanart\": \"f.png\", \"banner\": \"b.png\"}, \"genres\": [\"Comedy\", \"Drama\"],"
				+ " \"episode\": {\"season\": \"2\", \"episode\": \"5\", \"title\": \"Night Train\", \"images\": {\"screen\": \"s.png\"},"
				+ " \"ratings\": {\"percentage\": 90, \"votes\": 12, \"loved\": 11, \"hated\": 1}}}}]"));
		Episodes episode = AllEpisodes.getEpisodes(0);
		assertEquals("Northbound", episode.getTitle());
		// Values not read through a getter here are checked by field name. The episode's own title
		// is the titleepisode value, kept apart from the show title.
		assertEquals("2013", field(episode, "year"));
		assertEquals("p.png", episode.getPoster());
		assertEquals("b.png", field(episode, "banner"));
		assertEquals(Arrays.asList("Comedy", "Drama"), field(episode, "genres"));
		assertEquals("5", field(episode, "episode"));
		assertEquals("Night Train", field(episode, "titleepisode"));
		assertEquals("s.png", field(episode, "screen"));
		assertEquals("90", field(episode, "percentage"));
		assertEquals("1", field(episode, "hated"));

		// The second call, with empty text, returns false and empties AllEpisodes, removing the
		// entry the first call stored.
		assertFalse(EpisodesParsing.connect(null, ""));
		assertTrue(AllEpisodes.getAllEpisodes().isEmpty());
	}

	@Test
	public void emptyTextClearsEachHolderAndGivesFalse() throws Exception {
		// One entry is put in each holder first, so the empty checks below show that every parser
		// cleared its own holder.
		AllMovies.setMovies(new Movies());
		AllTriendMovies.setMovies(new Movies());
		AllShows.setShows(new Shows());
		AllTrendShows.setShows(new Shows());
		assertFalse(MoviesParsing.connect(null, ""));
		assertFalse(TrendMoviesParsing.connect(null, ""));
		assertFalse(ShowsParsing.connect(null, ""));
		assertFalse(TrendShowsParsing.connect(null, ""));
		assertTrue(AllMovies.getAllMovies().isEmpty());
		assertTrue(AllTriendMovies.getAllMovies().isEmpty());
		assertTrue(AllShows.getAllShows().isEmpty());
		assertTrue(AllTrendShows.getAllShows().isEmpty());
	}

	@Test
	public void missingImagesAndRatingsLeaveThoseFieldsEmpty() throws Exception {
		// An empty genres array and absent images and ratings give "" for poster, fanart,
		// percentage and genres.
		assertTrue(MoviesParsing.connect(null, "[{\"title\": \"Bare\", \"genres\": []}]"));
		Movies movie = AllMovies.getMovies(0);
		assertEquals("Bare", movie.getTitle());
		assertEquals("", movie.getPoster());
		assertEquals("", movie.getFanart());
		assertEquals("", field(movie, "percentage"));
		assertEquals("", movie.getGenres());
	}

	@Test
	public void movieWithoutGenresIsStillStoredWithTheMoviesAfterIt() throws Exception {
		// The middle movie has no genres key, yet it still sits at index 1. Genres are joined with
		// a comma and a space, so Action and Drama give "Action, Drama".
		assertTrue(TrendMoviesParsing.connect(null, "[{\"title\": \"First\", \"genres\": [\"Action\", \"Drama\"]},"
				+ " {\"title\": \"Second\"}, {\"title\": \"Third\", \"genres\": [\"Crime\"]}]"));
		assertEquals(3, AllTriendMovies.getAllMovies().size());
		assertEquals("Action, Drama", AllTriendMovies.getMovies(0).getGenres());
		assertEquals("", AllTriendMovies.getMovies(1).getGenres());
		assertEquals("Crime", AllTriendMovies.getMovies(2).getGenres());
	}

	@Test
	public void showWithoutGenresIsStillStored() throws Exception {
		assertTrue(ShowsParsing.connect(null, "[{\"title\": \"Plain\", \"first_aired\": \"5\"}]"));
		assertEquals("Plain", AllShows.getShows(0).getTitle());
		assertEquals("", AllShows.getShows(0).getGenresAsString());
	}

	@Test
	public void textThatIsNoArrayThrows() {
		// A lone JSON object is rejected just as plain non-JSON text is.
		assertThrows(JSONException.class, () -> MoviesParsing.connect(null, "{\"title\": \"Lone\"}"));
		assertThrows(JSONException.class, () -> TrendShowsParsing.connect(null, "not json"));
	}
}
