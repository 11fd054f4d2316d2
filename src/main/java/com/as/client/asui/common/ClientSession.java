package com.as.client.asui.common;

import com.as.common.utils.PreferenceStore;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What the mail alerts need of the session: the masters by id, whether alerts are switched on,
 * and the number of alert mails sent in this session.
 */
public class ClientSession {

    private static final ClientSession INSTANCE = new ClientSession();
    private final NumberUtil numberUtil = new NumberUtil();
    private final Hashtable voucherTypes = new Hashtable();
    private final Hashtable employees = new Hashtable();
    private final AtomicLong mailCount = new AtomicLong();

    public static ClientSession getInstance() {
        return INSTANCE;
    }

    public NumberUtil getNumberUtil() {
        return numberUtil;
    }

    /** Ledger accounts by id. */
    public Map getAccounts() {
        return AppContext.getInstance().getAccountMap();
    }

    /** The logged-in user. */
    public com.as.common.messages.UserInfo getCurrentUser() {
        return AppContext.getInstance().getUserInfo();
    }

    /** Voucher types by id. */
    public Hashtable getVoucherTypes() {
        return voucherTypes;
    }

    /** Employees by id. */
    public Hashtable getEmployees() {
        return employees;
    }

    /** True when mail alerts are switched on in this client's preferences ("MailAlert"). */
    public boolean isMailAlertEnabled() {
        return PreferenceStore.getInstance().getBoolean("MailAlert", false);
    }

    /** Counts alert mails sent in this session. */
    public void incrementMailCount(long count) {
        mailCount.addAndGet(count);
    }
}
