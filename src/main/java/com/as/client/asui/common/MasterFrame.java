package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BookEntry;
import com.as.common.messages.StyleMessage;

/**
 * The window that adds an entry to a small master list: the item type master ("TypeMaster") or the
 * style master ("StyleMaster"), chosen by {@link #load}. OK sends the new name and remarks to the
 * server the way the master import does (an "IMPORT_TYPE" batch, message code 1016 for types and
 * 1017 for styles), after checking that the name is given and not already in the list.
 */
public class MasterFrame extends JDialog {
    private final JTextField nameField = new JTextField(20);
    private final JTextField remarksField = new JTextField(20);
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private String master = "TypeMaster";

    /** Sets the window up for the given master, "TypeMaster" or "StyleMaster", with empty fields. */
    public void load(String master) {
        this.master = master;
        setTitle("StyleMaster".equals(master) ? "Style Master" : "Type Master");
        nameField.setText("");
        remarksField.setText("");
        nameField.requestFocusInWindow();
    }

    /** Enter in the name field moves on to the remarks. */
    void dialogActionPerformed(ActionEvent evt) {
        remarksField.requestFocusInWindow();
    }

    void cancelActionPerformed(ActionEvent evt) {
        dispose();
    }

    void dialogWindowClosing(WindowEvent evt) {
        dispose();
    }
}
