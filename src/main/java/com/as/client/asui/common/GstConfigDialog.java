/*
 * Shows a non-modal dialog that collects a user name and password for one of three configurations
 * and sends them to the server as a ConfigRequest. getInstance creates a single shared dialog,
 * fills it from the cached GST settings and shows it at once. setMode may then switch it to e-way
 * bill or e-invoice mode, which reloads the fields from that mode's cached settings and hides the
 * return type choice. Submit checks the fields, builds the request for the current mode, sends it
 * and disposes the dialog, while cancel asks for confirmation first. Clicks and the Ctrl+S and
 * Ctrl+W shortcuts reach these two handlers through small listener classes, and disposing the
 * window clears the shared instance.
 */
package com.as.client.asui.common;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import com.as.common.messages.ConfigRequest;

public class GstConfigDialog extends javax.swing.JDialog {

    /**
     * Kept from the first getInstance call and used only as the parent of the cancel confirmation
     * box.
     */
    AppContext app ;
    /**
     * Null until setMode is called; null or any value other than the two known mode strings sends
     * submit down the GST configuration path.
     */
    String mode; 
    /**
     * Package-visible so that the cancel handler and WindowCloseListener2 can clear it after
     * disposal; while it is non-null, getInstance returns it and ignores its argument.
     */
    static GstConfigDialog instance=null;
      /**
       * Builds the dialog on the first call or after the instance was cleared, and otherwise
       * returns the existing one, which may already be showing and may still be in a mode set
       * earlier.
       */
      public static GstConfigDialog getInstance(AppContext app) {
        if (instance == null) {
            instance = new GstConfigDialog(app);
        }
        return instance;
    }
    
