package com.as.common;

import java.io.Serializable;

/**
 * A style record record exchanged with the server.
 */
public class StyleRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private long id;
    private String remarks;
    private Object status;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public Object getStatus() {
        return status;
    }
}
