/*
 * Keeps a second static Vector of movies, separate from AllMovies, that TrendMoviesParsing clears
 * and refills; readers index it or take the live Vector.
 */
package com.zenbetra.tvwolf.holder;

import com.zenbetra.tvwolf.model.Movies;

import java.util.Vector;

public class AllTriendMovies {

    private static Vector<Movies> allMovies = new Vector<Movies>();

    public static Vector<Movies> getAllMovies() {
        return allMovies;
    }

    public static void setAllMovies(Vector<Movies> allMovies) {
        AllTriendMovies.allMovies = allMovies;
    }

    public static Movies getMovies(int pos) {
        // Out-of-range pos throws ArrayIndexOutOfBoundsException.
        return allMovies.elementAt(pos);
    }

    public static void setMovies(Movies Movies) {
        AllTriendMovies.allMovies.addElement(Movies);
    }

    public static void removeAll() {
        AllTriendMovies.allMovies.removeAllElements();
    }

}
