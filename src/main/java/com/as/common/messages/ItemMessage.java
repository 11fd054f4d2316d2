/*
 * Carries an item reference between client and server: a mutable bean whose item id and table name
 * are loosely typed Objects, with a module name and a message key set beside them.
 */
package com.as.common.messages;

/**
 * An item message exchanged with the server.
 */
public class ItemMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Typed as Object, so the reader must cast it to whatever key type the sender stored.
     */
    private Object itemId;
    private String moduleName;
    private String msg_key;
    private Object tableName;

    public Object getItemId() {
        return itemId;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setTableName(Object tableName) {
        this.tableName = tableName;
    }
}
