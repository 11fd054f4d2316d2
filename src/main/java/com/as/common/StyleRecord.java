/*
 * Serializable style record with settable name, id and remarks and a read-only status of untyped
 * Object.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A style record record exchanged with the server.
 */
public class StyleRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Primitive long, so an unset id reads 0.
     */
    private long id;
    private String remarks;
    private Object status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns an Object, so callers must cast it to whatever type the server sent.
     */
    public Object getStatus() {
        return status;
    }
}
