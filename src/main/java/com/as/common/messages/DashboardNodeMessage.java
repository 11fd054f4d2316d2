/*
 * Stores a node's identity (key, code, name and ids) along with the command and action applied to
 * it, its permissions string and a raw Vector of collected entries, all through plain accessors
 * with no logic.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A dashboard node message exchanged with the server. It is also a {@link MessageEntry}: the
 * settings trees load a company's nodes as their entries, and the entries they collect are sent
 * back tagged with a command and node id.
 */
public class DashboardNodeMessage extends MessageEntry {

    private static final long serialVersionUID = 1L;

    private String key;
    private String code;
    /**
     * companyId, nodeId and userId are primitive longs, so an unset id reads as 0.
     */
    private long companyId;
    /**
     * Object-typed and only read here: no method of this class assigns it, so a new instance
     * returns null from getIndex.
     */
    private Object index;
    private long nodeId;
    private String action;
    private String command;
    /**
     * Raw Vector held by reference: setEntries keeps the caller's Vector and getEntries returns
     * that same instance, so additions through either side change the message.
     */
    private Vector entries;
    private String name;
    private String permissions;
    /**
     * requestCode and requestType default to 0 and are only written by this class.
     */
    private int requestCode;
    private int requestType;
    private long userId;

    public void setKey(String key) {
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public Object getIndex() {
        return index;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setEntries(Vector entries) {
        this.entries = entries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public String getPermissions() {
        return permissions;
    }

    public long getUserId() {
        return userId;
    }

    public String getKey() {
        return key;
    }

    public String getCommand() {
        return command;
    }

    public Vector getEntries() {
        return entries;
    }
}
