/*
 * Holder extending AdjustmentEntry that exposes, through getters, an id, a name, a display label,
 * an old name and three Object-typed ids for party, period and shelf. Only id, name and shelfId
 * have setters. The label, old name, party id and period id are never assigned by this class.
 */
package com.as.common.messages;

/**
 * A period info record exchanged with the server.
 */
public class PeriodInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String displayLabel;
    private String oldName;
    private Object partyId;
    private Object periodId;
    private Object shelfId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getOldName() {
        return oldName;
    }

    public Object getPartyId() {
        return partyId;
    }

    public Object getPeriodId() {
        return periodId;
    }

    public Object getShelfId() {
        return shelfId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShelfId(Object shelfId) {
        this.shelfId = shelfId;
    }
}
