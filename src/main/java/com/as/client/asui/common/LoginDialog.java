/*
 * Shows a login form with name, password and device-id fields, refuses to open after too many
 * openings, and hands the entered credentials to the shared session. The constructor builds the
 * widgets in initComponents, applies the saved mask preference, then counts this opening in
 * ActionPermissions; past five it stores a lockout expiry and exits the application. Buttons reach
 * submitLogin, dispose and register through the relay listener classes, and Ctrl+S, Ctrl+W and
 * Ctrl+N reach them through anonymous listeners. AppContext receives the LoginMessage and
 * afterwards holds the credentials and device id.
 */
package com.as.client.asui.common;

import com.as.client.asui.actions.LoginAction;

import com.as.common.messages.LoginMessage;
import com.as.common.utils.PreferenceStore;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.LifecycleManager;
import org.openide.util.actions.SystemAction;

public class LoginDialog extends javax.swing.JDialog {

	/**
	 * Shared AppContext singleton, fetched first in the constructor; the lockout path,
	 * exitApplication and submitLogin all read its main frame, server link, credentials or client
	 * type.
	 */
	private AppContext session = null;

	/**
	 * Package-private, like loginField, so MaskToggleRelay can read the box and change the field's
	 * echo character.
	 */
	JCheckBox maskCheckBox;
	private JButton closeButton;
	/**
	 * Holds the login name but is a password field, so the name is hidden by default until the
	 * mask box sets its echo character to zero.
	 */
	JPasswordField loginField;
	private JButton registerButton;
	private JButton submitButton;
	private JLabel loginLabel;
	private JLabel passwordLabel;
	private JLabel deviceIdLabel;
	private JPanel panel;
	private JPasswordField passwordField;
	private JTextField deviceIdField;

