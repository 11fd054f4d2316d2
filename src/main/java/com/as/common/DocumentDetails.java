package com.as.common;

import java.io.Serializable;

/**
 * A document details record exchanged with the server.
 */
public class DocumentDetails implements Serializable {

    private static final long serialVersionUID = 1L;
}
