/*
 * Holds company and contact details (name, address, city, state, country, zip, email, mobile,
 * phone) together with SMS settings: an enabled flag, a user name and a sender id. Most contact
 * fields are typed as Object, so readers cast them to what was stored. Only some of the fields
 * have setters.
 */
package com.as.common.messages;

/**
 * A service info record exchanged with the server.
 */
public class ServiceInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * phone is an int, so it defaults to 0 and cannot hold leading zeros or values above
     * Integer.MAX_VALUE.
     */
    private int phone;
    private Object address;
    private Object city;
    private Object companyId;
    private String companyName;
    private Object country;
    private Object email;
    private Object mobile;
    private Object name;
    private long smsSenderId;
    private String smsUserName;
    private Object stateId;
    private Object zip;
    /**
     * smsEnabled reads false until setSmsEnabled(true) is called, and smsSenderId reads 0 until
     * set.
     */
    private boolean smsEnabled;

    public int getPhone() {
        return phone;
    }

    public Object getAddress() {
        return address;
    }

    public Object getCity() {
        return city;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Object getCountry() {
        return country;
    }

    public Object getEmail() {
        return email;
    }

    public Object getMobile() {
        return mobile;
    }

    public Object getName() {
        return name;
    }

    public long getSmsSenderId() {
        return smsSenderId;
    }

    public String getSmsUserName() {
        return smsUserName;
    }

    public Object getStateId() {
        return stateId;
    }

    public Object getZip() {
        return zip;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    private boolean usePrimaryPaytmCode;

    /**
     * The accessor has no get or is prefix, so JavaBeans introspection does not treat it as a
     * property. The flag defaults to false.
     */
    public boolean usePrimaryPaytmCode() {
        return usePrimaryPaytmCode;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setSmsUserName(String smsUserName) {
        this.smsUserName = smsUserName;
    }

    public void setSmsSenderId(long smsSenderId) {
        this.smsSenderId = smsSenderId;
    }
}
