/*
 * Submits the credit settlement form from a shortcut. Focus moves to the submit button first; then
 * the account and remarks are checked in that order, and the first empty field shows an error and
 * takes focus. When an invoice is set, one credit settlement request is batched, submitted through
 * the dialog's session, the form cleared and the dialog disposed of.
 */
package com.as.client.asui.commonUI;

import com.as.common.messages.Account;
import com.as.common.messages.CreditSettlementRequest;
import com.as.common.messages.RequestBatchMessage;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class CreditSubmitShortcutListener implements ActionListener {

    private CreditSettlementDialog dialog;
    CreditSubmitShortcutListener(CreditSettlementDialog dialog) { this.dialog = dialog; }

    public final void actionPerformed(ActionEvent actionEvent) {
        this.dialog.submitButton.requestFocusInWindow();
        if (this.dialog.accountField.getSelectedKey().isEmpty()) {
            MessageDialogs.showError(this.dialog, "Please Specify the Account");
            this.dialog.accountField.requestFocus();
            return;
        }
        // The untrimmed text is checked, so remarks of only spaces pass here and are sent trimmed
        // to an empty string.
        if (this.dialog.remarksField.getText().isEmpty()) {
            MessageDialogs.showError(this.dialog, "Please Enter remarks");
            this.dialog.remarksField.requestFocus();
            return;
        }
        // If no invoice is set, valid input sends nothing and leaves the dialog open.
        if (this.dialog.invoice != null) {
            RequestBatchMessage batch = new RequestBatchMessage();
            Vector requests = new Vector();
            CreditSettlementRequest request = new CreditSettlementRequest();
            // The selected key indexes the session's account map; the Account found supplies the
            // code that is sent.
            request.setAccountCode(((Account) this.dialog.session.getAccounts().get(this.dialog.accountField.getSelectedKey())).getCode());
            request.setInvoiceId(this.dialog.invoice.getId());
            request.setRemarks(this.dialog.remarksField.getText().trim());
            request.setRequestCode(845L);
            request.setDuplicateRequest(false);
            requests.add(request);
            batch.setRequests(requests);
            batch.setTypeId(1041L);
            batch.setDuplicateRequest(false);
            batch.setModuleName("FIN");
            this.dialog.session.submitRequest(batch);
            this.dialog.clearForm();
            this.dialog.dispose();
        }
    }
}
