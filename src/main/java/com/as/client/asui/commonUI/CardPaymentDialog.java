/*
 * Settles a sale invoice through a card receipt. A caller gets the shared dialog from getInstance
 * and passes the invoice to setInvoice. Enter then moves the user from the ledger to the card
 * number, the amount and the remarks through the small forwarder classes. onSubmit checks the
 * entries in order, sends one receipt voucher and listens under the key "Card_Receipt". The
 * confirmation callback removes that listener and disposes the window. The static instance and the
 * invoice field are the state the handlers share, and dispose clears the instance so the next
 * getInstance builds a fresh dialog.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.common.VoucherFactory;
import com.as.client.asui.common.VoucherValidator;
import com.as.common.Invoice;
import com.as.common.messages.Account2;
import com.as.common.messages.InvoiceDraft;
import com.as.common.messages.VoucherMessage;
import com.as.interfaces.VoucherCreatedListener;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;

/**
 * Settles one sale invoice by card: the user picks the card (bank) ledger, enters the card or
 * approval number and the amount charged, and Submit posts a receipt voucher ("R") on that
 * ledger adjusted against the invoice. A single shared instance is kept.
 */
public class CardPaymentDialog extends javax.swing.JDialog implements VoucherCreatedListener {

    /**
     * Holds at most one dialog: getInstance creates it when it is null, and the dispose override
     * sets it back to null.
     */
    private static CardPaymentDialog instance;

    /**
     * Fixed at construction; it supplies the ledger map, the working date, the listener registry
     * and the voucher sending used by the handlers.
     */
    private final AppContext context;
    /** The invoice to settle; nothing is sent while it is null. */
    private Invoice invoice;
    /**
     * Ctrl+S moves the focus here before submitting, so a field still being edited commits its
     * value first.
     */
    JComponent focusComponent;

