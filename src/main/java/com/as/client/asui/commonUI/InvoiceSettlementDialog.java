/*
 * Offers three ways to settle an invoice (cash, credit and card), one button each. Each button's
 * listener reads this dialog's package fields (app, invoice, panelName, numberFormatter) and
 * disposes the dialog after opening the next screen. One instance is shared through getInstance.
 * Callers should call setPanelName before setInvoice, because setInvoice uses the panel name to
 * decide which buttons to enable. The sale panel, or a null name, leaves the button states as they
 * were.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.NumberUtil;
import com.as.common.AdjustmentEntry;
import com.as.common.Invoice;

public class InvoiceSettlementDialog extends JDialog {

    /**
     * Created on first use by getInstance; dispose only releases the window, so the same object is
     * reused later, still holding its last panel name and invoice.
     */
    private static InvoiceSettlementDialog instance = null;
    private JPanel settlementPanel;
    AppContext app;
    /**
     * Null whenever the last entry given to setInvoice was not an Invoice.
     */
    Invoice invoice = null;
    /**
     * Read by setInvoice and by all three button listeners; "Sale_Panel" selects their
     * sale-specific paths.
     */
    String panelName;
    NumberUtil numberFormatter;
    private JButton cashButton;
    private JButton creditButton;
    private JButton cardButton;

    public InvoiceSettlementDialog() {

        super(AppContext.getInstance().getMainFrame());

        this.app = AppContext.getInstance();
        this.setTitle("Invoice Settlement Dialog: www.bookkeeper.example");

        settlementPanel = new JPanel();
        cashButton = new JButton();
        creditButton = new JButton();
        cardButton = new JButton();

        //======== this ========
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        //======== settlementPanel ========
        settlementPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(InvoiceSettlementDialog.class, "InvoiceSettlementDialog.jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));
        //---- cashButton ----
        cashButton.setFont(new Font("Tahoma", Font.BOLD, 14));
        cashButton.setText(NbBundle.getMessage(InvoiceSettlementDialog.class, "InvoiceSettlementDialog.btnCash.text"));
        cashButton.addActionListener(new CashButtonListener(this));

        //---- creditButton ----
        creditButton.setFont(new Font("Tahoma", Font.BOLD, 14));
        creditButton.setText(NbBundle.getMessage(InvoiceSettlementDialog.class, "InvoiceSettlementDialog.btnCredit.text"));
        creditButton.addActionListener(new CreditButtonListener(this));

        //---- cardButton ----
        cardButton.setFont(new Font("Tahoma", Font.BOLD, 14));
        cardButton.setText(NbBundle.getMessage(InvoiceSettlementDialog.class, "InvoiceSettlementDialog.btnCard.text"));
        cardButton.addActionListener(new CardButtonListener(this));

        GroupLayout settlementPanelLayout = new GroupLayout(settlementPanel);
        settlementPanel.setLayout(settlementPanelLayout);
        settlementPanelLayout.setHorizontalGroup(
                settlementPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(settlementPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(settlementPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cashButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(creditButton, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                .addComponent(cardButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        settlementPanelLayout.setVerticalGroup(
                settlementPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(settlementPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cashButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(creditButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cardButton, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(settlementPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(settlementPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pack();
        // Fetched after layout; the cash listener uses it to format invoice numbers on the sale
        // path.
        numberFormatter = app.getNumberUtil();
    }

    /**
     * Returns the shared dialog and builds it on the first call. The app argument is not read,
     * because the constructor fetches AppContext itself.
     */
    public static InvoiceSettlementDialog getInstance(AppContext app) {
        if (instance == null) {
            instance = new InvoiceSettlementDialog();
        }

        return instance;
    }

    /**
     * Stores the entry only if it is an Invoice, after clearing any previous one, then resets the
     * button states for non-sale panels. For example, a user whose type is not "A", who has no
     * cash ledgers and may not use credit, gets all three buttons disabled. The same user with one
     * ledger gets cash and card enabled, with credit still disabled.
     */
    public final void setInvoice(AdjustmentEntry invoice) {
        this.invoice = null;
        if (invoice instanceof Invoice) {
            this.invoice = (Invoice) invoice;
        }
        // For a null name or "Sale_Panel", the buttons keep whatever state an earlier call left
        // them in.
        if (panelName != null && !panelName.equals("Sale_Panel")) {
            if (app.getUserType().equals("A")) {
                cashButton.setEnabled(true);
                cardButton.setEnabled(true);
            } else {
                // Card follows the same rule as cash: both depend on having at least one cash
                // ledger.
                cashButton.setEnabled(!AppState.getInstance().getCashLedgers().isEmpty());
                cardButton.setEnabled(!AppState.getInstance().getCashLedgers().isEmpty());
            }
            if (app.getUserType().equals("A") || AppContext.getInstance().getUserSettings().isCreditAllowed()) {
                creditButton.setEnabled(true);
            } else {
                creditButton.setEnabled(false);
            }
        }
    }

    public final void setPanelName(String panelName) {
        this.panelName = panelName;
    }
}
