package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.print.PrinterException;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.as.common.AdjustmentEntry;
import com.as.common.Item;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.Session;

/**
 * Content of SaleAdjustmentDialog: the adjustment amount (or a percentage of the bill amount that
 * gives it) for a sale or purchase record, with OK, Cancel and Print; only digits and one point
 * can be typed in the two number fields.
 */
public class SaleAdjustmentPanel extends JPanel {

    private final SaleAdjustmentDialog dialog;
    private final Session session;
    private final JTextField billAmountField = new JTextField(10);
    private final JTextField percentField = new JTextField(6);
    private final JTextField amountField = new JTextField(10);
    /**
     * A space, not empty text, so the status line keeps one text line of height.
     */
    private final JLabel statusLabel = new JLabel(" ");
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private final JButton printButton = new JButton("Print");
    private final JButton clearButton = new JButton("Clear");
    /**
     * Zero until setRecordId; showMessage matches replies against it.
     */
    private long recordId;
    /**
     * Never null: applyEntry turns null into empty text, so the status line and the printout never
     * show "null".
     */
    private String form = "";
    /**
     * Zero until OK; applyEntry and Cancel set it back to zero.
     */
    private BigDecimal adjustmentAmount = BigDecimal.ZERO;

    /**
     * Builds the panel for its dialog and session.
     */
    public SaleAdjustmentPanel(SaleAdjustmentDialog dialog, Session session) {
        this.dialog = dialog;
        this.session = session;
        // Zero rows lets the grid grow by row in two columns, so each label must be added just
        // before its field.
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Bill Amount"));
        fields.add(billAmountField);
        fields.add(new JLabel("Adjustment %"));
        fields.add(percentField);
        fields.add(new JLabel("Adjustment Amount"));
        fields.add(amountField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(clearButton);
        buttons.add(printButton);
        buttons.add(okButton);
        buttons.add(cancelButton);
        setLayout(new BorderLayout(4, 4));
        add(fields, BorderLayout.NORTH);
        add(statusLabel, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        percentField.addFocusListener(new SaleAdjustmentPercentFocusForwarder(this));
        // KeyTypedAdapter also serves InputFieldPanel, which does not exist, so the percent field
        // forwards its typed keys here directly.
        percentField.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                onPercentKeyTyped(SaleAdjustmentPanel.this, e);
            }
        });
        percentField.addActionListener(new SaleAdjustmentPercentActionForwarder(this));
        amountField.addFocusListener(new SaleAdjustmentAmountFocusForwarder(this));
        amountField.addKeyListener(new SaleAdjustmentAmountKeyForwarder(this));
        amountField.addActionListener(new SaleAdjustmentAmountActionForwarder(this));
        clearButton.addActionListener(new SaleAdjustmentClearForwarder(this));
        okButton.addActionListener(new OkActionListener(this));
        cancelButton.addActionListener(new CancelActionListener2(this));
        printButton.addActionListener(new PrintActionListener(this));
    }

    /** Loads the record to adjust, with the form's bill amount; form names the screen it comes from. */
    public void applyEntry(AdjustmentEntry entry, String form) {
        this.form = form == null ? "" : form;
        adjustmentAmount = BigDecimal.ZERO;
        // The bill amount comes from the session, not from the entry.
        billAmountField.setText(NumberUtil.format(session.getBillAmount()));
        percentField.setText("");
        amountField.setText("");
        statusLabel.setText(this.form);
    }

    /** The amount confirmed with OK; zero after Cancel. */
    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    /**
     * Cancel and Print stay enabled, so a read-only panel can still be closed and printed.
     */
    public void setReadOnly(boolean readOnly) {
        billAmountField.setEditable(!readOnly);
        percentField.setEditable(!readOnly);
        amountField.setEditable(!readOnly);
        okButton.setEnabled(!readOnly);
        clearButton.setEnabled(!readOnly);
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setStatusText(String text) {
        statusLabel.setText(text);
    }

    /** A server reply about this adjustment: shown in the status line. */
    public void showMessage(ModuleMessage message) {
        // A reference id of 0 is shown whatever record is loaded; any other id only for the loaded
        // record.
        if (message.getReferenceId() == 0 || message.getReferenceId() == recordId) {
            // Key and action are joined by one space; a null action adds nothing.
            statusLabel.setText(message.getMsg_key() + (message.getAction() == null ? "" : " " + message.getAction()));
        }
    }

    /** Adjustment = bill amount x percent / 100. */
    private void percentToAmount() {
        // A blank percentage leaves the amount as it is; a non-blank one overwrites any typed
        // amount.
        if (!percentField.getText().trim().isEmpty()) {
            BigDecimal amount = NumberUtil.applyRate(NumberUtil.parseDecimal(billAmountField.getText()),
                    NumberUtil.parseDecimal(percentField.getText()));
            amountField.setText(NumberUtil.formatAmount(amount));
        }
    }

    /** Lets only digits, one decimal point and editing keys through. */
    private static void acceptNumber(JTextField field, KeyEvent e) {
        char c = e.getKeyChar();
        // The point test looks at the whole text, so a second point is refused.
        boolean point = c == '.' && !field.getText().contains(".");
        // Backspace and delete pass so editing still works; a minus sign is refused, so no
        // negative value can be typed.
        if (!Character.isDigit(c) && !point && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
            e.consume();
        }
    }

    static void onPercentFocusGained(SaleAdjustmentPanel panel, FocusEvent e) {
        panel.percentField.selectAll();
    }

    static void onPercentFocusLost(SaleAdjustmentPanel panel, FocusEvent e) {
        panel.percentToAmount();
    }

    static void onPercentKeyTyped(SaleAdjustmentPanel panel, KeyEvent e) {
        acceptNumber(panel.percentField, e);
    }

    static void onAmountFocusGained(SaleAdjustmentPanel panel, FocusEvent e) {
        panel.amountField.selectAll();
    }

    static void onAmountFocusLost(SaleAdjustmentPanel panel, FocusEvent e) {
        if (!panel.amountField.getText().trim().isEmpty()) {
            panel.amountField.setText(NumberUtil.formatAmount(NumberUtil.parseDecimal(panel.amountField.getText())));
        }
    }

    static void onAmountKeyTyped(SaleAdjustmentPanel panel, KeyEvent e) {
        acceptNumber(panel.amountField, e);
    }

    /** Enter in the percentage: works out the amount and moves there. */
    static void onPercentEntered(SaleAdjustmentPanel panel, ActionEvent e) {
        panel.percentToAmount();
        // Moving focus fires onPercentFocusLost, which works out the amount again from the same
        // inputs.
        panel.amountField.requestFocus();
    }

    /** Enter in the amount: moves to OK. */
    static void onAmountEntered(SaleAdjustmentPanel panel, ActionEvent e) {
        panel.okButton.requestFocus();
    }

    /** Clear: empties both fields. */
    static void onClear(SaleAdjustmentPanel panel, ActionEvent e) {
        panel.percentField.setText("");
        panel.amountField.setText("");
        panel.percentField.requestFocus();
    }

    static void onOk(SaleAdjustmentPanel panel, ActionEvent e) {
        panel.okButtonActionPerformed(e);
    }

    /**
     * OK: keeps the amount and hands it to the form as its adjustment, a debit to the ledger
     * adjusted to, under "AdjustmentInfo"; then closes.
     */
    void okButtonActionPerformed(ActionEvent e) {
        // Read from the field as shown, which the percent or amount focus handlers may have
        // reformatted.
        adjustmentAmount = NumberUtil.parseDecimal(amountField.getText());
        Item adjustment = new Item();
        // Narrowed to int: an id above Integer.MAX_VALUE keeps only its low 32 bits.
        adjustment.setAccountId((int) recordId);
        adjustment.setDebit(adjustmentAmount);
        Vector records = new Vector();
        records.add(adjustment);
        session.setInfo(records, null, "AdjustmentInfo");
        // Hidden, not disposed, so getAdjustmentAmount can still be read after the dialog closes.
        dialog.setVisible(false);
    }

    /** Cancel: drops the amount and closes. */
    void cancelButtonActionPerformed(ActionEvent e) {
        adjustmentAmount = BigDecimal.ZERO;
        dialog.setVisible(false);
    }

    /** Print: prints the adjustment as text. */
    void printButtonActionPerformed(ActionEvent e) {
        JTextArea text = new JTextArea(form + "\nRecord: " + recordId + "\nBill Amount: "
                + billAmountField.getText() + "\nAdjustment %: " + percentField.getText()
                + "\nAdjustment Amount: " + amountField.getText());
        try {
            // A cancelled print dialog makes print return false, which passes silently; only a
            // PrinterException is reported.
            text.print();
        } catch (PrinterException ex) {
            MessageDialogs.showError(this, "Printing failed: " + ex.getMessage());
        }
    }
}
