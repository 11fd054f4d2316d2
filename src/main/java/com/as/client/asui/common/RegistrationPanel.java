/*
 * Builds a Swing registration form that either registers a new account or edits the signed-in
 * user's own profile, depending on setEditing. The constructor creates and lays out the fields and
 * wires focus highlighting and key bindings. submit validates the fields in a fixed order and
 * stops at the first failure with an error dialog and focus on the offending field; otherwise it
 * sends a RegistrationRequest through the AppContext. The sent request is kept so that
 * handleResponse, on a message of type 5, can copy the edited name and contact details into the
 * loaded user record.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import com.as.common.SessionRecord;
import com.as.common.messages.Invoice;
import com.as.common.messages.RegistrationRequest;
import com.as.common.messages.SessionMessage;
import com.as.interfaces.cellRenderer.CellRendererUtil;
import com.as.interfaces.utilities.ColorUtils;

/**
 * State carried between calls: editing decides which checks submit runs and which request fields
 * it fills, while user, recordId and token are only used in edit mode.
 */
public final class RegistrationPanel extends JPanel {

  /**
   * Re-enables submit, which also refocuses and selects the login name, and then disposes the
   * owning dialog; the Ctrl+W binding reaches here as well.
   */
  final void close() {
    setSubmitEnabled(true);
    this.dialog.dispose();
  }


  /**
   * Only submit reads this, and only in edit mode, so it has to be set before an edit is
   * submitted.
   */
  public final void setToken(String token2) {

    this.token = token2;

  }


