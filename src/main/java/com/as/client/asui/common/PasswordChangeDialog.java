package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import com.as.common.messages.ChangePasswordRequest;
import com.as.common.messages.SuperUserPasswordRequest;
import com.as.common.utils.ActionCallback;

/**
 * Asks for the old password, a new password and its confirmation, checks them, and hands the
 * result to its {@link ActionCallback} (option 1 = confirmed, 0 = cancelled); the callback sends
 * the change to the server. Built with the login password the old password is checked against it
 * here; built with a null password (super-user password) the server checks it. While open it
 * listens under "ChangePassword" (or "SuperUserPassword") for the server's outcome: a refusal is
 * shown and the dialog stays, a change done is shown and the dialog closes.
 */
public final class PasswordChangeDialog extends javax.swing.JDialog {

    /** Option handed to the callback when the change is confirmed. */
    static final int CONFIRMED = 1;

    /** Option handed to the callback when the dialog is cancelled. */
    static final int CANCELLED = 0;

    /**
     * Null when the server checks the old password; otherwise the old password typed must equal
     * it.
     */
    private final String currentPassword;

    /** The key the server's outcome comes under. */
    private final String responseKey;

    /**
     * While this is null, OK just closes the dialog and Cancel closes without telling anyone.
     */
    private ActionCallback callback;

