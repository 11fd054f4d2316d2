/*
 * Holds one item row (name, group, rate, hsn link, unit and descriptive text) as fields whose
 * accessors store and return values unchanged; balanceQty and uid have getters only, so nothing
 * here can set them.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An item record exchanged with the server.
 */
public class Item extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * A Long, so null can stand for no group, unlike hsnId, id and unitId, which read as 0 when
     * unset.
     */
    private Long groupId;
    /**
     * Null until set; BigDecimal.equals counts scale, so compare rates with compareTo when 2.0 and
     * 2.00 should match.
     */
    private BigDecimal rate;
    private Object balanceQty;
    private String comment;
    private String description;
    private long hsnId;
    private long id;
    private Object uid;
    private int unitId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public Object getBalanceQty() {
        return balanceQty;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getHsnId() {
        return hsnId;
    }

    public void setHsnId(long hsnId) {
        this.hsnId = hsnId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getUid() {
        return uid;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
