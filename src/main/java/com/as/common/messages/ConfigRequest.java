/*
 * Carries the parameters of one configuration request through plain paired getters and setters:
 * login identity, company, passwords with their change flags, a one-time code, two mobile numbers
 * and messaging provider settings. No method validates or combines fields, so every consistency
 * rule lives with the code that builds or reads the request.
 */
package com.as.common.messages;

import java.io.Serializable;

/**
 * A configuration request: password recovery and change, portal and gateway credentials.
 */
public class ConfigRequest implements Serializable {

    /**
     * The class implements Serializable directly, so this stamp decides stream compatibility:
     * changing it makes instances serialized under 1L fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String userName;
    /**
     * Credentials are ordinary non-transient fields, so default serialization writes password,
     * superPassword and otp into the stream along with everything else.
     */
    private String password;
    /**
     * The two change flags are independent and default to false, so setting changePassword does
     * not imply changeSuperPass, or the reverse.
     */
    private boolean changePassword;
    private boolean changeSuperPass;
    /**
     * Held as a String here, while DashboardNodeMessage holds its company id as a long, and this
     * class does no conversion.
     */
    private String companyId;
    private String companyName;
    private String loginName;
    /**
     * messageCode, requestType and rows are primitives, so a request that never sets them carries
     * 0 for each.
     */
    private int messageCode;
    /**
     * Two mobile numbers kept as separate strings, either of which stays null until set.
     */
    private String mobile1;
    private String mobile2;
    private String msg_key;
    private String otp;
    private String provider;
    private int requestType;
    private int rows;
    private String senderId;
    private String server;
    private String superPassword;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isChangePassword() {
        return changePassword;
    }

    public void setChangePassword(boolean changePassword) {
        this.changePassword = changePassword;
    }

    public boolean isChangeSuperPass() {
        return changeSuperPass;
    }

    public void setChangeSuperPass(boolean changeSuperPass) {
        this.changeSuperPass = changeSuperPass;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSuperPassword() {
        return superPassword;
    }

    public void setSuperPassword(String superPassword) {
        this.superPassword = superPassword;
    }
}
