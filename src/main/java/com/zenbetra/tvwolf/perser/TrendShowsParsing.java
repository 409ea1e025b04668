/*
 * Reads a response stream into text and turns a JSON array of shows into Shows records held in
 * AllTrendShows, a list kept apart from AllShows. GetText gathers the stream's lines. connect
 * clears that list, then builds one Shows per element from its top-level fields, images, ratings
 * and genres, and appends it. Each field is set inside its own try, so a missing key or nested
 * object leaves only that field unset and the show is still stored.
 */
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
     * throws NullPointerException, and text that is not a JSON array throws JSONException.
     */
    public static boolean connect(Context con, String result)
            throws JSONException, IOException {
        boolean status = true;
        // Clearing before the empty check and the parse means an empty or unparsable input leaves
        // AllTrendShows empty instead of holding the previous results; AllShows is not touched.
        AllTrendShows.removeAll();
        if (result.length() < 1) {
            status = false;
        } else {
            JSONArray json = new JSONArray(result);

            for (int i = 0; i < json.length(); i++) {

                Shows show = new Shows();
                // optJSONObject gives null for an element that is not an object. The field tries
                // absorb that, but the images lookup below sits outside any try and throws
                // NullPointerException, leaving earlier shows stored.
                JSONObject showObject = json.optJSONObject(i);

                // optString returns an empty string for a missing key, so an absent title reaches
                // the setter as an empty string, not null.
                try {
                    show.setTitle(showObject.optString("title"));
                } catch (Exception e) {

                }

                try {
                    show.setYear(showObject.optString("year"));
                } catch (Exception e) {

                }

                try {
                    show.setUrl(showObject.optString("url"));
                } catch (Exception e) {

                }

                try {
                    show.setFirst_aired(showObject.optString("first_aired"));
                } catch (Exception e) {

                }

                try {
                    show.setCountry(showObject.optString("country"));
                } catch (Exception e) {

                }

                try {
                    show.setOverview(showObject.optString("overview"));
                } catch (Exception e) {

                }

                try {
                    show.setRuntime(showObject.optString("runtime"));
                } catch (Exception e) {

                }

                try {
                    show.setNetwork(showObject.optString("network"));
                } catch (Exception e) {

                }

                try {
                    show.setAir_day(showObject.optString("air_day"));
                } catch (Exception e) {

                }

                try {
                    show.setAir_time(showObject.optString("air_time"));
                } catch (Exception e) {

                }

                try {
                    show.setCertification(showObject.optString("certification"));
                } catch (Exception e) {

                }

                try {
                    show.setImdb_id(showObject.optString("imdb_id"));
                } catch (Exception e) {

                }

                try {
                    show.setTvdb_id(showObject.optString("tvdb_id"));
                } catch (Exception e) {

                }

                try {
                    show.setTvrage_id(showObject.optString("tvrage_id"));
                } catch (Exception e) {

                }

                // Read with optString, so a non-string value such as a boolean reaches setEnded as
                // its text form, for example "true".
                try {
                    show.setEnded(showObject.optString("ended"));
                } catch (Exception e) {

                }

                // Image
                JSONObject imagesObject = showObject.optJSONObject("images");
                {
                    // If images is absent, imagesObject is null, so each call throws and its
                    // field stays unset.
                    try {
                        show.setPoster(imagesObject.optString("poster"));
                    } catch (Exception e) {

                    }
                    try {
                        show.setFanart(imagesObject.optString("fanart"));
                    } catch (Exception e) {

                    }
                    try {
                        show.setBanner(imagesObject.optString("banner"));
                    } catch (Exception e) {

                    }
                }

                //Ratings
                JSONObject ratingsObject = showObject.optJSONObject("ratings");
                {
                    // Each rating has its own try, so with no ratings object all four stay unset,
                    // while a present object fills each one independently.
                    try {
                        show.setPercentage(ratingsObject.optString("percentage"));
                    } catch (Exception e) {

                    }
                    try {
                        show.setVotes(ratingsObject.optString("votes"));
                    } catch (Exception e) {

                    }
                    try {
                        show.setLoved(ratingsObject.optString("loved"));
                    } catch (Exception e) {

                    }
                    try {
                        show.setHated(ratingsObject.optString("hated"));
                    } catch (Exception e) {

                    }
                }

                //Genres
                try {
                    // A missing or non-array value adds no genres, and the show is still stored.
                    // Genres added before a failure remain.
                    String genres = showObject.optString("genres");
                    JSONArray jsongenres = new JSONArray(genres);
                    for (int ii = 0; ii < jsongenres.length(); ii++) {
                        String genre = jsongenres.optString(ii);
                        show.setGenres(genre);
                    }
                } catch (Exception e) {

                }

                // One entry is appended per element, so list positions in AllTrendShows line up
                // with array positions.
                AllTrendShows.setShows(show);
            }
        }
        return status;
    }
}