  /**
   * Records the mode and, when true, loads the record for the session's current login name through
   * the controller and copies it into the form. Login name and both password pairs are filled but
   * made read-only, the auth field is hidden, and the pool and domain controls are disabled; in
   * edit mode submit skips the auth check and sends no passwords, pool or domain type. Passing
   * false only stores the flag and re-enables nothing.
   */
  public final void setEditing(boolean editing2) {
    this.editing = editing2;
    if (this.editing) {
      try {
        this.user = this.controller.getUserRecord(this.controller.getSession().getLoginName());
        this.userNameField.setText(this.user.getUserName());
        this.loginNameField.setText(this.user.getLoginName());
        this.loginNameField.setEditable(false);
        this.passwordField.setText(this.user.getPassword());
        this.passwordField.setEditable(false);
        this.confirmPasswordField.setText(this.user.getPassword());
        this.confirmPasswordField.setEditable(false);
        this.superPasswordField.setText(this.user.getSuperPassword());
        this.superPasswordField.setEditable(false);
        this.confirmSuperPasswordField.setText(this.user.getSuperPassword());
        this.confirmSuperPasswordField.setEditable(false);
        // Contact fields are only overwritten when the record has a value, so a null leaves
        // whatever text the field already held.
        if (this.user.getEmail() != null)
          this.emailField.setText(this.user.getEmail());
        if (this.user.getPhone1() != null)
          this.phone1Field.setText(this.user.getPhone1());
        if (this.user.getPhone2() != null)
          this.phone2Field.setText(this.user.getPhone2());
        // Kept for submit, which sends it with modify requests.
        this.recordId = this.user.getRecordId();
        this.authPasswordField.setVisible(false);
        this.poolCombo.setEnabled(false);
        this.domainTypeCombo.setEnabled(false);
        this.domainTypeLabel.setEnabled(false);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Dispatches a server message by its type; only type 5 is acted on, and every other type is
   * ignored.
   */
  public final void handleResponse(SessionMessage om2) {
    switch (om2.getType()) {
    case 5:
      onUserRegistered();
      break;
    }
  }


  /**
   * Copies the name, email and phones of the last sent request into the loaded user record; login
   * name and passwords in the record are left as they were.
   */
  private void onUserRegistered() {
    // A new registration has no user record loaded; only an own-profile edit updates it.
    if (this.user == null)
      return;
    this.user.setUserName(this.pendingRequest.getName());
    this.user.setEmail(this.pendingRequest.getEmail());
    this.user.setPhone1(this.pendingRequest.getPhone1());
    this.user.setPhone2(this.pendingRequest.getPhone2());
  }


  /**
   * Enables or disables the submit button and, in both cases, moves focus to the login name field
   * and selects its text; submit calls it with false after sending and close calls it with true.
   */
  public final void setSubmitEnabled(boolean enable) {
    this.submitButton.setEnabled(enable);
    this.loginNameField.requestFocus();
    this.loginNameField.selectAll();
  }


  /**
   * Prefills user name, login name, phone-1 and email from an invoice, taking phone-1 from the
   * invoice's contact; all other fields keep their text.
   */
  public final void populateFrom(Invoice invoiceData) {
    userNameField.setText(invoiceData.getUserName());
    loginNameField.setText(invoiceData.getLoginName());
    phone1Field.setText(invoiceData.getContact().getPhone());
    emailField.setText(invoiceData.getEmail());
  }


  /**
   * Validates the form top to bottom and sends one request only if every check passes; each
   * failure shows an error, focuses the field concerned and returns without sending. The order is:
   * auth password and domain type (new registrations only), login name, user name, password and
   * its confirmation, super password and its confirmation, email, phone-1, phone-2, and then at
   * least one contact field.
   */
  final void submit() {
    RegistrationRequest request = new RegistrationRequest();
    if (!this.editing) {
      // Blank means empty after trimming, so a value of only spaces is rejected here, while the
      // untrimmed text is what gets sent.
      if (this.authPasswordField.getText().trim().length() == 0) {
        MessageDialogs.showError(this, "Authenticate Yourself.");
        this.authPasswordField.requestFocus();
        this.authPasswordField.selectAll();
        return;
      }
      request.setAuthPassword(this.authPasswordField.getText());
      // Maps the combo's label to a numeric domain type: Normal 1, Dismantling house 2, Individual
      // 3, ITIL 4. The labels must match the combo model set in the constructor exactly, or no
      // domain type is set on the request.
      if (this.domainTypeCombo.getSelectedItem().toString().equals("Normal"))
        request.setDomainType(1);
      else if (this.domainTypeCombo.getSelectedItem().toString().equals("Dismantling house"))
        request.setDomainType(2);
      else if (this.domainTypeCombo.getSelectedItem().toString().equals("Individual"))
        request.setDomainType(3);
      else if (this.domainTypeCombo.getSelectedItem().toString().equals("ITIL"))
        request.setDomainType(4);
    }
    if (this.loginNameField.getText().trim().length() == 0) {
      MessageDialogs.showError(this, "The Login name cannot be left empty");
      this.loginNameField.requestFocus();
      return;
    }
    // The login name goes into the request's user name, while the user name field goes into its
    // name.
    request.setUserName(this.loginNameField.getText());


    if (this.userNameField.getText().trim().length() == 0) {
      MessageDialogs.showError(this, "The user name cannot be left empty");
      this.userNameField.requestFocus();
      return;
    }
    request.setName(this.userNameField.getText());

    if (this.passwordField.getText().trim().length() == 0) {
      MessageDialogs.showError(this, "The password cannot be left empty");
      this.passwordField.requestFocus();
      return;
    }
    // Both passwords are compared after trimming, so "abc " matches "abc", yet the untrimmed
    // password text is the one sent.
    if (this.passwordField.getText().trim().equals(this.confirmPasswordField.getText().trim())) {
      // In edit mode the password fields hold read-only copies of the stored record, so they are
      // still checked but never sent; the super password below is handled the same way.
      if (!this.editing)
        request.setPassword(this.passwordField.getText());

      if (this.superPasswordField.getText().trim().length() == 0) {
        MessageDialogs.showError(this, "The super user password cannot be left empty");
        this.superPasswordField.requestFocus();
        return;
      }

      if (this.superPasswordField.getText().trim().equals(this.confirmSuperPasswordField.getText().trim())) {
        if (!this.editing)
          request.setSuperPassword(this.superPasswordField.getText());
      } else {
        // A mismatch clears only the confirmation field, so the user retypes just that.
        MessageDialogs.showError(this, "The super user passwords do not match");
        this.confirmSuperPasswordField.setText("");
        this.confirmSuperPasswordField.requestFocus();
        return;
      }
      // Email is optional; a non-empty value must pass CodeConverter's check, which is given the
      // field itself rather than its text.
      if (this.emailField.getText().length() != 0) {
        CodeConverter.getInstance();
        if (!CodeConverter.isValidEmail(this.emailField)) {
          MessageDialogs.showError(this, "Enter valid email address.");
          this.emailField.requestFocus();
          this.emailField.selectAll();
          return;
        }
      }
      // Phone-1 is trimmed before parsing, but its length is then checked untrimmed: "9876543210"
      // passes both checks, " 9876543210" parses but has length 11 and fails the next check, and
      // "98765 43210" fails the parse.
      if (phone1Field.getText().length() != 0) {
        try {
          Long.parseLong(phone1Field.getText().trim());
        } catch (Exception e) {
          MessageDialogs.showError(this, "Enter only numerals for Moblie1");
          phone1Field.requestFocus();
          phone1Field.selectAll();
          return;
        }
      }

      // A non-empty phone-1 must be exactly 10 characters long.
      if (phone1Field.getText().length() != 0 && phone1Field.getText().length() != 10) {
        MessageDialogs.showError(this, "Please verify Your Mobile1");
        phone1Field.requestFocus();
        phone1Field.selectAll();
        return;
      }
      // Phone-2 gets the same numeric check but only a minimum length, so "012345678901" with 12
      // digits passes while "12345" is rejected.
      if (phone2Field.getText().length() != 0) {

        try {
          Long.parseLong(phone2Field.getText().trim());
        } catch (Exception e) {
          MessageDialogs.showError(this, "Enter only numerals for Phone 2");
          phone2Field.requestFocus();
          phone2Field.selectAll();
          return;
        }

        if (phone2Field.getText().length() < 10) {
          MessageDialogs.showError(this, "Please verify Your Phone 2");
          phone2Field.requestFocus();
          phone2Field.selectAll();
          return;
        }
      }

      {
        // Email and both phones are each optional, but at least one must be filled; if all three
        // are empty the form is rejected with focus on email.
        if (emailField.getText().length() == 0 && phone1Field.getText().length() == 0
            && phone2Field.getText().length() == 0) {
          MessageDialogs.showError(this, "Enter minimum one retrieval field");
          emailField.requestFocus();
          emailField.selectAll();
          return;
        }
      }

      // Empty contact fields are sent as empty strings.
      request.setEmail(this.emailField.getText());
      request.setPhone1(this.phone1Field.getText());
      request.setPhone2(this.phone2Field.getText());
      // Edit mode sends a modify request marked "M" with the stored record id and token; a new
      // registration instead sends the chosen pool.
      if (this.editing) {
        request.setMode("M");
        request.setRecordId(this.recordId);
        request.setToken(this.token);
      } else {
        request.setPool(this.poolCombo.getSelectedItem().toString());
      }

      // Saved before sending so that a type 5 response handled by handleResponse can copy its
      // details into the user record.
      this.pendingRequest = request;
      this.controller.sendRequest(request);
      // Submit stays disabled until setSubmitEnabled(true) is called, as close does.
      setSubmitEnabled(false);
      // The shared session's login name and password are replaced with the trimmed form values
      // right after sending, without waiting for any response.
      AppContext.getInstance().getSession().setLoginName(this.loginNameField.getText().trim());
      AppContext.getInstance().getSession().setPassword(this.passwordField.getText().trim());
    }

    else {
      // Reached when the trimmed passwords differ; only the confirmation field is cleared.
      MessageDialogs.showError(this, "The passwords do not match");
      this.confirmPasswordField.setText("");
      this.confirmPasswordField.requestFocus();
    }


  }


  /**
   * Supplies the user record lookup, the current session and request sending.
   */
  private AppContext controller;
  /**
   * The window holding this panel; close disposes it.
   */
  private RegistrationDialog dialog = null;
  /**
   * Id of the record loaded by setEditing.
   */
  private long recordId;
  /**
   * Record loaded by setEditing and updated by onUserRegistered when a type 5 response arrives.
   */
  private SessionRecord user;
  /**
   * Switches submit between modify and new-registration behaviour.
   */
  private boolean editing;
  private String token;
  /**
   * Last request sent by submit, read back when a type 5 response arrives.
   */
  private RegistrationRequest pendingRequest = null;
  private JComboBox domainTypeCombo;
  private JComboBox poolCombo;

  /**
   * Every component is created before any is configured, since later steps refer to fields that
   * must already exist, such as phone-2 naming the auth field as its next focus target.
   */
  public RegistrationPanel(AppContext ctrl, RegistrationDialog dialog2) {
    this.controller = ctrl;
    this.dialog = dialog2;
    this.formPanel = new JPanel();
    this.loginNameLabel = new JLabel();
    this.loginPasswordLabel = new JLabel();
    this.confirmPasswordLabel = new JLabel();
    this.superPasswordLabel = new JLabel();
    this.confirmSuperPasswordLabel = new JLabel();
    this.emailLabel = new JLabel();
    this.loginNameField = new JTextField();
    this.emailField = new JTextField();
    this.submitButton = new JButton();
    this.cancelButton = new JButton();
    this.phone1Label = new JLabel();
    this.phone1Field = new JTextField();
    this.phone2Label = new JLabel();
    this.phone2Field = new JTextField();
    this.userNameLabel = new JLabel();
    this.userNameField = new JTextField();
    this.authPasswordField = new JPasswordField();
    this.domainTypeCombo = new JComboBox();
    this.domainTypeLabel = new JLabel();
    this.confirmPasswordField = new JPasswordField();
    this.passwordField = new JPasswordField();
    this.superPasswordField = new JPasswordField();
    this.confirmSuperPasswordField = new JPasswordField();
    this.poolCombo = new JComboBox();

    this.formPanel.setBorder(BorderFactory.createTitledBorder(null, "Registration Form", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14)));

    this.loginNameLabel.setText("Login Name");

    this.loginPasswordLabel.setText("Login Password");

    this.confirmPasswordLabel.setText("Confirm Login Password");

    this.superPasswordLabel.setText("Super User Passowrd");

    this.confirmSuperPasswordLabel.setText("Confirm Super  User Password");

    this.emailLabel.setText("E-Mail Address ");

    // LoginNameFocusAdapter, PasswordFocusAdapter and SuperPasswordFocusAdapter each keep this
    // panel and read its package-private field to highlight it on focus.
    this.loginNameField.addFocusListener(new LoginNameFocusAdapter(this));

    this.emailField.setToolTipText("The system generated passwords will be delivered to this address.");
    this.emailField.addFocusListener(new RegistrationPanelFocusBridgeB(this));

    this.submitButton.setText("Submit");
    this.submitButton.addActionListener(new RegistrationPanelActionBridgeB(this));

    this.cancelButton.setText("Cancel");
    this.cancelButton.addActionListener(new RegistrationPanelActionBridgeC(this));

    this.phone1Label.setText("Phone-1 ");

    this.phone1Field.setToolTipText("The system messages will be delivered by SMS to this number");
    this.phone1Field.addFocusListener(new RegistrationPanelFocusBridgeC(this));

    this.phone2Label.setText("Phone-2 ");

    // Tab from phone-2 goes to the auth password field, which setEditing hides in edit mode.
    this.phone2Field.setNextFocusableComponent(this.authPasswordField);
    this.phone2Field.addFocusListener(new RegistrationPanelFocusBridgeD(this));

    this.userNameLabel.setText("User Name");

    this.userNameField.addFocusListener(new RegistrationPanelFocusBridgeE(this));

    this.authPasswordField.setBackground(new Color(204, 204, 204));
    this.authPasswordField.setOpaque(false);
    this.authPasswordField.addFocusListener(new RegistrationPanelFocusGainedNoop(this));

    // submit matches these labels by string to choose domain types 1 to 4, so renaming one needs
    // the same change there.
    this.domainTypeCombo.setModel(new DefaultComboBoxModel(new String[] {"Normal", "Dismantling house", "Individual", "ITIL"}));

    this.domainTypeLabel.setText("Domain Type");

    this.confirmPasswordField.setText("jPasswordField1");
    this.confirmPasswordField.addFocusListener(new RegistrationPanelFocusBridgeF(this));

    this.passwordField.setText("jPasswordField2");
    this.passwordField.addFocusListener(new PasswordFocusAdapter(this));

    this.superPasswordField.setText("jPasswordField3");
    this.superPasswordField.addFocusListener(new SuperPasswordFocusAdapter(this));

    this.confirmSuperPasswordField.setText("jPasswordField4");
    this.confirmSuperPasswordField.addFocusListener(new RegistrationPanelFocusBridgeA(this));

    // Whichever entry is selected is sent as the pool name for new registrations.
    this.poolCombo.setModel(new DefaultComboBoxModel(new String[] {"ASPool", "ASPool2", "ASPool3", "ASPool4", "ASPool5", "ASPool6", "ASPool7", "ASPool8", "ASPool9", "ASPool10", "ASPool11"}));
    this.poolCombo.addActionListener(new RegistrationPanelActionBridgeA(this));

    // Two columns: the left holds the labels, the auth field, and the pool combo with the domain
    // label; the right holds the input fields and the buttons, with the confirm super password
    // field in its own group after an 18-pixel gap.
    GroupLayout formPanelLayout = new GroupLayout(this.formPanel);
    this.formPanel.setLayout(formPanelLayout);
    formPanelLayout.setHorizontalGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.loginNameLabel).addComponent(this.confirmPasswordLabel).addComponent(this.emailLabel).addComponent(this.superPasswordLabel).addComponent(this.confirmSuperPasswordLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.phone1Label).addComponent(this.phone2Label).addComponent(this.userNameLabel).addComponent(this.authPasswordField).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addComponent(this.poolCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.domainTypeLabel))).addComponent(this.loginPasswordLabel)).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addGap(15, 15, 15).addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.emailField, GroupLayout.Alignment.TRAILING).addComponent(this.loginNameField).addComponent(this.phone1Field).addComponent(this.phone2Field).addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().addGap(1, 1, 1).addComponent(this.submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton)).addComponent(this.userNameField).addComponent(this.domainTypeCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.confirmPasswordField).addComponent(this.superPasswordField).addComponent(this.passwordField))).addGroup(formPanelLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(this.confirmSuperPasswordField))).addContainerGap()));
    // Rows from top to bottom: user name, login name, password, its confirmation, super password,
    // its confirmation, email, phone-1, phone-2, the pool and domain combos, and then the buttons
    // beside the auth field.
    formPanelLayout.setVerticalGroup(formPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(formPanelLayout.createSequentialGroup().addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.userNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.userNameLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.loginNameLabel).addComponent(this.loginNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.loginPasswordLabel).addComponent(this.passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.confirmPasswordLabel).addComponent(this.confirmPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.superPasswordLabel).addComponent(this.superPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.confirmSuperPasswordLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).addComponent(this.confirmSuperPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.emailLabel).addComponent(this.emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.phone1Label).addComponent(this.phone1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.phone2Label).addComponent(this.phone2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.domainTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.domainTypeLabel).addComponent(this.poolCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.cancelButton).addComponent(this.submitButton).addComponent(this.authPasswordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

    // The outer layout keeps the form at its preferred width with any extra horizontal space to
    // its right, and lets it stretch vertically.
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
    // Called last, once the buttons and phone fields exist.
    bindCancelandClose(this);
  }


  /*
   * Focus handlers of the fields whose listeners forward here: each highlights its field while it
   * has focus, as the login name and password fields' listeners do.
   */
  void emailFieldFocusGained(FocusEvent evt) {
    ColorUtils.applyFocusStyle(this.emailField, true);
  }

  void emailFieldFocusLost(FocusEvent evt) {
    ColorUtils.removeFocusStyle(this.emailField, true);
  }

  void phone1FieldFocusGained(FocusEvent evt) {
    ColorUtils.applyFocusStyle(this.phone1Field, true);
  }

  void phone1FieldFocusLost(FocusEvent evt) {
    ColorUtils.removeFocusStyle(this.phone1Field, true);
  }

  void phone2FieldFocusGained(FocusEvent evt) {
    ColorUtils.applyFocusStyle(this.phone2Field, true);
  }

  void phone2FieldFocusLost(FocusEvent evt) {
    ColorUtils.removeFocusStyle(this.phone2Field, true);
  }

  void userNameFieldFocusGained(FocusEvent evt) {
    ColorUtils.applyFocusStyle(this.userNameField, true);
  }

  void userNameFieldFocusLost(FocusEvent evt) {
    ColorUtils.removeFocusStyle(this.userNameField, true);
  }

  void confirmPasswordFieldFocusGained(FocusEvent evt) {
    ColorUtils.applyFocusStyle(this.confirmPasswordField, true);
  }

  void confirmPasswordFieldFocusLost(FocusEvent evt) {
    ColorUtils.removeFocusStyle(this.confirmPasswordField, true);
  }

  void confirmSuperPasswordFieldFocusGained(FocusEvent evt) {
    ColorUtils.applyFocusStyle(this.confirmSuperPasswordField, true);
  }

  void confirmSuperPasswordFieldFocusLost(FocusEvent evt) {
    ColorUtils.removeFocusStyle(this.confirmSuperPasswordField, true);
  }


  /** The pool combo needs no action: submit reads its selection. */
  void poolComboActionPerformed(ActionEvent evt) {
  }

  /**
   * Registers Ctrl+S to submit and Ctrl+W to close while any component in the panel's window has
   * focus, and adds a key listener from CellRendererUtil to both phone fields.
   */
  private void bindCancelandClose(final RegistrationPanel registrationPanel) {
    registrationPanel.submitButton.registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        registrationPanel.submit();
      }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), WHEN_IN_FOCUSED_WINDOW);
    registrationPanel.cancelButton.registerKeyboardAction(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        registrationPanel.close();
      }
    }, KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK), WHEN_IN_FOCUSED_WINDOW);
    this.phone1Field.addKeyListener(CellRendererUtil.getInstance().getKeyListener(false));
    this.phone2Field.addKeyListener(CellRendererUtil.getInstance().getKeyListener(false));
  }

  /**
   * Fields without private can be reached by the listener classes in this package, such as the
   * focus adapters.
   */
  JTextField userNameField;
  private JButton cancelButton;
  private JButton submitButton;
  private JLabel loginNameLabel;
  private JLabel domainTypeLabel;
  private JLabel loginPasswordLabel;
  private JLabel confirmPasswordLabel;
  private JLabel superPasswordLabel;
  private JLabel confirmSuperPasswordLabel;
  private JLabel emailLabel;
  private JLabel phone1Label;
  private JLabel phone2Label;
  private JLabel userNameLabel;
  private JPanel formPanel;
  private JPasswordField authPasswordField;
  JPasswordField confirmPasswordField;
  JPasswordField confirmSuperPasswordField;
  JTextField emailField;
  JPasswordField passwordField;
  JTextField phone1Field;
  JTextField phone2Field;
  JPasswordField superPasswordField;
  JTextField loginNameField;
}
