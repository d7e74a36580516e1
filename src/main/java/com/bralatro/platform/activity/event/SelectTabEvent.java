package com.bralatro.platform.activity.event;

/**
 * Asks the home page to switch to the top tab at pos (a banner of link type 2).
 */
public class SelectTabEvent {
    private int pos;

    public SelectTabEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
