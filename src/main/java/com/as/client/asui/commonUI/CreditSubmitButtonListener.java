/*
 * Validates the credit settlement form and sends one credit settlement request for the dialog's
 * invoice. The account is checked first, then the remarks; the first empty one shows an error,
 * takes focus and stops the action. Only when an invoice is set is one request wrapped in a batch
 * and submitted through the dialog's session, after which the form is cleared and the dialog
 * disposed of.
 */
package com.as.client.asui.commonUI;

import com.as.common.messages.Account;
import com.as.common.messages.CreditSettlementRequest;
import com.as.common.messages.RequestBatchMessage;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class CreditSubmitButtonListener implements ActionListener {

    private CreditSettlementDialog dialog;
    CreditSubmitButtonListener(CreditSettlementDialog dialog) { this.dialog = dialog; }

    public final void actionPerformed(ActionEvent actionEvent) {
        if (this.dialog.accountField.getSelectedKey().isEmpty()) {
            MessageDialogs.showError(this.dialog, "Please Specify the Account");
            this.dialog.accountField.requestFocus();
            return;
        }
        // Remarks are checked untrimmed, so remarks of only spaces pass and are sent as an empty
        // string after trimming.
        if (this.dialog.remarksField.getText().isEmpty()) {
            MessageDialogs.showError(this.dialog, "Please Enter remarks");
            this.dialog.remarksField.requestFocus();
            return;
        }
        // With no invoice, both checks can pass yet nothing is sent and the dialog stays open.
        if (this.dialog.invoice != null) {
            RequestBatchMessage batch = new RequestBatchMessage();
            Vector requests = new Vector();
            CreditSettlementRequest request = new CreditSettlementRequest();
            // The selected key looks up an Account in the session's account map; the request
            // carries that account's code, not the key itself.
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