	/**
	 * Creates the login dialog.
	 */
	public LoginDialog(Frame parent) {
		super(parent);
		// Must be set before the lockout check, which passes session.getMainFrame() to the error
		// dialog.
		session = AppContext.getInstance();
		// Runs first because everything below, including the mask preference, uses the widgets it
		// creates.
		initComponents();

		// Restores the last mask-box choice that MaskToggleRelay saved; echo character 0 shows the
		// login name as typed.
		if (PreferenceStore.getInstance().isUnmasked("Login")) {
			maskCheckBox.setSelected(true);
			loginField.setEchoChar((char) 0);
		} else
			maskCheckBox.setSelected(false);

		boolean LoginLimitExceeds = false;

		// Holds a lockout expiry in epoch milliseconds, written below when the limit is passed; a
		// missing or empty value means no lockout is in force.
		String Login_Time = PreferenceStore.getInstance().getValue("login_Time");

		// Lock the login for three minutes after more than five attempts
		if (Login_Time != null && !Login_Time.isEmpty()
				&& Long.parseLong(Login_Time) > System.currentTimeMillis()) {
			// Still locked because the stored expiry lies in the future, so the application exits
			// without counting this opening as an attempt.
			MessageDialogs.showError(session.getMainFrame(), "Login Limit Exceeded");
			exitApplication();
			LoginLimitExceeds = true;
		} else {
			// Each construction of this dialog counts as one attempt, whether or not anything is
			// ever submitted.
			ActionPermissions
					.setLoginAttempts(ActionPermissions.getLoginAttempts() + 1);
			// For example the sixth opening makes the count 6, stores the current time plus 180000
			// ms and exits; any opening within those three minutes then takes the branch above
			// instead.
			if (ActionPermissions.getLoginAttempts() > 5) {
				PreferenceStore
						.getInstance()
						.storeValue(PreferenceStore.getInstance().getPreferencesFile(),
								String.valueOf(System.currentTimeMillis() + (3 * 60 * 1000)),
								"login_Time");
				MessageDialogs.showError(session.getMainFrame(), "Login Limit Exceeded");
				exitApplication();
				LoginLimitExceeds = true;
			}
		}

		// Stops setup on either lockout path, so no hotkeys, focus listeners, default button or
		// focus are added.
		if (LoginLimitExceeds) {
			return;
		}

		// Comes after pack() in initComponents so getSize returns the laid-out size that
		// ColorPalette centres.
		setLocation(ColorPalette.centerLocation(getSize()));

		// Overrides the bundle text that initComponents gave this button.
		registerButton.setText("Forgot Password");

		// hotKeys
		KeyStroke submitHotKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_DOWN_MASK); // Ctrl+S
		ActionListener submitKeyAction = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				submitLogin();
			}
		};
		// WHEN_IN_FOCUSED_WINDOW makes the key work whichever component in the dialog holds focus.
		submitButton.registerKeyboardAction(submitKeyAction, submitHotKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

		KeyStroke cancelHotKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_DOWN_MASK); // Ctrl+W
		ActionListener cancelKeyAction = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same effect as clicking Close, which goes through CloseClickRelay.
				dispose();
			}
		};
		closeButton.registerKeyboardAction(cancelKeyAction, cancelHotKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

		KeyStroke registerHotKey = KeyStroke.getKeyStroke(KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_DOWN_MASK); // Ctrl+N
		ActionListener registerKeyAction = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				register();
			}
		};
		registerButton.registerKeyboardAction(registerKeyAction, registerHotKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

		// One listener instance serves all three fields, since it acts only on the event's source.
		FieldFocusListener2 listener = new FieldFocusListener2(this);
		loginField.addFocusListener(listener);
		passwordField.addFocusListener(listener);
		deviceIdField.addFocusListener(listener);

		setResizable(false);

		// Set default button
		getRootPane().setDefaultButton(submitButton);

		// Asks for focus on the login field directly; the overridden requestFocus below does the
		// same for outside callers.
		loginField.requestFocus();
	}

	/**
	 * Builds the dialog's components and layout.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		panel = new JPanel();
		loginLabel = new JLabel();
		passwordLabel = new JLabel();
		deviceIdLabel = new JLabel();
		passwordField = new JPasswordField();
		deviceIdField = new JTextField();
		registerButton = new JButton();
		closeButton = new JButton();
		submitButton = new JButton();
		maskCheckBox = new JCheckBox();
		loginField = new JPasswordField();

		// Closing the window frees the dialog rather than hiding it, the same end as the Close
		// button and Ctrl+W.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panel.setBorder(
				javax.swing.BorderFactory.createTitledBorder(null,
						org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.jPanel1.border.title"),
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14),
						new java.awt.Color(0, 0, 153))); // NOI18N
		
						loginLabel.setText(org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.jLabel1.text")); // NOI18N

		passwordLabel.setText(org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.jLabel2.text")); // NOI18N

		deviceIdLabel.setText(org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.jLabel3.text")); // NOI18N

		// Default contents of each field come from the resource bundle beside this class.
		passwordField.setText(org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.pwdTextField.text")); // NOI18N
		// Tab order runs login, password, device id, set here and on loginField below.
		passwordField.setNextFocusableComponent(deviceIdField);

		deviceIdField.setText(org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.txtDeviceId.text")); // NOI18N

		registerButton.setText(
				org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.btnRegister.text")); // NOI18N
		// Each relay keeps this dialog and forwards the click to one of its methods.
		registerButton.addActionListener(new RegisterClickRelay(this));

		closeButton.setText(org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.btnClose.text")); // NOI18N
		closeButton.addActionListener(new CloseClickRelay(this));

		submitButton.setText(
				org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.btnSubmit.text")); // NOI18N
		submitButton.addActionListener(new SubmitClickRelay(this));

		maskCheckBox.setText(
				org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.chkMask.text")); // NOI18N
		maskCheckBox.addActionListener(new MaskToggleRelay(this));

		loginField.setText(org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.loginName.text")); // NOI18N
		loginField.setNextFocusableComponent(passwordField);

		javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
		panel.setLayout(panelLayout);
		// Horizontal layout: a label column, then a field column where the login field is fixed at
		// 143 pixels with the mask box beside it, and beneath them a row of Submit, Close and
		// Register buttons.
		panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				panelLayout.createSequentialGroup().addContainerGap()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(
										panelLayout.createSequentialGroup()
												.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(panelLayout
																.createParallelGroup(GroupLayout.Alignment.LEADING,
																		false)
																.addComponent(loginLabel, GroupLayout.Alignment.TRAILING,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(passwordLabel, GroupLayout.Alignment.TRAILING))
														.addComponent(deviceIdLabel))
												.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
												.addGroup(panelLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING, false)
														.addComponent(deviceIdField)
														.addComponent(passwordField)
														.addGroup(panelLayout.createSequentialGroup()
																.addComponent(loginField, GroupLayout.PREFERRED_SIZE, 143,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(maskCheckBox))))
								.addGroup(panelLayout.createSequentialGroup()
										.addComponent(submitButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(closeButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(registerButton)))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Vertical layout: three label-field rows centred on each other, the password and
		// device-id fields fixed at 22 pixels high, then an 18 pixel gap before the button row
		// aligned on baseline.
		panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup().addContainerGap()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(loginLabel)
								.addComponent(loginField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(maskCheckBox, GroupLayout.Alignment.TRAILING))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(passwordLabel)
								.addComponent(passwordField, GroupLayout.PREFERRED_SIZE, 22,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(deviceIdLabel)
								.addComponent(deviceIdField, GroupLayout.PREFERRED_SIZE, 22,
										GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(submitButton)
								.addComponent(closeButton)
								.addComponent(registerButton))));

		loginLabel.getAccessibleContext().setAccessibleName(
				org.openide.util.NbBundle.getMessage(LoginDialog.class, "LoginDialog.jLabel1.AccessibleContext.accessibleName")); // NOI18N

		// The content pane holds only the panel, at its preferred size.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(panel,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(panel,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

		// Sizes the dialog to the layout; the constructor relies on this size when centring.
		pack();
	}

	/**
	 * This method exits the application which invokes this dialog.
	 */
	private void exitApplication() {
		// Shutdown errors are swallowed so the exit still runs.
		try {
			// The server link is stopped before it is closed.
			session.getServerLink().stop();
			session.getServerLink().close();
		} catch (Exception ex) {
		}
		// Reached even when stop or close throws, so the application always gets the exit request.
		LifecycleManager.getDefault().exit();
	}

	/**
	 * This method is called when user clicked on registration button.
	 */

	final void register() {
		// Calls SessionReset.getInstance and then closes the dialog without sending anything.
		SessionReset.getInstance();
		dispose();
	}

	/**
	 * Submit login credentials to login.
	 * 
	 */
	final void submitLogin() {
		String password;
		// Both values are trimmed for the blank check, so input of only spaces is refused and
		// nothing is sent.
		if (new String(passwordField.getPassword()).trim().length() == 0
				|| loginField.getText().trim().length() == 0) {
			MessageDialogs.showError(this,
					"Empty values for user name or password not allowed.");
			return;
		}
		LoginMessage loginMssg = new LoginMessage();
		// The password keeps its spaces while the login name is trimmed: " bob " goes out as "bob"
		// but " pw " stays as typed; the device id is neither checked nor trimmed.
		password = new String(passwordField.getPassword());
		loginMssg.setLoginName(loginField.getText().trim());
		loginMssg.setPassword(password);
		loginMssg.setAutoLogin(false);
		loginMssg.setClientType(session.clientType);
		loginMssg.setDeviceId(deviceIdField.getText());
		// The session's credentials and device id are updated only after the message has been
		// handed to sendLoginMessage.
		session.sendLoginMessage(loginMssg);
		session.getCredentials().setLoginName(loginField.getText().trim());
		session.getCredentials().setPassword(password);
		session.getCredentials().setDeviceId(deviceIdField.getText());
		session.setDeviceId(deviceIdField.getText());
		((LoginAction) LoginAction.class.cast(SystemAction.get(LoginAction.class))).setEnabled(false);
		// Closing comes last, after the LoginAction has been disabled, so the action stays off
		// once the dialog is gone.
		dispose();
	}

	@Override
	public void requestFocus() {
		// Routes any focus request on the dialog to the login field.
		loginField.requestFocus();
	}
}
