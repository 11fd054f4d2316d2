/*
 * Mutable holder extending AdjustmentEntry for a user registration. It carries contact details, a
 * password, an auth password, a super password, a token, a user name, a role, a mode, a pool, a
 * domain type and a record id. Every field has a setter. Getters exist for the contact fields,
 * role, mode, the three passwords, record id and user name, but not for domainType, pool or token.
 */
package com.as.common.messages;

/**
 * A registration request sent to the server.
 */
public class RegistrationRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String email;
    private String name;
    private String phone1;
    private String phone2;
    /**
     * The three password fields are set and read independently, and nothing in this class compares
     * them or derives one from another.
     */
    private String authPassword;
    private int domainType;
    private String mode;
    private String password;
    private String pool;
    /**
     * recordId is a primitive long and domainType an int, so when never set they read 0, which
     * callers cannot tell apart from an explicit zero.
     */
    private long recordId;
    private String superPassword;
    private String token;
    private String userName;
    private String role;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setSuperPassword(String superPassword) {
        this.superPassword = superPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** Role of the user: "A" administrator, "M" manager, "O" operator. */
    public String getRole() {
        return role;
    }

    /**
     * Stored as given, with no check against any set of codes, so getRole returns exactly the last
     * string passed here, or null.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public String getMode() {
        return mode;
    }

    public String getPassword() {
        return password;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public String getSuperPassword() {
        return superPassword;
    }
}
