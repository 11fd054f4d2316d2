/*
 * Pairs a key with a selected id, both typed as Object, with a getter and a setter for each and no
 * checks.
 */
package com.as.common.messages;

/**
 * A search result message exchanged with the server.
 */
public class SearchResultMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * The accessor names keep the underscore of msg_key, so JavaBeans introspection sees the
     * property as msg_key.
     */
    private Object msg_key;
    private Object selectedId;

    public Object getMsg_key() {
        return msg_key;
    }

    public Object getSelectedId() {
        return selectedId;
    }

    public void setMsg_key(Object msg_key) {
        this.msg_key = msg_key;
    }

    public void setSelectedId(Object selectedId) {
        this.selectedId = selectedId;
    }
}