    /**
     * The ledger list is filled only here, so ledgers added to the context later show up only
     * after a dispose and a rebuild.
     */
    private CardPaymentDialog(AppContext context) {
        super(context.getMainFrame());
        this.context = context;
        setTitle(NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.title"));
        initComponents();
        // Assigned after initComponents because submitButton exists only once the form has been
        // built.
        focusComponent = submitButton;
        // The keys of the ledger name map become display strings through String.valueOf and are
        // sorted alphabetically; onSubmit later uses the selected string as the key back into the
        // same map.
        ArrayList<String> ledgers = new ArrayList<>();
        for (Object name : context.getLedgerNameMap().keySet()) {
            ledgers.add(String.valueOf(name));
        }
        Collections.sort(ledgers);
        ledgerField.setItems(ledgers);

        // Ctrl+S submits and Ctrl+W closes, wherever the focus is in the window.
        submitButton.registerKeyboardAction(new ForwardFocusActionListener(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        closeButton.registerKeyboardAction(new CardPaymentCloseForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** The shared dialog; a disposed one is built anew. */
    public static CardPaymentDialog getInstance(AppContext context) {
        // The context argument matters only when a new dialog is built: null falls back to
        // AppContext.getInstance(), and once an instance exists any argument is ignored.
        if (instance == null) {
            instance = new CardPaymentDialog(context == null ? AppContext.getInstance() : context);
        }
        return instance;
    }

    /** Shows the invoice to settle and proposes its full amount. */
    public final void setInvoice(Invoice invoice) {
        // A null invoice still clears the card number and remarks and re-enables Submit, but it
        // leaves the amount field and the border title as they were.
        this.invoice = invoice;
        cardNoField.setText("");
        remarksField.setText("");
        // Submit is disabled after each send, so a new invoice has to turn it back on.
        submitButton.setEnabled(true);
        if (invoice != null) {
            // A null net amount becomes zero before formatting; toPlainString keeps the text out
            // of exponent form, so a value like 1E+3 shows as 1000.
            BigDecimal amount = AdcNumberFormatter.getDefault().setAmount(NumberUtil.nullToZero(invoice.getNetAmount()));
            amountField.setText(amount.toPlainString());
            formPanel.setBorder(AppContext.createTitleBorder("Inv No- " + invoice.getInvoiceNo() + " Amt " + amount));
        }
        // Packed again so the window widens to fit the new border title.
        pack();
    }

    /** Card ledger chosen: the card number comes next. */
    void onLedgerChosen(java.awt.event.ActionEvent evt) {
        cardNoField.requestFocusInWindow();
    }

    /** Submit: checks the entries and posts the card receipt for the invoice. */
    void onSubmit(java.awt.event.ActionEvent evt) {
        // The checks run in this order: invoice, ledger, card number, amount. The first one that
        // fails shows its message, moves the focus to the field at fault and sends nothing.
        if (invoice == null) {
            MessageDialogs.showError(this, "Sale Invoice Data not found. \n Reselect the invoice to proceed.");
            return;
        }
        // The map returns null when nothing is selected or when the selected name has no entry in
        // it.
        Account2 ledger = (Account2) context.getLedgerNameMap().get(ledgerField.getSelectedName());
        if (ledger == null) {
            MessageDialogs.showError(this, "Please Select Card Account First");
            ledgerField.requestFocus();
            return;
        }
        if (cardNoField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please Enter Card / Approval No.");
            cardNoField.requestFocusInWindow();
            return;
        }
        BigDecimal amount = NumberUtil.toBigDecimal(amountField.getText());
        // A null net amount counts as zero here, so the positive-amount check below then rejects
        // every entry.
        BigDecimal due = NumberUtil.nullToZero(invoice.getNetAmount());
        // A card is charged the invoice amount exactly; more or less would leave a balance the
        // receipt does not settle.
        if (amount.signum() <= 0 || amount.compareTo(due) != 0) {
            MessageDialogs.showError(this, "Amount must equal the Invoice Amount " + AdcNumberFormatter.getDefault().setAmount(due) + ".");
            amountField.requestFocusInWindow();
            return;
        }
        // Builds one adjustment line. Once the amount check has passed, the invoice's net amount
        // is non-null and equal to the typed amount, so passing getNetAmount here sends the same
        // figure. The literal codes are passed as they stand.
        Vector entries = new Vector();
        entries.add(VoucherFactory.createAdjustment(invoice.getId(), invoice.getNetAmount(), invoice.getInvoiceNo(), "S",
                invoice.getInvoiceDate(), cardNoField.getText().trim(), remarksField.getText().trim(), "C"));
        // The receipt is posted on the chosen card ledger's id and dated with the context's
        // working date, not today's date.
        InvoiceDraft receipt = VoucherFactory.createVoucher(ledger.getId(), context.getWorkingDate(), "R", entries);
        // If validation fails, nothing is sent, no listener is added and Submit stays enabled for
        // another try.
        if (VoucherValidator.validate(receipt)) {
            // Registered before sending so the confirmation cannot arrive unheard.
            context.addListener("Card_Receipt", this);
            receipt.setPending(false);
            context.sendVoucher(receipt);
            // Disabled right after sending so that a second click cannot post the same receipt
            // again while the confirmation is pending.
            submitButton.setEnabled(false);
        }
    }

    /** Close: asks before closing. */
    void onClose(java.awt.event.ActionEvent evt) {
        // Only a Yes answer disposes the window; any other answer leaves the form and its entries
        // as they are.
        if (MessageDialogs.askConfirmation(this, "Do you want to close this form", "Close") == JOptionPane.YES_OPTION) {
            dispose();
        }
    }

    /** Card number entered: the amount comes next. */
    void onCardNoEntered(java.awt.event.ActionEvent evt) {
        amountField.requestFocusInWindow();
    }

    /** Amount entered: shown rounded, then the remarks come next. */
    void onAmountEntered(java.awt.event.ActionEvent evt) {
        // abs turns a typed negative into a positive, so "-250" becomes 250 before formatting.
        // Text that is not a number goes through NumberUtil.toBigDecimal.
        amountField.setText(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toBigDecimal(amountField.getText()).abs()).toPlainString());
        remarksField.requestFocusInWindow();
    }

    @Override
    public void clientvouchercreatedrecieved(VoucherMessage message) {
        // Confirmations not flagged as coming from this client are ignored, and the listener stays
        // registered for the real one.
        if (message.isOriginalClient()) {
            // Uses the same key that onSubmit registered under.
            context.removeListener("Card_Receipt");
            MessageDialogs.showSuccess(this, "Voucher entered sucess.");
            dispose();
        }
    }

    @Override
    public void dispose() {
        // Cleared before the window is released so that getInstance never returns a disposed
        // dialog.
        instance = null;
        super.dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        ledgerLabel = new javax.swing.JLabel();
        ledgerField = new SelectionBox();
        cardNoLabel = new javax.swing.JLabel();
        cardNoField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        remarksLabel = new javax.swing.JLabel();
        remarksField = new javax.swing.JTextField();
        submitButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // The title-bar close also goes through the dispose override, so it resets the instance
        // too, but without the confirmation that onClose asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.formPanel.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        ledgerLabel.setText(NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.ledgerLabel.text")); // NOI18N
        // A selection in the ledger box reaches onLedgerChosen, which moves the focus to the card
        // number.
        ledgerField.addSelectionListener(new CardPaymentLedgerForwarder(this));

        cardNoLabel.setText(NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.cardNoLabel.text")); // NOI18N
        // Enter in the card number field reaches onCardNoEntered, which moves the focus to the
        // amount.
        cardNoField.addActionListener(new CardPaymentCardNoForwarder(this));

        amountLabel.setText(NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.amountLabel.text")); // NOI18N
        // Amounts are right-aligned like figures in a ledger.
        amountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Enter in the amount field reaches onAmountEntered, which rewrites the figure and moves
        // on to the remarks.
        amountField.addActionListener(new CardPaymentAmountForwarder(this));

        remarksLabel.setText(NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.remarksLabel.text")); // NOI18N
        remarksField.addActionListener(new EmptyActionListener(this));

        submitButton.setText(NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.submitButton.text")); // NOI18N
        submitButton.addActionListener(new CardPaymentSubmitForwarder(this));

        closeButton.setText(NbBundle.getMessage(CardPaymentDialog.class, "CardPaymentDialog.closeButton.text")); // NOI18N
        closeButton.addActionListener(new CardPaymentCloseForwarder(this));

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // The label column keeps its natural width; the field column starts at 200 pixels for the
        // ledger box and takes any extra width, with the two buttons aligned to its right edge.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ledgerLabel)
                    .addComponent(cardNoLabel)
                    .addComponent(amountLabel)
                    .addComponent(remarksLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ledgerField, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addComponent(cardNoField)
                    .addComponent(amountField)
                    .addComponent(remarksField)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        // The rows are baseline-aligned label and field pairs; the last container gap stretches,
        // so extra height goes below the buttons.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ledgerLabel)
                    .addComponent(ledgerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cardNoLabel)
                    .addComponent(cardNoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amountLabel)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(remarksLabel)
                    .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(closeButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>

    // Variables declaration - do not modify
    private javax.swing.JTextField amountField;
    private javax.swing.JLabel amountLabel;
    private javax.swing.JTextField cardNoField;
    private javax.swing.JLabel cardNoLabel;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel formPanel;
    /**
     * Shows the sorted ledger names; its selected name is the lookup key into the context's ledger
     * map.
     */
    private SelectionBox ledgerField;
    private javax.swing.JLabel ledgerLabel;
    private javax.swing.JTextField remarksField;
    private javax.swing.JLabel remarksLabel;
    private javax.swing.JButton submitButton;
    // End of variables declaration
}
