/*
 * Swing dialog that edits an account's gold or material limit, its target and its credit limit,
 * plus the strict flags for the gold and credit limits. The constructor takes one AccountLimit
 * from the callback, builds the form and binds Ctrl+S to save and Ctrl+W to confirmClose. Callers
 * then call setMode to show or hide the ledger row and loadValues to fill the fields. save parses
 * the three text fields through NumberUtil and writes them into that same AccountLimit. In ledger
 * mode it also attaches the chosen ledger's account, then passes the object to the callback and
 * disposes the dialog.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SelectionBox;
import com.as.common.messages.Account2;
import com.as.common.messages.AccountLimit;
import com.as.interfaces.AccountLimitCallback;

@SuppressWarnings({ "PMD.ImmutableField", "PMD.CyclomaticComplexity", "PMD.AvoidInstantiatingObjectsInLoops" })
public class AccountLimitDialog extends JDialog {

    // Shared application singleton. It supplies the owner frame, the number parser, the company
    // profile used for the label text and the ledger map that save looks up.
    private final AppContext context = AppContext.getInstance();
    // Used only to turn field text back into amounts in save; loadValues formats amounts through
    // AdcNumberFormatter instead.
    private NumberUtil presenter;
    // Mode string stored by setMode. It stays null until setMode runs, and while it is null save
    // skips the ledger lookup entirely.
    private String status;
    private final AccountLimitCallback callback;
    // Fetched once from the callback at construction. loadValues reads it and save writes into it,
    // so the callback gets back the same instance it handed out.
    private final AccountLimit data;

    /** Creates new form AccountLimitDialog */
    public AccountLimitDialog(final AccountLimitCallback callback) {
        // The main frame is the owner, the empty title is replaced further down, and false makes
        // the dialog modeless, so the main frame stays usable while it is open.
        super(AppContext.getInstance().getMainFrame(), "", false);
        this.callback = callback;
        this.presenter = this.context.getNumberUtil();
        // The callback is dereferenced here, before any component exists, so a null callback fails
        // construction immediately.
        this.data = this.callback.getAccountLimit();
        this.mainPanel = new javax.swing.JPanel();
        this.submitButton = new javax.swing.JButton();
        this.cancelButton = new javax.swing.JButton();
        this.creditLimitField = new javax.swing.JTextField();
        this.strictCheckBox = new javax.swing.JCheckBox();
        this.goldLimitLabel = new javax.swing.JLabel();
        this.targetLabel = new javax.swing.JLabel();
        this.strictLabel = new javax.swing.JLabel();
        this.goldLimitField = new javax.swing.JTextField();
        this.targetField = new javax.swing.JTextField();
        this.goldLimitStartCheckBox = new javax.swing.JCheckBox();
        this.ledgerHintLabel = new javax.swing.JLabel();
        this.ledgerSelector = new SelectionBox();
        this.ledgerLabel = new javax.swing.JLabel();

        // Closing from the title bar disposes the dialog directly, without the confirmation that
        // the Ctrl+W binding asks for, and without telling the callback.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        this.mainPanel.setBorder(BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        this.submitButton.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.btnSubmit.text")); // NOI18N
        // A click and the Ctrl+S binding both end in the same save method.
        this.submitButton.addActionListener(event -> save());

        this.cancelButton.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.btnCancel.text")); // NOI18N
        this.cancelButton.addActionListener(new DelegatingActionListener2(this));

        this.creditLimitField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        this.creditLimitField.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.txtCreditLimit.text")); // NOI18N
        this.creditLimitField.addFocusListener(new CreditLimitFocusListener(this));

        // Starts checked only until loadValues copies the stored credit strict flag over it.
        this.strictCheckBox.setSelected(true);
        this.strictCheckBox.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.chkStrict.text")); // NOI18N
        this.strictCheckBox.addActionListener(new ParentDialogNoopListener(this));

        this.goldLimitLabel.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.jLabel5.text")); // NOI18N

        this.targetLabel.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.jLabel6.text")); // NOI18N

        this.strictLabel.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.jLabel7.text")); // NOI18N

        this.goldLimitField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        this.goldLimitField.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.txtGoldLimit.text")); // NOI18N
        this.goldLimitField.addFocusListener(new DialogFocusForwarder(this));

        this.targetField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        this.targetField.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.txtTarget.text")); // NOI18N
        this.targetField.addFocusListener(new DialogFocusGainForwarder(this));

        this.goldLimitStartCheckBox.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.chkGoldLimitStrt.text")); // NOI18N

        this.ledgerHintLabel.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.jLabel8.text")); // NOI18N

        this.ledgerSelector.addSelectionListener(new DialogActionIgnorer(this));

        this.ledgerLabel.setText(org.openide.util.NbBundle.getMessage(AccountLimitDialog.class, "AccountLimitDialog.jLabel1.text")); // NOI18N

        // The labels share a left column, 18 pixels before the fields. The gold and credit fields
        // prefer 123 pixels, the ledger selector is fixed at 149, and the checkboxes sit to the
        // right of their fields.
        final javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(this.goldLimitLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.targetLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.strictLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.ledgerHintLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(this.submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.cancelButton))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(this.goldLimitField, javax.swing.GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(this.targetField)
                .addGap(6, 6, 6)))
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(this.goldLimitStartCheckBox)
                .addComponent(this.ledgerLabel)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(this.creditLimitField, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.strictCheckBox))
                .addComponent(this.ledgerSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 149, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(10, Short.MAX_VALUE)));

        // Rows run from top to bottom as ledger, gold limit, target, credit limit, then buttons;
        // the flexible gap above submit keeps it level with cancel at the bottom.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(this.ledgerHintLabel)
                .addComponent(this.ledgerSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(this.goldLimitLabel)
                .addComponent(this.goldLimitField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(this.goldLimitStartCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(this.targetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(this.targetLabel)
                .addComponent(this.ledgerLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(this.creditLimitField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(this.strictCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(this.strictLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(this.submitButton))
                .addComponent(this.cancelButton))
                .addContainerGap()));

        // The content pane holds only the bordered panel at its preferred size, so pack sizes the
        // window to that panel.
        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(this.mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(this.mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)));

        this.pack();
        // The company profile's gold-trade flag only changes this label's wording; the fields and
        // the stored values are the same in both cases.
        if (this.context.getCompanyProfile().isGoldTrade()) {
            this.goldLimitLabel.setText("Gold Limit");
        } else {
            this.goldLimitLabel.setText("Material Limit");
        }
        this.setTitle("Account Gold Limit Dialog : www.limitsuite.example");
        this.setResizable(false);
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire from whichever component in the dialog has
        // focus, not just the button.
        final KeyStroke shortkeySave = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.KeyEvent.CTRL_MASK);
        final java.awt.event.ActionListener actiontoPerformSave = event -> {
            // requestFocus only asks the focus system to move focus, so save reads the field texts
            // as they stand when the key is pressed.
            submitButton.requestFocus();
            save();
        };
        this.submitButton.registerKeyboardAction(actiontoPerformSave, shortkeySave, JButton.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W goes through confirmClose, so the keyboard close asks first, unlike the title-bar
        // close.
        final KeyStroke shortkeyCancel = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.KeyEvent.CTRL_MASK);
        final java.awt.event.ActionListener actiontoPerformCancel = event -> {
            cancelButton.requestFocus();
            confirmClose();
        };
        this.cancelButton.registerKeyboardAction(actiontoPerformCancel, shortkeyCancel, JButton.WHEN_IN_FOCUSED_WINDOW);

    }

    // The ledger selector is only shown in "ONLedger" mode
    public final void setMode(final String aStatus) {
        // Only the exact, case-sensitive strings NOTACCOUNT and ONLedger are acted on. Null or any
        // other value keeps the stored status but leaves visibility and size untouched.
        this.status = aStatus;
        if ((this.status != null) && this.status.equals("NOTACCOUNT")) {
            this.ledgerHintLabel.setVisible(false);
            this.ledgerSelector.setVisible(false);
            this.pack();
        } else if ((this.status != null) && this.status.equals("ONLedger")) {
            this.ledgerHintLabel.setVisible(true);
            this.ledgerSelector.setVisible(true);
            // The selector's items come from the application settings, while save resolves the
            // chosen key against the context's ledger map, so both must use the same keys.
            final Map caption = AppSettings.getInstance().getLedgers();
            this.ledgerSelector.setItems(caption);
            // Preselects the entry at index 1, which is the second item in the selector.
            this.ledgerSelector.setSelectedIndex(1);
            // Packs again so the window grows to fit the row that has just been shown.
            this.pack();
        }
    }

    // Must be called after construction, or the fields keep their bundle default text. It expects
    // data to be non-null, because it reads every getter directly.
    public final void loadValues() {

        this.goldLimitField.setText(AdcNumberFormatter.getDefault().setAmount(this.data.getGoldLimit()).toString());
        this.creditLimitField.setText(AdcNumberFormatter.getDefault().setAmount(this.data.getCreditLimit()).toString());
        this.targetField.setText(AdcNumberFormatter.getDefault().setAmount(this.data.getTarget()).toString());
        this.goldLimitStartCheckBox.setSelected(this.data.isGoldLimitStrict());
        this.strictCheckBox.setSelected(this.data.isCreditLimitStrict());
    }

    // The fields are parsed and written before the ledger check. If the check fails and returns
    // early, data already holds the edited values, although nothing was submitted and the dialog
    // stays open.
    final void save() {
        // Reuses the callback's instance. A new AccountLimit is created only when the callback
        // returned null.
        final AccountLimit detail = (this.data != null) ? this.data : new AccountLimit();
        // What empty or non-numeric text yields is decided by NumberUtil.parseAmount; no check is
        // made here.
        detail.setGoldLimit(this.presenter.parseAmount(this.goldLimitField.getText()));
        detail.setGoldLimitStrict(this.goldLimitStartCheckBox.isSelected());
        detail.setTarget(this.presenter.parseAmount(this.targetField.getText()));
        detail.setCreditLimit(this.presenter.parseAmount(this.creditLimitField.getText()));
        detail.setCreditLimitStrict(this.strictCheckBox.isSelected());
        // Only ledger mode binds the limit to an account. In any other mode the account id and
        // name on detail are left as they were.
        if ((this.status != null) && this.status.equals("ONLedger")) {
            // A missing selection or a key absent from the ledger map both give null, which is
            // handled just below.
            final Account2 acct = (Account2) this.context.getLedgerMap().get(this.ledgerSelector.getSelectedKey());
            if (acct == null) {
                MessageDialogs.showError(this.context.getMainFrame(), "Please Select Ledger First");
                this.ledgerSelector.requestFocus();
                return;
            }
            detail.setAccountId(acct.getAccountId());
            detail.setAccountName(acct.getAccountName());
        }
        // The callback runs before dispose. If it throws, the dialog is not disposed and stays on
        // screen.
        this.callback.submitAccountLimit(detail);
        this.dispose();
    }

    // The prompt is parented to the main frame. Only YES disposes; any other answer leaves the
    // dialog open, and the callback is not notified either way.
    final void confirmClose() {
        final int value = MessageDialogs.askConfirmation(this.context.getMainFrame(), "Do you want to close this Dialog ", "cancel");
        if (value == JOptionPane.YES_OPTION) {
            this.dispose();
        }
    }

    // The three limit fields select their text on focus, so a typed amount replaces the shown one.
    final void creditLimitFieldFocusGained(final java.awt.event.FocusEvent evt) {
        this.creditLimitField.selectAll();
    }

    final void goldLimitFieldFocusGained(final java.awt.event.FocusEvent evt) {
        this.goldLimitField.selectAll();
    }

    final void targetFieldFocusGained(final java.awt.event.FocusEvent evt) {
        this.targetField.selectAll();
    }


    // Component fields are declared after the constructor but assigned at its start, before any of
    // them is used.
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel goldLimitLabel;
    private javax.swing.JCheckBox goldLimitStartCheckBox;
    private javax.swing.JCheckBox strictCheckBox;
    private SelectionBox ledgerSelector;
    private javax.swing.JLabel ledgerLabel;
    private javax.swing.JLabel targetLabel;
    private javax.swing.JLabel strictLabel;
    private javax.swing.JLabel ledgerHintLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton submitButton;

    // The three amount fields are package-private, so other classes in this package that hold the
    // dialog can reach them directly.
    JTextField creditLimitField;
    JTextField goldLimitField;
    JTextField targetField;
}
