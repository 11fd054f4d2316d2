package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.common.utils.PreferenceStore;

/**
 * "Report" tab of the scheme master settings: which rate reports show and which date they age
 * bills from, kept in the preference store.
 */
public class ReportPanel extends JPanel {

    /**
     * The labels themselves are what gets stored. Renaming one leaves values stored earlier
     * without a matching entry.
     */
    static final String[] RATES = {"Sale Rate", "Purchase Rate", "MRP"};
    static final String[] DUE_DATES = {"Bill Date", "Due Date"};
    static final String RATE_KEY = "Report_Rate";
    static final String DUE_DATE_KEY = "Report_DueDate";

    private final JComboBox<String> rateCombo = new JComboBox<String>(RATES);
    private final JComboBox<String> dueDateCombo = new JComboBox<String>(DUE_DATES);
    /**
     * True only inside refresh, while stored values are being shown rather than chosen by the
     * user.
     */
    private boolean loading;

    /**
     * Builds the tab for the given context and settings dialog (SchemeMasterDialog).
     */
    public ReportPanel(AppContext context, java.awt.Window dialog) {
        // the rows at the top of the tab, each at its own height
        setLayout(new BorderLayout());
        // Zero rows means as many as needed. The two columns pair each label with its combo.
        JPanel rows = new JPanel(new GridLayout(0, 2, 4, 4));
        rows.add(new JLabel("Rate in reports"));
        rows.add(rateCombo);
        rows.add(new JLabel("Age bills from"));
        rows.add(dueDateCombo);
        add(rows, BorderLayout.NORTH);
        // The listeners are added before refresh, and the loading flag keeps that first load from
        // writing back.
        rateCombo.addActionListener(new ReportRateComboListener(this));
        dueDateCombo.addActionListener(new ReportDueDateComboListener(this));
        refresh();
    }

    /** Shows the stored choices. */
    public void refresh() {
        // setSelectedItem fires action events. Without this flag the values just read would be
        // written straight back.
        loading = true;
        String rate = PreferenceStore.getInstance().getValue(RATE_KEY);
        String dueDate = PreferenceStore.getInstance().getValue(DUE_DATE_KEY);
        // A missing preference shows the first choice without storing it. A stored text that is
        // not one of the choices leaves the selection unchanged.
        rateCombo.setSelectedItem(rate == null ? RATES[0] : rate);
        dueDateCombo.setSelectedItem(dueDate == null ? DUE_DATES[0] : dueDate);
        loading = false;
    }

    void jComboRateActionPerformed(ActionEvent e) {
        if (!loading) {
            // Stores the label text, so it must match an entry of RATES to be shown again.
            PreferenceStore.getInstance().setValue(RATE_KEY, rateCombo.getSelectedItem());
        }
    }

    void jComboDueDateActionPerformed(ActionEvent e) {
        if (!loading) {
            PreferenceStore.getInstance().setValue(DUE_DATE_KEY, dueDateCombo.getSelectedItem());
        }
    }
}
