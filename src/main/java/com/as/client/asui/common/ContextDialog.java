/*
 * Read-only dialog that shows the company, user, role, financial year and server the client is
 * working with, as label pairs above a Close button. Every value is read once while the dialog is
 * built, so it does not follow later changes.
 */
package com.as.client.asui.common;

import java.awt.FlowLayout;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.common.FinancialYear;

/**
 * Shows the context the client works in: company, logged-in user and role, financial year and
 * the server it is connected to.
 */
public final class ContextDialog extends javax.swing.JDialog {

    public ContextDialog(AppContext context) {
        super(context.getMainFrame(), "Working Context");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        FinancialYear year = context.getFinancialYear();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Left blank when there is no year or either date is missing; otherwise it reads like
        // "01/04/2024 - 31/03/2025".
        String yearText = year == null || year.getStartDate() == null || year.getEndDate() == null ? ""
                : format.format(year.getStartDate()) + " - " + format.format(year.getEndDate());
        // The connection state is sampled once, so the dialog keeps showing whichever state held
        // when it opened.
        String server = context.getServerLink().getServerAddress()
                + (context.getServerLink().isConnected() ? " (connected)" : " (not connected)");
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING, 4, 0));
        buttons.add(closeButton);
        JPanel form = new JPanel();
        // String.valueOf shows a missing company, user or role as the text "null" rather than
        // failing.
        FormRows.layout(form, new JComponent[][] {
            {new JLabel("Company"), new JLabel(String.valueOf(context.getCompanyName()))},
            {new JLabel("User"), new JLabel(String.valueOf(context.getUserName()))},
            {new JLabel("Role"), new JLabel(String.valueOf(context.getUserRole()))},
            {new JLabel("Financial Year"), new JLabel(yearText)},
            {new JLabel("Server"), new JLabel(server)},
        }, buttons);
        setContentPane(form);
        pack();
    }
}
