/*
 * Keeps a second static Vector of shows, separate from AllShows, that TrendShowsParsing clears and
 * refills; getShows indexes it and getAllShows returns the live Vector.
 */
package com.zenbetra.tvwolf.holder;

import com.zenbetra.tvwolf.model.Shows;

import java.util.Vector;

public class AllTrendShows {
	
	private static Vector<Shows> allShows = new Vector<Shows>();

	public static Vector<Shows> getAllShows() {
		return allShows;
	}

	public static void setAllShows(Vector<Shows> allShows) {
		AllTrendShows.allShows = allShows;
	}
	
	
	public static Shows getShows(int pos) {
		return allShows.elementAt(pos);
	}

	public static void setShows(Shows Shows) {
		allShows.addElement(Shows);
	}
	
	public static void removeAll() {
		allShows.removeAllElements();
	}
	

}
