package com.as.common.messages;

import java.io.Serializable;

/**
 * An extra field record exchanged with the server.
 */
public class ExtraField implements Serializable {

    /**
     * No fields; the fixed id keeps empty instances readable across builds.
     */
    private static final long serialVersionUID = 1L;
}
