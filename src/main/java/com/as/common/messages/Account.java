/*
 * Extends AccountProfile, which supplies the id, name, numeric account code, remarks, state id and
 * tax info. To these it adds the account's group, parent, type, nature, balance, text code and
 * naming details such as legal and trade names. getAccountName reads the profile's name, so a
 * rename through setName shows up in both. Several fields, such as ledger id, tax number and unit
 * name, can be read here but not set.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * An account record exchanged with the server: an account profile with its group, type and code.
 */
public class Account extends AccountProfile {

    private static final long serialVersionUID = 1L;

    private long groupId;
    private String type;
    private BigDecimal balance;
    private Object category;
    /**
     * The text code lives here while the profile's accountCode is a long; the two are separate
     * fields, so setting one leaves the other unchanged.
     */
    private String code;
    /**
     * groupName is an int, not text, and is kept apart from groupId and parentName; it reads 0
     * unless a value was assigned.
     */
    private int groupName;
    private String itemName;
    private int ledgerFlag;
    private long ledgerId;
    private String legalName;
    private String nature;
    private long parentId;
    private Object parentName;
    /**
     * A raw Vector, returned as the stored object itself, so a caller's edits change this
     * account's settings.
     */
    private Vector settings;
    private Object showAsGroup;
    private String taxNo;
    private String tradeName;
    private String unitName;

    /** The account's text code (the profile's account code is a number). */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** The account's name: nothing sets it apart from the name, which it then is. */
    public String getAccountName() {
        return getName();
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public Object getCategory() {
        return category;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public int getGroupName() {
        return groupName;
    }

    public String getItemName() {
        return itemName;
    }

    public int getLedgerFlag() {
        return ledgerFlag;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public Object getParentName() {
        return parentName;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public Vector getSettings() {
        return settings;
    }

    public Object getShowAsGroup() {
        return showAsGroup;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getTradeName() {
        return tradeName;
    }

    public String getUnitName() {
        return unitName;
    }
}
