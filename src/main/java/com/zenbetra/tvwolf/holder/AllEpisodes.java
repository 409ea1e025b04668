/*
 * Keeps one static, app-wide Vector of episodes, which the parser clears with removeAll and
 * refills through setEpisodes; readers fetch by index or take the live Vector.
 */
package com.zenbetra.tvwolf.holder;

import com.zenbetra.tvwolf.model.Episodes;

import java.util.Vector;

public class AllEpisodes {

    private static Vector<Episodes> allEpisodes = new Vector<Episodes>();

    public static Vector<Episodes> getAllEpisodes() {
        return allEpisodes;
    }

    public static void setAllEpisodes(Vector<Episodes> allEpisodes) {
        AllEpisodes.allEpisodes = allEpisodes;
    }

    public static Episodes getEpisodes(int pos) {
        // Throws ArrayIndexOutOfBoundsException when pos is outside 0 to size-1.
        return allEpisodes.elementAt(pos);
    }

    public static void setEpisodes(Episodes Episodes) {
        AllEpisodes.allEpisodes.addElement(Episodes);
    }

    public static void removeAll() {
        AllEpisodes.allEpisodes.removeAllElements();
    }

}
