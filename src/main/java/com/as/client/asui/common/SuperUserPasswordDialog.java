/*
 * Modal password prompt over the main frame, with two flows chosen by setTargetId. With -1, the
 * typed password is checked against the current user's password in AppContext; on a match,
 * ScreenLockTimer restarts and the dialog closes. With any other id and user type "A", the
 * password is sent to the server as an "SPass" PasswordMessage after the dialog registers itself,
 * and the dialog closes at once. Submit and Ctrl+S run the same steps. Exit and Ctrl+W either
 * close the dialog or shut down the whole application, depending on the button text and the
 * verified flag.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

import org.openide.LifecycleManager;

import com.as.common.messages.PasswordMessage;

public final class SuperUserPasswordDialog extends javax.swing.JDialog
{

    /**
     * Read by initComponents, so the constructor must set it before calling initComponents.
     */
    private boolean undecorated;
    AppContext app;
    /**
     * -1 selects the local re-confirm flow. It stays 0 until setTargetId is called, and 0 takes
     * the server path.
     */
    long targetId;
    /**
     * Only when this is true and the cancel button reads "Exit" does cancelling close the dialog
     * instead of the application.
     */
    boolean verified;
    /**
     * When non-empty, the outgoing message gets the "Token" key.
     */
    String token;
    public SuperUserPasswordDialog(AppContext app, boolean undecorated)
    {
        // The second argument makes the dialog modal, so it blocks input to the main frame while
        // it is shown.
        super(app.getMainFrame(),true);
        this.app = app;
        this.undecorated = undecorated;
        initComponents();
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // The return only skips clearing the field. DISPOSE_ON_CLOSE still disposes the
                // window after this listener runs.
                if(targetId == -1)
                return;
                clearPassword();
                dispose();
            }
        });

        // Ctrl+S works from anywhere in the focused dialog and runs the same steps as the Submit
        // button's listener, so a change to one must be repeated in the other.
        KeyStroke KeyStrokeS = KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK);
        ActionListener showShortcut = new ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {

                // The empty check runs before trimming, so a field of only spaces passes here and
                // is compared or sent as the trimmed empty string.
                if(passwordField.getText().length() == 0)
                {
                    MessageDialogs.showError(SuperUserPasswordDialog.this,"Password cannot be left empty ");
                    passwordField.selectAll();
                    passwordField.requestFocus();
                    return;
                }
                if(targetId == -1)
                {
                    // On a mismatch, the field is cleared and the dialog stays open for another
                    // try.
                    if(!passwordField.getText().trim().equals(AppContext.getInstance().getCurrentUser().getPassword()))
                    {
                        MessageDialogs.showError(SuperUserPasswordDialog.this,"Authentication Fail");
                        passwordField.setText("");
                        passwordField.requestFocus();
                        return;
                    }
                    ScreenLockTimer.start();
                    dispose();
                }
                else if( app.getUserType().equals("A"))
                {
                    PasswordMessage payload = new PasswordMessage();
                    payload.setPassword(passwordField.getText().trim());
                    payload.setType("SPass");
                    if(token != null && !token.isEmpty())
                    payload.setMsg_key("Token");
                    // The answer opens what this check was for (AppContext.passwordVerified).
                    app.registerDialog("SuperUserPassword", SuperUserPasswordDialog.this);
                    // The dialog is registered under "SuperUserPassword" before sending, so it can
                    // already be found when the reply is handled.
                    app.send(payload);
                    dispose();
                }
            }
        };
        submitButton.registerKeyboardAction(showShortcut, KeyStrokeS, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke KeyStrokeW = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
        ActionListener exitShortcut = new ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // setTargetId(-1) renames the button "Cancel", so in the re-confirm flow this
                // shortcut always exits the application.
                if(cancelButton.getText().equals("Exit") && verified == true )
                {
                    clearPassword();
                    dispose();
                    return;
                }
                LifecycleManager.getDefault().exit();
            }
        }; cancelButton.registerKeyboardAction(exitShortcut, KeyStrokeW, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void setToken(String token)
    {
        this.token = token;
    }
    /**
     * Empties the field and leaves Submit enabled, ready for reuse after the dialog closes.
     */
    void clearPassword()
    {
        passwordField.setText("");
        boolean b=true;
        submitButton.setEnabled(b);
    }

    /**
     * Call before showing the dialog, because the labels and border set here are what the user
     * sees.
     */
    public void setTargetId(long uid)
    {
        this.targetId = uid;

        // The re-confirm flow relabels the prompt, swaps the border for AppContext's "Confirm
        // Password" border, and turns Exit into Cancel.
        if(uid == -1)
        {
            cancelButton.setText("Cancel");
            passwordLabel.setText("Password");
            formPanel.setBorder(AppContext.getInstance().createBorder("Confirm Password"));
           return;
        }

        // User types "O" and "M" get user-password wording. Type "A" and any other type keep the
        // super-user wording set in initComponents.
        if(app.getUserType().equals("O") || app.getUserType().equals("M"))
        {
            passwordLabel.setText("Enter Password ");
            formPanel.setBorder(BorderFactory.createTitledBorder(null, "Confirm User Password", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma",1,12)));
        }
    }

    public void setVerified(boolean verified)
    {
        this.verified = verified;
    }


    @SuppressWarnings("unchecked")
    
    private void initComponents()
    {

        formPanel = new javax.swing.JPanel();
        passwordLabel = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseDragged(MouseEvent e)
           {
           }
       });
       formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Confirm Super User Password", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12)));
       // setUndecorated is only allowed while the dialog is not displayable, so this must stay
       // before pack() below.
       setUndecorated(undecorated);

       passwordLabel.setDisplayedMnemonic('p');
       passwordLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
       // Alt+P, the label's mnemonic, moves focus to the password field.
       passwordLabel.setLabelFor(passwordField);
       passwordLabel.setText("Enter Super User Password");

        passwordField.addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent fe)
            {
                // Selecting everything on focus means the next keystrokes replace the old text.
                passwordField.selectAll();
            }
        });

       submitButton.setMnemonic('s');
       submitButton.setText("Submit");
       // The same steps as the Ctrl+S action built in the constructor.
       submitButton.addActionListener(new java.awt.event.ActionListener()
       {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {

                if(passwordField.getText().length() == 0)
                {
                    MessageDialogs.showError(SuperUserPasswordDialog.this,"Password cannot be left empty ");
                    passwordField.selectAll();
                    passwordField.requestFocus();
                    return;
                }
                if(targetId == -1)
                {
                    if(!passwordField.getText().trim().equals(AppContext.getInstance().getCurrentUser().getPassword()))
                    {
                        MessageDialogs.showError(SuperUserPasswordDialog.this,"Authentication Fail");
                        passwordField.setText("");
                        passwordField.requestFocus();
                        return;
                    }
                    ScreenLockTimer.start();
                    dispose();
                }
                else if( app.getUserType().equals("A"))
                {
                    PasswordMessage payload = new PasswordMessage();
                    payload.setPassword(passwordField.getText().trim());
                    payload.setType("SPass");
                    if(token != null && !token.isEmpty())
                    payload.setMsg_key("Token");
                    // The answer opens what this check was for (AppContext.passwordVerified).
                    app.registerDialog("SuperUserPassword", SuperUserPasswordDialog.this);
                    app.send(payload);
                    dispose();
                }
            }
        });

        cancelButton.setMnemonic('c');
        cancelButton.setText("Exit");
        // In the re-confirm flow, or when verified is false, clicking this exits the application.
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                if(cancelButton.getText().equals("Exit") && verified == true )
                {
                    clearPassword();
                    dispose();
                    return;
                }
                LifecycleManager.getDefault().exit();
            }
        });

        // The field is fixed at 176 pixels and the buttons at 86 and 84. The flexible container
        // gaps center the group in the panel.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(passwordLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(submitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(passwordLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addContainerGap(14, Short.MAX_VALUE))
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
        pack();

        // Pressing Enter anywhere in the dialog triggers Submit.
        getRootPane().setDefaultButton(submitButton);
    }


    private javax.swing.JPanel formPanel;
    private javax.swing.JLabel passwordLabel;
    JButton cancelButton;
    private javax.swing.JButton submitButton;
    JPasswordField passwordField;
}
