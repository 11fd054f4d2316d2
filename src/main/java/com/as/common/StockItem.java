package com.as.common;

import java.io.Serializable;

/**
 * A stock item record exchanged with the server.
 */
public class StockItem implements Serializable {

    /**
     * Fixed so the serialized form stays stable; the class declares no fields of its own.
     */
    private static final long serialVersionUID = 1L;
}
