/*
 * Lists reminders in a read-only three-column table and keeps the Reminder objects in a parallel
 * vector whose indices match the rows. showAlerts replaces both together. New opens a modal
 * ReminderDialog; Modify wraps the selected reminder in a ModuleMessage and sends it through the
 * context.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import com.as.common.messages.ModuleMessage;
import com.as.common.messages.Reminder;

/**
 * The user's alerts (reminders) with New and Modify: New opens the reminder dialog, Modify asks
 * the server for the chosen reminder ("Reminders_Modify"). The list is the one last handed to
 * {@link #showAlerts}.
 */
public final class AlertsEditFrame extends javax.swing.JFrame {

    private final AppContext context;
    /**
     * Cells cannot be edited, so the table only displays; changes go through the reminder dialog
     * or the server request.
     */
    private final DefaultTableModel model = new DefaultTableModel(new String[] {"Alert", "Start", "End"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    /**
     * Kept in the same order as the model rows; modifyAlert indexes it with the table's selected
     * row, which matches because the table has no sorter.
     */
    private final Vector<Reminder> alerts = new Vector<>();

    public AlertsEditFrame(AppContext context) {
        super("Alerts");
        this.context = context;
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JButton newButton = new JButton("New");
        newButton.addActionListener(e -> newAlert());
        JButton modifyButton = new JButton("Modify");
        modifyButton.addActionListener(e -> modifyAlert());
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttons.add(newButton);
        buttons.add(modifyButton);
        buttons.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** Shows the given alerts. */
    public void showAlerts(Vector<Reminder> reminders) {
        // Both are cleared before the null check, so a null list leaves an empty table rather than
        // the old rows.
        alerts.clear();
        model.setRowCount(0);
        if (reminders == null) {
            return;
        }
        for (Reminder reminder : reminders) {
            alerts.add(reminder);
            model.addRow(new Object[] {reminder.getMessage(), reminder.getStartDate(), reminder.getEndDate()});
        }
    }

    private void newAlert() {
        ReminderDialog dialog = new ReminderDialog(context);
        // Modal, so newAlert blocks until the dialog closes; the dialog's position comes from
        // WindowPlacement for its size.
        dialog.setModal(true);
        dialog.setLocation(WindowPlacement.locationFor(dialog.getSize()));
        dialog.setVisible(true);
    }

    private void modifyAlert() {
        int row = table.getSelectedRow();
        // A selected row of -1 means nothing is chosen, and nothing is sent.
        if (row < 0) {
            MessageDialogs.showInfo(this, "Please select a row first");
            return;
        }
        // The request carries a one-element selection holding the chosen reminder, plus the
        // command name; this frame only sends it and does not change its own rows.
        Vector selection = new Vector();
        selection.add(alerts.elementAt(row));
        ModuleMessage request = new ModuleMessage();
        request.setSelection(selection);
        request.setCommand("Reminders_Modify");
        context.sendMessage(request);
    }
}
