package com.as.common;

import java.io.Serializable;

/**
 * An order data record exchanged with the server.
 */
public class OrderData implements Serializable {

    /**
     * Pinned so serialized records stay readable after fields change.
     */
    private static final long serialVersionUID = 1L;
}
