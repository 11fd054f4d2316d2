package com.as.client.asui.common;

import com.as.common.messages.ModuleMessage;

/**
 * Asks the server for cheque book work: the cheques of a book to issue (receipt or payment), and a
 * fresh list of issued cheques.
 */
public class ChequeIssueService {

    /** Module the cheque requests go to. */
    static final String MODULE = "CHEQUE";
    private static final ChequeIssueService INSTANCE = new ChequeIssueService();

    public static ChequeIssueService getInstance() {
        return INSTANCE;
    }
}
