/*
 * Reads a response stream into text and turns a JSON array of movies into Movies records held in
 * the shared AllMovies list. GetText gathers the stream's lines. connect clears AllMovies, then
 * builds one Movies per element from its top-level fields, images, genres and ratings, and appends
 * it. Each field is set in its own try, so a missing key or object leaves only that field unset.
 */
package com.zenbetra.tvwolf.perser;

import android.content.Context;

import com.zenbetra.tvwolf.holder.AllMovies;
import com.zenbetra.tvwolf.model.Movies;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoviesParsing {

    /**
     * Appends a newline after every line, including the last, so a stream holding lines a and b
     * returns a, newline, b, newline. readLine drops carriage returns. The stream is closed in
     * finally even when reading throws, and bytes are decoded with the platform default charset.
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
     * Returns false only for an empty string; any JSON array, even [], gives true. A null result
     * throws NullPointerException, and non-array text throws JSONException.
     */
    public static boolean connect(Context con, String result)
            throws JSONException, IOException {
        boolean status = true;
        // Clearing first means an empty or unparsable input leaves AllMovies empty rather than
        // holding the last results.
        AllMovies.removeAll();
        if (result.length() < 1) {
            status = false;
        } else {
            JSONArray json = new JSONArray(result);

            for (int i = 0; i < json.length(); i++) {

                Movies movie = new Movies();
                // optJSONObject gives null for an element that is not an object. The field tries
                // absorb that, but the images lookup below sits outside any try and throws
                // NullPointerException, leaving earlier movies stored.
                JSONObject movieObject = json.optJSONObject(i);

                // optString returns an empty string for a missing key, so an absent title reaches
                // the setter as an empty string, not null.
                try {
                    movie.setTitle(movieObject.optString("title"));
                } catch (Exception e) {

                }

                try {
                    movie.setYear(movieObject.optString("year"));
                } catch (Exception e) {

                }

                try {
                    movie.setReleased(movieObject.optString("released"));
                } catch (Exception e) {

                }

                try {
                    movie.setUrl(movieObject.optString("url"));
                } catch (Exception e) {

                }

                try {
                    movie.setTrailer(movieObject.optString("trailer"));
                } catch (Exception e) {

                }

                try {
                    movie.setRuntime(movieObject.optString("runtime"));
                } catch (Exception e) {

                }

                try {
                    movie.setTagline(movieObject.optString("tagline"));
                } catch (Exception e) {

                }

                try {
                    movie.setOverview(movieObject.optString("overview"));
                } catch (Exception e) {

                }

                try {
                    movie.setCertification(movieObject.optString("certification"));
                } catch (Exception e) {

                }

                try {
                    movie.setImdb_id(movieObject.optString("imdb_id"));
                } catch (Exception e) {

                }

                try {
                    movie.setTmdb_id(movieObject.optString("tmdb_id"));
                } catch (Exception e) {

                }

                // Image
                JSONObject imagesObject = movieObject.optJSONObject("images");
                {
                    // If images is absent, imagesObject is null, so these calls throw and the
                    // catch leaves poster and fanart unset.
                    try {
                        movie.setPoster(imagesObject.optString("poster"));
                    } catch (Exception e) {

                    }
                    try {
                        movie.setFanart(imagesObject.optString("fanart"));
                    } catch (Exception e) {

                    }

                }

                //Genres
                try {
                    // The array comes back as JSON text and is parsed again. For example,
                    // ["Action","Drama"] gives two setGenres calls. A missing or non-array value
                    // adds no genres, and the movie is still stored.
                    String genres = movieObject.optString("genres");
                    JSONArray jsongenres = new JSONArray(genres);
                    for (int ii = 0; ii < jsongenres.length(); ii++) {
                        String genre = jsongenres.optString(ii);
                        movie.setGenres(genre);
                    }
                } catch (Exception e) {

                }

                //Ratings
                JSONObject ratingsObject = movieObject.optJSONObject("ratings");
                {
                    // Each rating has its own try, so with no ratings object all four stay unset,
                    // while a present object fills each one independently.
                    try {
                        movie.setPercentage(ratingsObject.optString("percentage"));
                    } catch (Exception e) {

                    }
                    try {
                        movie.setVotes(ratingsObject.optString("votes"));
                    } catch (Exception e) {

                    }
                    try {
                        movie.setLoved(ratingsObject.optString("loved"));
                    } catch (Exception e) {

                    }
                    try {
                        movie.setHated(ratingsObject.optString("hated"));
                    } catch (Exception e) {

                    }
                }

                // One entry is appended per element, so list positions line up with array
                // positions.
                AllMovies.setMovies(movie);
            }
        }
        return status;
    }
}
