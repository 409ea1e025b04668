package com.zenbetra.tvwolf.model;

/**
 * An entry of the slide menu held by AllItems; the drawer's labels come from
 * AllItems.getAllItemName.
 */
public class SlideMenuItem {
}
