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

    private final AppContext context;
    private final JTextField nameField = new JTextField(20);
    private final JTextField remarksField = new JTextField(20);
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    /**
     * Stays the type master until load picks one; any value other than "StyleMaster" counts as the
     * type master.
     */
    private String master = "TypeMaster";

    public MasterFrame(AppContext context) {
        // Not modal, so the main window stays usable while this one is open.
        super(context.getMainFrame(), false);
        this.context = context;
        // The window does not close by itself; closing is left to the window listener added below.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(2, 2, 6, 6));
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        fields.add(new JLabel("Particulars"));
        fields.add(nameField);
        fields.add(new JLabel("Remarks"));
        fields.add(remarksField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        nameField.addActionListener(new DialogActionListener2(this));
        remarksField.addActionListener(new DialogOkListener(this));
        okButton.addActionListener(new DialogOkListener(this));
        cancelButton.addActionListener(new DialogCancelListener(this));
        addWindowListener(new DialogWindowListener(this));
        pack();
    }

    /** Sets the window up for the given master, "TypeMaster" or "StyleMaster", with empty fields. */
    public void load(String master) {
        this.master = master;
        // Any master other than "StyleMaster" gets the type title.
        setTitle("StyleMaster".equals(master) ? "Style Master" : "Type Master");
        nameField.setText("");
        remarksField.setText("");
        // requestFocusInWindow may have no effect until the window is showing.
        nameField.requestFocusInWindow();
    }

    /** Enter in the name field moves on to the remarks. */
    void dialogActionPerformed(ActionEvent evt) {
        remarksField.requestFocusInWindow();
    }

    void okActionPerformed(ActionEvent evt) {
        // Blanks at either end are dropped before both checks, so "  " counts as no name.
        String name = nameField.getText().trim();
        if (name.isEmpty()) {
            MessageDialogs.showError(this, "Please enter the name.");
            nameField.requestFocusInWindow();
            return;
        }
        boolean style = "StyleMaster".equals(master);
        // The match ignores case, so "Cotton" is refused when "COTTON" is already listed.
        if (exists(name, style)) {
            MessageDialogs.showError(this, name + " already exists.");
            nameField.requestFocusInWindow();
            return;
        }
        // The batch always carries exactly one entry, of the message type that fits the master.
        Vector entries = new Vector();
        if (style) {
            StyleMessage entry = new StyleMessage();
            entry.setModuleName("FIN");
            entry.setParticulars(name);
            // Remarks may be empty; only the name is required.
            entry.setRemarks(remarksField.getText().trim());
            entries.add(entry);
        } else {
            BookEntry entry = new BookEntry();
            entry.setModuleName("FIN");
            entry.setParticulars(name);
            entry.setRemarks(remarksField.getText().trim());
            entries.add(entry);
        }
        BatchRequest request = new BatchRequest();
        request.setEntries(entries);
        request.setRequestType("IMPORT_TYPE");
        request.setMessageCode(style ? 1017L : 1016L);
        request.setModuleName("FIN");
        context.sendRequest(request);
        // The window is disposed right after the request is handed over, so reopening it needs
        // load again to reset the title and fields.
        dispose();
    }

    void cancelActionPerformed(ActionEvent evt) {
        dispose();
    }

    void dialogWindowClosing(WindowEvent evt) {
        dispose();
    }

    /** Whether the type or style list already holds this name, ignoring case. */
    private boolean exists(String name, boolean style) {
        // Each list entry is cast by master: StyleRecord for styles, ItemType for types. An entry
        // of another type throws ClassCastException.
        for (Object entry : style ? context.getStyleList() : context.getTypeList()) {
            String existing = style ? ((StyleRecord) entry).getName() : ((ItemType) entry).getName();
            // A null existing name never matches, because equalsIgnoreCase returns false for null.
            if (name.equalsIgnoreCase(existing)) {
                return true;
            }
        }
        return false;
    }
}
