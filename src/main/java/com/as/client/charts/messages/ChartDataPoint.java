/*
 * Carries one named amount for a chart, with a date, x and y values, a detail object and a label.
 * It inherits from AdjustmentEntry the flag saying whether this client sent the request.
 */
package com.as.client.charts.messages;

import java.math.BigDecimal;

/**
 * A chart data point record exchanged with the server.
 */
public class ChartDataPoint extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * ChartBuilder reads only the name and amount. A null amount is charted as zero and added to
     * the running total as zero, and a null name becomes an empty category.
     */
    private BigDecimal amount;
    private Object date;
    private String name;
    private Object XValue;
    private Object YValue;
    private Object detail;
    private String label;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getXValue() {
        return XValue;
    }

    public Object getYValue() {
        return YValue;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
