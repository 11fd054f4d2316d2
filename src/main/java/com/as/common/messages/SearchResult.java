/*
 * Holds a search's item Vector with an int id and an Object key. The id and key can be set, while
 * the items can only be read.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A search result record exchanged with the server.
 */
public class SearchResult extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Vector items;
    /**
     * id is int, so an unset result reads 0.
     */
    private int id;
    private Object key;

    public Vector getItems() {
        return items;
    }

    public int getId() {
        return id;
    }

    public Object getKey() {
        return key;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(Object key) {
        this.key = key;
    }
}
