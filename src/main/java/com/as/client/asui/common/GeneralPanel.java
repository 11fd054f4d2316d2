/*
 * Shows and stores the per-scheme "General" settings of the scheme master dialog, keeping each one
 * in PreferenceStore under a key of the form Scheme_<id>_<name>. applySetting sets the scheme id
 * first and then loads every control from the store, so every later read or write goes to the keys
 * of that scheme. Clicking a check box writes it at once. A combo writes only when the loading
 * flag is off, because loading the combos fires their action events. Save rewrites every value,
 * Reset reloads them, and Close sends a window-closing event to the settings window.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.as.common.utils.PreferenceStore;

/**
 * "General" tab of the scheme master settings: print options (tax, round off, billing address)
 * and the address and discount modes, kept per scheme in the preference store.
 */
public class GeneralPanel extends JPanel {

    /**
     * The stored address and discount values are these exact texts, since the combo handlers store
     * the selected item as it is.
     */
    static final String[] ADDRESS_TYPES = {"Billing Address", "Shipping Address"};
    static final String[] DISCOUNT_TYPES = {"Item Wise", "Bill Wise"};

    private final Window dialog;
    private int schemeId;
    /**
     * Set only while applySetting fills the controls, so that the combo action events fired by
     * setSelectedItem and setSelectedIndex do not write the values being loaded back into the
     * store.
     */
    private boolean loading;
    private final JLabel schemeLabel = new JLabel();
    private final JTextField schemeField = new JTextField("0", 6);
    private final JCheckBox printTaxCheck = new JCheckBox("Print Tax Details");
    private final JCheckBox printRoundOffCheck = new JCheckBox("Print Round Off");
    private final JCheckBox printBillingCheck = new JCheckBox("Print Billing Address");
    private final JComboBox<String> addressCombo = new JComboBox<String>(ADDRESS_TYPES);
    private final JComboBox<String> discountCombo = new JComboBox<String>(DISCOUNT_TYPES);
    private final JButton saveButton = new JButton("Save");
    private final JButton resetButton = new JButton("Reset");
    private final JButton closeButton = new JButton("Close");

    /**
     * Builds the tab for the given context and settings dialog (SchemeMasterDialog).
     */
    public GeneralPanel(AppContext context, Window dialog) {
        this.dialog = dialog;
        // Zero rows with two columns lets the grid grow to any number of rows, filled left to
        // right in the order of the add calls: Scheme and its field, the tax and round-off boxes,
        // the billing box and the scheme label, then the Address and Discount rows.
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Scheme"));
        fields.add(schemeField);
        fields.add(printTaxCheck);
        fields.add(printRoundOffCheck);
        fields.add(printBillingCheck);
        fields.add(schemeLabel);
        fields.add(new JLabel("Address"));
        fields.add(addressCombo);
        fields.add(new JLabel("Discount"));
        fields.add(discountCombo);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(resetButton);
        buttons.add(closeButton);
        setLayout(new BorderLayout());
        add(fields, BorderLayout.NORTH);
        add(buttons, BorderLayout.SOUTH);
        schemeField.addActionListener(new GeneralPanelActionListener(this));
        printTaxCheck.addActionListener(new GeneralPrintTaxListener(this));
        printRoundOffCheck.addActionListener(new GeneralPrintRoundOffListener(this));
        printBillingCheck.addActionListener(new GeneralPrintBillingListener(this));
        addressCombo.addActionListener(new GeneralAddressComboListener(this));
        discountCombo.addActionListener(new GeneralDiscountComboListener(this));
        saveButton.addActionListener(new ControlPrimaryActionListener(this));
        resetButton.addActionListener(new ControlSecondaryActionListener(this));
        closeButton.addActionListener(new ControlThirdActionListener(this));
        // When the panel gains focus, handleFocusGained reloads the stored values of the current
        // scheme.
        addFocusListener(new ContextFocusGainedListener(this));
        // The tab starts on scheme 0, which also gives schemeId, the field and the label their
        // first values.
        applySetting(0);
    }

    /**
     * Depends on the current schemeId, so a write after applySetting(3) for "Print_Tax" goes to
     * "Scheme_3_Print_Tax".
     */
    private String key(String name) {
        return "Scheme_" + schemeId + "_" + name;
    }

