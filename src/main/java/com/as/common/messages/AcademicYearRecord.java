package com.as.common.messages;

/**
 * An academic year record record exchanged with the server.
 */
public class AcademicYearRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * This is an Object with no setter, so it is null on a new instance.
     */
    private Object id;

    public Object getId() {
        return id;
    }
}
