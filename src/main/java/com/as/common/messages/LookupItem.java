/*
 * Describes a lookup entry by name and numeric id, both readable and writable, plus an old name
 * that can only be read here and a module name that can only be set.
 */
package com.as.common.messages;

/**
 * A lookup item record exchanged with the server.
 */
public class LookupItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    private long id;
    private String oldName;
    private String moduleName;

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

    public String getOldName() {
        return oldName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
