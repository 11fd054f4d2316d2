package com.as.common.messages;

import java.io.Serializable;

/**
 * The server's word to the listeners a client registered under a key: which listener method to
 * call ({@code method}) with which arguments ({@code args}). When the word is a broadcast of a
 * created, modified or deleted master record, {@code master} names the kind of master ("accounts",
 * "items", ...) and {@code entity} the record, so the client updates its cache before the
 * listeners hear of it. A client's synchronous lookup goes out as one of these with a
 * {@code requestId}; the server answers with the same id and the result in {@code args[0]}.
 */
public class ListenerMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;
    private String method;
    /**
     * This starts as an empty array, so messages from the no-argument constructor return a
     * non-null getArgs. The other constructor and setArgs can still put null here.
     */
    private Object[] args = new Object[0];
    private String master;
    private Object entity;
    private boolean deleted;
    /**
     * This is 0 until set. A server answer is matched to its lookup by this value.
     */
    private long requestId;

    /**
     * Key, method, master and entity start as null, and deleted starts as false.
     */
    public ListenerMessage() {
    }

    public ListenerMessage(String key, String method, Object... args) {
        this.key = key;
        this.method = method;
        // When a caller passes an Object[] directly, that same array is kept. Calling with no
        // extra arguments stores a new empty array, and passing (Object[]) null stores null.
        this.args = args;
    }

    /** The listener key ("explorer", "Sales", ...), or null for the listeners under every key. */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * This returns the stored array itself, so writes into it change this message.
     */
    public Object[] getArgs() {
        return args;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
