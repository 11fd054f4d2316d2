/*
 * Getter-only holder extending AdjustmentEntry for contact and tax details. Phone is typed String,
 * while address, city, email, GST number, name, state, state code and trade name are plain Objects
 * that callers must check or cast. The class never assigns any field, so each reads null unless
 * populated from outside.
 */
package com.as.common.messages;

/**
 * A party record exchanged with the server.
 */
public class Party extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String phone;
    private Object address;
    private Object city;
    private Object email;
    private Object gstNo;
    private Object name;
    private Object state;
    private Object stateCode;
    private Object tradeName;

    public String getPhone() {
        return phone;
    }

    public Object getAddress() {
        return address;
    }

    public Object getCity() {
        return city;
    }

    public Object getEmail() {
        return email;
    }

    public Object getGstNo() {
        return gstNo;
    }

    public Object getName() {
        return name;
    }

    public Object getState() {
        return state;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public Object getTradeName() {
        return tradeName;
    }
}
