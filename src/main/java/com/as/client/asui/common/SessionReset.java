/*
 * Runs the forgot-password flow in one shared dialog. getInstance builds it on first use, and the
 * constructor lays it out, registers it with AppContext under "ForgotPassword", binds Ctrl+S and
 * Ctrl+W, and shows it. The user first requests an OTP for a user name, which sends a
 * GEN_RESET_PASS_OTP command, locks the name and the OTP button, and schedules a one-minute
 * timeout task. Submit then checks the name, the OTP and any password pair whose change box is
 * ticked, sends a FORGOT_PASSWORD ConfigRequest and disables itself. However the window closes,
 * the shared instance is cleared so the next getInstance call starts afresh.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Timer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

public class SessionReset  extends JDialog {

    /**
     * Supplies the parent frame for every message box, the companyId sent with each request,
     * sendMessage for both requests, and the listener registry the dialog joins in the
     * constructor.
     */
    final AppContext owner;


    /**
     * Shared with ForgotPasswordWindowListener and confirmClose, which both reset it to null.
     * While it is non-null, getInstance hands back this same dialog.
     */
    static SessionReset instance = null;
    /**
     * @return the instance
     */


    public static SessionReset getInstance() {

       
        
                                       // The constructor shows the dialog itself, so only the
                                       // first call displays anything. Later calls return the
                                       // existing dialog without showing or focusing it again.
                                       if(instance == null) {
                                            final AppContext oc = AppContext.getInstance();
                                            instance = new SessionReset(oc);
                                        }
                                        return instance;
                                    }

    private JButton cancelButton;
    private JButton otpButton;
    private JButton submitButton;
    /**
     * Left package-private so listener classes in this package can reach them.
     * ReEnterPasswordFocusListener, for one, reads reEnterPasswordField directly.
     */
    JCheckBox changePasswordCheckBox;
    JCheckBox changeSuperPassCheckBox;
    JCheckBox passCheckBox;
    JCheckBox superPassCheckBox;

    private JLabel superPassLabel;
    private JLabel reEnterSuperPassLabel;
    private JLabel passwordLabel;
    private JLabel reEnterPasswordLabel;
    private JLabel userNameLabel;
    private JLabel otpLabel;
    private JPanel mainPanel;
    private JPanel superPassPanel;
    private JPanel passwordPanel;
    private JTextField otpField;
    JPasswordField passwordField;
    JPasswordField reEnterPasswordField;
    JPasswordField reEnterSuperPassField;
    JPasswordField superPassField;
    JTextField userNameField;

    /**
     * The constructor hands this to listener objects and to AppContext before it returns, which is
     * what the suppressed warnings refer to.
     */
    @SuppressWarnings({"OverridableMethodCallInConstructor", "LeakingThisInConstructor"})
    private SessionReset(final AppContext owner) {
        // An owner-only JDialog constructor makes a modeless dialog, so setVisible(true) at the
        // end returns at once and the rest of the constructor still runs.
        super(owner.getMainFrame());
        mainPanel = new JPanel();
                submitButton = new JButton();
                cancelButton = new JButton();
                otpButton = new JButton();
                superPassPanel = new JPanel();
                superPassField = new JPasswordField();
                reEnterSuperPassField = new JPasswordField();
                superPassCheckBox = new JCheckBox();
                superPassLabel = new JLabel();
                reEnterSuperPassLabel = new JLabel();
                changeSuperPassCheckBox = new JCheckBox();
                passwordPanel = new JPanel();
                passwordLabel = new JLabel();
                reEnterPasswordLabel = new JLabel();
                passwordField = new JPasswordField();
                reEnterPasswordField = new JPasswordField();
                passCheckBox = new JCheckBox();
                changePasswordCheckBox = new JCheckBox();
                userNameLabel = new JLabel();
                otpLabel = new JLabel();
                userNameField = new JTextField();
                otpField = new JTextField();

                // The title-bar close disposes the dialog directly, without the confirmation that
                // Ctrl+W asks for. The window listener added last still clears the singleton
                // afterwards.
                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

                // Visible texts come from the class's resource bundle under ForgotPasswordDialog.*
                // keys, so changing a key here needs the matching bundle entry.
                mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 51, 204))); // NOI18N

                // Mnemonics.setLocalizedText treats an ampersand in the bundle text as the
                // mnemonic marker and strips it from the shown label.
                org.openide.awt.Mnemonics.setLocalizedText(submitButton, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.btnSubmit.text")); // NOI18N
                submitButton.addActionListener(new SubmitActionListener2(this));

                org.openide.awt.Mnemonics.setLocalizedText(cancelButton, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.btnCancel.text")); // NOI18N
                cancelButton.addActionListener(new CancelActionListener3(this));

                org.openide.awt.Mnemonics.setLocalizedText(otpButton, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.btnOTP.text")); // NOI18N
                otpButton.addActionListener(new OtpActionListener(this));

                superPassPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jPanel2.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 51, 204))); // NOI18N
                superPassPanel.setMinimumSize(new java.awt.Dimension(100, 90));
                // 296 pixels is the width the main layout keeps this panel at, since that layout
                // places it at its preferred size.
                superPassPanel.setPreferredSize(new java.awt.Dimension(296, 92));

                // These fields start with bundle text and are disabled. Ticking the change box
                // enables them, and unticking it wipes them to empty.
                superPassField.setText(org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.txtSuperPass.text")); // NOI18N
                superPassField.addFocusListener(new SuperPassFocusListener(this));

                reEnterSuperPassField.setText(org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.txtReEnterSuperPass.text")); // NOI18N
                reEnterSuperPassField.addFocusListener(new ReEnterSuperPassFocusListener(this));

                org.openide.awt.Mnemonics.setLocalizedText(superPassCheckBox, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.chkSuperPass.text")); // NOI18N
                superPassCheckBox.addActionListener(new SuperPassToggleListener(this));

                org.openide.awt.Mnemonics.setLocalizedText(superPassLabel, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jLabel1.text")); // NOI18N

                org.openide.awt.Mnemonics.setLocalizedText(reEnterSuperPassLabel, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jLabel2.text")); // NOI18N

                org.openide.awt.Mnemonics.setLocalizedText(changeSuperPassCheckBox, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.chkChangeSuperPass.text")); // NOI18N
                changeSuperPassCheckBox.addActionListener(new ChangeSuperPassToggleListener(this));

                javax.swing.GroupLayout superPassPanelLayout = new javax.swing.GroupLayout(superPassPanel);
                superPassPanel.setLayout(superPassPanelLayout);
                // Horizontal layout: labels and fields share a trailing-aligned column, with
                // superPassField fixed at 166 pixels and the two check boxes pushed to the right
                // edge below it.
                superPassPanelLayout.setHorizontalGroup(
                    superPassPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, superPassPanelLayout.createSequentialGroup()
                        .addGroup(superPassPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(superPassPanelLayout.createSequentialGroup()
                                .addComponent(reEnterSuperPassLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(reEnterSuperPassField))
                            .addGroup(superPassPanelLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addGroup(superPassPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(superPassPanelLayout.createSequentialGroup()
                                        .addComponent(changeSuperPassCheckBox)
                                        .addGap(9, 9, 9)
                                        .addComponent(superPassCheckBox))
                                    .addGroup(superPassPanelLayout.createSequentialGroup()
                                        .addComponent(superPassLabel)
                                        .addGap(55, 55, 55)
                                        .addComponent(superPassField, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)))))
                        .addContainerGap())
                );
                // GroupLayout needs every component placed on both axes. Vertically the rows run
                // label and field, re-enter label and field, then the check boxes, and
                // superPassField is held at 20 pixels high.
                superPassPanelLayout.setVerticalGroup(
                    superPassPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, superPassPanelLayout.createSequentialGroup()
                        .addGroup(superPassPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(superPassLabel)
                            .addComponent(superPassField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(superPassPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(reEnterSuperPassLabel)
                            .addComponent(reEnterSuperPassField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(superPassPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(changeSuperPassCheckBox, GroupLayout.PREFERRED_SIZE, 18, Short.MAX_VALUE)
                            .addComponent(superPassCheckBox, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );

                passwordPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jPanel3.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 51, 204))); // NOI18N

                org.openide.awt.Mnemonics.setLocalizedText(passwordLabel, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jLabel3.text")); // NOI18N

                org.openide.awt.Mnemonics.setLocalizedText(reEnterPasswordLabel, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jLabel4.text")); // NOI18N

                passwordField.setText(org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.txtPassword.text")); // NOI18N
                passwordField.addFocusListener(new PasswordFocusListener2(this));

                reEnterPasswordField.setText(org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.txtReEnterPassword.text")); // NOI18N
                reEnterPasswordField.addFocusListener(new ReEnterPasswordFocusListener(this));

                org.openide.awt.Mnemonics.setLocalizedText(passCheckBox, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.chkPass.text")); // NOI18N
                // passCheckBox only switches the echo character, while changePasswordCheckBox
                // decides whether the new password is enabled and sent.
                passCheckBox.addActionListener(new PassToggleListener(this));

                org.openide.awt.Mnemonics.setLocalizedText(changePasswordCheckBox, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.chkChangePassword.text")); // NOI18N
                changePasswordCheckBox.setPreferredSize(new java.awt.Dimension(81, 25));
                changePasswordCheckBox.addActionListener(new ChangePasswordToggleListener(this));

                javax.swing.GroupLayout passwordPanelLayout = new javax.swing.GroupLayout(passwordPanel);
                passwordPanel.setLayout(passwordPanelLayout);
                // The check-box row places the change box 61 pixels in at 116 pixels wide and
                // pushes the show box to the right edge. Labels and fields form two left-aligned
                // columns.
                passwordPanelLayout.setHorizontalGroup(
                    passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, passwordPanelLayout.createSequentialGroup()
                        .addGroup(passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(passwordPanelLayout.createSequentialGroup()
                                .addGap(61, 61, 61)
                                .addComponent(changePasswordCheckBox, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(passCheckBox))
                            .addGroup(GroupLayout.Alignment.LEADING, passwordPanelLayout.createSequentialGroup()
                                .addGroup(passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(reEnterPasswordLabel)
                                    .addComponent(passwordLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(passwordField)
                                    .addComponent(reEnterPasswordField))))
                        .addContainerGap())
                );
                // Vertically the password row comes first, then the re-enter row, then the check
                // boxes. The closing gap can grow, so extra height stays at the bottom.
                passwordPanelLayout.setVerticalGroup(
                    passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(passwordPanelLayout.createSequentialGroup()
                        .addGroup(passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(passwordLabel)
                            .addComponent(passwordField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(reEnterPasswordLabel)
                            .addComponent(reEnterPasswordField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(passwordPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(changePasswordCheckBox, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                            .addComponent(passCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                );

                org.openide.awt.Mnemonics.setLocalizedText(userNameLabel, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jLabel5.text")); // NOI18N

                org.openide.awt.Mnemonics.setLocalizedText(otpLabel, org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.jLabel6.text")); // NOI18N

                // submit and requestOtp reject these only when they are blank after trimming, so
                // whatever default text the bundle supplies passes that check.
                userNameField.setText(org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.txtUserName.text")); // NOI18N

                otpField.setText(org.openide.util.NbBundle.getMessage(SessionReset.class, "ForgotPasswordDialog.txtOTP.text")); // NOI18N

                javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
                mainPanel.setLayout(mainPanelLayout);
                // Horizontally the buttons sit 148 pixels in with 18 between them, and the OTP
                // field is fixed at 148 pixels beside its button. superPassPanel keeps its
                // preferred width while passwordPanel stretches.
                mainPanelLayout.setHorizontalGroup(
                    mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(passwordPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addGap(148, 148, 148)
                                        .addComponent(submitButton)
                                        .addGap(18, 18, 18)
                                        .addComponent(cancelButton))
                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(userNameLabel)
                                            .addComponent(otpLabel))
                                        .addGap(26, 26, 26)
                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addGroup(mainPanelLayout.createSequentialGroup()
                                                .addComponent(otpField, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(otpButton))
                                            .addComponent(userNameField)))
                                    .addComponent(superPassPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
                );
                // Vertically the order is user name, the OTP row with its button, the password
                // panel, the super password panel, then the buttons with 35 pixels beneath. The
                // flexible top gap takes any extra height.
                mainPanelLayout.setVerticalGroup(
                    mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(userNameLabel)
                            .addComponent(userNameField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addGap(9, 9, 9)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otpLabel)
                            .addComponent(otpField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otpButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(passwordPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(superPassPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(submitButton)
                            .addComponent(cancelButton))
                        .addGap(35, 35, 35))
                );

                // The content pane holds only mainPanel, kept at its preferred width and 306
                // pixels high by default.
                javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                layout.setHorizontalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
                layout.setVerticalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 306, Short.MAX_VALUE)
                );

                // pack sizes the dialog from these layouts. It must come before setLocation, which
                // centers the dialog using getSize().
                pack();
            
    
        // The final field is set exactly once here, and the key bindings and every later method
        // read it.
        this.owner = owner;
        // The server's answers (OTP sent, password reset or refused) come under this key.
        owner.addListener("ForgotPassword", this);

        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S work from any focused component in the dialog. It
        // goes straight to submit() rather than through the button's click listener.
        final KeyStroke ctrlSKS = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        final ActionListener submitAction = (final ActionEvent ae) -> {
                               submit();
                            };
        submitButton.registerKeyboardAction(submitAction, ctrlSKS, JComponent.WHEN_IN_FOCUSED_WINDOW);


        // Ctrl+W asks for confirmation through confirmClose first, unlike the title-bar close,
        // which disposes at once.
        final KeyStroke ctrlWKS = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        final ActionListener cancelAction = (final ActionEvent ae) -> {
                               confirmClose();
                            };
        cancelButton.registerKeyboardAction(cancelAction, ctrlWKS, JComponent.WHEN_IN_FOCUSED_WINDOW);


        this.setTitle("Forgot Password : www.bookkeeper.example");
        // Resizing is switched off, so the dialog keeps the size pack computed.
        this.setResizable(false);
        this.setLocation(WindowPlacement.center(this.getSize()));

        // Initial state: the user name field and OTP button are enabled, while both password pairs
        // stay disabled until their change boxes are ticked.
        userNameField.requestFocus();
        otpButton.setEnabled(true);
        setPasswordFieldsEnabled(false);
        setSuperPassFieldsEnabled(false);
        userNameField.setEnabled(true);
        this.setVisible(true);
        // windowClosed fires once the dialog is disposed, whether through confirmClose or the
        // title bar, and resets the singleton and the listener key.
        addWindowListener(new ForgotPasswordWindowListener(this));
    }

     /**
      * Asks before closing. Any result other than JOptionPane.OK_OPTION leaves the dialog open and
      * the singleton in place.
      */
     final void confirmClose(){
        int result;
        if((result = MessageDialogs.askConfirmation(owner.getMainFrame(), "Do you want to Close this Dialog. ", "Cancel")) == JOptionPane.OK_OPTION) {
            // Cleared here as well as in the window listener, so getInstance builds a new dialog
            // without waiting for windowClosed.
            instance = null;                                
            dispose();
        }
    }


    /**
     * Validates in a fixed order: user name, OTP, the new password pair, then the new super
     * password pair. It stops at the first failure with an error box and puts focus and selection
     * on the field to fix. Only when all checks pass does it send one ConfigRequest.
     */
    final void submit () {
        // Trimmed before the check, so a field of only spaces counts as empty.
        if(userNameField.getText().trim().isEmpty()){
            // Every error box is parented to the main frame rather than to this dialog.
            MessageDialogs.showError(owner.getMainFrame(), "Please enter valid UserName First.");
            userNameField.selectAll();
            userNameField.requestFocus();
            return;
        }
        if(otpField.getText().trim().isEmpty()){
            MessageDialogs.showError(owner.getMainFrame(), "Please enter valid OTP First.");
            otpField.selectAll();
            otpField.requestFocus();
            return;
        }

        // The password pair is checked only when changePasswordCheckBox is ticked. Otherwise
        // whatever is in those fields is ignored.
        if(changePasswordCheckBox.isSelected()){
            if(passwordField.getText().trim().isEmpty() || reEnterPasswordField.getText().trim().isEmpty()) {
                MessageDialogs.showError(owner.getMainFrame(), "Please Enter Valid Password or Re-Enter Password ");
                passwordField.selectAll();
                passwordField.requestFocus();
                return;
            }
            // Compares the raw characters, untrimmed: "abc " against "abc" fails here, while "abc
            // " typed twice passes and is later sent as "abc".
            if(!Arrays.equals(passwordField.getPassword(), reEnterPasswordField.getPassword())) {
                MessageDialogs.showError(owner.getMainFrame(), "Password and Re-Enter Password not Same");
                passwordField.selectAll();
                passwordField.requestFocus();
                return;
            }
        }

        // Same two checks for the super password pair, run only when its change box is ticked.
        if(changeSuperPassCheckBox.isSelected()){
            if(superPassField.getText().trim().isEmpty() || reEnterSuperPassField.getText().trim().isEmpty()) {
                MessageDialogs.showError(owner.getMainFrame(), "Please Enter Valid Super Password or Re-Enter Super Password ");
                superPassField.selectAll();
                superPassField.requestFocus();
                return;
            }
            if(!Arrays.equals(superPassField.getPassword(), reEnterSuperPassField.getPassword())) {
                MessageDialogs.showError(owner.getMainFrame(), "Super Password and Re-Enter Super Password not Same");
                superPassField.selectAll();
                superPassField.requestFocus();
                return;
            }
        }

        // Reached only once every check above has passed, so an invalid form never sends anything.
        com.as.common.messages.ConfigRequest ct = new com.as.common.messages.ConfigRequest();
        ct.setChangePassword(changePasswordCheckBox.isSelected());
        ct.setChangeSuperPass(changeSuperPassCheckBox.isSelected());

        // User name and OTP go out exactly as typed, untrimmed, even though the blank checks
        // trimmed them.
        ct.setUserName(userNameField.getText());
        ct.setOtp(otpField.getText());
        // String concatenation converts companyId to text for the request.
        ct.setCompanyId(owner.companyId +"");
        // A password is placed in the request only when its box is ticked, and then it is trimmed.
        // When unticked, the field is left unset.
        if(ct.isChangePassword()){
            ct.setPassword(passwordField.getText().trim());
        }
        if(ct.isChangeSuperPass()){
            ct.setSuperPassword(superPassField.getText().trim());
        }
        ct.setMsg_key("FORGOT_PASSWORD");
        owner.sendMessage (ct);
        // Disabled after sending so repeated clicks cannot resend. It stays off until something
        // calls setSubmitEnabled(true).
        setSubmitEnabled(false);
    }


     /**
      * Public, like setSubmitEnabled, so callers outside this package can turn the button back on.
      * requestOtp turns it off.
      */
     public final void setOtpButtonEnabled(final boolean b){
        otpButton.setEnabled(b);
    }

    public final void setSubmitEnabled(final boolean b){
        submitButton.setEnabled(b);
    }

    /**
     * Switches a field and its re-enter partner together, so a pair is never half enabled.
     */
    final void setPasswordFieldsEnabled(final boolean b){
        passwordField.setEnabled(b);
        reEnterPasswordField.setEnabled(b);
    }

    /**
     * Same paired switching for the super password field and its re-enter partner.
     */
    final void setSuperPassFieldsEnabled(final boolean b){
        superPassField.setEnabled(b);
        reEnterSuperPassField.setEnabled(b);
    }

    /**
     * Needs a non-blank user name. On success it locks the user name and the OTP button, starts
     * the timeout, then sends the command with the company id and the name.
     */
    final void requestOtp(final ActionEvent ae){
        if(userNameField.getText().trim().isEmpty()){
            MessageDialogs.showError(owner.getMainFrame(), "Please enter valid UserName First.");
            userNameField.selectAll();
            userNameField.requestFocus();
            return;
        }
        // Disabled before sending so a second click cannot request another OTP while this one is
        // pending.
        setOtpButtonEnabled(false);
        userNameField.setEnabled(false);
        // runs the timeout task one minute after the request
        new Timer().schedule(new OtpTimeoutTask(this), 60000L);
        // The timer scheduled above runs OtpTimeoutTask on its own background thread, not the
        // Swing event thread. The command carries the company id and the user name as typed.
        com.as.common.messages.CommandMessage request = new com.as.common.messages.CommandMessage();
        request.setCommand("GEN_RESET_PASS_OTP");
        request.setCompanyId(owner.companyId +"");
        request.setUserName(userNameField.getText());
        owner.sendMessage (request);
    }

    /**
     * Selecting all on focus lets typing replace the existing super password text.
     */
    final void superPassFocusGained(final FocusEvent fe){
        superPassField.selectAll();
    }

    final void reEnterSuperPassFocusGained(final FocusEvent fe){
        reEnterSuperPassField.selectAll();
    }

    /**
     * An echo character of NUL shows the text as typed, and '*' masks it again, replacing whatever
     * echo character the look and feel started with.
     */
    final void toggleSuperPassVisibility(final ActionEvent ae){
        if(superPassCheckBox.isSelected()){
            superPassField.setEchoChar('\0');
            reEnterSuperPassField.setEchoChar('\0');
            return;
        }
        superPassField.setEchoChar('*');
        reEnterSuperPassField.setEchoChar('*');
    }

    /**
     * Enabling follows the box. Unticking also empties both fields so an abandoned super password
     * is not left on screen.
     */
    final void changeSuperPassToggled(final ActionEvent ae){
        setSuperPassFieldsEnabled(changeSuperPassCheckBox.isSelected());
        if(!changeSuperPassCheckBox.isSelected()){
            superPassField.setText("");
            reEnterSuperPassField.setText("");
        }
    }

    /**
     * Same select-all-on-focus behavior for the new password field.
     */
    final void passwordFocusGained(final FocusEvent fe){
        passwordField.selectAll();
    }

    final void reEnterPasswordFocusGained(final FocusEvent fe){
        reEnterPasswordField.selectAll();
    }

    /**
     * Mirrors toggleSuperPassVisibility for the password pair: ticked shows plain text, unticked
     * masks with '*'.
     */
    final void togglePasswordVisibility(final ActionEvent ae){
        if(passCheckBox.isSelected()){
            passwordField.setEchoChar('\0');
            reEnterPasswordField.setEchoChar('\0');
            return;
        }
        passwordField.setEchoChar('*');
        reEnterPasswordField.setEchoChar('*');
    }

    /**
     * Mirrors changeSuperPassToggled: the box enables the password pair, and unticking clears both
     * fields.
     */
    final void changePasswordToggled(final ActionEvent ae){
        setPasswordFieldsEnabled(changePasswordCheckBox.isSelected());
        if(!changePasswordCheckBox.isSelected()){
            passwordField.setText("");
            reEnterPasswordField.setText("");
        }
    }

}
