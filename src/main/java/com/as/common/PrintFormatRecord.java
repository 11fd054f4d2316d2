/*
 * Carries a print format's uid, name and description as read-only values; with no setters, the
 * fields take their values when the object is deserialized.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A print format record record exchanged with the server.
 */
public class PrintFormatRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object description;
    private Object name;
    private Object uid;

    public Object getDescription() {
        return description;
    }

    public Object getName() {
        return name;
    }

    public Object getUid() {
        return uid;
    }
}
