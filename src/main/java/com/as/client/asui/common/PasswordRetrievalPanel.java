/*
 * Swing form that gathers a company name, actual name, login name, two mobile numbers and a
 * password, then sends them as a ConfigRequest through the AppContext. initComponents builds the
 * fields and lays them out with GroupLayout. It also wires focus handlers that select a field's
 * whole text and binds Ctrl+S to submit and Ctrl+W to cancel. Submitting copies only non-blank
 * fields into the request, refuses to send without a password, and then disables Submit through
 * activate(false). A confirmed cancel re-enables Submit, clears the text inputs and disposes the
 * RetrievalDialog given to the constructor.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import com.as.common.messages.ConfigRequest;

public final class PasswordRetrievalPanel extends JPanel {

    /**
     * Creates the password retrieval form.
     */
    public PasswordRetrievalPanel(AppContext controller, RetrievalDialog dialog) {
        // Both references are stored before initComponents runs, so the submit and cancel handlers
        // wired there can always reach them.
        this.controller = controller;
        this.dialog = dialog;
        initComponents();

    }

    /**
     * Builds the form's components, layout and keyboard shortcuts.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Every component is created before any listener or layout call, because the code below
        // refers to all of them.
        formPanel = new JPanel();
        actualNameLabel = new JLabel();
        actualNameField = new JTextField();
        mobile1Field = new JTextField();
        mobile2Field = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        authenticateLabel = new JLabel();
        companyNameLabel = new JLabel();
        companyNameField = new JTextField();
        loginNameLabel = new JLabel();
        loginNameField = new JTextField();
        passwordField = new JPasswordField();
        changePasswordBox = new JCheckBox();
        changeSuperPassBox = new JCheckBox();
        mobile1Label = new JLabel();
        mobile2Label = new JLabel();
        infoField = new JTextField();

        // Font style 1 is Font.BOLD, so the border title is drawn in 14-point bold Tahoma in dark
        // blue.
        formPanel.setBorder(BorderFactory.createTitledBorder(null, "Password Retrival form", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        formPanel.setToolTipText("");

        actualNameLabel.setText("Actual Name ");

        // The focus listeners on the actual name, mobile, company name and login name fields each
        // select the whole text on focus, so typing replaces the old value instead of appending to
        // it.
        actualNameField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                actualNameFieldFocusGained(evt);
            }
        });

        mobile1Field.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                mobile1FieldFocusGained(evt);
            }
        });

        mobile2Field.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                mobile2FieldFocusGained(evt);
            }
        });

        submitButton.setText("Submit");
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        authenticateLabel.setText("Authenticate");

        companyNameLabel.setText("Company Name **");

        companyNameField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                companyNameFieldFocusGained(evt);
            }
        });

        loginNameLabel.setText("Login Name **");

        loginNameField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loginNameFieldActionPerformed(evt);
            }
        });
        loginNameField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                loginNameFieldFocusGained(evt);
            }
        });

        passwordField.setBackground(new Color(204, 255, 255));

        changePasswordBox.setText("Change Password");
        changePasswordBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                changePasswordBoxActionPerformed(evt);
            }
        });

        changeSuperPassBox.setText("Change Super Pass");
        changeSuperPassBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                changeSuperPassBoxActionPerformed(evt);
            }
        });

        mobile1Label.setText("Mobile -1 ");

        mobile2Label.setText("Mobile - 2");

        // The info field is read-only. Its text is set from ClientUtils.generateKey at the end of
        // initComponents, and submit never copies it into the request.
        infoField.setEditable(false);
        infoField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                infoFieldActionPerformed(evt);
            }
        });

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // Horizontally, a column of labels and, after a 59-pixel gap, a column of fields share one
        // block. Below it come right-aligned rows for the two check boxes, for the Authenticate
        // label with the password field, and for the info field with Submit and Cancel.
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(actualNameLabel).addComponent(companyNameLabel, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE).addComponent(loginNameLabel).addComponent(mobile1Label).addComponent(mobile2Label)).addGap(59, 59, 59).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(actualNameField, GroupLayout.Alignment.LEADING).addComponent(companyNameField, GroupLayout.Alignment.LEADING).addComponent(loginNameField, GroupLayout.Alignment.LEADING).addComponent(mobile1Field, GroupLayout.Alignment.LEADING).addComponent(mobile2Field, GroupLayout.Alignment.LEADING))).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(changePasswordBox, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE).addGap(36, 36, 36).addComponent(changeSuperPassBox, GroupLayout.PREFERRED_SIZE, 177, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addComponent(authenticateLabel).addGap(33, 33, 33).addComponent(passwordField)).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addComponent(infoField).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton))).addContainerGap()));
        // The vertical group sets the top-to-bottom order: company name first, then actual name,
        // login name and the two mobiles. A 20-pixel gap follows, then the check boxes, the
        // password row and, after 18 more pixels, the info field with the buttons.
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(companyNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(companyNameLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(actualNameLabel).addComponent(actualNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(loginNameLabel).addComponent(loginNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(mobile1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(mobile1Label)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(mobile2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(mobile2Label)).addGap(20, 20, 20).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(changeSuperPassBox, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE).addComponent(changePasswordBox, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(authenticateLabel)).addGap(18, 18, 18).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton).addComponent(submitButton).addComponent(infoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The form panel stretches to the full width of this panel but keeps its preferred height.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

        // WHEN_IN_FOCUSED_WINDOW lets Ctrl+S and Ctrl+W reach submit and cancel from any component
        // in the window, not only when a button has focus. Both keys call the same handlers as the
        // buttons.
        KeyStroke ss = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        submitButton.registerKeyboardAction(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        }, ss, WHEN_IN_FOCUSED_WINDOW);

        KeyStroke cc = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        cancelButton.registerKeyboardAction(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        }, cc, WHEN_IN_FOCUSED_WINDOW);
        // This runs last, after layout; the generated value is only shown to the user and never
        // read back by this class.
        infoField.setText(ClientUtils.generateKey());
    }// </editor-fold>//GEN-END:initComponents

    private void loginNameFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_loginNameFieldActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_loginNameFieldActionPerformed

    private void infoFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_infoFieldActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_infoFieldActionPerformed

    private void actualNameFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_actualNameFieldFocusGained
        actualNameField.selectAll();
    }//GEN-LAST:event_actualNameFieldFocusGained

    private void companyNameFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_companyNameFieldFocusGained
        companyNameField.selectAll();
    }//GEN-LAST:event_companyNameFieldFocusGained

    private void mobile1FieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_mobile1FieldFocusGained
        mobile1Field.selectAll();
    }//GEN-LAST:event_mobile1FieldFocusGained

    private void mobile2FieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_mobile2FieldFocusGained
        mobile2Field.selectAll();
    }//GEN-LAST:event_mobile2FieldFocusGained

    private void loginNameFieldFocusGained(FocusEvent evt) {//GEN-FIRST:event_loginNameFieldFocusGained
        loginNameField.selectAll();
    }//GEN-LAST:event_loginNameFieldFocusGained

    private void changePasswordBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_changePasswordBoxActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_changePasswordBoxActionPerformed

    private void submitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        // A field that is blank or holds only spaces is never set on the request. Non-blank text
        // is sent untrimmed, so " Acme " arrives as " Acme ", not "Acme".
        ConfigRequest configRqst = new ConfigRequest();
        if (actualNameField.getText().trim().length() != 0) {
            configRqst.setUserName(actualNameField.getText());
        }
        if (companyNameField.getText().trim().length() != 0) {
            configRqst.setCompanyName(companyNameField.getText());
        }
        if (loginNameField.getText().trim().length() != 0) {
            configRqst.setLoginName(loginNameField.getText());
        }

        if (mobile1Field.getText().trim().length() != 0) {
            configRqst.setMobile1(mobile1Field.getText());
        }
        if (mobile2Field.getText().trim().length() != 0) {
            configRqst.setMobile2(mobile2Field.getText());
        }

        // The password is checked only after the other fields are copied but before anything is
        // sent. When it is blank, the user is told, focus and selection move to the password
        // field, and the partly filled request is dropped.
        if (passwordField.getText().trim().length() == 0) {
            MessageDialogs.showInfo(this, "Authenticate Yourself.");
            passwordField.requestFocus();
            passwordField.selectAll();
            return;
        }
        configRqst.setPassword(passwordField.getText());
        // Both check box states go into every request, even when no optional field was filled.
        configRqst.setChangePassword(changePasswordBox.isSelected());
        configRqst.setChangeSuperPass(changeSuperPassBox.isSelected());
        controller.sendRequest(configRqst);
        // After sending, Submit is disabled so the button cannot send a second request; a
        // confirmed cancel calls activate(true) to re-enable it. Focus returns to the actual name
        // field.
        activate(false);
    }//GEN-LAST:event_submitButtonActionPerformed

    private void changeSuperPassBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_changeSuperPassBoxActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_changeSuperPassBoxActionPerformed

    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        final int result;
        // Only a result of 0 from askConfirmation closes the form; any other result leaves the
        // fields and the dialog as they were.
        if ((result = MessageDialogs.askConfirmation(this.getParent(), "Do you want to close this form", "Cancel")) == 0) {
            // Submit is re-enabled before closing, so the panel is usable if it is shown again.
            activate(true);
            final PasswordRetrievalPanel loginPanel = this;
            // All six text inputs, the password included, are cleared. The check boxes and the
            // info field keep their state when the dialog is disposed.
            loginPanel.companyNameField.setText("");
            loginPanel.actualNameField.setText("");
            loginPanel.loginNameField.setText("");
            loginPanel.mobile1Field.setText("");
            loginPanel.mobile2Field.setText("");
            loginPanel.passwordField.setText("");
            dialog.dispose();
        }
    }//GEN-LAST:event_cancelButtonActionPerformed
    // Variables declaration//GEN-BEGIN:variables
    JTextField actualNameField;
    /**
     * Labels, buttons, the info field and the form panel are private. The input fields and check
     * boxes have no modifier, so other classes in this package can read or fill them directly.
     */
    private JLabel actualNameLabel;
    private JLabel authenticateLabel;
    JCheckBox changePasswordBox;
    JCheckBox changeSuperPassBox;
    private JButton cancelButton;
    JTextField companyNameField;
    private JLabel companyNameLabel;
    private JPanel formPanel;
    private JTextField infoField;
    JTextField loginNameField;
    private JLabel loginNameLabel;
    JTextField mobile1Field;
    private JLabel mobile1Label;
    JTextField mobile2Field;
    private JLabel mobile2Label;
    JPasswordField passwordField;
    private JButton submitButton;
    // End of variables declaration//GEN-END:variables
    AppContext controller;
    /**
     * The controller receives the ConfigRequest on submit, and the dialog is disposed on a
     * confirmed cancel. The constructor is the only place in this class that sets either one.
     */
    RetrievalDialog dialog;

    /**
     * flag only sets whether Submit is enabled; in both cases focus moves to the actual name field
     * and its text is selected.
     */
    public final void activate(boolean flag) {
        submitButton.setEnabled(flag);
        actualNameField.requestFocus();
        actualNameField.selectAll();
    }

    /**
     * contactName fills the login name field, not the actual name field. The company name, actual
     * name and password fields are left as they are.
     */
    public final void setContactFields(String contactName, String mob1, String mob2) {
        loginNameField.setText(contactName);
        mobile1Field.setText(mob1);
        mobile2Field.setText(mob2);
    }
}
