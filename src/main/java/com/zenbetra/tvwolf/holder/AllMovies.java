/*
 * Keeps one static, app-wide Vector of movies, which MoviesParsing clears with removeAll and
 * refills through setMovies; readers fetch by index or take the live Vector.
 */
package com.zenbetra.tvwolf.holder;

import com.zenbetra.tvwolf.model.Movies;

import java.util.Vector;

public class AllMovies {

    private static Vector<Movies> allMovies = new Vector<Movies>();

    public static Vector<Movies> getAllMovies() {
        return allMovies;
    }

    public static void setAllMovies(Vector<Movies> allMovies) {
        AllMovies.allMovies = allMovies;
    }

    public static Movies getMovies(int pos) {
        // Out-of-range pos throws ArrayIndexOutOfBoundsException.
        return allMovies.elementAt(pos);
    }

    public static void setMovies(Movies Movies) {
        AllMovies.allMovies.addElement(Movies);
    }

    public static void removeAll() {
        AllMovies.allMovies.removeAllElements();
    }

}