    /**
     * Builds the modal dialog for the given user.
     * @param owner window the dialog is centred on
     * @param userName login name shown at the top
     * @param currentPassword the password the old one must match, or null when the server checks it
     */
    public PasswordChangeDialog(Component owner, String userName, String currentPassword) {
        // The modal dialog is tied to the owner's frame. If the owner is in no frame, the cast
        // gives null and the dialog has no owner.
        super(owner instanceof Frame ? (Frame) owner
                : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, owner), true);
        this.currentPassword = currentPassword;
        // A null password marks the super-user change, whose outcome arrives under its own key.
        this.responseKey = currentPassword == null ? "SuperUserPassword" : "ChangePassword";
        // The fields must exist before the user name is set and the keys are registered.
        initComponents();
        userNameField.setText(userName);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Ctrl+S submits and Ctrl+W cancels, as in the other dialogs of the client.
        okButton.registerKeyboardAction(new PasswordChangeDialogActionBridgeC(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes to the same handler as Cancel, so the callback hears CANCELLED either way.
        cancelButton.registerKeyboardAction(new PasswordChangeDialogActionBridgeB(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Runs after pack in initComponents, so the centring uses the final size.
        setLocationRelativeTo(owner);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                // The dialog listens only while it is open, so one never shown or already closed
                // gets no outcome.
                AppContext.getInstance().addListener(responseKey, PasswordChangeDialog.this);
            }

            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                // Removed on close, after dispose, so a later outcome does not reach a dialog that
                // is gone.
                AppContext.getInstance().removeListener(responseKey, PasswordChangeDialog.this);
            }
        });
    }

    /** The server's outcome of the own password change (message null when done). */
    public void setResponse(ChangePasswordRequest outcome) {
        // A null message means the change was done; anything else is the refusal text.
        showOutcome(outcome.getMessage());
    }

    /** The server's outcome of the super-user password change (message null when done). */
    public void setResponse(SuperUserPasswordRequest outcome) {
        showOutcome(outcome.getMessage());
    }

    private void showOutcome(String refusal) {
        // Re-enabled in both cases: OK was disabled while waiting, and after a refusal the user
        // may try again.
        okButton.setEnabled(true);
        if (refusal != null) {
            MessageDialogs.showError(this, refusal);
            return;
        }
        MessageDialogs.showInfo(this, "Password changed successfully.");
        // The typed passwords are cleared before closing so they do not stay in the fields.
        clearFields();
        dispose();
    }

    /** The callback told how the dialog was closed. */
    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public String getOldPassword() {
        // Each call builds a new String from the field's characters; an empty field gives an empty
        // string.
        return new String(oldPasswordField.getPassword());
    }

    public String getNewPassword() {
        return new String(newPasswordField.getPassword());
    }

    public String getConfirmPassword() {
        return new String(confirmPasswordField.getPassword());
    }

    /**
     * Checks the three passwords; returns the message to show, or null when they are acceptable.
     * The old password must be given (and match the current one when that is known), the new one
     * must be given and equal its confirmation.
     */
    static String validate(char[] oldPassword, char[] newPassword, char[] confirmPassword, String currentPassword) {
        // The checks run in this order and only the first failure is reported. For example, an
        // empty old password is reported even when the new two differ.
        if (oldPassword.length == 0) {
            return "Old password cannot be left empty";
        }
        // The old password is compared only when the current one is known; with null, the server
        // decides.
        if (currentPassword != null && !currentPassword.equals(new String(oldPassword))) {
            return "Old password is not correct";
        }
        if (newPassword.length == 0) {
            return "New password cannot be left empty";
        }
        // Compares contents, not array identity. An empty confirmation with a non-empty new
        // password fails here.
        if (!Arrays.equals(newPassword, confirmPassword)) {
            return "New password and confirm password do not match";
        }
        return null;
    }

    /** Enter in a password field moves on to the next control. */
    void handleAction(ActionEvent evt) {
        ((Component) evt.getSource()).transferFocus();
    }

    /**
     * OK (and Enter in the confirm field): checks the input and tells the callback, which sends it;
     * the dialog waits for the server's outcome. Without a callback it just closes.
     */
    void okButtonActionPerformed(ActionEvent evt) {
        // The fields are read afresh on each press, so edits made after a refusal are checked
        // again.
        String error = validate(oldPasswordField.getPassword(), newPasswordField.getPassword(),
                confirmPasswordField.getPassword(), currentPassword);
        if (error != null) {
            MessageDialogs.showError(this, error);
            return;
        }
        if (callback != null) {
            // OK stays disabled until showOutcome, so the change cannot be sent twice while the
            // server answers.
            callback.onResult(CONFIRMED);
            okButton.setEnabled(false);
            return;
        }
        // With no callback nothing is sent, so the dialog can close at once.
        clearFields();
        dispose();
    }

    /** Cancel: tells the callback and closes without sending anything. */
    void cancelButtonActionPerformed(ActionEvent evt) {
        // The callback hears CANCELLED before the fields are cleared.
        if (callback != null) {
            callback.onResult(CANCELLED);
        }
        clearFields();
        dispose();
    }

    private void clearFields() {
        oldPasswordField.setText("");
        newPasswordField.setText("");
        confirmPasswordField.setText("");
    }

    /**
     * Builds every field. It runs once, from the constructor, before any field is used.
     */
    private void initComponents() {
        formPanel = new javax.swing.JPanel();
        userNameLabel = new javax.swing.JLabel();
        userNameField = new javax.swing.JTextField();
        oldPasswordLabel = new javax.swing.JLabel();
        oldPasswordField = new javax.swing.JPasswordField();
        newPasswordLabel = new javax.swing.JLabel();
        newPasswordField = new javax.swing.JPasswordField();
        confirmPasswordLabel = new javax.swing.JLabel();
        confirmPasswordField = new javax.swing.JPasswordField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        setResizable(false);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Change Password",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", 1, 12)));

        userNameLabel.setText("User Name");
        // Read-only: the user name is fixed when the dialog is built.
        userNameField.setEditable(false);
        // Enter in the user name field does nothing.
        userNameField.addActionListener(new PasswordChangeDialogActionNoop(this));

        // The confirm field uses 'f', because 'c' belongs to Cancel.
        oldPasswordLabel.setDisplayedMnemonic('o');
        oldPasswordLabel.setLabelFor(oldPasswordField);
        oldPasswordLabel.setText("Old Password");
        oldPasswordField.addActionListener(new ActionForwarder4(this));

        newPasswordLabel.setDisplayedMnemonic('n');
        newPasswordLabel.setLabelFor(newPasswordField);
        newPasswordLabel.setText("New Password");
        newPasswordField.addActionListener(new ActionForwarder4(this));

        confirmPasswordLabel.setDisplayedMnemonic('f');
        confirmPasswordLabel.setLabelFor(confirmPasswordField);
        confirmPasswordLabel.setText("Confirm Password");
        // Enter in the confirm field submits, the same as OK.
        confirmPasswordField.addActionListener(new PasswordChangeDialogActionBridgeA(this));

        // The 's' mnemonic matches the Ctrl+S shortcut registered in the constructor.
        okButton.setMnemonic('s');
        okButton.setText("Submit");
        okButton.addActionListener(new PasswordChangeDialogActionBridgeA(this));

        cancelButton.setMnemonic('c');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new PasswordChangeDialogActionBridgeB(this));

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(userNameLabel)
                    .addComponent(oldPasswordLabel)
                    .addComponent(newPasswordLabel)
                    .addComponent(confirmPasswordLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(userNameField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(oldPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(confirmPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(userNameLabel)
                    .addComponent(userNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(oldPasswordLabel)
                    .addComponent(oldPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(newPasswordLabel)
                    .addComponent(newPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(confirmPasswordLabel)
                    .addComponent(confirmPasswordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // pack sizes the dialog from the layout, and setResizable(false) keeps it at that size.
        pack();
    }

    private javax.swing.JPanel formPanel;
    private javax.swing.JLabel userNameLabel;
    private javax.swing.JTextField userNameField;
    private javax.swing.JLabel oldPasswordLabel;
    private javax.swing.JPasswordField oldPasswordField;
    private javax.swing.JLabel newPasswordLabel;
    private javax.swing.JPasswordField newPasswordField;
    private javax.swing.JLabel confirmPasswordLabel;
    private javax.swing.JPasswordField confirmPasswordField;
    private javax.swing.JButton okButton;
    private javax.swing.JButton cancelButton;
}
