package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.common.messages.ModuleMessage;

/**
 * Shared "modify tax" window of the purchase, purchase-return, sale-return and order screens: the
 * user picks a tax for the lines handed over, and OK sends a MODIFY_TAX request (module FIN) with
 * the lines, the tax name and the screen key the window was opened with.
 */
public final class PurchaseReturnModifierUI extends JDialog {

    /**
     * Created lazily and then reused, so rows and screenKey carry over between openings until they
     * are replaced.
     */
    private static PurchaseReturnModifierUI instance;

    private final SelectionBox taxField = new SelectionBox();
    private final JLabel countLabel = new JLabel();
    /**
     * Never null, because setItems turns null into an empty vector, and display relies on that.
     * The caller's vector itself is kept, not a copy.
     */
    private Vector rows = new Vector();
    private String screenKey = "";

    private PurchaseReturnModifierUI() {
        // Modal: setVisible(true) in display blocks the caller until OK, Cancel or the close box
        // hides the window.
        super(AppContext.getInstance().getMainFrame(), "Modify Tax", true);
        JPanel fields = new JPanel(new BorderLayout(4, 4));
        fields.add(new JLabel("Tax"), BorderLayout.WEST);
        fields.add(taxField, BorderLayout.CENTER);
        fields.add(countLabel, BorderLayout.SOUTH);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Hiding rather than disposing keeps the one shared window usable for the next opening.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
    }

    /** The one shared window. */
    public static synchronized PurchaseReturnModifierUI getInstance() {
        if (instance == null) {
            instance = new PurchaseReturnModifierUI();
        }
        return instance;
    }

    /** The lines whose tax is to change. */
    public void setItems(Vector lines) {
        rows = lines == null ? new Vector() : lines;
    }

    /**
     * Same as setItems, as is setTaxes; all three replace the lines.
     */
    public void setRows(Vector lines) {
        setItems(lines);
    }

    public void setTaxes(Vector lines) {
        setItems(lines);
    }

    /**
     * Opens the window for the given screen key (e.g. "PurRet_modifyTax-1"); with no lines it
     * only says so.
     */
    public void display(String key) {
        // A null key becomes "", so the request never carries a null screen.
        screenKey = key == null ? "" : key;
        if (rows.isEmpty()) {
            MessageDialogs.showError(AppContext.getInstance().getMainWindow(), "No rows to modify.");
            return;
        }
        // The selector offers the map's key names; a null map gives an empty list.
        Map taxes = AppContext.getInstance().getTaxRatesByName();
        taxField.setItems(taxes == null ? new ArrayList() : new ArrayList(taxes.keySet()));
        // Cleared on every opening, so a tax chosen last time is not sent again unnoticed.
        taxField.clearSelection();
        countLabel.setText(rows.size() + " line(s)");
        // Packed after the count text changes so the label fits, then centred over the main frame.
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /**
     * open and show both do the same as display.
     */
    public void open(String key) {
        display(key);
    }

    public void show(String key) {
        display(key);
    }

    /** OK: sends the request for the chosen tax; a tax must be chosen. */
    private void submit() {
        String tax = taxField.getSelectedText();
        // An empty text and a missing selected object both count as no tax chosen; the window then
        // stays open for another try.
        if (tax.isEmpty() || taxField.getSelectedObject() == null) {
            MessageDialogs.showError(this, "Select a tax.");
            taxField.requestFocus();
            return;
        }
        ModuleMessage request = new ModuleMessage();
        request.setModuleName("FIN");
        request.setMsg_key("MODIFY_TAX");
        request.setScreen(screenKey);
        // The tax name travels in the request's code field.
        request.setCode(tax);
        // The same vector given to setItems is sent, so any later change a caller makes to it also
        // reaches the request object.
        request.setItems(rows);
        AppContext.getInstance().sendMessage(request);
        // Hidden only after the request has been handed to sendMessage.
        setVisible(false);
    }
}
