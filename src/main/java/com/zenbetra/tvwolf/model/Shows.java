/*
 * A plain holder for one show's fields, written through setters and partly read back through
 * getters. SortByShowsRelease orders shows by the first_aired text. getGenresAsString turns the
 * genre list into one display line. Each text field starts as "", so a getter returns null only
 * after a setter was given null.
 */
package com.zenbetra.tvwolf.model;

import android.text.TextUtils;

import java.util.Vector;

/**
 * One show as the show parsers read it. Fields the answer lacks stay "".
 */
public class Shows {

	private String title = "";
	private String year = "";
	private String url = "";
	/**
	 * SortByShowsRelease parses this as Unix seconds after trimming, so " 1600000000 " is read as
	 * 1600000000. Text such as "" or "2012-01-01" does not parse and sorts after every readable
	 * date.
	 */
	private String first_aired = "";
	private String country = "";
	private String overview = "";
	private String runtime = "";
	private String network = "";
	private String air_day = "";
	private String air_time = "";
	private String certification = "";
	private String imdb_id = "";
	private String tvdb_id = "";
	private String tvrage_id = "";
	private String ended = "";
	private String poster = "";
	private String fanart = "";
	private String banner = "";
	private String percentage = "";
	private String votes = "";
	private String loved = "";
	private String hated = "";
	/**
	 * Grown by setGenres and never cleared; getGenresAsString joins it in the order the genres
	 * were added.
	 */
	private Vector<String> genres = new Vector<String>();

	public String getTitle() {
		return title;
	}

	public String getYear() {
		return year;
	}

	public String getFirst_aired() {
		return first_aired;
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
	public String getGenresAsString() {
		// Named differently from Movies.getGenres but works the same way: the genres are joined in
		// insertion order, so adding "Comedy" and then "Adventure" gives "Comedy, Adventure".
		return TextUtils.join(", ", genres);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setFirst_aired(String first_aired) {
		this.first_aired = first_aired;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	public void setRuntime(String runtime) {
		this.runtime = runtime;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setAir_day(String air_day) {
		this.air_day = air_day;
	}

	public void setAir_time(String air_time) {
		this.air_time = air_time;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}

	public void setImdb_id(String imdb_id) {
		this.imdb_id = imdb_id;
	}

	public void setTvdb_id(String tvdb_id) {
		this.tvdb_id = tvdb_id;
	}

	public void setTvrage_id(String tvrage_id) {
		this.tvrage_id = tvrage_id;
	}

	public void setEnded(String ended) {
		this.ended = ended;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setFanart(String fanart) {
		this.fanart = fanart;
	}

	public void setBanner(String banner) {
		this.banner = banner;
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
		// Appends even when the same genre is already held, so a repeated genre shows twice in the
		// joined text.
		genres.addElement(genre);
	}
}
