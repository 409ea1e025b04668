package com.zenbetra.tvwolf.perser;

import android.content.Context;

import com.zenbetra.tvwolf.holder.AllTriendMovies;
import com.zenbetra.tvwolf.model.Movies;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendMoviesParsing {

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
     * Rebuilds AllTriendMovies from JSON array text. Returns false only for an empty string. A
     * null result throws NullPointerException, and text that is not a JSON array throws
     * JSONException.
     */
    public static boolean connect(Context con, String result)
            throws JSONException, IOException {
        boolean status = true;
        // The list is cleared before any check, so an empty or unparsable result never leaves the
        // previous trending movies in place.
        AllTriendMovies.removeAll();
        if (result.length() < 1) {
            status = false;
        } else {
            JSONArray json = new JSONArray(result);

            for (int i = 0; i < json.length(); i++) {

                Movies category = new Movies();
                JSONObject catObject = json.optJSONObject(i);

                // optString gives "" for a missing key. The try blocks matter only when the object
                // being read is null.
                try {
                    category.setTitle(catObject.optString("title"));
                } catch (Exception e) {

                }

                try {
                    category.setYear(catObject.optString("year"));
                } catch (Exception e) {

                }

                try {
                    category.setReleased(catObject.optString("released"));
                } catch (Exception e) {

                }

                try {
                    category.setUrl(catObject.optString("url"));
                } catch (Exception e) {

                }

                try {
                    category.setTrailer(catObject.optString("trailer"));
                } catch (Exception e) {

                }

                try {
                    category.setRuntime(catObject.optString("runtime"));
                } catch (Exception e) {

                }

                try {
                    category.setTagline(catObject.optString("tagline"));
                } catch (Exception e) {

                }

                try {
                    category.setOverview(catObject.optString("overview"));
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
                    category.setTmdb_id(catObject.optString("tmdb_id"));
                } catch (Exception e) {

                }

                // Image
                JSONObject catObjectimages = catObject.optJSONObject("images");
                {
                    // If images is absent, catObjectimages is null, so these calls throw and the
                    // catch leaves poster and fanart unset.
                    try {
                        category.setPoster(catObjectimages.optString("poster"));
                    } catch (Exception e) {

                    }
                    try {
                        category.setFanart(catObjectimages.optString("fanart"));
                    } catch (Exception e) {

                    }

                }

                //Genres
                try {
                    // The array comes back as JSON text and is parsed again. For example,
                    // ["Action","Drama"] gives two setGenres calls. A missing or non-array value
                    // adds no genres, and the movie is still stored.
                    String genres = catObject.optString("genres");
                    JSONArray jsongenres = new JSONArray(genres);
                    for (int ii = 0; ii < jsongenres.length(); ii++) {
                        String only = jsongenres.optString(ii);
                        category.setGenres(only);
                    }
                } catch (Exception e) {

                }

                //Ratings
                JSONObject catObjectratings = catObject.optJSONObject("ratings");
                {
                    // Each rating has its own try, so one failing field does not stop the others.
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

                // Stored even when some fields failed, so those keep the defaults of a new Movies.
                AllTriendMovies.setMovies(category);
            }
        }
        return status;
    }
}
