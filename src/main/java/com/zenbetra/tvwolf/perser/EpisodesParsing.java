/*
 * Rebuilds the shared AllEpisodes list from JSON array text. connect clears the list. For each
 * element it then reads the show object, that show's images and genres, and an episode object
 * nested inside the show. It fills one Episodes from these and appends it. Every field is set
 * inside its own try, so a missing object leaves its fields unset without dropping the entry.
 */
package com.zenbetra.tvwolf.perser;

import android.content.Context;

import com.zenbetra.tvwolf.holder.AllEpisodes;
import com.zenbetra.tvwolf.model.Episodes;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpisodesParsing {
	/**
	 * Returns false only for an empty string; any array, even [], gives true. A null result throws
	 * NullPointerException, and text that is not a JSON array throws JSONException.
	 */
	public static boolean connect(Context con, String result)
			throws JSONException, IOException {
				boolean status = true;
				// Clearing comes before the empty check and the parse, so an empty or unparsable
				// input leaves the list empty instead of keeping the previous results.
				AllEpisodes.removeAll();
				if (result.length() < 1) {
					status = false;
				} else {
					JSONArray json = new JSONArray(result);

					for (int i = 0; i < json.length(); i++) {

						Episodes episode = new Episodes();
						// getJSONObject throws JSONException for an element that is not an object,
						// which ends connect with the earlier entries already stored.
						JSONObject entryObject = json.getJSONObject(i);

// show
						JSONObject showObject = entryObject.optJSONObject("show");
						{
							// With no show key, showObject is null, so each call here throws
							// NullPointerException and the empty catch leaves the field at its
							// default. A key missing from a present show reaches the setter as an
							// empty string from optString.
							try {
								episode.setTitle(showObject.optString("title"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setYear(showObject.optString("year"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setUrl(showObject.optString("url"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setFirst_aired(showObject.optString("first_aired"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setCountry(showObject.optString("country"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setOverview(showObject.optString("overview"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setRuntime(showObject.optString("runtime"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setNetwork(showObject.optString("network"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setAir_day(showObject.optString("air_day"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setAir_time(showObject.optString("air_time"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setCertification(showObject.optString("certification"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setImdb_id(showObject.optString("imdb_id"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setTvdb_id(showObject.optString("tvdb_id"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setTvrage_id(showObject.optString("tvrage_id"));
							} catch (Exception e) {
								
							}
							
							// Image
							JSONObject imagesObject = showObject == null ? null : showObject.optJSONObject("images");
							{
								// The null guard above only covers the lookup; with no images
								// object these three calls throw inside their tries, and poster,
								// fanart and banner stay unset.
								try {
									episode.setPoster(imagesObject.optString("poster"));
								} catch (Exception e) {
									
								}
								try {
									episode.setFanart(imagesObject.optString("fanart"));
								} catch (Exception e) {
									
								}
								try {
									episode.setBanner(imagesObject.optString("banner"));
								} catch (Exception e) {
									
								}
							}
							
							//Genres
							try {
								// optString returns a nested array as its JSON text, which is then
								// parsed back. For example, ["Drama","Comedy"] gives two setGenres
								// calls. A missing or non-array value, or a missing show, adds no
								// genres.
								String genres = showObject.optString("genres");
								JSONArray jsongenres = new JSONArray(genres);
								for (int ii = 0; ii < jsongenres.length(); ii++) {
									String genre = jsongenres.optString(ii);
									episode.setGenres(genre);
								}
							} catch (Exception e) {
								
							}
						}
						
//						episode
						JSONObject episodeObject = showObject == null ? null : showObject.optJSONObject("episode");
						{
							// The episode object is taken from inside show, not from the array
							// element, so with no show every episode field stays unset.
							try {
								episode.setSeason(episodeObject.optString("season"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setEpisode(episodeObject.optString("episode"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setTitleepisode(episodeObject.optString("title"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setOverviewepisode(episodeObject.optString("overview"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setFirst_airedepisode(episodeObject.optString("first_aired"));
							} catch (Exception e) {
								
							}
							
							try {
								episode.setUrlepisode(episodeObject.optString("url"));
							} catch (Exception e) {
								
							}
							
							try {
								// A missing images object fails on the next line and is caught, so
								// screen stays unset.
								JSONObject imagesObject = episodeObject.optJSONObject("images");
								episode.setScreen(imagesObject.optString("screen"));
							} catch (Exception e) {
								
							}	
							
							try {
								// All four rating setters share one try: a missing ratings object
								// skips them all, and a failure partway keeps the ones already
								// set.
								JSONObject ratingsObject = episodeObject.optJSONObject("ratings");
								episode.setPercentage(ratingsObject.optString("percentage"));
								episode.setVotes(ratingsObject.optString("votes"));
								episode.setLoved(ratingsObject.optString("loved"));
								episode.setHated(ratingsObject.optString("hated"));
							} catch (Exception e) {
								
							}							
						}
						// Appended even when every field failed, so list positions match array
						// positions.
						AllEpisodes.setEpisodes(episode);
					}					
				}
				return status;
	}
}
