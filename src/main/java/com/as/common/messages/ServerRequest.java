/*
 * Names a request for the server together with an account id, a module name and a voucher type.
 * Every field has a setter, and all but the module name have getters.
 */
package com.as.common.messages;

/**
 * A server request sent to the server.
 */
public class ServerRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * accountId is long and reads 0 when not set, which callers cannot tell apart from an explicit
     * zero.
     */
    private long accountId;
    private String moduleName;
    private String requestName;
    private String voucherType;

    public long getAccountId() {
        return accountId;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }
}
