package com.zenbetra.tvwolf.perser;

import android.content.Context;

import com.zenbetra.tvwolf.holder.AllTrendShows;
import com.zenbetra.tvwolf.model.Shows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendShowsParsing {

    /**
     * Reads the whole stream with the platform default charset and ends every line with "\n". For
     * example, "a\r\nb" becomes "a\nb\n", and an empty stream gives "". The stream is closed even
     * when reading fails.
     */
    public static String GetText(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } finally {
            in.close();
        }
        return sb.toString();
    }

    /**
     * Rebuilds AllTrendShows from JSON array text. Returns false only for an empty string. A null
     * result throws NullPointerException, and text that is not a JSON array throws JSONException.
     */
    public static boolean connect(Context con, String result)
            throws JSONException, IOException {
        boolean status = true;
        // The list is cleared before any check, so an empty or unparsable result leaves the holder
        // empty, not stale.
        AllTrendShows.removeAll();
        if (result.length() < 1) {
            status = false;
        } else {
            JSONArray json = new JSONArray(result);

            for (int i = 0; i < json.length(); i++) {

                Shows category = new Shows();
                JSONObject catObject = json.optJSONObject(i);

                // optString gives "" for a missing key. The try blocks only catch calls made on a
                // null object.
                try {
                    category.setTitle(catObject.optString("title"));
                } catch (Exception e) {

                }

                try {
                    category.setYear(catObject.optString("year"));
                } catch (Exception e) {

                }

                try {
                    category.setUrl(catObject.optString("url"));
                } catch (Exception e) {

                }

                try {
                    category.setFirst_aired(catObject.optString("first_aired"));
                } catch (Exception e) {

                }

                try {
                    category.setCountry(catObject.optString("country"));
                } catch (Exception e) {

                }

                try {
                    category.setOverview(catObject.optString("overview"));
                } catch (Exception e) {

                }

                try {
                    category.setRuntime(catObject.optString("runtime"));
                } catch (Exception e) {

                }

                try {
                    category.setNetwork(catObject.optString("network"));
                } catch (Exception e) {

                }

                try {
                    category.setAir_day(catObject.optString("air_day"));
                } catch (Exception e) {

                }

                try {
                    category.setAir_time(catObject.optString("air_time"));
                } catch (Exception e) {

                }

                try {
                    category.setCertification(catObject.optString("certification"));
                } catch (Exception e) {

                }

                try {
                    category.setImdb_id(catObject.optString("imdb_id"));
                } catch (Exception e) {

                }

                try {
                    category.setTvdb_id(catObject.optString("tvdb_id"));
                } catch (Exception e) {

                }

                try {
                    category.setTvrage_id(catObject.optString("tvrage_id"));
                } catch (Exception e) {

                }

                try {
                    // Shows carry "ended", which the episode parser does not read.
                    category.setEnded(catObject.optString("ended"));
                } catch (Exception e) {

                }

                // Image
                JSONObject catObjectimages = catObject.optJSONObject("images");
                {
                    // If images is absent, catObjectimages is null, so each call throws and its
                    // field stays unset.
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

                //Ratings
                JSONObject catObjectratings = catObject.optJSONObject("ratings");
                {
                    // Each rating is guarded on its own, so a missing ratings object just leaves
                    // all four unset.
                    try {
                        category.setPercentage(catObjectratings.optString("percentage"));
                    } catch (Exception e) {

                    }
                    try {
                        category.setVotes(catObjectratings.optString("votes"));
                    } catch (Exception e) {

                    }
                    try {
                        category.setLoved(catObjectratings.optString("loved"));
                    } catch (Exception e) {

                    }
                    try {
                        category.setHated(catObjectratings.optString("hated"));
                    } catch (Exception e) {

                    }
                }

                //Genres
                try {
                    // A missing or non-array value adds no genres, and the show is still stored.
                    // Genres added before a failure remain.
                    String genres = catObject.optString("genres");
                    JSONArray jsongenres = new JSONArray(genres);
                    for (int ii = 0; ii < jsongenres.length(); ii++) {
                        String only = jsongenres.optString(ii);
                        category.setGenres(only);
                    }
                } catch (Exception e) {

                }

                // Stored even when some fields failed, so those keep the defaults of a new Shows.
                AllTrendShows.setShows(category);
            }
        }
        return status;
    }
}
