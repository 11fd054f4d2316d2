/*
 * Carries a named command to the server together with a company id and a user name. All three are
 * plain strings with a getter and a setter each, no validation is done, and any field left unset
 * stays null.
 */
package com.as.common.messages;

import java.io.Serializable;

/**
 * A named command sent to the server for a company and user (e.g. "GEN_RESET_PASS_OTP").
 */
public class CommandMessage implements Serializable {

    /**
     * Fixed at 1L, so older and newer copies of this class still read each other's serialized
     * form, with any field missing on one side reading as null.
     */
    private static final long serialVersionUID = 1L;

    private String command;
    private String companyId;
    private String userName;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
