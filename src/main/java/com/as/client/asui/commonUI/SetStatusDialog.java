/*
 * Swing dialog that gathers remarks, an invoice flag, a DateControl value and a selector entry,
 * while leaving what happens on submit to the callback. Submit, from the button or Ctrl+S, only
 * calls onSubmit and never disposes the dialog itself. The close button and Ctrl+W ask for
 * confirmation before disposing and calling onDialogClosed. A title-bar close and closeDialog do
 * the same without asking. Getters expose the widgets so outside code can read or fill them, and
 * package-private fields let the helper listener classes reach the context, callback and submit
 * button.
 */
package com.as.client.asui.commonUI;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.SelectionBox;

public final class SetStatusDialog extends JDialog {

    /**
     * Package-private so CloseAction and CloseKeyAction3 can take the main frame from it as the
     * parent of their confirmation prompt.
     */
    AppContext context = com.as.client.asui.common.AppContext.getInstance();
    /**
     * Every submit and close path ends in a call on this callback. Because submit does not
     * dispose, the dialog stays open until closeDialog or a close path runs.
     */
    com.as.interfaces.StatusDialogCallback callback;

    /** Creates new form SetStatusDialog */
    public SetStatusDialog(final com.as.interfaces.StatusDialogCallback callback) {
        // Passing only an owner, with no modal flag and no title, gives a modeless dialog tied to
        // the main frame.
        super(com.as.client.asui.common.AppContext.getInstance().getMainFrame());
        this.callback = callback;
        this.mainPanel = new javax.swing.JPanel();
        this.titleLabel = new javax.swing.JLabel();
        this.remarksLabel = new javax.swing.JLabel();
        this.remarksField = new javax.swing.JTextField();
        this.invoiceCheckBox = new javax.swing.JCheckBox();
        this.submitButton = new javax.swing.JButton();
        this.closeButton = new javax.swing.JButton();
        this.statusLabel = new javax.swing.JLabel();
        this.ledgerSelector = new SelectionBox();
        // The field named statusSelector holds a DateControl, laid out next to the title label in
        // the top row.
        this.statusSelector = new com.as.client.asui.common.DateControl();

        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowClosing runs before the default dispose, so a title-bar close disposes the dialog
        // and notifies the callback with no confirmation.
        this.addWindowListener(new WindowCloseAdapter3(this));

        // Texts come from this package's Bundle, and a missing key throws
        // MissingResourceException, which stops construction.
        final java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/as/client/asui/commonUI/Bundle");
        this.mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, bundle.getString("SetStatusDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        this.titleLabel.setText(bundle.getString("SetStatusDialog.jLabel1.text")); // NOI18N

        this.remarksLabel.setText(bundle.getString("SetStatusDialog.jLabel2.text")); // NOI18N

        this.remarksField.setText(bundle.getString("SetStatusDialog.txtremarks.text")); // NOI18N

        this.invoiceCheckBox.setText(bundle.getString("SetStatusDialog.chkInvoice.text")); // NOI18N
        this.invoiceCheckBox.addActionListener(new InvoiceCheckAction(this));

        this.submitButton.setText(bundle.getString("SetStatusDialog.btnSubmit.text")); // NOI18N
        this.submitButton.addActionListener(new SubmitAction(this));

        this.closeButton.setText(bundle.getString("SetStatusDialog.btnClose.text")); // NOI18N
        this.closeButton.addActionListener(new CloseAction(this));

        this.statusLabel.setText(bundle.getString("SetStatusDialog.jLabel3.text")); // NOI18N

        final javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        // The bottom row uses fixed gaps of 61 and 79 pixels before the buttons. The remarks field
        // starts at 344 pixels and takes extra width. The top row holds the title label, a
        // 28-pixel gap, the DateControl, the status label and a 187-pixel ledger selector.
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(61, 61, 61)
                .addComponent(this.invoiceCheckBox)
                .addGap(79, 79, 79)
                .addComponent(this.submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.closeButton)
                .addContainerGap())
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                .addComponent(this.remarksLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.remarksField, javax.swing.GroupLayout.DEFAULT_SIZE, 344, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                .addComponent(this.titleLabel)
                .addGap(28, 28, 28)
                .addComponent(this.statusSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.statusLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.ledgerSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 187, javax.swing.GroupLayout.PREFERRED_SIZE))));
        // Gives the submit and close buttons the same width, whichever has the longer text.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] { this.closeButton, this.submitButton });

        // The top row is centred rather than baseline-aligned because it mixes labels with
        // composite controls. The check box height is fixed at 13.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(this.titleLabel)
                .addComponent(this.statusLabel)
                .addComponent(this.ledgerSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(this.statusSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(this.remarksLabel)
                .addComponent(this.remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(this.closeButton)
                .addComponent(this.submitButton)
                .addComponent(this.invoiceCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 13, javax.swing.GroupLayout.PREFERRED_SIZE))));

        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(this.mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(this.mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        this.pack();

        // Ctrl+S runs SubmitKeyAction4 from anywhere in the window, so a key press reaches
        // onSubmit just like a click.
        final KeyStroke shortkeySubmit = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.KeyEvent.CTRL_MASK);
        final SubmitKeyAction4 submitKeyAction = new SubmitKeyAction4(this);
        this.submitButton.registerKeyboardAction(submitKeyAction, shortkeySubmit, JButton.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W runs CloseKeyAction3, which asks for the same confirmation as the close button.
        final KeyStroke shortkeyClose = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.KeyEvent.CTRL_MASK);
        final CloseKeyAction3 closeKeyAction = new CloseKeyAction3(this);
        this.closeButton.registerKeyboardAction(closeKeyAction, shortkeyClose, JButton.WHEN_IN_FOCUSED_WINDOW);
        this.setResizable(false);
    }

    /**
     * Returns the live component, not a copy, so callers can read or set its value directly.
     */
    public final DateControl getStatusSelector() {
        return this.statusSelector;
    }

    public final javax.swing.JPanel getMainPanel() {
        return this.mainPanel;
    }

    public final SelectionBox getLedgerSelector() {
        return this.ledgerSelector;
    }

    public final javax.swing.JCheckBox getInvoiceCheckBox() {
        return this.invoiceCheckBox;
    }

    public final javax.swing.JTextField getRemarksField() {
        return this.remarksField;
    }

    /**
     * Closes without a prompt, with the same order as the confirmed paths: dispose first, then
     * onDialogClosed.
     */
    public final void closeDialog() {
        this.dispose();
        this.callback.onDialogClosed();
    }

    private javax.swing.JButton closeButton;
    /**
     * Package-private so SubmitKeyAction4 can move focus to it before submitting.
     */
    JButton submitButton;
    private javax.swing.JCheckBox invoiceCheckBox;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel remarksLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JPanel mainPanel;
    private com.as.client.asui.common.DateControl statusSelector;
    private javax.swing.JTextField remarksField;
    private SelectionBox ledgerSelector;
}
