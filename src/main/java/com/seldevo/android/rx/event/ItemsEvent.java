/*
 * Holds a string array, an int position and a tag, with no defaults or checks.
 */
package com.seldevo.android.rx.event;

public class ItemsEvent {

    public String[] items;
    public int position;
    public String tag;

    public ItemsEvent(String[] items, int position, String tag) {
        this.items = items;
        this.position = position;
        this.tag = tag;
    }
}
