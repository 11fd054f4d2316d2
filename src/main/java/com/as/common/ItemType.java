/*
 * Holds one item type, with name, id and remarks both readable and settable. Status, image file
 * number and thickness have getters only, so their values come from the serialized form.
 */
package com.as.common;

import java.io.Serializable;

/**
 * An item type record exchanged with the server.
 */
public class ItemType implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private long id;
    private Object status;
    private int imageFile;
    private String remarks;
    private Object thickness;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    /**
     * No range check is made: 0 or a negative id is stored as given, and 0 is also the value
     * before setId runs.
     */
    public void setId(long id) {
        this.id = id;
    }

    public Object getStatus() {
        return status;
    }

    public int getImageFile() {
        return imageFile;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Object getThickness() {
        return thickness;
    }
}
