/*
 * Holds one contact record as string fields plus a primary flag, each with a plain getter and
 * setter except code and id, which are only read. The class does no formatting or validation.
 * CompanyMessage embeds instances of it and routes its address, e-mail, pincode, mobile and
 * contact-number getters here.
 */
package com.as.common.messages;

/**
 * A contact info record exchanged with the server.
 */
public class ContactInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * No method of this class assigns code or id, so a newly constructed record returns null from
     * getCode and getId.
     */
    private String code;
    private String id;
    private String name;
    private String address;
    private String contactNo;
    private String email;
    private String mobileNo;
    private String pincode;
    private String city;
    private String phone;
    /**
     * Primitive flag that stays false until setPrimary(true). Its getter uses the get prefix
     * rather than is, which JavaBeans introspection also accepts for boolean.
     */
    private boolean primary;
    private String state;
    private String street;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
