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
	 * Rebuilds AllEpisodes from JSON array text. Returns false only for an empty string. A null
	 * result throws NullPointerException, and text that is not a JSON array throws JSONException.
	 */
	public static boolean connect(Context con, String result)
			throws JSONException, IOException {
				boolean status = true;
				// The list is cleared before any check, so an empty or unparsable result leaves
				// the holder empty, not holding the previous list.
				AllEpisodes.removeAll();
				if (result.length() < 1) {
					status = false;
				} else {
					JSONArray json = new JSONArray(result);

					for (int i = 0; i < json.length(); i++) {

						Episodes category = new Episodes();
						// getJSONObject throws JSONException for an element that is not an object.
						// That ends the loop, and the episodes stored before it stay in the
						// holder.
						JSONObject catObject = json.getJSONObject(i);

// show
						JSONObject catObjectshow = catObject.optJSONObject("show");
						{
							// optString gives "" for a missing key. These try blocks only catch
							// the case where show is absent and the call lands on null.
							try {
								category.setTitle(catObjectshow.optString("title"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setYear(catObjectshow.optString("year"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setUrl(catObjectshow.optString("url"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setFirst_aired(catObjectshow.optString("first_aired"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setCountry(catObjectshow.optString("country"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setOverview(catObjectshow.optString("overview"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setRuntime(catObjectshow.optString("runtime"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setNetwork(catObjectshow.optString("network"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setAir_day(catObjectshow.optString("air_day"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setAir_time(catObjectshow.optString("air_time"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setCertification(catObjectshow.optString("certification"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setImdb_id(catObjectshow.optString("imdb_id"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setTvdb_id(catObjectshow.optString("tvdb_id"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setTvrage_id(catObjectshow.optString("tvrage_id"));
							} catch (Exception e) {
								
							}
							
							// Image
							JSONObject catObjectimages = catObjectshow == null ? null : catObjectshow.optJSONObject("images");
							{
								try {
									category.setPoster(catObjectimages.optString("poster"));
								} catch (Exception e) {
									
								}
								try {
									category.setFanart(catObjectimages.optString("fanart"));
								} catch (Exception e) {
									
								}
								try {
									category.setBanner(catObjectimages.optString("banner"));
								} catch (Exception e) {
									
								}
							}
							
							//Genres
							try {
								// optString returns a nested array as its JSON text, which is then
								// parsed back. For example, ["Drama","Comedy"] gives two setGenres
								// calls. A missing or non-array value, or a missing show, adds no
								// genres.
								String genres = catObjectshow.optString("genres");
								JSONArray jsongenres = new JSONArray(genres);
								for (int ii = 0; ii < jsongenres.length(); ii++) {
									String only = jsongenres.optString(ii);
									category.setGenres(only);
								}
							} catch (Exception e) {
								
							}
						}
						
//						episode
						JSONObject catObjectepisode = catObjectshow == null ? null : catObjectshow.optJSONObject("episode");
						{
							// The episode object is looked up inside show, not on the array
							// element itself.
							try {
								category.setSeason(catObjectepisode.optString("season"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setEpisode(catObjectepisode.optString("episode"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setTitleepisode(catObjectepisode.optString("title"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setOverviewepisode(catObjectepisode.optString("overview"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setFirst_airedepisode(catObjectepisode.optString("first_aired"));
							} catch (Exception e) {
								
							}
							
							try {
								category.setUrlepisode(catObjectepisode.optString("url"));
							} catch (Exception e) {
								
							}
							
							try {
								// The lookup sits inside the try, so a missing images object just
								// leaves screen unset.
								JSONObject catObjectimages = catObjectepisode.optJSONObject("images");
								category.setScreen(catObjectimages.optString("screen"));
							} catch (Exception e) {
								
							}	
							
							try {
								// One try covers all four ratings. If ratings is absent, none are
								// set, and a failing setter skips the ones after it.
								JSONObject catObjectepisodeRating = catObjectepisode.optJSONObject("ratings");
								category.setPercentage(catObjectepisodeRating.optString("percentage"));
								category.setVotes(catObjectepisodeRating.optString("votes"));
								category.setLoved(catObjectepisodeRating.optString("loved"));
								category.setHated(catObjectepisodeRating.optString("hated"));
							} catch (Exception e) {
								
							}							
						}
						// Added even when some fields failed, so those fields keep whatever a new
						// Episodes starts with.
						AllEpisodes.setEpisodes(category);
					}					
				}
				return status;
	}
}
