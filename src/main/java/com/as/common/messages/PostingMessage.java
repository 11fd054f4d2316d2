/*
 * Holder extending AdjustmentEntry for a company id, module name, operation, password, token id
 * and user id. Every field has a setter, and all but moduleName have getters. The credentials are
 * held as ordinary Strings.
 */
package com.as.common.messages;

/**
 * A posting message exchanged with the server.
 */
public class PostingMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so an unset message reports 0 rather than null, and callers cannot tell
     * "no company" from a company whose id is 0.
     */
    private long companyId;
    private String moduleName;
    private String operation;
    private String password;
    private String tokenId;
    private String userId;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getOperation() {
        return operation;
    }

    public String getPassword() {
        return password;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUserId() {
        return userId;
    }
}
