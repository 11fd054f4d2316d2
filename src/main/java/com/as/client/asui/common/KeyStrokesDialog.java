/*
 * Builds a read-only table of KEY_STROKES in a scroll pane, with a Close button in a right-aligned
 * row below it. The dialog is owned by the context's main frame and released when it is closed.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the keyboard shortcuts the forms of the client share (Ctrl+S submits, Ctrl+W closes, ...).
 */
public final class KeyStrokesDialog extends javax.swing.JDialog {

    /** Shortcut and what it does, as the forms register them. */
    static final String[][] KEY_STROKES = {
        {"Ctrl + S", "Submit / save the form"},
        {"Ctrl + W", "Close the form"},
        {"Ctrl + Y", "Delete the selected row"},
        {"Ctrl + R", "Rate of the line (sale invoice), narration (foreign currency voucher)"},
        {"Ctrl + P", "Print"},
        {"Ctrl + N", "Forgot password (login)"},
        {"Enter", "Move to the next field"},
        {"Esc", "Close a pick list"},
    };

    /**
     * The constructor only lays out and packs the dialog; the caller has to make it visible.
     */
    public KeyStrokesDialog(AppContext context) {
        super(context.getMainFrame(), "Key Strokes");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The anonymous model refuses edits in every cell, so rows can be selected but never
        // changed; the second array gives the two column headers.
        JTable table = new JTable(new DefaultTableModel(KEY_STROKES, new String[] {"Keys", "Action"}) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // These are preferred widths only; together they fit within the 480-pixel width of the
        // scroll pane set below.
        table.getColumnModel().getColumn(0).setPreferredWidth(90);
        table.getColumnModel().getColumn(1).setPreferredWidth(380);
        JButton closeButton = new JButton("Close");
        // Calling dispose here matches DISPOSE_ON_CLOSE, so the button and the window's close box
        // both release the dialog.
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new java.awt.Dimension(480, 180));
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack sizes the window from its components' preferred sizes, so it has to run after every
        // component is added.
        pack();
    }
}
