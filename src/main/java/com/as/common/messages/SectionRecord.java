/*
 * Carries a section's name, description and module name, each of which can be set, plus an id
 * typed as Object that has only a getter.
 */
package com.as.common.messages;

/**
 * A section record record exchanged with the server.
 */
public class SectionRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * id is Object, so callers cast it to the type that was stored.
     */
    private Object id;
    private String description;
    private String moduleName;
    private String name;

    public Object getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
