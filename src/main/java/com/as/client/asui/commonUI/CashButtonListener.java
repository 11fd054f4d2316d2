/*
 * Handles the settlement dialog's cash choice by opening the shared touch receipt dialog for the
 * invoice, with the first cash ledger's id as the account. From the sale panel it always proceeds,
 * labels the invoice with its series-prefixed formatted number and uses mode "Sale_panel_Cash".
 * From any other panel it needs an invoice and, for users whose type is not "A", at least one cash
 * ledger; it then uses mode "Sbook_Settel" with the raw number. Either path disposes the
 * settlement dialog after showing the receipt dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.TouchReceiptDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.Account2;

final class CashButtonListener implements ActionListener {
    private InvoiceSettlementDialog owner;

    CashButtonListener(InvoiceSettlementDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        TouchReceiptDialog _dlgViewer;

        if (owner.panelName != null && owner.panelName.equals("Sale_Panel")) {

            _dlgViewer = AppContext.getInstance().getDialogManager().getTouchReceiptDialog(true);

            // An empty ledger list gives account id 0; otherwise element 0 is cast to Account2, so
            // the list must hold that type.
            _dlgViewer.showSaleInvoice(owner.invoice,
                    AppState.getInstance().getCashLedgers().isEmpty()
                            ? 0L : ((Account2) AppState.getInstance().getCashLedgers().elementAt(0)).getId(),
                    "Inv No : " + NumberUtil.prefixSeries(owner.invoice.getSeries(),
                            owner.numberFormatter.formatNumber(owner.invoice.getInvoiceNo())));
            _dlgViewer.setMode("Sale_panel_Cash");
            _dlgViewer.initKeypad();

            _dlgViewer.setLocation(WindowPlacement.centerLocation(_dlgViewer.getSize()));
            _dlgViewer.setVisible(true);
            owner.dispose();
        } else {
            if (owner.invoice != null) {
                // Type "A" users pass without a ledger and reach the receipt with id 0; others get
                // an error, and the settlement dialog stays open.
                if (AppState.getInstance().getCashLedgers().isEmpty()
                        && !owner.app.getUserType().equals("A")) {
                    MessageDialogs.showError(null,
                            "Cash Ledger not specified for this User. \n Contact Administrator.");
                    return;
                }
                _dlgViewer = AppContext.getInstance().getDialogManager().getTouchReceiptDialog(true);
                _dlgViewer.showSaleInvoice(owner.invoice,
                        AppState.getInstance().getCashLedgers().isEmpty()
                                ? 0L : ((Account2) AppState.getInstance().getCashLedgers().elementAt(0)).getId(),
                        "Inv No- " + owner.invoice.getInvoiceNo());
                _dlgViewer.setMode("Sbook_Settel");
                _dlgViewer.initKeypad();

                _dlgViewer.setLocation(WindowPlacement.centerLocation(_dlgViewer.getSize()));
                _dlgViewer.setVisible(true);
                owner.dispose();
            }
        }
    }
}
