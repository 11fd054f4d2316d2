package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemType;
import com.as.common.LineItem;
import com.as.common.OrderItem;
import com.as.common.SalesOrder;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.VoucherType;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrintManager;

import org.openide.util.NbBundle;

/**
 * The purchase-order form hosted in {@link PurchaseOrderTopComponent}: the supplier, order date,
 * agent and delivery location, and the order lines (item, type, style, quantity, rate, trade and
 * extra discount, tax, amount) with the order totals. Submit hands the order to the top component,
 * which sends it as "CreatePurchaseOrder"; an order shown from the server is modified the same way.
 */
public class AllocationForm extends javax.swing.JPanel {
    /** The order lines, in the order of the table rows. */
    private final Vector<LineItem> lines = new Vector<>();
    /** The line being edited again, or -1 while a new line is entered. */
    private int editedLine = -1;
    /** The order shown for modification; null for a new order. */
    private Invoice shownOrder;
    private long ledgerId;
    private String key = "PurchaseOrder";
    private boolean active;

    public final void onAgentCreated() {
        loadAgents();
    }

    public final void onAgentModified() {
        loadAgents();
    }

    private void loadAgents() {
        Vector agents = AppState.getInstance().getAgents();
        agentField.setItems(agents == null ? new Vector() : AppSettings.getInstance().getAgentList(agents, false));
    }

    private ArrayList<String> sortedNames(Map names) {
        ArrayList<String> list = new ArrayList<>();
        if (names != null) {
            for (Object name : names.keySet()) {
                list.add(String.valueOf(name));
            }
        }
        Collections.sort(list);
        return list;
    }

    // ---- state shared with the top component

    public final void activate() {
        active = true;
        itemField.requestFocus();
    }

