/*
 * Shows one report table with print, close and zero-balance controls, hosted in a NetBeans top
 * component, a dialog, a tab of a tabbed pane, or no recorded host, depending on the constructor
 * used. loadReport asks AppContext for a report model tied to this panel and fills the print-type
 * combo from it. onMessage then pushes each incoming message into that model, renames the host
 * window for some message types and restores the print type last saved for the report. printAction
 * saves the chosen print type under the report name and routes printing to the model or the table,
 * and closeReport undoes the hosting for whichever container was given.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.openide.windows.TopComponent;

import com.as.common.AdjustmentEntry;
import com.as.common.messages.AccountReportRequest;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.FlowAnalysisRequest;
import com.as.common.messages.ReportMessage;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.ActionHandler;

public class ContentPanel extends JPanel implements ActionHandler {

    /**
     * Set by loadReport and used by onMessage, printing and the combo and checkbox handlers, so
     * loadReport, or setTitle on a fresh panel, must run before any of those.
     */
    com.as.interfaces.UiFiles.ReportTableModel reportModel;
    /**
     * At most one of topComponent, dialog and tabbedPane is set, by the matching constructor;
     * closeReport picks its close path from whichever one is non-null.
     */
    private TopComponent topComponent;
    private JDialog dialog;
    /**
     * Key for the controller, the release call and the stored print-type preference, which is
     * saved as this name followed by combPrint.
     */
    private String reportName;
    private JTabbedPane tabbedPane;
    private JButton closeButton;
    private JButton printButton;
    JCheckBox zeroBalanceCheck;
    JComboBox printTypeCombo;
    private JLabel warningLabel;
    private JLabel infoLabel;
    private javax.swing.JPanel borderPanel;
    private RightClickOptionsPanel printTable;
    private ContentView reportTable;

    /**
     * Builds a panel with no host; closing it then only releases the report by name.
     */
    public ContentPanel() {
        initComponents();
        // The checkbox and both labels start hidden in every constructor; other code can show them
        // through the getters.
        zeroBalanceCheck.setVisible(false);
        warningLabel.setVisible(false);
        infoLabel.setVisible(false);
        // Hands this panel and the close and print buttons to a new ActionOwner, whose reference
        // is not kept here.
        new ActionOwner(this, closeButton, printButton);
        refreshPrintTableVisibility();
    }
    
    public ContentPanel(TopComponent topComponent) {
        this.topComponent = topComponent;
        initComponents();
        zeroBalanceCheck.setVisible(false);
        warningLabel.setVisible(false);
        infoLabel.setVisible(false);
        new ActionOwner(this, closeButton, printButton);
        refreshPrintTableVisibility();
    }

    public ContentPanel(JDialog dialog) {
        this.dialog = dialog;
        initComponents();
        zeroBalanceCheck.setVisible(false);
        warningLabel.setVisible(false);
        infoLabel.setVisible(false);
        new ActionOwner(this, closeButton, printButton);
        refreshPrintTableVisibility();
    }

    public ContentPanel(JTabbedPane tabbedPane) {
        this.tabbedPane = tabbedPane;
        initComponents();
        // A tab-hosted panel hides its close button; closeReport still removes it from the pane
        // when called.
        closeButton.setVisible(false);
        zeroBalanceCheck.setVisible(false);
        warningLabel.setVisible(false);
        infoLabel.setVisible(false);
        new ActionOwner(this, closeButton, printButton);
        refreshPrintTableVisibility();
    }
    
    /**
     * Shows the side options panel only when AppContext enables it; the flag is read once per
     * construction, while onMessage reads it again before each refresh.
     */
    private void refreshPrintTableVisibility() {
        if (AppContext.getInstance().isOptionsPanelEnabled()) {
            printTable.setVisible(true);
        } else {
            printTable.setVisible(false);
        }
    }

    /** Shows the title in the panel's border; a panel with no report yet loads the report of that name. */
    public void setTitle(String title) {
        // With no model yet, the argument is taken as a report name; the border then shows the
        // model's own title, not this argument, and only if that title is non-empty.
        if (reportModel == null) {
            loadReport(title);
            return;
        }
        borderPanel.setBorder(AppContext.getInstance().createTitledBorder(title));
    }

    public final void loadReport(String reportName) {
        this.reportName = reportName;
        // Assigned before the combo is touched, because selecting an item fires the combo's action
        // listener, which calls reportModel.onPrintTypeChanged.
        this.reportModel = AppContext.getInstance().createReportModel(reportName, this);
        // A null or empty model title leaves the current border unchanged.
        if (reportModel.getReportTitle() != null && reportModel.getReportTitle().length() > 0) {
            borderPanel.setBorder(AppContext.getInstance().createTitledBorder(reportModel.getReportTitle()));
        }
        ComboBoxModel reportModelCmb;
        // A model without its own print types gets a one-entry combo whose text matches the
        // vertical-printing branch of printAction, so printing then goes to the table.
        if ((reportModelCmb = reportModel.getPrintTypeModel()) == null) {
            reportModelCmb = new DefaultComboBoxModel<String>(new String[]{"Only Vertical table printing (Alt+P)"});
        }
        printTypeCombo.setModel(reportModelCmb);
        // Starts at the first print type; onMessage later replaces it with any saved choice.
        printTypeCombo.setSelectedIndex(0);
    }

    public final String getReportName() {
        // Returns an empty string instead of null before any report is loaded.
        return (reportName != null) ? reportName : "";
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        borderPanel = new javax.swing.JPanel();
        printButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        reportTable = new ContentView();
        printTypeCombo = new javax.swing.JComboBox<String>();
        zeroBalanceCheck = new javax.swing.JCheckBox();
        warningLabel = new javax.swing.JLabel();
        infoLabel = new javax.swing.JLabel();
        // The options panel is built around reportTable, so the table must be created first.
        printTable = new RightClickOptionsPanel(reportTable);

        printButton.setText(org.openide.util.NbBundle.getMessage(ContentPanel.class, "Asui_Report_Panel.btnPrint.text")); // NOI18N
        printButton.addActionListener(new PrintButtonListener(this));

        closeButton.setText(org.openide.util.NbBundle.getMessage(ContentPanel.class, "Asui_Report_Panel.btnClose.text")); // NOI18N
        closeButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // Close goes straight to closeAction, which asks for confirmation before closeReport runs.
        closeButton.addActionListener(this::closeAction);

        printTypeCombo.setBackground(new java.awt.Color(255, 255, 204));
        printTypeCombo.setToolTipText(org.openide.util.NbBundle.getMessage(ContentPanel.class, "Asui_Report_Panel.combPrintType.toolTipText")); // NOI18N
        printTypeCombo.addMouseMotionListener(new PrintTypeMouseMotionRelay(this));
        printTypeCombo.addActionListener(new PrintTypeActionRelay(this));

        zeroBalanceCheck.setText(org.openide.util.NbBundle.getMessage(ContentPanel.class, "Asui_Report_Panel.chkZeroBal.text")); // NOI18N
        zeroBalanceCheck.setMargin(new java.awt.Insets(0, 0, 0, 0));
        zeroBalanceCheck.addActionListener(new ZeroBalanceListener(this));

        warningLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        warningLabel.setForeground(new java.awt.Color(153, 0, 0));
        warningLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        warningLabel.setText(org.openide.util.NbBundle.getMessage(ContentPanel.class, "Asui_Report_Panel.jLabel1.text_1")); // NOI18N
        warningLabel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        warningLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);

        infoLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        infoLabel.setForeground(new java.awt.Color(0, 0, 153));
        infoLabel.setText(org.openide.util.NbBundle.getMessage(ContentPanel.class, "Asui_Report_Panel.jLabel2.text")); // NOI18N

        javax.swing.GroupLayout borderLayout = new javax.swing.GroupLayout(borderPanel);
        borderPanel.setLayout(borderLayout);
        // One bottom row, left to right: zero-balance checkbox, info label, warning label,
        // print-type combo, print and close buttons; the report table spans the full width above
        // that row.
        borderLayout.setHorizontalGroup(
            borderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(borderLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(zeroBalanceCheck, javax.swing.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(infoLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(warningLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printTypeCombo, 0, 160, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1))
            .addComponent(reportTable, javax.swing.GroupLayout.DEFAULT_SIZE, 574, Short.MAX_VALUE)
        );
        borderLayout.setVerticalGroup(
            borderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, borderLayout.createSequentialGroup()
                .addComponent(reportTable, javax.swing.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(borderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(zeroBalanceCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(closeButton)
                    .addComponent(printButton)
                    .addComponent(warningLabel)
                    .addComponent(printTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(infoLabel))));

        // Forces the print and close buttons to the same height.
        borderLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {closeButton, printButton});

        final javax.swing.GroupLayout mainLayout = new javax.swing.GroupLayout(this);
        setLayout(mainLayout);
        // The bordered report area takes the remaining width and the options panel sits to its
        // right at preferred width, stretching vertically from zero upward.
        mainLayout.setHorizontalGroup(
            mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainLayout.createSequentialGroup()
                .addComponent(borderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printTable, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        mainLayout.setVerticalGroup(
            mainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(borderPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(printTable, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));
    }// </editor-fold>

    /**
     * @return the zeroBalanceCheck
     */
    public final JCheckBox getZeroBalanceCheck() {
        return zeroBalanceCheck;
    }

    /**
     * @return the tableButton
     */
    public final JButton getTableButton() {
        return reportTable.getTableButton();
    }
    
    @Override
    public final void printAction(ActionEvent evt) {
        // The selected index is stored as text for the current user before printing, under the
        // report name plus combPrint, so onMessage can restore it; e.g. report Ledger at index 1
        // stores 1 under LedgercombPrint.
        String str = String.valueOf(printTypeCombo.getSelectedIndex());
        PreferenceStore.getInstance().savePreference(PreferenceStore.getInstance().getCurrentUser(), str, reportName + "combPrint");
        // A print button labelled Submit hands the selected index to the model whatever type is
        // chosen; otherwise the item text picks the table's vertical (false) or horizontal (true)
        // printing, and any other item goes to the model with its index.
        if (printButton.getText().equals("Submit")) {
            this.reportModel.print(printTypeCombo.getSelectedIndex());
        } else if ((printTypeCombo.getSelectedItem().toString().equals("Only Vertical table printing (Alt+P)"))) {
            this.reportTable.printTable(false);
        } else if ((printTypeCombo.getSelectedItem().toString().equals("Horizontal table printing (Alt+Shift+P)"))) {
            this.reportTable.printTable(true);
        } else {
            this.reportModel.print(printTypeCombo.getSelectedIndex());
            // Model-printed types end with the print button enabled.
            printButton.setEnabled(true);
        }
    }

    @Override
    public final void closeAction(ActionEvent evt) {
        int choice;
        // Only a confirmation result of 0 closes the report; any other answer leaves the panel
        // open.
        if ((choice = MessageDialogs.askConfirmation(this, "Do you want to close this form ", "Cancel")) == 0) {
            closeReport();
        }
    }
    
    public final void closeReport() {
        // A report top component also drops the report from its controller by name and releases
        // the model from the table before closing; any other top component is only closed.
        if (topComponent instanceof AsuiReportPanelTopComponent) {
            ((AsuiReportPanelTopComponent) topComponent).getController().removeReport(reportName);
            reportTable.release(reportModel);
            topComponent.close();
        } else if (topComponent != null) {
            topComponent.close();
        } else {
            // A tab host drops the panel, a dialog host is disposed, and the report is released
            // by name only if one was loaded.
            if (tabbedPane != null) {
                tabbedPane.remove(this);
            } else if (dialog != null) {
                dialog.dispose();
            }
            if (reportName != null) {
                AppContext.getInstance().releaseReport(reportName);
            }
        }
    }
    
    public final void onMessage(AdjustmentEntry bm) {
        // Renames the host top component from the message: A, A_Virtual and AStacRes reports and
        // MA requests take the account's name, GAB_SELFI reports take their old name, batch
        // requests take their form name except SODel and PODel, and three flow-analysis types get
        // fixed titles. Types are trimmed before comparing, account-based renames need a positive
        // account id, and every rename needs a top-component host.
        if (bm instanceof ReportMessage
                && (((ReportMessage) bm).getReportType().trim().equals("A") || ((ReportMessage) bm).getReportType().trim().equals("A_Virtual")
                || ((ReportMessage) bm).getReportType().trim().equals("AStacRes"))
                && ((ReportMessage) bm).getAccountId() > 0) 
        {
            // The name comes from AppContext's accounts looked up by account id; e.g. a type-A
            // report for account 12 names the window after account 12.
            topComponent.setName(AppContext.getInstance().getAccounts().get(((ReportMessage) bm).getAccountId()).getAccountName());
        }
        if (bm instanceof ReportMessage
                && ((ReportMessage) bm).getReportType().trim().equals("GAB_SELFI")
                && ((ReportMessage) bm).getAccountId() > 0)
             {
            topComponent.setName(((ReportMessage) bm).getOldName());
        }
        if (bm instanceof AccountReportRequest
                && ((AccountReportRequest) bm).getReportType().trim().equals("MA")
                && ((AccountReportRequest) bm).getAccountId() > 0) {
            topComponent.setName(AppContext.getInstance().getAccounts().get(((AccountReportRequest) bm).getAccountId()).getAccountName());
        }
        if (bm instanceof BatchRequest
                && ((BatchRequest) bm).getFormName() != null
                && !((BatchRequest) bm).getFormName().equals("SODel")
                && !((BatchRequest) bm).getFormName().equals("PODel")) {
            topComponent.setName(((BatchRequest) bm).getFormName());
        }
        if (bm instanceof FlowAnalysisRequest
                && ((FlowAnalysisRequest) bm).getAnalysisType().trim().equals("ItemSale")) {
            topComponent.setName("Flow Analysis on Sale");
        } else if (bm instanceof FlowAnalysisRequest
                && ((FlowAnalysisRequest) bm).getAnalysisType().trim().equals("ItemChallan")) {
            topComponent.setName("Flow Analysis on Challan");
        } else if (bm instanceof FlowAnalysisRequest
                && ((FlowAnalysisRequest) bm).getAnalysisType().trim().equals("ItemPur")) {
            topComponent.setName("Flow Analysis on Purchase");
        }
        // The model receives every message, whether or not a rename matched.
        reportModel.setData(bm);
        // The options panel is refreshed only after the model has the new data.
        if (AppContext.getInstance().isOptionsPanelEnabled()) {
            printTable.refresh();
        }
        // Restores the print type saved by printAction; if reading or applying it throws, the
        // first entry is selected. For example, a saved 1 selects the second entry, but on the
        // one-entry fallback combo it throws and index 0 is used.
        try {
            printTypeCombo.setSelectedIndex(PreferenceStore.getInstance().getIntPreference(reportName + "combPrint"));
        } catch (Exception ex) {
            printTypeCombo.setSelectedIndex(0);
        }
    }

    /**
     * @return the reportTable
     */
    public final ContentView getReportTable() {
        return reportTable;
    }

    /**
     * @return the topComponent
     */
    public final TopComponent getTopComponent() {
        return topComponent;
    }

    /**
     * Assumes the host is a report top component; any other host, or none, makes the cast or the
     * close throw.
     */
    public final void closeTopComponent() {
        ((AsuiReportPanelTopComponent) topComponent).getController().removeReport(this.reportName);
        topComponent.close();
    }

    public final void setBorderTitle(String s) {
        this.borderPanel.setBorder(AppContext.getInstance().createTitledBorder(s));
    }

    /**
     * @return the printButton
     */
    public final JButton getPrintButton() {
        return printButton;
    }

    /**
     * @return the printTypeCombo
     */
    public final JComboBox getPrintTypeCombo() {
        return printTypeCombo;
    }

    /**
     * @return the warningLabel
     */
    public final JLabel getWarningLabel() {
        return warningLabel;
    }

    /**
     * @return the infoLabel
     */
    public final JLabel getInfoLabel() {
        return infoLabel;
    }

    /**
     * @return the dialog
     */
    public final JDialog getDialog() {
        return dialog;
    }

    /**
     * Runs for each combo action, including those fired when loadReport or onMessage set the
     * index, and only tells the model that the print type changed.
     */
    void printTypeComboActionPerformed(ActionEvent evt) {
        printTypeCombo.getSelectedIndex();
        reportModel.onPrintTypeChanged();
    }

    /**
     * Passes the checkbox's current state to the model each time it is toggled.
     */
    void zeroBalanceCheckActionPerformed(ActionEvent evt) {
        reportModel.setShowZeroBalance(Boolean.valueOf(zeroBalanceCheck.isSelected()));
    }
}
