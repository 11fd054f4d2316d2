/*
 * Holds one cross-tab cell: two text keys, a decimal value and a date, plus the inherited flag
 * saying whether this client sent the request.
 */
package com.as.client.charts.messages;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A cross tab entry record exchanged with the server.
 */
public class CrossTabEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Date dateValue;
    private String key1;
    private String key2;
    /**
     * The value is a BigDecimal with no default, so it reads null until set, as do the keys and
     * the date.
     */
    private BigDecimal value;

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}
