/*
 * Keeps one static, app-wide Vector of slide menu items, filled through setIteams and read by
 * index or as the live Vector; the menu labels come from a separate fixed list.
 */
package com.zenbetra.tvwolf.holder;

import com.zenbetra.tvwolf.model.SlideMenuItem;

import java.util.Vector;

public class AllItems {

    private static Vector<SlideMenuItem> allItems = new Vector<SlideMenuItem>();

    public static Vector<SlideMenuItem> getAllIteams() {
        return allItems;
    }

    public static void setAllIteams(Vector<SlideMenuItem> allIteams) {
        AllItems.allItems = allIteams;
    }

    public static SlideMenuItem getIteams(int pos) {
        return allItems.elementAt(pos);
    }

    public static void setIteams(SlideMenuItem SlideMenuItem) {
        AllItems.allItems.addElement(SlideMenuItem);
    }

    /**
     * Builds a new two-label Vector on each call, unrelated to the stored items, so changing it
     * affects no other caller.
     */
    public static Vector<String> getAllItemName() {
        Vector<String> temp = new Vector<String>();
        temp.addElement("Trending Now");
        temp.addElement("Search");

        return temp;
    }

    public static void removeAll() {
        AllItems.allItems.removeAllElements();
    }

}
