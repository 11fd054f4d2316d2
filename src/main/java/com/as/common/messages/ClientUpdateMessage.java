package com.as.common.messages;

import com.as.common.SessionRecord;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The server's update of a client's state: sent on connecting (the company and the server clock)
 * and as the answer to a login (whether it succeeded, the session and the master snapshot, keyed
 * by name: "accounts", "groups", "items", "taxRates", "voucherTypes", "rights", ...).
 */
public class ClientUpdateMessage implements Serializable {

    /**
     * Keep the UID in step with the server.
     */
    private static final long serialVersionUID = 1L;

    /**
     * serverTime is 0 and serverTimeZone is null until the server sets them.
     */
    private long serverTime;
    private String serverTimeZone;
    private CompanyMessage company;
    /**
     * loggedIn is false unless it is set, so a message without it reads as a failed login.
     */
    private boolean loggedIn;
    private String message;
    private SessionRecord session;
    /**
     * masters starts empty, so getMasters() is not null unless setMasters(null) is called.
     * Hashtable throws NullPointerException on a null key or value, and each value must be
     * Serializable.
     */
    private Hashtable<String, Object> masters = new Hashtable<>();

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getServerTimeZone() {
        return serverTimeZone;
    }

    public void setServerTimeZone(String serverTimeZone) {
        this.serverTimeZone = serverTimeZone;
    }

    public CompanyMessage getCompany() {
        return company;
    }

    public void setCompany(CompanyMessage company) {
        this.company = company;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SessionRecord getSession() {
        return session;
    }

    public void setSession(SessionRecord session) {
        this.session = session;
    }

    /**
     * This returns the live table, so changes here alter this message.
     */
    public Hashtable<String, Object> getMasters() {
        return masters;
    }

    public void setMasters(Hashtable<String, Object> masters) {
        this.masters = masters;
    }
}
