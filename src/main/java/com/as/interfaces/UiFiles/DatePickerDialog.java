package com.as.interfaces.UiFiles;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.WindowConstants;

/**
 * Modal dialog in which the user picks a date (day, month and year spinners); selectDate shows
 * it and returns the date picked, or null when the user cancels.
 */
public class DatePickerDialog extends JDialog {

    /**
     * Null start and end allow any date; DAY_OF_MONTH is the field the arrows step by default.
     */
    private final JSpinner spinner = new JSpinner(new SpinnerDateModel(new Date(), null, null, Calendar.DAY_OF_MONTH));
    private Date selected;

    public DatePickerDialog(Frame owner, String title) {
        super(owner, title, true);
        build();
    }

    public DatePickerDialog(JDialog owner, String title) {
        super(owner, title, true);
        build();
    }

    private void build() {
        spinner.setEditor(new JSpinner.DateEditor(spinner, "dd/MM/yyyy"));
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            // Set only on OK; Cancel and the close box leave it null.
            selected = (Date) spinner.getValue();
            setVisible(false);
        });
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(spinner, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        // Hidden, not disposed, so selectDate can show the same dialog again.
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        pack();
    }

    /** Shows the dialog on the given date; the date picked, or null when cancelled. */
    public Date selectDate(Date date) {
        // Reset on each call, so a cancel does not return the previous pick.
        selected = null;
        // A null date starts the spinner on today.
        spinner.setValue(date == null ? new Date() : date);
        // Modal: blocks here until OK, Cancel or the close box hides the dialog.
        setVisible(true);
        return selected;
    }
}
