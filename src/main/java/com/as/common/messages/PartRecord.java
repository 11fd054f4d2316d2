/*
 * Holder extending AdjustmentEntry with only setters, for a numeric account id, a name, a
 * description, an active flag kept as a String, and four Object-typed fields for account type,
 * category, code and user id. It declares no getters.
 */
package com.as.common.messages;

/**
 * A part record record exchanged with the server.
 */
public class PartRecord extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long accountId;
    private Object accountType;
    /**
     * The active flag is a String, not a boolean, so any text is accepted and callers must agree
     * on how it is encoded.
     */
    private String active;
    private Object category;
    private Object code;
    private String description;
    private String name;
    private Object userId;

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAccountType(Object accountType) {
        this.accountType = accountType;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCategory(Object category) {
        this.category = category;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
