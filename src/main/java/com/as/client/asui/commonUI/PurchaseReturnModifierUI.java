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

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.common.messages.ModuleMessage;

/**
 * Shared "modify tax" window of the purchase, purchase-return, sale-return and order screens: the
 * user picks a tax for the lines handed over, and OK sends a MODIFY_TAX request (module FIN) with
 * the lines, the tax name and the screen key the window was opened with.
 */
public final class PurchaseReturnModifierUI extends JDialog {

    private static PurchaseReturnModifierUI instance;
    private final JLabel countLabel = new JLabel();
    private Vector rows = new Vector();
    private String screenKey = "";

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

    public void setRows(Vector lines) {
        setItems(lines);
    }

    public void setTaxes(Vector lines) {
        setItems(lines);
    }
}
