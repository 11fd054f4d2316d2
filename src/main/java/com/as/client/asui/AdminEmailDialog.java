/*
 * Modal Swing dialog that collects one email address and, once the address passes two checks,
 * wraps it in an EmailMessage and hands it to the shared AppContext to send. The constructor
 * builds the components, lays them out with GroupLayout, centres the window, and wires both the
 * submit button and Ctrl+S to listener objects that receive this dialog. submitActionPerformed is
 * static and takes the dialog as an argument. It reads emailField and controller from that
 * argument, which is why those two fields are package-visible rather than private.
 */
package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.InputValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.EmailMessage;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class AdminEmailDialog extends javax.swing.JDialog {

    private JButton submitButton;
    private JLabel emailLabel;
    private JPanel buttonPanel;
    JTextField emailField;
    /**
     * Taken from the AppContext singleton when the dialog is built; submitActionPerformed sends
     * the finished message through it.
     */
    AppContext controller = AppContext.getInstance();

    public AdminEmailDialog(java.awt.Frame parent, boolean modal) {
        // The superclass always gets true, so the dialog is modal whatever value the caller passes
        // for modal.
        super(parent, true);
        buttonPanel = new JPanel();
        emailLabel = new javax.swing.JLabel();
        emailField = new javax.swing.JTextField();
        submitButton = new javax.swing.JButton();
        // The window close button does nothing; the dialog goes away only through dispose, which
        // submitActionPerformed calls after a successful send.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        buttonPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(AdminEmailDialog.class, "AdminEmailDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Aharoni", 1, 13), new java.awt.Color(0, 51, 204))); // NOI18N
        emailLabel.setText(org.openide.util.NbBundle.getMessage(AdminEmailDialog.class, "AdminEmailDialog.jLabel1.text")); // NOI18N
        emailField.setText(org.openide.util.NbBundle.getMessage(AdminEmailDialog.class, "AdminEmailDialog.txtemail.text")); // NOI18N
        submitButton.setText(org.openide.util.NbBundle.getMessage(AdminEmailDialog.class, "AdminEmailDialog.btnSubmit.text")); // NOI18N
        // Button clicks go to an ActionFormListener constructed with this dialog, so the listener
        // can reach the dialog's fields.
        submitButton.addActionListener(new ActionFormListener(this));
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addComponent(emailLabel).addGap(18, 18, 18).addComponent(emailField, javax.swing.GroupLayout.PREFERRED_SIZE, 177, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(submitButton).addGap(27, 27, 27)))));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(emailField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(emailLabel)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(submitButton).addGap(5, 5, 5)));
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        // pack must run before the centring call, because getCenteredLocation works from getSize,
        // and the size is only final after packing.
        pack();
        setTitle("Email  www.LedgerHub.example");
        Point p = WindowPlacement.getCenteredLocation(this.getSize());
        setLocation(p);
        // Ctrl+S is registered with WHEN_IN_FOCUSED_WINDOW, so it fires while any component in the
        // dialog has focus, not only while the button does.
        final KeyStroke keyCtrlS = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionFormListenerB listenerCtrlS = new ActionFormListenerB(this);
        submitButton.registerKeyboardAction(listenerCtrlS, keyCtrlS, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    // validates the entered address and sends it to the server
    static void submitActionPerformed(AdminEmailDialog dialog, ActionEvent event) {
        // Trimming first means whitespace-only input, such as three spaces, counts as empty and
        // triggers the prompt.
        if (dialog.emailField.getText().trim().length() == 0 && dialog.emailField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(dialog, "Please enter Email  Address");
            // Focus returns to the field and its text is selected, so the user can type over the
            // rejected entry at once.
            dialog.emailField.requestFocus();
            dialog.emailField.selectAll();
            return;
        }
        // The validator receives the field itself rather than its text.
        if (!InputValidator.getInstance().isValidEmail(dialog.emailField)) {
            MessageDialogs.showMessage(dialog, "Enter valid Email address");
            dialog.emailField.requestFocus();
            dialog.emailField.selectAll();
            return;
        }
        EmailMessage message = new EmailMessage();
        message.setEmail(dialog.emailField.getText().trim());
        message.setMessageType(1089L);
        dialog.controller.sendMessage(message);
        // Disposal happens only on this success path; each early return leaves the dialog open for
        // another try.
        dialog.dispose();
    }

}
