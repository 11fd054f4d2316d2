/*
 * Holder extending AdjustmentEntry for one reminder. It holds message and text, a date and time
 * window, priority, frequency, repeat count and repeat code, a type, user, branch and creator, the
 * last date it fired, and request-type and command strings. Most fields have a getter and a
 * setter. priority and branchId have only getters, and modifyRequest only a setter.
 */
package com.as.common.messages;

import java.util.Date;

/**
 * A reminder record exchanged with the server.
 */
public class Reminder extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Start and end dates and times are mutable java.util.Date objects that are stored and
     * returned by reference. Changing one after setting it also changes what this reminder
     * reports.
     */
    private Date endDate;
    private Date startDate;
    private String message;
    private int priority;
    /**
     * The id is a boxed Long and can be null, while userId and branchId are primitive longs that
     * default to 0. reminderId is a separate Object-typed identifier.
     */
    private Long id;
    private Object reminderId;
    private long userId;
    private Date endTime;
    private int frequency;
    /**
     * Defaults to false until setModifyRequest(true) is called, and this class declares no getter
     * for it.
     */
    private boolean modifyRequest;
    /**
     * The repeat count is a BigDecimal while frequency and repeatCode are ints. The class does not
     * relate them, so any combination can be set.
     */
    private java.math.BigDecimal repeatCount;
    private String requestType;
    private Date startTime;
    private long branchId;
    private Object createdBy;
    private Date lastFiredDate;
    private int repeatCode;
    private String text;
    private int type;
    private String command;

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPriority() {
        return priority;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, because the field is a Long. A long argument is autoboxed: setId(7L) stores
     * Long.valueOf(7).
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Object getReminderId() {
        return reminderId;
    }

    public void setReminderId(Object reminderId) {
        this.reminderId = reminderId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public java.math.BigDecimal getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(java.math.BigDecimal repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public long getBranchId() {
        return branchId;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public Date getLastFiredDate() {
        return lastFiredDate;
    }

    public int getRepeatCode() {
        return repeatCode;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setLastFiredDate(Date lastFiredDate) {
        this.lastFiredDate = lastFiredDate;
    }

    public void setRepeatCode(int repeatCode) {
        this.repeatCode = repeatCode;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getCommand() {
        return command;
    }
}
