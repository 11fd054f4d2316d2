/*
 * Collects a user's details, checks them and sends them to the server as a RegistrationRequest,
 * then waits for showResponse to be called with the answer. Small forwarder classes call the
 * static on* methods with the dialog, and those pass on to the private handlers. Three flags
 * (adminMode, ownProfile, mode) are set by their setters, and each setter calls applyMode so the
 * form always matches the latest flags. userId decides between creating a user (0) and modifying
 * one, and reset sets it back to 0. The subscription under "Registration" lasts only from window
 * open to window close.
 */
package com.as.client.asui.common;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;

import com.as.common.SessionRecord;
import com.as.common.messages.RegistrationRequest;
import com.as.common.messages.SessionMessage;

/**
 * The user dialog: creates a user ("User Creation"), lets an administrator pick and modify any
 * user (admin mode), or lets a user change his own details (mode "UserTryToChangeOwnInfo", own
 * profile). Submit sends a {@link RegistrationRequest} with mode "C" (create), "M" (modify) or
 * the own-info mode; while open the dialog listens under "Registration" for the server's answer
 * (showResponse): type 5 closes it, a refusal is shown.
 */
public final class UserDialog extends javax.swing.JDialog {

    /** Mode set by ChangeProfile when a user edits his own record. */
    static final String OWN_INFO_MODE = "UserTryToChangeOwnInfo";

    /** Role codes in the order of the role list. */
    static final String[] ROLE_CODES = {"O", "M", "A"};

    /**
     * Kept parallel to ROLE_CODES: the role list's selected index picks the code at submit, and
     * setUser maps a code back to an index, e.g. "M" gives index 1, "Manager". Both arrays must
     * stay in the same order.
     */
    private static final String[] ROLE_NAMES = {"Operator", "Manager", "Administrator"};

    /**
     * Never null: setMode stores "" in place of null.
     */
    private String mode = "";
    private boolean adminMode;
    private boolean ownProfile;

    /** Id of the user being modified; 0 while creating one. */
    private long userId;