    /**
     * The owner frame comes from AppContext.current(), not from the app argument.
     */
    private GstConfigDialog(AppContext app) {
    super(AppContext.current().getFrame());
        this.app = app;
        // Must run first, because it creates every component the following lines use; the bundle
        // texts it sets are then overwritten by the saved settings.
        initComponents();
        this.userNameField.setText(DataCache.getInstance().getGstSettings().getUserName());
        this.passwordField.setText(DataCache.getInstance().getGstSettings().getPassword());
        CrossTabUtil.reset();
        ArrayList<String> field = new ArrayList<String>();
        field.add("Monthly");
        field.add("Quaterly");
        // These labels must match the strings that submitButtonActionPerformed compares, since
        // those comparisons turn the selection into the rows value 1 or 2.
        this.returnTypeCombo.setOptions(field);
        CrossTabUtil.reset();
        // Reselects the saved return type by turning the stored rows number back into a label
        // through CrossTabUtil.rowsToLabel.
        this.returnTypeCombo.setSelected(CrossTabUtil.rowsToLabel(DataCache.getInstance().getGstSettings().getRows()));
        // The remaining-count row is hidden in the default GST mode, and setMode shows it for the
        // e-way bill and e-invoice modes.
        this.ewayLeftField.setVisible(false);
        this.ewayLeftField.setEnabled(false);
        this.ewayLeftLabel.setVisible(false);
        // The dialog has an owner but no modality, so showing it here returns at once and the
        // placement, title and shortcut setup below still run; placement uses the size computed by
        // pack in initComponents.
        GstConfigDialog.this.setVisible(true);
        GstConfigDialog.this.setLocation(WindowPlacement.locate(getSize()));
        GstConfigDialog.this.setResizable(false);
        GstConfigDialog.this.setTitle("GST Configurations www.bookkeeper.example");
        
        //Feature for Creating Shortcut
        KeyStroke keyStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        final SubmitKeyListener3 submitKeyListener1 = new SubmitKeyListener3(this);
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire whichever component in the dialog has focus;
        // SubmitKeyListener3 asks for focus on the button and then runs the same submit handler as
        // a click.
        GstConfigDialog.this.submitButton.registerKeyboardAction(submitKeyListener1, keyStroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke keyStroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        final CancelKeyListener3 cancelKeyListener1 = new CancelKeyListener3(this);
        // Ctrl+W likewise goes through CancelKeyListener3, so the shortcut still asks for
        // confirmation before closing.
        GstConfigDialog.this.cancelButton.registerKeyboardAction(cancelKeyListener1, keyStroke2, JComponent.WHEN_IN_FOCUSED_WINDOW);
       
          // Clears the shared instance whenever the window is disposed: by submit, by a confirmed
          // cancel, or by the title-bar close, since the close operation is DISPOSE_ON_CLOSE.
          addWindowListener(new WindowCloseListener2(this));   
  
    }    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        configPanel = new javax.swing.JPanel();
        userLabel = new javax.swing.JLabel();
        userNameField = new javax.swing.JTextField();
        passwordLabel = new javax.swing.JLabel();
        passwordField = new javax.swing.JPasswordField();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        returnTypeCombo = new SelectionBox();
        returnTypeLabel = new javax.swing.JLabel();
        ewayLeftLabel = new javax.swing.JLabel();
        ewayLeftField = new javax.swing.JTextField();

        // A title-bar close disposes at once, without the confirmation that the cancel button asks
        // for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        configPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        userLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.jLabel1.text")); // NOI18N

        userNameField.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.txtUserName.text")); // NOI18N

        passwordLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.jLabel2.text")); // NOI18N

        passwordField.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.txtPassword.text")); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.btnSubmit.text")); // NOI18N
        // Button clicks reach the package-visible handlers through listener classes that each hold
        // a reference to this dialog.
        submitButton.addActionListener(new SubmitListener5(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelListener4(this));

        returnTypeLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.jLabel3.text")); // NOI18N

        ewayLeftLabel.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.lblEWayLeft.text")); // NOI18N

        ewayLeftField.setText(org.openide.util.NbBundle.getMessage(GstConfigDialog.class, "GstConfigurationDialog.txtEwayLeft.text")); // NOI18N

        javax.swing.GroupLayout configPanelLayout = new javax.swing.GroupLayout(configPanel);
        configPanel.setLayout(configPanelLayout);
        // Labels sit in a left column with their fields to the right; the last block places the
        // return type and remaining-count labels in one column, and the buttons, combo and
        // remaining-count field in the next.
        configPanelLayout.setHorizontalGroup(
            configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(configPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(configPanelLayout.createSequentialGroup()
                        .addComponent(userLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(userNameField, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(configPanelLayout.createSequentialGroup()
                        .addComponent(passwordLabel)
                        .addGap(32, 32, 32)
                        .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(configPanelLayout.createSequentialGroup()
                        .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(returnTypeLabel)
                            .addComponent(ewayLeftLabel))
                        .addGap(18, 18, 18)
                        .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(configPanelLayout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(returnTypeCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(ewayLeftField))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Rows run from the top as user name, password, return type, remaining count and then the
        // two buttons; GroupLayout skips invisible components by default, so a hidden row gives up
        // its space after the next pack.
        configPanelLayout.setVerticalGroup(
            configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(configPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(userLabel)
                    .addComponent(userNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(passwordLabel)
                    .addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(returnTypeCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(returnTypeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ewayLeftField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(configPanelLayout.createSequentialGroup()
                        .addComponent(ewayLeftLabel)
                        .addGap(6, 6, 6)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 13, Short.MAX_VALUE)
                .addGroup(configPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(configPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(configPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to the layout, and the constructor places the window using this size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // Only a Yes answer closes the dialog; any other answer, including closing the
        // confirmation box, leaves it open with its contents intact.
        int dailogResult = MessageDialogs.askConfirmation(app.getFrame(), "Do you want to close this form.", "Cancel");
        if (dailogResult == JOptionPane.YES_OPTION) {
            dispose();
            // Cleared here as well as in WindowCloseListener2, so the next getInstance call builds
            // a new dialog that reloads the saved GST settings.
            GstConfigDialog.instance = null;
        }
    }//GEN-LAST:event_cancelButtonActionPerformed

    void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        // The checks run in order, and the first failure shows an error, focuses that field and
        // sends nothing; e-way bill and e-invoice modes skip the return type check because the
        // combo is hidden in them.
        if (userNameField.getText() == null || userNameField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Enter User Name first");
            userNameField.requestFocus();
        } else if (passwordField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Enter Password first");
            passwordField.requestFocus();
        } else if (this.mode != null && this.mode.equals("ewaybillGenerate")){
           ConfigRequest configRequest = new ConfigRequest();
                // Both credential-only modes send just the user name, password and request code,
                // with no rows or server value.
                configRequest.setUserName(userNameField.getText());
                configRequest.setPassword(passwordField.getText());
                // request code for the e-way bill configuration
                configRequest.setMessageCode(1250);
                AppContext.current().sendRequest(configRequest);
                // Disposing fires windowClosed, and that clears the shared instance.
                dispose();
        } else if (this.mode != null && this.mode.equals("eInvoicebillGenerate")) {
            ConfigRequest configRequest = new ConfigRequest();
            configRequest.setUserName(userNameField.getText());
            configRequest.setPassword(passwordField.getText());
            // request code for the e-invoice configuration
            configRequest.setMessageCode(1322);
            AppContext.current().sendRequest(configRequest);
            dispose();
        } else if (returnTypeCombo.getSelected().isEmpty() || returnTypeCombo.getSelected().length() == 0) {
            MessageDialogs.showError(this, "Choose Valid Return Type first");
            returnTypeCombo.requestFocus();
        }   else {
            ConfigRequest configRequest = new ConfigRequest();
            configRequest.setUserName(userNameField.getText());
            configRequest.setPassword(passwordField.getText());
            // Stays 0 if the selection matches neither label.
            int rows = 0;
            CrossTabUtil.reset();
            String returnType  = returnTypeCombo.getSelected();
            if (returnType != null && !returnType.isEmpty()) {
                    // For example, choosing Quaterly sends rows 2 and Monthly sends rows 1; the
                    // next time the dialog is built, the constructor maps the stored value back to
                    // a label.
                    if (returnType.equals("Monthly")) {
                        rows = 1;
                    } else if (returnType.equals("Quaterly")) {
                        rows = 2;
                    } 
            }
            configRequest.setRows(rows);
            // Only the GST request carries a server value.
            configRequest.setServer("gst.gov.in");
            // request code for the GST configuration
            configRequest.setMessageCode(1219);
            AppContext.current().sendRequest(configRequest);
            dispose();
        }
    }//GEN-LAST:event_submitButtonActionPerformed

  
    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton cancelButton;
    private javax.swing.JPanel configPanel;
    /**
     * Shows the remaining count read from AppContext in the e-way bill and e-invoice modes; the
     * constructor disables it and nothing shown enables it again, so it only displays the count.
     */
    private javax.swing.JTextField ewayLeftField;
    private javax.swing.JLabel ewayLeftLabel;
    javax.swing.JPasswordField passwordField;
    private javax.swing.JLabel passwordLabel;
    /**
     * Holds the Monthly and Quaterly options set in the constructor, and submit reads its selected
     * label.
     */
    SelectionBox returnTypeCombo;
    private javax.swing.JLabel returnTypeLabel;
    javax.swing.JButton submitButton;
    private javax.swing.JLabel userLabel;
    javax.swing.JTextField userNameField;
    // End of variables declaration//GEN-END:variables

    public final void setMode(String mode) {
        // Called on a dialog that getInstance has already shown; each known mode replaces the
        // fields loaded by the constructor with that mode's cached credentials, while any other
        // value changes nothing on screen but still selects the GST path in submit.
        this.mode = mode;
        // E-way bill mode shows the remaining-count row with its current label text and hides the
        // return type row.
        if (this.mode != null && this.mode.equals("ewaybillGenerate")){
            configPanel.setBorder(AppContext.titledBorder("E Way Bill Configuration"));
            userNameField.setText("");
            passwordField.setText("");
            userNameField.setText(DataCache.getInstance().getEwayBillSettings().getUserName());
            passwordField.setText(DataCache.getInstance().getEwayBillSettings().getPassword());
            this.ewayLeftLabel.setVisible(true);
            this.ewayLeftField.setVisible(true); 
            this.ewayLeftField.setText(String.valueOf(AppContext.current().getEwayLeft()));  
            this.returnTypeCombo.setVisible(false);
            this.returnTypeLabel.setVisible(false);
            this.setTitle("E Way Bill Configuration Dialog :www.bookkeeper.example");
            // Repacks so the dialog fits the rows that were just shown and hidden.
            pack();
        } else if (this.mode != null && this.mode.equals("eInvoicebillGenerate")) {
             configPanel.setBorder(AppContext.titledBorder("E Invoice Configuration"));
            userNameField.setText("");
            passwordField.setText("");
            userNameField.setText(DataCache.getInstance().getEInvoiceSettings().getUserName());
            passwordField.setText(DataCache.getInstance().getEInvoiceSettings().getPassword());
             this.ewayLeftLabel.setVisible(true);
            this.ewayLeftField.setVisible(true);
            // Only this mode relabels the row, while e-way bill mode keeps whatever label text is
            // already there.
            this.ewayLeftLabel.setText("E Invoice Left");
            this.ewayLeftField.setText(String.valueOf(AppContext.current().getEInvoiceLeft()));
            this.returnTypeCombo.setVisible(false);
             this.returnTypeLabel.setVisible(false);
            this.setTitle("E Invoice Configuration Dialog :www.bookkeeper.example");
            pack();
            
        }
    }
  
}
