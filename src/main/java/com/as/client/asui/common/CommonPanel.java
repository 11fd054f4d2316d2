/*
 * Lays out an order-line form and keeps its amount field in step with the quantity, rate and
 * discount typed in. The constructor builds the layout and then registers one listener object per
 * event source, each given this panel; the package-private and static handlers below hold what
 * each event does. Most line-field handlers run refresh before moving focus on, so the amount is
 * current by the time the next field is reached. The only state beyond the components is schemeId,
 * which applyScheme sets together with its label.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Order line panel: a filter bar (text and two selectors) over the line fields (item, quantity,
 * rate, amount ...), where Enter moves to the next field, the quantity is rounded when left, and
 * the scheme button picks a sale scheme for the quantity through SchemeDialog.
 */
public class CommonPanel extends JPanel {

    private final JTextField filterField = new JTextField(12);
    private final JComboBox<String> firstSelector = new JComboBox<String>(new String[]{"All Groups"});
    private final JComboBox<String> secondSelector = new JComboBox<String>(new String[]{"All Types"});
    private final JTextField itemField = new JTextField(14);
    private final JTextField quantityField = new JTextField(6);
    private final JTextField rateField = new JTextField(7);
    private final JTextField discountField = new JTextField(5);
    private final JTextField amountField = new JTextField(8);
    private final JTextField remarksField = new JTextField(12);
    private final JButton schemeButton = new JButton("Scheme");
    private final JLabel schemeLabel = new JLabel(" ");
    /**
     * A null value means no scheme is picked; applyScheme is where it changes, so it and
     * schemeLabel stay in step.
     */
    private Object schemeId;

    /**
     * Builds the panel.
     */
    public CommonPanel() {
        JPanel filterBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        filterBar.add(new JLabel("Find"));
        filterBar.add(filterField);
        filterBar.add(firstSelector);
        filterBar.add(secondSelector);
        // Two rows with columns derived from the count: 7 captions plus 7 components give 7
        // columns, so each caption sits above the field added at the same position below.
        JPanel line = new JPanel(new GridLayout(2, 0, 4, 2));
        // The empty last caption fills the slot above the scheme button and keeps the two rows the
        // same length.
        for (String caption : new String[]{"Item", "Qty", "Rate", "Disc %", "Amount", "Remarks", ""}) {
            line.add(new JLabel(caption));
        }
        line.add(itemField);
        line.add(quantityField);
        line.add(rateField);
        line.add(discountField);
        line.add(amountField);
        line.add(remarksField);
        line.add(schemeButton);
        setLayout(new BorderLayout());
        add(filterBar, BorderLayout.NORTH);
        add(line, BorderLayout.CENTER);
        add(schemeLabel, BorderLayout.SOUTH);
        // Listeners are added only after every component exists and is placed.
        filterField.addActionListener(new FilterActionListener(this));
        filterField.addFocusListener(new FilterFocusListener(this));
        firstSelector.addItemListener(new FilterItemListener(this));
        secondSelector.addItemListener(new FilterSecondItemListener(this));
        itemField.addActionListener(new CommonPanelItemActionDelegate(this));
        quantityField.addActionListener(new CommonPanelQuantityActionDelegate(this));
        quantityField.addFocusListener(new PanelFocusLostAdapter(this));
        rateField.addActionListener(new CommonPanelRateActionDelegate(this));
        discountField.addActionListener(new CommonPanelDiscountActionDelegate(this));
        amountField.addActionListener(new CommonPanelAmountActionDelegate(this));
        remarksField.addActionListener(new CommonPanelRemarksActionDelegate(this));
        schemeButton.addActionListener(new CommonPanelButtonListener(this));
        addComponentListener(new CommonPanelComponentShownRelay(this));
        addFocusListener(new CommonPanelFocusGainRelay(this));
    }

    /** The scheme picked for the line. */
    public void applyScheme(Object schemeId) {
        this.schemeId = schemeId;
        // A single space rather than empty text keeps the south label at one line's height, so the
        // layout does not jump when a scheme is set or cleared.
        schemeLabel.setText(schemeId == null ? " " : "Scheme: " + schemeId);
    }

