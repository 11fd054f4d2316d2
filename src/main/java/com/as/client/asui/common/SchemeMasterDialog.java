/*
 * Builds a tabbed settings dialog owned by the application frame. It always has General, Form and
 * Report tabs, and adds a Dismantle tab when the preferences enable it. Each change of the
 * selected tab calls refreshActiveTab, which reloads the panel by its index, so the tab indices
 * must match the order in which the tabs are inserted. Closing the window goes through
 * SchemeDialogWindowListener's confirmation.
 */
package com.as.client.asui.common;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public final class SchemeMasterDialog extends JDialog {

    private AppContext context;

    private GeneralPanel generalTab = null;
    private MasterSettingsFormPanel formTab = null;
    private ReportPanel reportTab = null;
    private InputPanel dismantleTab = null;

    private javax.swing.JTabbedPane tabs;

    public SchemeMasterDialog(final AppContext context) {
        super(context.getFrame());
        this.context = context;

        generalTab = new GeneralPanel(this.context, this);
        formTab = new MasterSettingsFormPanel(this.context, this);
        reportTab = new ReportPanel(this.context, this);

        tabs = new javax.swing.JTabbedPane();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new SchemeDialogWindowListener(this));

        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
        pack();
        pack();
        setTitle("Scheme Master Dialog : www.vendorsite.example");
        setResizable(false);

        // A font style of 1 is Font.BOLD.
        tabs.setFont(new java.awt.Font("Lucida Grande", 1, 11));
        tabs.add("General", generalTab);
        tabs.setEnabledAt(0, true);
        tabs.add("Form", formTab);
        tabs.setEnabledAt(1, true);
        tabs.add("Report", reportTab);
        tabs.setEnabledAt(2, true);
        // Index 3 exists only in this branch. Without it the pane holds three tabs, so
        // refreshActiveTab's index-3 case can never be selected while dismantleTab stays null.
        if (this.context.getPreferences().isDismantleEnabled()) {
            dismantleTab = new InputPanel(this.context, this);
            tabs.add("Dismantle", dismantleTab);
            tabs.setEnabledAt(3, true);
        }
        // The listener is added after all tabs are inserted. Inserting the first tab moves the
        // selection from none to index 0, and registering earlier would run refreshActiveTab while
        // the dialog is still being built.
        tabs.addChangeListener(new SchemeTabChangeListener(this));
        pack();
    }

    /**
     * Refreshes whichever tab is selected. Index 3 repopulates the Dismantle fields, index 2
     * refreshes the report, and index 1 reloads the form from settings. The General tab at index 0
     * is left as it is.
     */
    public final void refreshActiveTab() {
        if (tabs.getSelectedIndex() == 3) {
            dismantleTab.populateFields();
        } else if (tabs.getSelectedIndex() == 2) {
            reportTab.refresh();
        } else if (tabs.getSelectedIndex() == 1) {
            formTab.loadFromSettings();
        } else if (tabs.getSelectedIndex() == 0) {
        }
    }

    public final void applyGeneralSetting(final int schemeId) {
        this.generalTab.applySetting(schemeId);
    }
}
