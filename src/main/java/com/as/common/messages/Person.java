/*
 * Getter-only holder extending AdjustmentEntry for a person's name, uid, father's name, phone
 * numbers, address, state and city, email, GST and identity-document details, a nested UserInfo
 * contact and two int ids. It never assigns its fields, so unless they are populated from outside,
 * the references read null and the ints read 0.
 */
package com.as.common.messages;

/**
 * A person record exchanged with the server.
 */
public class Person extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    private String uid;
    private Object fatherName;
    private Object mobileNo;
    private Object state;
    private Object address;
    private Object city;
    /**
     * getContact hands out this UserInfo reference itself, not a copy, so any change made through
     * the returned object is seen by this Person as well.
     */
    private UserInfo contact;
    private Object contactNo;
    private Object emailId;
    private Object gstNo;
    private Object idNo;
    private int idTypeId;
    private int ledgerId;

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public Object getFatherName() {
        return fatherName;
    }

    public Object getMobileNo() {
        return mobileNo;
    }

    public Object getState() {
        return state;
    }

    public Object getAddress() {
        return address;
    }

    public Object getCity() {
        return city;
    }

    public UserInfo getContact() {
        return contact;
    }

    public Object getContactNo() {
        return contactNo;
    }

    public Object getEmailId() {
        return emailId;
    }

    public Object getGstNo() {
        return gstNo;
    }

    public Object getIdNo() {
        return idNo;
    }

    public int getIdTypeId() {
        return idTypeId;
    }

    public int getLedgerId() {
        return ledgerId;
    }
}
