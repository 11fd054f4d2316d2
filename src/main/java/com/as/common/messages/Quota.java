/*
 * Holder extending AdjustmentEntry for an id, name, description and module name. The id and name
 * have getters and setters, and the other two have setters only.
 */
package com.as.common.messages;

/**
 * A quota record exchanged with the server.
 */
public class Quota extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object id;
    private String name;
    private String description;
    private String moduleName;

    public Object getId() {
        return id;
    }

    /**
     * The long is autoboxed into the Object field, so getId afterwards returns a Long. For
     * example, setId(5) makes getId return Long.valueOf(5).
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
