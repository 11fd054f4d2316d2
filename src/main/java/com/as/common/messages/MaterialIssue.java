/*
 * Describes an issue of materials to a lot. It holds the art number, the lot and batch numbers
 * with their extra counterparts, the issue date, the employee, the issued items and whether this
 * is a regular issue, all read-only here.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * A material issue record exchanged with the server.
 */
public class MaterialIssue extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object artNo;
    private int batchNo;
    private String employeeId;
    private int extraBatchNo;
    private int extraLotNo;
    private Object issueDate;
    /**
     * A raw Vector whose element type is not fixed here; it stays null when the sender leaves it
     * unset.
     */
    private Vector items;
    private Object lotName;
    private int lotNo;
    private boolean regularIssue;

    public Object getArtNo() {
        return artNo;
    }

    public int getBatchNo() {
        return batchNo;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public int getExtraBatchNo() {
        return extraBatchNo;
    }

    public int getExtraLotNo() {
        return extraLotNo;
    }

    public Object getIssueDate() {
        return issueDate;
    }

    public Vector getItems() {
        return items;
    }

    public Object getLotName() {
        return lotName;
    }

    public int getLotNo() {
        return lotNo;
    }

    public boolean isRegularIssue() {
        return regularIssue;
    }
}
