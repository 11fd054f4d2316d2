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
    private final DefaultTableModel model = new DefaultTableModel(new String[] {"Alert", "Start", "End"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    private final Vector<Reminder> alerts = new Vector<>();

    /** Shows the given alerts. */
    public void showAlerts(Vector<Reminder> reminders) {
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
}
