/*
 * Describes a list or report request on a BaseMessage base rather than AdjustmentEntry. It holds a
 * collection of items, a Vector of lines, grouping keys, a date range, and type, topic and
 * report-type strings. Items, dates, topic and report type are both writable and readable here.
 * alternateKey, groupKey, lines and type have getters only. Collections are kept by reference, so
 * the caller and the message share the same list objects.
 */
package com.as.common.messages;

import java.util.Collection;
import java.util.Vector;

/**
 * An entry list record exchanged with the server.
 */
public class EntryList extends com.as.common.BaseMessage {

    private static final long serialVersionUID = 1L;

    /**
     * items is any Collection, while lines is specifically a raw Vector. Both are returned as the
     * same objects that were stored.
     */
    private Collection items;
    private String alternateKey;
    /**
     * A long, so it reads 0 until filled.
     */
    private long groupKey;
    private Vector lines;
    private String type;
    /**
     * fromDate and toDate are typed Object. They are stored and returned without conversion, so
     * the caller decides their form and any check that fromDate is not after toDate.
     */
    private Object fromDate;
    private String moduleName;
    private String reference;
    private String reportType;
    private Object toDate;
    private String topic;

    public Collection getItems() {
        return items;
    }

    public void setItems(Collection items) {
        this.items = items;
    }

    public String getAlternateKey() {
        return alternateKey;
    }

    public long getGroupKey() {
        return groupKey;
    }

    public Vector getLines() {
        return lines;
    }

    public String getType() {
        return type;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public Object getFromDate() {
        return fromDate;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public Object getToDate() {
        return toDate;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
