package com.as.common.messages;

/**
 * A style message exchanged with the server.
 */
public class StyleMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    private Object email;
    private String image;
    private Object mobile;
    private String moduleName;
    private String particulars;
    private String remarks;

    /** The name; a style read from a sheet has it as its particulars. */
    public String getName() {
        // Once a name is set, particulars are never returned; with both null this returns null.
        return name != null ? name : particulars;
    }

    /** The contact name: a style created by it is known by it. */
    public void setContactName(String contactName) {
        // A non-null value makes getName ignore particulars; null brings the fallback back.
        this.name = contactName;
    }

    /**
     * email and mobile are untyped and, like the other fields set below, cannot be read back here.
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
