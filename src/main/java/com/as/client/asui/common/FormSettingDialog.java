/*
 * Shows a dialog with three CheckTreePanel tabs, Submit, Modify and Delete, for one dashboard
 * node. Each tab's entries are loaded by a two-letter suffix picked from the form type. On submit,
 * every entry is tagged with its tab's suffix and the node id, and all entries are sent in one
 * DashboardNodeMessage. Callers must call setFormType before setMessage, because setMessage reads
 * formType to choose the loader. With any form type other than ADMIN_SMS or ADMIN_EMAIL, no
 * entries are loaded. Cancel asks for confirmation before disposing.
 */
package com.as.client.asui.common;

import java.util.Iterator;
import java.util.Vector;

import com.as.common.messages.DashboardNodeMessage;
import org.openide.util.NbBundle;

public class FormSettingDialog extends javax.swing.JDialog {

    AppContext context;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton submitButton;
    private javax.swing.JTabbedPane tabbedPane;
    /**
     * The node whose id drives both loading and submitting; it is set through setMessage after
     * construction.
     */
    DashboardNodeMessage message;
    String formType = null;
    CheckTreePanel submitTab;
    CheckTreePanel modifyTab;
    CheckTreePanel deleteTab;

    public FormSettingDialog(AppContext context) {
        super(context.getMainFrame());
        this.context = context;
        initComponents();
        new FormsSettingPanel(this, this.context);
        // Centering uses the size that initComponents already packed, before the tabs are added.
        setLocation(WindowPlacement.centeredLocation(getSize()));
        tabbedPane.setFont(new java.awt.Font("Lucida Grande", 1, 11));
        submitTab = new CheckTreePanel(context, this);

        tabbedPane.add("Submit", submitTab);
        // The indices 0, 1 and 2 used here and in setMessage depend on the tabs being added in
        // Submit, Modify, Delete order.
        tabbedPane.setEnabledAt(0, true);
        tabbedPane.setToolTipTextAt(0, "This is a Submit Tab");

        modifyTab = new CheckTreePanel(context, this);

        tabbedPane.addTab("Modify", modifyTab);
        tabbedPane.setEnabledAt(1, true);
        tabbedPane.setToolTipTextAt(1, "This is a Modify Tab");

        deleteTab = new CheckTreePanel(context, this);

        tabbedPane.addTab("Delete", deleteTab);
        tabbedPane.setEnabledAt(2, true);
        tabbedPane.setToolTipTextAt(2, "This is a Delete Tab");

        setVisible(true);
        // Packing again after the three tabs are added recomputes the dialog size to fit them.
        pack();
    }

    public final void setFormType(String formType) {
        this.formType = formType;

    }

    public final void setMessage(DashboardNodeMessage message) {
        this.message = message;
        tabbedPane.setEnabledAt(0, true);
        tabbedPane.setEnabledAt(1, true);
        tabbedPane.setEnabledAt(2, true);
        // Testing for null first means a dialog whose form type was never set skips loading
        // instead of throwing. For ADMIN_SMS, the Submit, Modify and Delete tabs get SE, SM and
        // SD; for ADMIN_EMAIL, the archived lookup is used with EE, EM and ED.
        if (formType != null && formType.equals("ADMIN_SMS")) {
            submitTab.loadEntries(ClientUtils.getMessagesBySuffix(this.message.getNodeId(),
                    "SE"));
            modifyTab.loadEntries(ClientUtils.getMessagesBySuffix(this.message.getNodeId(),
                    "SM"));
            deleteTab.loadEntries(ClientUtils.getMessagesBySuffix(this.message.getNodeId(),
                    "SD"));
        } else if (formType != null && formType.equals("ADMIN_EMAIL")) {
            submitTab.loadEntries(ClientUtils.getArchivedMessagesBySuffix(this.message.getNodeId(),
                    "EE"));
            modifyTab.loadEntries(ClientUtils.getArchivedMessagesBySuffix(this.message.getNodeId(),
                    "EM"));
            deleteTab.loadEntries(ClientUtils.getArchivedMessagesBySuffix(this.message.getNodeId(),
                    "ED"));
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        tabbedPane = new javax.swing.JTabbedPane();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        submitButton.setText(NbBundle.getMessage(FormSettingDialog.class,
                "FormSettingDialog.btnSubmit.text"));

        submitButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(FormSettingDialog.class,
                "FormSettingDialog.btnCancel.text"));

        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // The dialog is disposed only when askConfirmation returns 0; any other answer
                // leaves it open.
                int choice = MessageDialogs.askConfirmation(FormSettingDialog.this, "Do you want to close this form", "Cancel");
                if (choice == 0) {
                    dispose();
                }
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE).addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(submitButton).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addGap(7, 7, 7)));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 481, Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(
                javax.swing.GroupLayout.Alignment.BASELINE).addComponent(cancelButton).addComponent(submitButton)).addContainerGap()));
        pack();
    }

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // A form type must be set and the node id must be nonzero; a node id of 0 leads to the
        // error dialog, and nothing is sent.
        if (formType != null && message.getNodeId() != 0L) {
            Vector Messages = new Vector();

            if (formType != null && formType.equals("ADMIN_SMS")) {
                // The combined vector holds the Modify entries first, then Submit, then Delete,
                // each group already stamped by prepareMessages.
                Messages.addAll(prepareMessages(modifyTab.getEntries(), "SM"));
                Messages.addAll(prepareMessages(submitTab.getEntries(), "SE"));
                Messages.addAll(prepareMessages(deleteTab.getEntries(), "SD"));
            } else if (formType != null && formType.equals("ADMIN_EMAIL")) {
                Messages.addAll(prepareMessages(modifyTab.getEntries(), "EM"));
                Messages.addAll(prepareMessages(submitTab.getEntries(), "EE"));
                Messages.addAll(prepareMessages(deleteTab.getEntries(), "ED"));
            }

            DashboardNodeMessage msg = new DashboardNodeMessage();
            msg.setNodeId(this.message.getNodeId());
            msg.setEntries(Messages);
            // Any form type other than ADMIN_SMS is sent with the email command.
            msg.setCommand(formType.equals("ADMIN_SMS") ? "MOD_ADMIN_SMS" : "MOD_ADMIN_EMAIL");
            msg.setRequestType(5001);
            context.sendMessage(msg);
            this.dispose();
        } else {
            MessageDialogs.showError(null, "Wrong key hanling. Please Try Again.");
        }

    }

    /**
     * Changes the given entries in place and returns the same vector. For example, with suffix SD
     * and node id 42, every entry from the Delete tab gets command SD and node id 42, so the tab's
     * own entries are changed as well.
     */
    final Vector prepareMessages(Vector<DashboardNodeMessage> messages, String Suffix) {
        for (Iterator it = messages.iterator(); it.hasNext();) {
            DashboardNodeMessage m = (DashboardNodeMessage) it.next();
            m.setCommand(Suffix);
            m.setNodeId(message.getNodeId());

        }
        return messages;
    }
}
