/*
 * Carries one job entry: art, lot, batch and serial numbers, a process id and name, a date, detail
 * text and a uid. No setters exist, so values arrive through deserialization or reflection.
 * Several fields are Object and must be cast by callers.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A job record record exchanged with the server.
 */
public class JobRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String artNo;
    private Object batchNo;
    private Object date;
    private String detail;
    private String lotName;
    private Object lotNo;
    private Object optional;
    /**
     * Being an int, an absent process id reads as 0, which cannot be told apart from a real id of
     * 0.
     */
    private int processId;
    private String processName;
    private Object serialNo;
    private int uid;

    public String getArtNo() {
        return artNo;
    }

    public Object getBatchNo() {
        return batchNo;
    }

    public Object getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }

    public String getLotName() {
        return lotName;
    }

    public Object getLotNo() {
        return lotNo;
    }

    public Object getOptional() {
        return optional;
    }

    public int getProcessId() {
        return processId;
    }

    public String getProcessName() {
        return processName;
    }

    public Object getSerialNo() {
        return serialNo;
    }

    public int getUid() {
        return uid;
    }
}