    /** Shows the settings kept for the given scheme. */
    public void applySetting(int schemeId) {
        // Assigned before any key() call below, so the loads read the new scheme's keys and not
        // the old one's.
        this.schemeId = schemeId;
        schemeField.setText(String.valueOf(schemeId));
        schemeLabel.setText("Settings of scheme " + schemeId);
        PreferenceStore store = PreferenceStore.getInstance();
        // The combo listeners check this flag. JCheckBox.setSelected fires no action event, so the
        // check box handlers need no such guard.
        loading = true;
        // The second arguments (true, true, false) are passed to getBoolean together with each
        // key, one for each print option.
        printTaxCheck.setSelected(store.getBoolean(key("Print_Tax"), true));
        printRoundOffCheck.setSelected(store.getBoolean(key("Print_RoundOff"), true));
        printBillingCheck.setSelected(store.getBoolean(key("Print_Billing"), false));
        selectStored(addressCombo, store.getValue(key("Address_Type")));
        selectStored(discountCombo, store.getValue(key("Discount_Type")));
        loading = false;
    }

    /**
     * A null value selects the first entry. A non-null value that is not in a non-editable combo's
     * list leaves the current selection unchanged.
     */
    private static void selectStored(JComboBox<String> combo, String value) {
        if (value != null) {
            combo.setSelectedItem(value);
        } else {
            combo.setSelectedIndex(0);
        }
    }

    /** Enter in the scheme field: shows the settings of the scheme typed there. */
    static void onSchemeEntered(GeneralPanel panel, ActionEvent e) {
        try {
            // The text is trimmed before parsing, so " 12 " shows scheme 12. Empty or non-numeric
            // text raises NumberFormatException, and then the scheme shown stays as it was.
            panel.applySetting(Integer.parseInt(panel.schemeField.getText().trim()));
        } catch (NumberFormatException ex) {
            MessageDialogs.showError(panel, "Enter a scheme number.");
        }
    }

    void handleFocusGained(FocusEvent e) {
        applySetting(schemeId);
    }

    void printTaxActionPerformed(ActionEvent e) {
        // Stored as the text "true" or "false". The round-off and billing handlers below work the
        // same way.
        PreferenceStore.getInstance().setValue(key("Print_Tax"), String.valueOf(printTaxCheck.isSelected()));
    }

    void printRoundOffActionPerformed(ActionEvent e) {
        PreferenceStore.getInstance().setValue(key("Print_RoundOff"), String.valueOf(printRoundOffCheck.isSelected()));
    }

    void printBillingActionPerformed(ActionEvent e) {
        PreferenceStore.getInstance().setValue(key("Print_Billing"), String.valueOf(printBillingCheck.isSelected()));
    }

    void jComboAddressActionPerformed(ActionEvent e) {
        // Outside applySetting this writes the selected item under the current scheme's
        // Address_Type key.
        if (!loading) {
            PreferenceStore.getInstance().setValue(key("Address_Type"), addressCombo.getSelectedItem());
        }
    }

    void jComboBoxDiscountActionPerformed(ActionEvent e) {
        if (!loading) {
            PreferenceStore.getInstance().setValue(key("Discount_Type"), discountCombo.getSelectedItem());
        }
    }

    /** Save: writes every setting of the shown scheme. */
    static void onPrimaryAction(GeneralPanel panel, ActionEvent e) {
        // The combo writes run here too, because loading is false outside applySetting, so every
        // one of the five settings is written for the shown scheme.
        panel.printTaxActionPerformed(e);
        panel.printRoundOffActionPerformed(e);
        panel.printBillingActionPerformed(e);
        panel.jComboAddressActionPerformed(e);
        panel.jComboBoxDiscountActionPerformed(e);
    }

    /** Reset: shows the stored settings again. */
    static void onSecondaryAction(GeneralPanel panel, ActionEvent e) {
        // This reloads from the store. Check box clicks have already been written, so the reload
        // mostly affects values changed in the store from elsewhere.
        panel.applySetting(panel.schemeId);
    }

    /** Close: closes the settings window the way its close box does (asking first). */
    static void onThirdAction(GeneralPanel panel, ActionEvent e) {
        // Uses the dialog given to the constructor, or else the window that holds the panel. If
        // neither exists, nothing happens. The event goes through the window's own closing
        // handling rather than calling dispose directly.
        Window window = panel.dialog != null ? panel.dialog : SwingUtilities.getWindowAncestor(panel);
        if (window != null) {
            window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        }
    }
}
