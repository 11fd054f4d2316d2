package com.as.common;

import java.io.Serializable;

/**
 * A tax record exchanged with the server.
 */
public class Tax implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * TaxInfo inherits this field and its accessors, so this is its name too.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
