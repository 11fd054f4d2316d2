/*
 * Serializable user-session record carrying identity (user, login name, role, branch, company,
 * salesman), contact numbers, credentials, a token, a terminal reference and a start date. Every
 * accessor is a plain field read or write with no checks; toString alone adds logic, turning a
 * null login name into an empty string so the record can be shown in user lists. Some fields have
 * setters, while others, such as branch, mobile and session date, are read-only here and take
 * their values from the deserialized object.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A session record record exchanged with the server.
 */
public class SessionRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userName;
    /**
     * password and superPassword are ordinary non-transient fields, so they are written into the
     * serialized form along with the rest of the record.
     */
    private String password;
    private long userId;
    private long companyId;
    private String email;
    private Object name;
    private String role;
    private Object actualName;
    private long branchId;
    private String branchName;
    private Object currentUser;
    /**
     * The int id, recordId and userId are separate keys, and each primitive reads 0 until set.
     */
    private int id;
    private String loginName;
    private Object mobile;
    private String phone1;
    private String phone2;
    private long recordId;
    private Object roleCode;
    private Object roleType;
    private long salesmanId;
    private Object sessionDate;
    /**
     * Holds a mutable java.util.Date by reference: setStartDate keeps the caller's object and
     * getStartDate hands out that same object, so changing it outside alters this record.
     */
    private java.util.Date startDate;
    private String status;
    private String superPassword;
    /**
     * Typed as EntryRef and has no setter in this class.
     */
    private EntryRef terminal;
    private String token;
    private Object userCode;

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

    public long getUserId() {
        return userId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public Object getActualName() {
        return actualName;
    }

    public long getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public Object getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(Object currentUser) {
        this.currentUser = currentUser;
    }

    public int getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Object getMobile() {
        return mobile;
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

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public Object getRoleCode() {
        return roleCode;
    }

    public Object getRoleType() {
        return roleType;
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public Object getSessionDate() {
        return sessionDate;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSuperPassword() {
        return superPassword;
    }

    public EntryRef getTerminal() {
        return terminal;
    }

    public String getToken() {
        return token;
    }

    public Object getUserCode() {
        return userCode;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setRoleType(Object roleType) {
        this.roleType = roleType;
    }

    /**
     * Replaces the token outright; no check is made that it is non-null or non-empty.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setSuperPassword(String superPassword) {
        this.superPassword = superPassword;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    /** The login name: user lists (reset password, token id) show a user by it. */
    @Override
    public String toString() {
        // A null loginName gives "" so a list shows a blank entry rather than the text null; a
        // loginName of "admin" gives "admin".
        return loginName == null ? "" : loginName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
