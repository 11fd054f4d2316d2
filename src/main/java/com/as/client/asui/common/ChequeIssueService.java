package com.as.client.asui.common;

import com.as.common.messages.ModuleMessage;

/**
 * Asks the server for cheque book work: the cheques of a book to issue (receipt or payment), and a
 * fresh list of issued cheques.
 */
public class ChequeIssueService {

    /** Module the cheque requests go to. */
    static final String MODULE = "CHEQUE";
    /**
     * The single shared instance that the static refresh() goes through.
     */
    private static final ChequeIssueService INSTANCE = new ChequeIssueService();

    public static ChequeIssueService getInstance() {
        return INSTANCE;
    }

    /** Asks for the cheques of the book, for issue in the given mode (CHQ_ISSUE_REC or CHQ_ISSUE_PAY). */
    public static void openIssue(long chequeBookId, String mode) {
        // mode is sent as the command just as given; nothing here checks it.
        ModuleMessage request = new ModuleMessage();
        request.setModuleName(MODULE);
        request.setCommand(mode);
        request.setReferenceId(chequeBookId);
        AppContext.getInstance().sendMessage(request);
    }

    /** Asks again for the issued cheques of the invoice type (all types when it is null). */
    public void refresh(boolean pendingOnly, String invoiceType) {
        ModuleMessage request = new ModuleMessage();
        request.setModuleName(MODULE);
        request.setCommand(pendingOnly ? "REFRESH_PENDING" : "REFRESH");
        // Without a type the request carries none, which asks for all types.
        if (invoiceType != null) {
            request.setType(invoiceType);
        }
        AppContext.getInstance().sendMessage(request);
    }

    /**
     * Same as refresh(false, null): every issued cheque of every type, not only pending ones.
     */
    public static void refresh() {
        INSTANCE.refresh(false, null);
    }
}
