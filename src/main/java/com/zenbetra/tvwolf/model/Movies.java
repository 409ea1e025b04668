/*
 * A plain holder for one movie's fields, written through setters and partly read back through
 * getters. SortByMovieRelease orders movies by the released text. getGenres turns the genre list
 * into one display line. Each text field starts as "", so a getter returns null only after a
 * setter was given null.
 */
package com.zenbetra.tvwolf.model;

import android.text.TextUtils;

import java.util.Vector;

/**
 * One movie as the movie parsers read it. Fields the answer lacks stay "".
 */
public class Movies {

	private String title = "";
	private String year = "";
	/**
	 * SortByMovieRelease reads this as Unix seconds in text, trimmed first; "" or any text that is
	 * not a whole number sorts after every readable date.
	 */
	private String released = "";
	private String url = "";
	private String trailer = "";
	private String runtime = "";
	private String tagline = "";
	private String overview = "";
	private String certification = "";
	private String imdb_id = "";
	private String tmdb_id = "";
	private String poster = "";
	private String fanart = "";
	private String percentage = "";
	private String votes = "";
	private String loved = "";
	private String hated = "";
	/**
	 * Grown by setGenres and never cleared; getGenres joins it in the order the genres were added.
	 */
	private Vector<String> genres = new Vector<String>();

	public String getTitle() {
		return title;
	}

	public String getYear() {
		return year;
	}

	public String getReleased() {
		return released;
	}

	public String getTrailer() {
		return trailer;
	}

	public String getOverview() {
		return overview;
	}

	public String getPoster() {
		return poster;
	}

	public String getFanart() {
		return fanart;
	}

	/**
	 * The genres joined with ", ", e.g. "Action, Drama"; "" when there are none.
	 */
	public String getGenres() {
		// The genres come out in the order of the setGenres calls, so adding "Drama" and then
		// "Mystery" gives "Drama, Mystery".
		return TextUtils.join(", ", genres);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setReleased(String released) {
		this.released = released;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTrailer(String trailer) {
		this.trailer = trailer;
	}

	public void setRuntime(String runtime) {
		this.runtime = runtime;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}

	public void setImdb_id(String imdb_id) {
		this.imdb_id = imdb_id;
	}

	public void setTmdb_id(String tmdb_id) {
		this.tmdb_id = tmdb_id;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setFanart(String fanart) {
		this.fanart = fanart;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public void setVotes(String votes) {
		this.votes = votes;
	}

	public void setLoved(String loved) {
		this.loved = loved;
	}

	public void setHated(String hated) {
		this.hated = hated;
	}

	/**
	 * Adds one genre; each call appends to those already set.
	 */
	public void setGenres(String genre) {
		// Appends even when the same genre is already held, so a repeated genre shows twice in
		// getGenres.
		genres.addElement(genre);
	}
}