    /**
     * initComponents must run first, because the keyboard actions and applyMode use the components
     * it creates.
     */
    public UserDialog() {
        super(AppContext.getInstance().getMainFrame());
        initComponents();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Ctrl+S submits and Ctrl+W closes while any component of the window has focus, alongside
        // the buttons' mnemonics.
        submitButton.registerKeyboardAction(new UserSubmitForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        closeButton.registerKeyboardAction(new UserCloseForwarder(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        applyMode();
        // windowClosed fires after dispose (by the close box, onClose or a saved answer), so the
        // listener added on open is always removed.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowOpened(java.awt.event.WindowEvent e) {
                AppContext.getInstance().addListener("Registration", UserDialog.this);
            }

            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                AppContext.getInstance().removeListener("Registration", UserDialog.this);
            }
        });
    }

    /** The server's answer to the user sent: type 5 when saved (the dialog closes), else why not. */
    public void showResponse(SessionMessage answer) {
        // Submit was disabled when the request was sent; turning it back on lets a refused user be
        // corrected and sent again.
        submitButton.setEnabled(true);
        if (answer.getType() != 5) {
            MessageDialogs.showError(this, answer.getMessage() != null ? answer.getMessage() : "User not saved");
            return;
        }
        MessageDialogs.showInfo(this, "User saved successfully.");
        // The form is cleared before disposing, so userId and both password fields are emptied
        // along with the rest.
        reset();
        dispose();
    }

    /** Admin mode: the user list is shown and any user can be picked and modified. */
    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
        if (adminMode) {
            // The empty first entry stands for no user chosen. userComboActionPerformed ignores
            // it, and reset selects it.
            DefaultComboBoxModel<String> model = new DefaultComboBoxModel<>();
            model.addElement("");
            for (SessionRecord user : AppContext.getInstance().getOperators()) {
                model.addElement(user.getLoginName());
            }
            // A model is built only when admin mode is switched on. Switching it off keeps the
            // list and just hides it.
            userCombo.setModel(model);
        }
        applyMode();
    }

    /** The mode the dialog was opened in, e.g. "UserTryToChangeOwnInfo". */
    public void setMode(String mode) {
        this.mode = mode == null ? "" : mode;
        applyMode();
    }

    /** Own profile: the user edits his own record and cannot change his login name or role. */
    public void setOwnProfile(boolean ownProfile) {
        this.ownProfile = ownProfile;
        applyMode();
    }

    /** Loads a user (a {@link SessionRecord}) into the form for modification. */
    public void setUser(Object user) {
        // Anything other than a SessionRecord leaves the form unchanged.
        if (!(user instanceof SessionRecord)) {
            return;
        }
        SessionRecord record = (SessionRecord) user;
        userId = record.getUserId();
        // Falls back to the record's user name when it has no login name. The display name falls
        // back in the same way, from actual name to name.
        loginNameField.setText(record.getLoginName() != null ? record.getLoginName() : text(record.getUserName()));
        nameField.setText(text(record.getActualName() != null ? record.getActualName() : record.getName()));
        emailField.setText(text(record.getEmail()));
        phone1Field.setText(text(record.getPhone1()));
        phone2Field.setText(text(record.getPhone2()));
        // An unknown or null role gives indexOf -1, which Math.max turns into 0, Operator. For
        // example, "A" gives index 2, Administrator.
        int role = Arrays.asList(ROLE_CODES).indexOf(record.getRole());
        roleCombo.setSelectedIndex(Math.max(role, 0));
        // The passwords start blank. On a modify, validateForm does not require one, and a blank
        // field leaves the password out of the request.
        passwordField.setText("");
        confirmPasswordField.setText("");
        // Only the label changes; the request's mode comes from userId at submit.
        submitButton.setText("Modify");
    }

    /** Clears the form and goes back to creating a user. */
    public void reset() {
        // With userId back at 0, the next submit creates a user ("C"), unless own-info applies.
        userId = 0;
        for (JTextComponent field : new JTextComponent[] {loginNameField, nameField, passwordField,
            confirmPasswordField, emailField, phone1Field, phone2Field}) {
            field.setText("");
        }
        roleCombo.setSelectedIndex(0);
        // Until admin mode fills the list it has no items, and setSelectedIndex(0) on an empty
        // combo box would throw. Selecting the empty entry fires an action that
        // userComboActionPerformed ignores.
        if (userCombo.getItemCount() > 0) {
            userCombo.setSelectedIndex(0);
        }
        submitButton.setText("Submit");
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private boolean isOwnInfo() {
        return ownProfile || OWN_INFO_MODE.equals(mode);
    }

    /**
     * pack runs again because hiding or showing the user row changes the preferred size.
     */
    private void applyMode() {
        userLabel.setVisible(adminMode);
        userCombo.setVisible(adminMode);
        loginNameField.setEditable(!isOwnInfo());
        roleCombo.setEnabled(!isOwnInfo());
        pack();
    }

    /**
     * Entry points for the forwarder classes, which hold the dialog and pass it in with the event.
     */
    static void onUserChosen(UserDialog dialog, ActionEvent event) {
        dialog.userComboActionPerformed(event);
    }

    /**
     * Enter in the login, name and password fields moves focus to the next component.
     */
    static void onLoginNameEntered(UserDialog dialog, ActionEvent event) {
        dialog.moveToNextField(event);
    }

    static void onNameEntered(UserDialog dialog, ActionEvent event) {
        dialog.moveToNextField(event);
    }

    static void onPasswordEntered(UserDialog dialog, ActionEvent event) {
        dialog.moveToNextField(event);
    }

    static void onConfirmPasswordEntered(UserDialog dialog, ActionEvent event) {
        dialog.confirmPasswordActionPerformed(event);
    }

    static void onSubmit(UserDialog dialog, ActionEvent event) {
        dialog.submitButtonActionPerformed(event);
    }

    static void onReset(UserDialog dialog, ActionEvent event) {
        dialog.reset();
    }

    /**
     * dispose triggers windowClosed, which removes the "Registration" listener.
     */
    static void onClose(UserDialog dialog, ActionEvent event) {
        dialog.dispose();
    }

    /** A text field gaining focus selects its text. */
    static void onFocusGained(UserDialog dialog, FocusEvent event) {
        if (event.getComponent() instanceof JTextComponent) {
            ((JTextComponent) event.getComponent()).selectAll();
        }
    }

    /** The login name, when left while creating a user, must not be taken already. */
    static void onFocusLost(UserDialog dialog, FocusEvent event) {
        // Checks only the login field, and only while creating a user (userId 0). When modifying,
        // the name already belongs to the loaded user.
        if (event.getComponent() != dialog.loginNameField || dialog.userId != 0) {
            return;
        }
        String login = dialog.loginNameField.getText().trim();
        // The trimmed text is written back, so the field shows exactly the value that is checked
        // and later sent.
        dialog.loginNameField.setText(login);
        // This only warns and does not hold focus. validateForm repeats the check at submit.
        if (!login.isEmpty() && AppContext.getInstance().getUserRecord(login) != null) {
            MessageDialogs.showError(dialog, "Login name already exists");
        }
    }

    /** User list (admin mode): loads the chosen user. */
    private void userComboActionPerformed(ActionEvent event) {
        // The empty first entry, or no selection, loads nothing.
        Object login = userCombo.getSelectedItem();
        if (login == null || login.toString().isEmpty()) {
            return;
        }
        SessionRecord user = AppContext.getInstance().getUserRecord(login.toString());
        // An unknown login leaves the form as it is.
        if (user != null) {
            setUser(user);
        }
    }

    private void moveToNextField(ActionEvent event) {
        ((Component) event.getSource()).transferFocus();
    }

    private void confirmPasswordActionPerformed(ActionEvent event) {
        // On a mismatch, focus stays on the confirm field. On a match, Enter moves on like the
        // other fields.
        if (!Arrays.equals(passwordField.getPassword(), confirmPasswordField.getPassword())) {
            MessageDialogs.showError(this, "Password and confirm password do not match");
            confirmPasswordField.requestFocus();
            return;
        }
        moveToNextField(event);
    }

    /**
     * Checks the form; returns the message to show, or null when it can be sent. Login and user
     * name are required, a new user needs a password, the confirmation must match, and a new
     * user's login name must be free.
     */
    private String validateForm() {
        // The checks run in order and the first failure is the one shown. For example, with both
        // login and name empty, only the login message appears.
        String login = loginNameField.getText().trim();
        if (login.isEmpty()) {
            return "Login name cannot be left empty";
        }
        if (nameField.getText().trim().isEmpty()) {
            return "User name cannot be left empty";
        }
        // A password is required only for a new user; a modify may keep it blank.
        if (userId == 0 && passwordField.getPassword().length == 0) {
            return "Password cannot be left empty";
        }
        if (!Arrays.equals(passwordField.getPassword(), confirmPasswordField.getPassword())) {
            return "Password and confirm password do not match";
        }
        // Repeats onFocusLost's check, because that check does not stop the user from leaving the
        // field.
        if (userId == 0 && AppContext.getInstance().getUserRecord(login) != null) {
            return "Login name already exists";
        }
        return null;
    }

    /** Submit: sends the user to the server and waits for its answer. */
    private void submitButtonActionPerformed(ActionEvent event) {
        String error = validateForm();
        if (error != null) {
            MessageDialogs.showError(this, error);
            return;
        }
        RegistrationRequest request = new RegistrationRequest();
        // Own-info wins over create or modify. Otherwise, userId 0 gives "C", and any other id,
        // e.g. 12, gives "M".
        request.setMode(isOwnInfo() ? OWN_INFO_MODE : (userId == 0 ? "C" : "M"));
        // 0 when creating a user.
        request.setRecordId(userId);
        request.setUserName(loginNameField.getText().trim());
        request.setName(nameField.getText().trim());
        request.setEmail(emailField.getText().trim());
        request.setPhone1(phone1Field.getText().trim());
        request.setPhone2(phone2Field.getText().trim());
        // The selected index maps to its code, e.g. index 0 gives "O".
        request.setRole(ROLE_CODES[roleCombo.getSelectedIndex()]);
        // A password goes into the request only when one was typed.
        if (passwordField.getPassword().length > 0) {
            request.setPassword(new String(passwordField.getPassword()));
        }
        AppContext.getInstance().sendMessage(request);
        // Stays disabled until showResponse, so the same request cannot be sent twice while
        // waiting for the answer.
        submitButton.setEnabled(false);
    }

    private void initComponents() {
        userLabel = new JLabel("User");
        userCombo = new JComboBox<>();
        loginNameField = new JTextField();
        nameField = new JTextField();
        passwordField = new JPasswordField();
        confirmPasswordField = new JPasswordField();
        emailField = new JTextField();
        phone1Field = new JTextField();
        phone2Field = new JTextField();
        roleCombo = new JComboBox<>(ROLE_NAMES);
        submitButton = new JButton("Submit");
        resetButton = new JButton("Reset");
        closeButton = new JButton("Close");

        // Each listener is a forwarder holding this dialog and calling one of the static on*
        // methods.
        userCombo.addActionListener(new UserComboForwarder(this));
        userCombo.addKeyListener(new UserComboKeyIgnorer(this));
        loginNameField.addActionListener(new UserLoginNameForwarder(this));
        nameField.addActionListener(new UserNameForwarder(this));
        passwordField.addActionListener(new UserPasswordForwarder(this));
        confirmPasswordField.addActionListener(new UserConfirmPasswordForwarder(this));
        emailField.addActionListener(new UserEmailActionIgnorer(this));
        for (JTextComponent field : new JTextComponent[] {loginNameField, nameField, passwordField,
            confirmPasswordField, emailField, phone1Field, phone2Field}) {
            field.addFocusListener(new UserDialogFocusForwarder(this));
        }
        // Alt+S, Alt+R and Alt+C press the buttons, alongside the Ctrl+S and Ctrl+W keyboard
        // actions registered in the constructor.
        submitButton.setMnemonic('s');
        submitButton.addActionListener(new UserSubmitForwarder(this));
        resetButton.setMnemonic('r');
        resetButton.addActionListener(new UserResetForwarder(this));
        closeButton.setMnemonic('c');
        closeButton.addActionListener(new UserCloseForwarder(this));

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 4, 0));
        buttonPanel.add(submitButton);
        buttonPanel.add(resetButton);
        buttonPanel.add(closeButton);
        JPanel formPanel = new JPanel();
        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "User Details",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", 1, 12)));
        // Rows appear in this order as label and field pairs. The first row, the user list, is
        // hidden by applyMode outside admin mode.
        FormRows.layout(formPanel, new JComponent[][] {
            {userLabel, userCombo},
            {new JLabel("Login Name"), loginNameField},
            {new JLabel("User Name"), nameField},
            {new JLabel("Password"), passwordField},
            {new JLabel("Confirm Password"), confirmPasswordField},
            {new JLabel("E-mail"), emailField},
            {new JLabel("Phone 1"), phone1Field},
            {new JLabel("Phone 2"), phone2Field},
            {new JLabel("Role"), roleCombo},
        }, buttonPanel);
        setContentPane(formPanel);
        pack();
    }

    /**
     * Created in initComponents, which the constructor calls before any other method that touches
     * them.
     */
    private JLabel userLabel;
    private JComboBox<String> userCombo;
    private JTextField loginNameField;
    private JTextField nameField;
    private JPasswordField passwordField;
    private JPasswordField confirmPasswordField;
    private JTextField emailField;
    private JTextField phone1Field;
    private JTextField phone2Field;
    private JComboBox<String> roleCombo;
    private JButton submitButton;
    private JButton resetButton;
    private JButton closeButton;
}