    public final void deactivate() {
        active = false;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setJwork(boolean jobWork) {
        jobWorkCheck.setSelected(jobWork);
    }

    /** Enables or disables input while an order is out at the server. */
    public final void setFormEnabled(boolean enabled) {
        for (java.awt.Component component : new java.awt.Component[] {ledgerField, entryField, agentField, itemField,
            typeField, styleField, valueField1, valueField2, valueField2b, valueField3, valueField3b, discountField,
            taxField, amountField, discountApplyField, appliedAssetField, locationField, remarksField, linesTable,
            addItemButton, removeItemButton, removeAllButton, submitButton}) {
            component.setEnabled(enabled);
        }
    }

    public final void setResponse(SalesOrder salesOrder) {
        statusLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.status.response"));
    }

    public final void setOrderRelationData(SalesOrder salesOrder) {
        statusLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.status.relation"));
    }

    public final void setFMSOrderData(SalesOrder salesOrder) {
        statusLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.status.fms"));
    }

    /** The order lines. */
    public final Vector getPurchaseOrderData() {
        return new Vector(lines);
    }

    private void clearEntry() {
        itemField.clearSelection();
        typeField.clearSelection();
        styleField.clearSelection();
        taxField.clearSelection();
        for (JTextField field : new JTextField[] {valueField1, valueField2, valueField2b, valueField3, valueField3b,
            discountField, amountField}) {
            field.setText("");
        }
        editedLine = -1;
    }

    // ---- arithmetic

    private static BigDecimal amount(BigDecimal value) {
        return AdcNumberFormatter.getDefault().setAmount(value);
    }

    private static BigDecimal number(JTextField field) {
        return NumberUtil.nullToZero(NumberUtil.toBigDecimal(field.getText()));
    }

    /** Trade discount then extra discount on what is left, e.g. 100 at 10% + 5% gives 14.50. */
    static BigDecimal discountFor(BigDecimal gross, BigDecimal tradePercent, BigDecimal extraPercent) {
        BigDecimal trade = gross.multiply(tradePercent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        BigDecimal extra = gross.subtract(trade).multiply(extraPercent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        return trade.add(extra);
    }

    /** Tax on the taxable value: a percentage rate, or a fixed amount per unit. */
    static BigDecimal taxFor(TaxRate rate, BigDecimal taxable, BigDecimal quantity) {
        if (rate == null || rate.getRateValue() == null) {
            return BigDecimal.ZERO;
        }
        return rate.getPercent()
                ? taxable.multiply(rate.getRateValue()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                : quantity.multiply(rate.getRateValue()).setScale(2, RoundingMode.HALF_UP);
    }

    /** Sets the line's tax and amount (quantity x rate less discount); rate may be null to keep the line's. */
    private void computeLine(LineItem line, TaxRate rate) {
        BigDecimal gross = NumberUtil.nullToZero(line.getQuantity()).multiply(NumberUtil.nullToZero(line.getRate()));
        BigDecimal taxable = gross.subtract(NumberUtil.nullToZero(line.getDiscount()));
        if (rate != null) {
            line.setRateId(rate.getId());
            line.setTaxName(rate.getName());
            line.setTax(rate.getRateValue());
            line.setTaxAmount(amount(taxFor(rate, taxable, NumberUtil.nullToZero(line.getQuantity()))));
        } else if (line.getTaxAmount() == null) {
            line.setTaxAmount(BigDecimal.ZERO);
        }
        line.setDiscount(amount(NumberUtil.nullToZero(line.getDiscount())));
        line.setAmount(amount(taxable));
    }

    /** Recomputes the entry line's discount and amount from quantity, rate and discount percentages. */
    private void computeEntry() {
        BigDecimal gross = number(valueField1).multiply(number(valueField2));
        if (number(valueField3).signum() != 0 || number(valueField3b).signum() != 0) {
            discountField.setText(amount(discountFor(gross, number(valueField3), number(valueField3b))).toPlainString());
        }
        amountField.setText(amount(gross.subtract(number(discountField))).toPlainString());
    }

    private BigDecimal amountOfTax() {
        BigDecimal tax = BigDecimal.ZERO;
        for (LineItem line : lines) {
            tax = tax.add(NumberUtil.nullToZero(line.getTaxAmount()));
        }
        return amount(tax);
    }

    /** Next tab (lines, then delivery and terms). */
    void nextversusShown_actionPerformed(ActionEvent e) {
        tabs.setSelectedIndex(Math.min(tabs.getSelectedIndex() + 1, tabs.getTabCount() - 1));
    }

    /** Previous tab. */
    void prevversusShown_actionPerformed(ActionEvent e) {
        tabs.setSelectedIndex(Math.max(tabs.getSelectedIndex() - 1, 0));
    }

    /** Back to the first tab (the lines). */
    void prevtabSelectorButton_actionPerformed(ActionEvent e) {
        tabs.setSelectedIndex(0);
    }

    /** Shows or hides the delivery location. */
    void toggleLocationButton_actionPerformed(ActionEvent e) {
        locationLabel.setVisible(!locationField.isVisible());
        locationField.setVisible(!locationField.isVisible());
        revalidate();
    }

    /** Shows or hides the order header (supplier, date, agent), leaving more room for the lines. */
    void toggleParentButton_actionPerformed(ActionEvent e) {
        headerPanel.setVisible(!headerPanel.isVisible());
        revalidate();
    }

    void valueField1_focusGained(FocusEvent e) {
        valueField1.selectAll();
    }

    /** Quantity left: the amount follows. */
    void valueField1_focusLost(FocusEvent e) {
        if (!valueField1.getText().trim().isEmpty()) {
            valueField1.setText(number(valueField1).abs().toPlainString());
        }
        computeEntry();
    }

    void valueField2_focusGained(FocusEvent e) {
        valueField2.selectAll();
    }

    /** Rate left: shown rounded, the amount follows. */
    void valueField2_focusLost(FocusEvent e) {
        if (!valueField2.getText().trim().isEmpty()) {
            valueField2.setText(amount(number(valueField2).abs()).toPlainString());
        }
        computeEntry();
    }

    void valueField3_focusGained(FocusEvent e) {
        valueField3.selectAll();
    }

    /** Trade discount % left: the discount and amount follow. */
    void valueField3_focusLost(FocusEvent e) {
        computeEntry();
    }

    /** Extra discount % left: the discount and amount follow. */
    void valueField3b_focusLost(FocusEvent e) {
        computeEntry();
    }

    void discountField_focusGained(FocusEvent e) {
        discountField.selectAll();
    }

    /** Discount amount typed by hand: it replaces the percentages. */
    void discountField_focusLost(FocusEvent e) {
        BigDecimal typed = amount(number(discountField).abs());
        BigDecimal computed = amount(discountFor(number(valueField1).multiply(number(valueField2)), number(valueField3), number(valueField3b)));
        if (typed.compareTo(computed) != 0) {
            valueField3.setText("");
            valueField3b.setText("");
        }
        discountField.setText(typed.toPlainString());
        computeEntry();
    }

    void discountApplyField_focusGained(FocusEvent e) {
        discountApplyField.selectAll();
    }

    void amountField_focusGained(FocusEvent e) {
        amountField.selectAll();
    }

    /** Amount typed: the rate is worked back from it, e.g. 2 pieces for 250.00 give 125.00. */
    void amountField_focusLost(FocusEvent e) {
        BigDecimal quantity = number(valueField1);
        if (quantity.signum() > 0 && !amountField.getText().trim().isEmpty()) {
            BigDecimal gross = number(amountField).add(number(discountField));
            valueField2.setText(gross.divide(quantity, 2, RoundingMode.HALF_UP).toPlainString());
        }
        computeEntry();
    }

    void appliedAsserstJFA(FocusEvent e) {
        appliedAssetField.selectAll();
    }// </editor-fold>

    // Variables declaration - do not modify
    private javax.swing.JButton addItemButton;
    private SelectionBox agentField;
    private javax.swing.JLabel agentLabel;
    private javax.swing.JTextField amountField;
    private javax.swing.JLabel amountLabel;
    private javax.swing.JTextField appliedAssetField;
    private javax.swing.JLabel appliedAssetLabel;
    private javax.swing.JButton closeButton;
    private javax.swing.JLabel dateLabel;
    private javax.swing.JLabel discAmountLabel;
    private javax.swing.JLabel discLabel;
    private javax.swing.JTextField discountApplyField;
    private javax.swing.JLabel discountApplyLabel;
    private javax.swing.JTextField discountField;
    /** The order date. */
    javax.swing.JSpinner entryField;
    private javax.swing.JLabel extraDiscLabel;
    private javax.swing.JButton firstTabButton;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JLabel inclusiveRateLabel;
    private SelectionBox itemField;
    private javax.swing.JLabel itemLabel;
    private javax.swing.JCheckBox jobWorkCheck;
    private SelectionBox ledgerField;
    private javax.swing.JLabel ledgerLabel;
    private javax.swing.JTable linesTable;
    private javax.swing.JPanel linesPanel;
    private javax.swing.JTextField locationField;
    private javax.swing.JLabel locationLabel;
    private javax.swing.JButton nextLineButton;
    private javax.swing.JButton nextTabButton;
    private javax.swing.JTextField orderNoField;
    private javax.swing.JLabel orderNoLabel;
    private javax.swing.JButton prevLineButton;
    private javax.swing.JButton prevTabButton;
    private javax.swing.JButton printButton;
    private javax.swing.JLabel qtyLabel;
    private javax.swing.JLabel rateLabel;
    private javax.swing.JTextField remarksField;
    private javax.swing.JLabel remarksLabel;
    private javax.swing.JButton removeAllButton;
    private javax.swing.JButton removeItemButton;
    private javax.swing.JButton repeatButton;
    private javax.swing.JCheckBox showUnallocatedCheck;
    private javax.swing.JLabel statusLabel;
    private SelectionBox styleField;
    private javax.swing.JLabel styleLabel;
    private javax.swing.JButton submitButton;
    private javax.swing.JScrollPane tablePane;
    private DefaultTableModel tableModel;
    private javax.swing.JTabbedPane tabs;
    private SelectionBox taxField;
    private javax.swing.JLabel taxLabel;
    private javax.swing.JPanel termsPanel;
    private javax.swing.JButton toggleLocationButton;
    private javax.swing.JButton toggleParentButton;
    private javax.swing.JLabel totalsLabel;
    private javax.swing.JPanel totalsPanel;
    private SelectionBox typeField;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JTextField valueField1;
    private javax.swing.JTextField valueField2;
    private javax.swing.JTextField valueField2b;
    private javax.swing.JTextField valueField3;
    private javax.swing.JTextField valueField3b;
    // End of variables declaration
}
