/*
 * Holds one account's credit limit, gold limit and target as BigDecimal amounts, a strict flag for
 * each limit, and the account's id and name as text. The class only stores these values and
 * compares them against no balance itself.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An account limit record exchanged with the server.
 */
public class AccountLimit extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private BigDecimal creditLimit;
    private BigDecimal goldLimit;
    private BigDecimal target;
    /**
     * Both strict flags default to false, so a new record treats both limits as non-strict until
     * they are set.
     */
    private boolean creditLimitStrict;
    private boolean goldLimitStrict;
    /**
     * The account id is held as text here, while account records keep their id as a long;
     * Account2.getAccountId gives that id in this text form, for example 42 as "42".
     */
    private String accountId;
    private String accountName;

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }

    public BigDecimal getGoldLimit() {
        return goldLimit;
    }

    public void setGoldLimit(BigDecimal goldLimit) {
        this.goldLimit = goldLimit;
    }

    public BigDecimal getTarget() {
        return target;
    }

    public void setTarget(BigDecimal target) {
        this.target = target;
    }

    public boolean isCreditLimitStrict() {
        return creditLimitStrict;
    }

    public void setCreditLimitStrict(boolean creditLimitStrict) {
        this.creditLimitStrict = creditLimitStrict;
    }

    public boolean isGoldLimitStrict() {
        return goldLimitStrict;
    }

    public void setGoldLimitStrict(boolean goldLimitStrict) {
        this.goldLimitStrict = goldLimitStrict;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
