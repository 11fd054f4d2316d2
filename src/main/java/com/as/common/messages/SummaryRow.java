/*
 * Holds one row of a summary: completed and total quantities as exact decimals, a group type, a
 * message key and an old name, each with a plain getter and setter.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A summary row record exchanged with the server.
 */
public class SummaryRow extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both quantities are BigDecimal and null until set, so code that adds or compares them must
     * handle null first; for example totalQty.add(completedQty) throws NullPointerException while
     * completedQty is unset.
     */
    private BigDecimal completedQty;
    /**
     * Typed Object: the group type keeps whatever type was stored.
     */
    private Object groupType;
    /**
     * The underscore name is matched by getMsg_key and setMsg_key, so bean tools see the property
     * as msg_key.
     */
    private String msg_key;
    private String oldName;
    private BigDecimal totalQty;

    public BigDecimal getCompletedQty() {
        return completedQty;
    }

    public void setCompletedQty(BigDecimal completedQty) {
        this.completedQty = completedQty;
    }

    public Object getGroupType() {
        return groupType;
    }

    public void setGroupType(Object groupType) {
        this.groupType = groupType;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }
}
