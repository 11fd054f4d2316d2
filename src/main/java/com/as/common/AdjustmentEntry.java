package com.as.common;

import java.io.Serializable;

/**
 * Base of the messages exchanged with the server; says whether this client sent the request (only
 * that client shows dialogs for the reply).
 */
public class AdjustmentEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * False until setOriginalClient(true) is called, also on a message built without it.
     */
    private boolean originalClient;

    public boolean isOriginalClient() {
        return originalClient;
    }

    public void setOriginalClient(boolean originalClient) {
        this.originalClient = originalClient;
    }
}