    /** Recomputes the amount from quantity, rate and discount. */
    public void refresh() {
        // The amount is quantity times rate via NumberUtil, the discount is derived from that
        // amount and the discount field, and the shown amount is their difference; any blank field
        // goes through the same parse helpers.
        BigDecimal amount = NumberUtil.computeAmount(NumberUtil.parseQuantity(quantityField.getText()),
                NumberUtil.parseDecimal(rateField.getText()));
        BigDecimal discount = NumberUtil.applyRate(amount, NumberUtil.parseDecimal(discountField.getText()));
        amountField.setText(NumberUtil.formatAmount(amount.subtract(discount)));
    }

    /**
     * The event source must be a Component; focus moves to the next component in the panel's
     * traversal order.
     */
    private static void next(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }

    void onItemEntered(ActionEvent e) {
        next(e);
    }

    /**
     * Recomputing before moving on means the amount already reflects the new quantity when focus
     * leaves.
     */
    void onQuantityEntered(ActionEvent e) {
        refresh();
        next(e);
    }

    void onRateEntered(ActionEvent e) {
        refresh();
        next(e);
    }

    void onDiscountEntered(ActionEvent e) {
        refresh();
        next(e);
    }

    void onAmountEntered(ActionEvent e) {
        next(e);
    }

    /**
     * Remarks sends focus straight to the scheme button instead of using traversal order.
     */
    void onRemarksEntered(ActionEvent e) {
        schemeButton.requestFocus();
    }

    /** Clears the line. */
    void onClearLine(ActionEvent e) {
        for (JTextField field : new JTextField[]{itemField, quantityField, rateField, discountField, amountField, remarksField}) {
            field.setText("");
        }
        // Going through applyScheme rather than clearing the field also resets the scheme label.
        applyScheme(null);
        itemField.requestFocus();
    }

    void onGoToFilter(ActionEvent e) {
        filterField.requestFocus();
    }

    void onGoToItem(ActionEvent e) {
        itemField.requestFocus();
    }

    void onGoToQuantity(ActionEvent e) {
        quantityField.requestFocus();
    }

    /** Leaving the quantity: shows it as a number and recomputes the amount. */
    void onQuantityFocusLost(FocusEvent e) {
        // A blank quantity is left blank instead of being rewritten, but the amount is still
        // recomputed.
        if (!quantityField.getText().trim().isEmpty()) {
            quantityField.setText(NumberUtil.parseQuantity(quantityField.getText()).toPlainString());
        }
        refresh();
    }

    /** Scheme button: lets the user pick a scheme for the entered quantity. */
    void jButton_actionPerformed(ActionEvent e) {
        // The dialog receives this panel and the quantity as parsed now, so a later edit to the
        // field does not change what it was given.
        SchemeDialog dialog = new SchemeDialog(this, NumberUtil.parseQuantity(quantityField.getText()));
        dialog.setAction("Scheme");
        dialog.setVisible(true);
    }

    void formComponentShown(ComponentEvent e) {
        filterField.requestFocus();
    }

    /**
     * The panel itself takes no input, so focus it gains is passed on to the item field.
     */
    void formFocusGained(FocusEvent e) {
        itemField.requestFocus();
    }

    /** Enter in the filter: goes to the item field. */
    static void onAction(CommonPanel panel, ActionEvent e) {
        panel.itemField.requestFocus();
    }

    static void onFocusGained(CommonPanel panel, FocusEvent e) {
        ((JTextComponent) e.getComponent()).selectAll();
    }

    static void onFocusLost(CommonPanel panel, FocusEvent e) {
        // Trims the filter text when it loses focus.
        panel.filterField.setText(panel.filterField.getText().trim());
    }

    static void onItemChanged(CommonPanel panel, ItemEvent e) {
        // A selection change fires one DESELECTED event for the old entry and one SELECTED event
        // for the new one, so the check makes this run once per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            panel.filterField.requestFocus();
        }
    }

    static void onSecondItemChanged(CommonPanel panel, ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            panel.filterField.requestFocus();
        }
    }
}
