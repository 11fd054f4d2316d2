package com.as.common.messages;

import java.util.Vector;

/**
 * An export data message exchanged with the server.
 */
public class ExportDataMessage extends com.as.common.Message {

    private static final long serialVersionUID = 1L;

    /**
     * No setter: a freshly constructed instance returns null from getRecords.
     */
    private Vector records;

    public Vector getRecords() {
        return records;
    }
}
