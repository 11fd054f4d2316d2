/*
 * Holds a city's name as an Object with int country and state ids. There are getters only, and a
 * new instance reads null, 0 and 0.
 */
package com.as.common.messages;

/**
 * A city record exchanged with the server.
 */
public class City extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object name;
    private int countryId;
    private int stateId;

    public Object getName() {
        return name;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getStateId() {
        return stateId;
    }
}
