package com.as.common.messages;

/**
 * A city record exchanged with the server.
 */
public class City extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object name;
    private Object countryId;
    private Object stateId;

    public Object getName() {
        return name;
    }

    public Object getCountryId() {
        return countryId;
    }

    public Object getStateId() {
        return stateId;
    }
}
