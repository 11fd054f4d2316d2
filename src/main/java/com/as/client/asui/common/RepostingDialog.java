/*
 * Shows a dialog in which the user picks one maintenance operation from a selection box, fills in
 * the token, password and company id fields, and submits the choice as a message through the
 * application context. The constructor builds the widgets in initComponents, binds Ctrl+S and
 * Ctrl+W to SubmitKeyListener2 and CancelKeyListener2, and then loads the operation names into the
 * box. Choosing an entry runs operationListActionPerformed, which shows a description and, for one
 * entry, relabels the input fields. Submitting, by button or by Ctrl+S, asks for confirmation,
 * maps the selected text to an operation code and message fields, sends the message and disposes
 * the dialog. The item texts act as dispatch keys, so they must match exactly across the list,
 * both submit paths and the description handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.as.common.messages.PostingMessage;
import com.as.common.messages.SessionMessage;

public final class RepostingDialog extends JDialog {

	/**
	 * Supplies the owner frame and the parent frame for the confirmation prompt.
	 * SubmitKeyListener2 reads this field directly, and the constructor sets it before any key
	 * binding exists.
	 */
	AppContext context = null;

	 /**
	  * These widget fields have package access because SubmitKeyListener2 reads the selection and
	  * the typed values straight from them.
	  */
	 SelectionBox operationList;
	 private JButton cancelButton;
	 JButton submitButton;
	 JLabel tokenIdLabel;
	 JLabel passwordLabel;
	private JLabel compIdLabel;
	 private JLabel functionLabel;
	 private JPanel paramsPanel;
	 private JLabel titleLabel;
	 JTextField compIdField;
	 JPasswordField passwordField;
	 JPasswordField tokenField;

	/**
	 * context must not be null, because getMainFrame is called on it to find the owner before
	 * anything else runs.
	 */
	public RepostingDialog(AppContext context) {
		super(context.getMainFrame());
		this.context = context;
		
		// This must run before the key bindings below, because it creates the buttons they are
		// registered on. Until it runs, submitButton and cancelButton are still null.
		initComponents();

		setTitle("Selector Dialog : www.vendor.example");

		final RepostingDialog dialog = this;

		// Ctrl+S submits
		KeyStroke keyStrokeToExecute = KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK);
		ActionListener actionListener = new SubmitKeyListener2(dialog);
		// WHEN_IN_FOCUSED_WINDOW makes the stroke fire while any component in this dialog has
		// focus, not only while the button itself has it.
		submitButton.registerKeyboardAction(actionListener, keyStrokeToExecute, JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Ctrl+W cancels
		KeyStroke keyStrokeToExecute2 = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
		ActionListener actionListener2 = new CancelKeyListener2(dialog);
		cancelButton.registerKeyboardAction(actionListener2, keyStrokeToExecute2, JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Each text added here is also matched verbatim by submitButtonActionPerformed,
		// SubmitKeyListener2 and operationListActionPerformed. If an entry is renamed here without
		// changing those comparisons, submit sends nothing for it and only closes the dialog. The
		// order of the additions sets the order in which the entries are shown.
		List<String> text = new ArrayList<>();
		
		
		
		text.add("Re-posting (Ledger)");
		text.add("Re-posting New (Complete)");
		text.add("Re-Structuring");
		text.add("Delete Production");
		text.add("Delete Warehouse");
		text.add("Duplicate Masters");
		text.add("Duplicate Purchase");
		text.add("Clear Transactions");
		text.add("HO Groups");
		text.add("Auto Adjust Purchase");
		text.add("HO Items");
		text.add("HO Items Groups");
		text.add("Server Shut Down");
		text.add("HO Dealers Groups");
		
		operationList.setItems(text);
	}

	/**
	 * Creates every widget, wires the listeners, lays the widgets out with GroupLayout inside a
	 * titled panel and packs the window to its preferred size.
	 */
	private void initComponents() {

		paramsPanel = new JPanel();
		titleLabel = new JLabel();
		submitButton = new JButton();
		cancelButton = new JButton();
		operationList = new SelectionBox();
		functionLabel = new JLabel();
		tokenIdLabel = new JLabel();
		passwordLabel = new JLabel();
		tokenField = new JPasswordField();
		passwordField = new JPasswordField();
		compIdField = new JTextField();
		compIdLabel = new JLabel();

		// Closing from the title bar is routed through the windowClosing listener below to
		// closeDialog, which calls dispose, so the net effect equals a plain dispose on close.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		paramsPanel.setBorder(
				javax.swing.BorderFactory.createTitledBorder(null, "Selector Dialog", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12)));

		titleLabel.setText("Reposting Parameter defining Dialog");

		submitButton.setText("Submit");
		submitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				submitButtonActionPerformed(evt);
			}
		});

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});

		operationList.addSelectionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				operationListActionPerformed(evt);
			}
		});

		functionLabel.setText("Function");

		tokenIdLabel.setText("Token Id");

		passwordLabel.setText("Password");

		tokenField.setText("jPasswordField1");

		passwordField.setText("jPasswordField2");

		// The company id starts as "0". Submit converts this text with NumberUtil.toLong in the
		// branches that read it.
		compIdField.setText("0");

		compIdLabel.setText("Comp Id");

		javax.swing.GroupLayout paramsPanelLayout = new javax.swing.GroupLayout(paramsPanel);
		paramsPanel.setLayout(paramsPanelLayout);
		// Two columns: labels on the left, and on the right the input fields with the
		// Submit/Cancel row under them. The right group is created with resizable set to false, so
		// it stays at its preferred width.
		paramsPanelLayout.setHorizontalGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(paramsPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(paramsPanelLayout.createSequentialGroup()
										.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(functionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 63,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(tokenIdLabel).addGroup(paramsPanelLayout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
														.addComponent(compIdLabel, javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(passwordLabel, javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
												.addComponent(passwordField).addComponent(tokenField).addComponent(operationList,
														javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addGroup(paramsPanelLayout.createSequentialGroup().addComponent(submitButton)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(cancelButton))
												.addComponent(compIdField))))
						.addContainerGap()));
		// Rows run from top to bottom: title, function selector, token, password, company id, then
		// the buttons. The gap before the buttons is at least 12 and may stretch to
		// Short.MAX_VALUE, which pushes the buttons to the bottom if the panel grows taller.
		paramsPanelLayout.setVerticalGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(paramsPanelLayout.createSequentialGroup().addComponent(titleLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(functionLabel).addComponent(operationList, javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addGap(10, 10, 10)
						.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(tokenIdLabel)
								.addComponent(tokenField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(passwordLabel)
								.addComponent(passwordField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(compIdField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(compIdLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE)
						.addGroup(paramsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(submitButton)
								.addComponent(cancelButton))));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The leading container gap is allowed to stretch, which keeps the panel against the right
		// edge while the panel itself stays at its preferred width.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(paramsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addComponent(paramsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));

		// pack() sizes the window to the preferred layout. Because setResizable(false) was called
		// above, that size is the one the user keeps.
		pack();
	}

	/**
	 * Reached through the windowClosing listener. dispose releases the dialog's window resources.
	 */
	private void closeDialog(java.awt.event.WindowEvent evt) {

		dispose();

	}

	/**
	 * Runs when the Submit button is pressed. Nothing is sent or closed unless the confirmation
	 * returns 0, the OK/Yes value of JOptionPane; any other answer leaves the dialog open with its
	 * input intact.
	 */
	private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {

		
		// The prompt is built from the selection. For example, choosing "Delete Warehouse"
		// produces the prompt "Do you want to Delete Warehouse".
		int response = MessageDialogs.askConfirmation(context.getMainFrame(), "Do you want to " + operationList.getSelectedText(), "Cancel");
		if (response != 0) {
			return;
		}

		PostingMessage postingMessage = null;
		SessionMessage sessionMessage = null;
		
		// Messages go out through the shared AppContext instance. The dialog's context field is
		// used here only for the owner frame of the prompt.
		AppContext appContext = AppContext.getInstance();

		// The first matching text decides the operation code, which fields are copied and which
		// module name is set. Each branch sends at most one message.
		if (operationList.getSelectedText().equals("Re-posting New (Complete)")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("RPost_New");
			// The re-posting branches put the first field into the token id and read the company
			// from the typed Comp Id text. For example, "12" becomes 12L.
			postingMessage.setTokenId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Re-posting (Complete)")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("RPost");
			postingMessage.setTokenId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Re-posting (Ledger)")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("LedRPost");
			postingMessage.setTokenId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Clear Transactions")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("Masters");
			postingMessage.setTokenId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Duplicate Purchase")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("PUR_DUPLICATE");
			// Here the first field travels as a user id, matching the "User id" and "Book Name"
			// labels that the selection handler sets for this entry. The company comes from the
			// current session, so the Comp Id field is ignored, and no module name is set.
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(appContext.getSession().getCompanyId());
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("HO Groups")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_GROUP");
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			// Head-office operations use the HEADOFFICE module, still send the first field as a
			// user id, and take the company from the Comp Id field.
			postingMessage.setModuleName("HEADOFFICE");
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Re-Structuring")) {
			// nothing is sent for restructuring

		} else if (operationList.getSelectedText().equals("Delete Production")) {
			postingMessage = new PostingMessage();

			postingMessage.setOperation("DEL_PROD");
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);
		} else if (operationList.getSelectedText().equals("Delete Warehouse")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("DEL_WH");
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			// Like Duplicate Purchase and Duplicate Masters, this branch takes the company from
			// the session and sets no module name.
			postingMessage.setCompanyId(appContext.getSession().getCompanyId());
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Duplicate Masters")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("MAST_DUPLICATE");
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(appContext.getSession().getCompanyId());
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Auto Adjust Purchase")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("AUTO_ADJUST_PURCHASE");
			// This branch sends the first field as a token id, as the re-posting branches do,
			// rather than as a user id.
			postingMessage.setTokenId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);
		} else if (operationList.getSelectedText().equals("HO Items")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_ITEMS");
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setModuleName("HEADOFFICE");
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("HO Items Groups")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_ITEM_GROUPS");
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setModuleName("HEADOFFICE");
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			appContext.sendMessage(postingMessage);

		} else if (operationList.getSelectedText().equals("Server Shut Down")) {

			// This is the only branch that builds a SessionMessage. It carries no credentials and
			// no company id, only the operation code and the FIN module.
			sessionMessage = new SessionMessage();
			sessionMessage.setOperation("SHUT_DOWN");
			sessionMessage.setModuleName("FIN");
			appContext.sendMessage(sessionMessage);

		} else if (operationList.getSelectedText().equals("HO Dealers Groups")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_DEALERS_GROUPS");
			postingMessage.setUserId(tokenField.getText());
			postingMessage.setPassword(passwordField.getText());
			postingMessage.setModuleName("HEADOFFICE");
			postingMessage.setCompanyId(NumberUtil.toLong(compIdField.getText()).longValue());
			
			appContext.sendMessage(postingMessage);

		}

		// Reached after any branch, including Re-Structuring and a selection that matches no
		// branch, so a confirmed submit closes the dialog even when no message was sent.
		dispose();

	}

	/**
	 * Has the same effect as the Ctrl+W binding handled by CancelKeyListener2.
	 */
	private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	/**
	 * Runs when the selection changes. Each known text sets a description and returns at once.
	 * Texts without a branch here, such as the HO items entries or Server Shut Down, leave
	 * setDescription uncalled.
	 */
	private void operationListActionPerformed(java.awt.event.ActionEvent evt) {

		if (operationList.getSelectedText().equals("Re-posting (Complete)")) {
			operationList.setDescription("Financial Year Balances corrected.");
			return;
		}

		if (operationList.getSelectedText().equals("Re-posting New (Complete)")) {
			operationList.setDescription("Financial Year Balances corrected.");
			return;
		}

		if (operationList.getSelectedText().equals("Re-posting (Ledger)")) {
			operationList.setDescription("Financial Year Ledger Balances corrected.");
			return;
		}

		if (operationList.getSelectedText().equals("Re-Structuring")) {
			operationList.setDescription("No Action");
			return;
		}

		if (operationList.getSelectedText().equals("Delete Production")) {
			operationList.setDescription("Delete the full production transaction data and restore the masters.");
			return;
		}

		if (operationList.getSelectedText().equals("Delete Warehouse")) {
			operationList.setDescription("Delete the full warehouse transaction data and restore the masters.");
			return;
		}

		if (operationList.getSelectedText().equals("Duplicate Masters")) {
			operationList.setDescription("Duplicate the masters from parent company to child.");
			return;
		}

		if (operationList.getSelectedText().equals("HO Groups")) {
			operationList.setDescription("Integrate Item Groups Masters from parent company to child.");
			return;
		}

		if (operationList.getSelectedText().equals("Duplicate Purchase")) {
			// the token and password fields take the parent company's user and book name
			tokenIdLabel.setText("User id");
			// Clearing both fields removes the preset or earlier text, so the user types the
			// parent company's values afresh.
			tokenField.setText("");
			tokenField.setToolTipText("User name of the parent company from where to duplicate purchase.");

			passwordLabel.setText("Book Name");
			passwordField.setText("");
			passwordField.setToolTipText("Book name of the parent company from where to duplicate purchase.");

			operationList.setDescription("Duplicate the purchase data from parent company to child.");
			return;
		}

		if (operationList.getSelectedText().equals("Clear Transactions")) {
			operationList.setDescription("Delete the full transactional data and restore the masters.");
			return;
		}
		
		if (operationList.getSelectedText().equals("Auto Adjust Purchase")) {
			operationList.setDescription("It will Auto Adjust all Unadjusted purchase.");
			return;
		}

	}
}
