package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.interfaces.MessageHandler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The multiple-selection view DialogFrame keeps: a list of entries narrowed by a filter field,
 * from which the user picks several; OK keeps the choice, Cancel drops it.
 */
public class SelectionDialogHost extends JDialog {

    private final MessageHandler handler;
    private final JTextField filterField = new JTextField(20);
    private final JTextField titleField = new JTextField(20);
    private final DefaultListModel<Object> listModel = new DefaultListModel<>();
    private final JList<Object> entryList = new JList<>(listModel);
    private final Vector<Object> entries = new Vector<>();
    private final Vector<Object> selection = new Vector<>();
    private boolean submitted;

    public SelectionDialogHost(MessageHandler handler) {
        super(AppContext.getInstance().getMainFrame(), "Select", true);
        this.handler = handler;
        entryList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Title"));
        fields.add(titleField);
        fields.add(new JLabel("Find"));
        fields.add(filterField);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JButton allButton = new JButton("Select All");
        JButton clearButton = new JButton("Clear");
        okButton.addActionListener(new FirstActionDelegate(this));
        cancelButton.addActionListener(new SecondActionDelegate(this));
        allButton.addActionListener(new FifthActionDelegate(this));
        clearButton.addActionListener(new SixthActionDelegate(this));
        filterField.addActionListener(new FourthActionDelegate(this));
        filterField.addFocusListener(new FirstFocusLostDelegate(this));
        titleField.addFocusListener(new SecondFocusLostDelegate(this));
        titleField.addActionListener(new SelectionHostActionIgnorer(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(allButton);
        buttons.add(clearButton);
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(entryList), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** The entries to choose from, shown narrowed by the filter. */
    public void setEntries(Vector<?> rows) {
        entries.clear();
        entries.addAll(rows);
        applyFilter();
    }

    /** The entries kept with OK; empty after Cancel. */
    public Vector<Object> getSelection() {
        return selection;
    }

    /** OK: keeps the selected entries and closes. */
    public void handlePrimaryAction(ActionEvent e) {
        selection.clear();
        selection.addAll(entryList.getSelectedValuesList());
        submitted = true;
        dispose();
    }

    /** Cancel: drops the choice and closes. */
    public void handleSecondaryAction(ActionEvent e) {
        selection.clear();
        submitted = false;
        dispose();
    }

    /** Select All: selects every entry shown. */
    public void handleOptionAction(ActionEvent e) {
        if (listModel.getSize() > 0) {
            entryList.setSelectionInterval(0, listModel.getSize() - 1);
        }
    }

    /** Clear: empties the filter and the selection. */
    public void handleExtraAction(ActionEvent e) {
        filterField.setText("");
        applyFilter();
        entryList.clearSelection();
    }

    /** Leaving the filter field narrows the list to the entries containing its text. */
    public void handleFieldFocusLost(FocusEvent e) {
        applyFilter();
    }

    /** Leaving the title field sets the window title from it. */
    public void handleOtherFieldFocusLost(FocusEvent e) {
        String title = titleField.getText().trim();
        if (!title.isEmpty()) {
            setTitle(title);
        }
    }

    private void applyFilter() {
        String text = filterField.getText().trim().toLowerCase();
        listModel.clear();
        for (Object entry : entries) {
            if (text.isEmpty() || String.valueOf(entry).toLowerCase().contains(text)) {
                listModel.addElement(entry);
            }
        }
    }
}
