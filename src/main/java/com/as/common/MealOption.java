package com.as.common;

import java.io.Serializable;

/**
 * A meal option record exchanged with the server.
 */
public class MealOption implements Serializable {

    /**
     * Pinned so serialized records stay readable when fields are added.
     */
    private static final long serialVersionUID = 1L;
}
