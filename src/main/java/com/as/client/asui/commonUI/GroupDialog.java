/*
 * Builds a form dialog, owned by the application's main frame, with name, description, parent,
 * trial and image fields whose texts come from NbBundle, and forwards user actions to a
 * GroupController. The dialog reports name focus loss, trial checkbox changes, parent selection,
 * submit and close to the controller; the getters expose the live components to outside code.
 * Submit and Ctrl+S call controller.submit(); Cancel and Ctrl+W ask for confirmation first, while
 * closing the window closes at once. Each close path disposes the dialog before calling
 * controller.dialogClosed().
 */
package com.as.client.asui.commonUI;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.FileIconButton;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.GroupController;

public class GroupDialog extends JDialog {

	private JPanel panel;
	private JLabel nameLabel;
	private JTextField nameField;
	private JLabel parentLabel;
	private JLabel trialLabel;
	private JCheckBox trialCheckBox;
	private JButton submitButton;
	private JButton cancelButton;
	private SelectionBox parentChooser;
	private JLabel parentNameLabel;
	private JTextField parentNameField;
	private JLabel descLabel;
	private JTextField descField;

	/**
	 * Package-private so the listener classes in this package can reach it as dialog.controller;
	 * final and set once in the constructor.
	 */
	final GroupController controller;
	/**
	 * Package-private, unlike the other components, so code elsewhere in this package can read it
	 * directly.
	 */
	FileIconButton imageButton;

	/**
	 * Second parent row; built and laid out like the others but hidden at the end of
	 * initComponents.
	 */
	private JLabel parent2Label;
	private JTextField parent2Field;

	public GroupDialog(GroupController controller) {

		// The owner comes from the AppContext singleton, so the main frame must exist before this
		// dialog is created.
		super(AppContext.getInstance().getMainFrame());
		
		// Assigned before initComponents; the listeners built there read the field only when
		// events fire, not during construction.
		this.controller = controller;
	
		initComponents();
	}

	private void initComponents() {

		panel = new JPanel();
		nameLabel = new JLabel();
		nameField = new JTextField();
		parentLabel = new JLabel();
		trialLabel = new JLabel();
		trialCheckBox = new JCheckBox();
		submitButton = new JButton();
		cancelButton = new JButton();
		parentChooser = new SelectionBox();
		parentNameLabel = new JLabel();
		parentNameField = new JTextField();
		descLabel = new JLabel();
		descField = new JTextField();
		imageButton = new FileIconButton();
		parent2Label = new JLabel();
		parent2Field = new JTextField();

		// Closing is left to the window listener below, which calls closeDialog without any
		// confirmation, unlike the Cancel button.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog();
			}
		});

		// Initial titled border with a bold 14-point font and a fixed colour; setPanelTitle later
		// replaces this whole border.
		panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				org.openide.util.NbBundle.getMessage(
						GroupDialog.class,
						"groupDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

		nameLabel.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.jLabel1.text")); // NOI18N

		nameField
				.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
						"groupDialog.txtGroupName.text")); // NOI18N
		// Reports loss of focus on the name field to the controller; the null check lets the
		// dialog work when built with a null controller.
		nameField.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
	
				if (!(controller == null)) {
					controller.groupNameFocusLost();
				} 
			}
		});

		parentLabel.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.jLabel2.text")); // NOI18N

		trialLabel.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.jLabel3.text")); // NOI18N

		trialCheckBox.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.CheckTrial.text")); // NOI18N
		// Item events fire on both selection and deselection, so trialChanged runs for every
		// toggle, including changes made through setSelected.
		trialCheckBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {

				controller.trialChanged();
			}
		});

		submitButton.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.btnSubmit.text")); // NOI18N
		submitButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				submit(evt);
			}
		});

		cancelButton.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.btnCancel.text")); // NOI18N
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				confirmCancel(evt);
			}
		});

		// Each selection fired by the SelectionBox is reported to the controller, which decides
		// what to do with the chosen parent.
		parentChooser.addSelectionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {

				controller.parentSelected();
			}
		});

		parentNameLabel.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.jLabel4.text")); // NOI18N

		parentNameField.setText(org.openide.util.NbBundle.getMessage(
				GroupDialog.class, "groupDialog.txtParentName.text")); // NOI18N
		parentNameField.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {

			}
		});
		parentNameField.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {

			}
		});

		descLabel.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.jLabel5.text")); // NOI18N

		descField.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.txtDesc.text")); // NOI18N

		imageButton
				.setToolTipText(org.openide.util.NbBundle.getMessage(
						GroupDialog.class, "groupDialog.btnImage.toolTipText")); // NOI18N
		// Reads whatever path the button holds when its action listeners run and refreshes the
		// tooltip and selected flag from it.
		imageButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				updateImageButton();
			}
		});

		parent2Label.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.jLabel6.text")); // NOI18N

		parent2Field.setText(org.openide.util.NbBundle.getMessage(GroupDialog.class,
				"groupDialog.txtParent2.text")); // NOI18N

		// Two columns: labels on the left, fields on the right; the trial checkbox stretches while
		// the image button stays 25 px wide with a 1 px trailing gap, and a 0 to Short.MAX_VALUE
		// gap pushes Submit and Cancel to the right edge.
		GroupLayout panelLayout = new GroupLayout(panel);
		panel.setLayout(panelLayout);
		panelLayout
				.setHorizontalGroup(panelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								panelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(nameLabel)
														.addComponent(
																parentLabel)
														.addComponent(
																trialLabel)
														.addComponent(
																parentNameLabel)
														.addComponent(descLabel)
														.addComponent(
																parent2Label))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(descField)
														.addComponent(
																parentChooser,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(nameField)
														.addGroup(
																panelLayout
																		.createSequentialGroup()
																		.addComponent(
																				trialCheckBox,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				imageButton,
																				GroupLayout.PREFERRED_SIZE,
																				25,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(1,
																				1,
																				1))
														.addGroup(
																panelLayout
																		.createSequentialGroup()
																		.addGap(0,
																				0,
																				Short.MAX_VALUE)
																		.addComponent(
																				submitButton)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				cancelButton))
														.addComponent(
																parentNameField)
														.addComponent(
																parent2Field))
										.addContainerGap()));
		// Rows from top to bottom: name, description, parent chooser, parent name, second parent,
		// trial with image button, then the buttons; the leading container gap may grow to
		// Short.MAX_VALUE, so spare height collects above the rows.
		panelLayout
				.setVerticalGroup(panelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								panelLayout
										.createSequentialGroup()
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(nameLabel)
														.addComponent(
																nameField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																descField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(descLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																parentLabel)
														.addComponent(
																parentChooser,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																parentNameLabel)
														.addComponent(
																parentNameField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																parent2Label)
														.addComponent(
																parent2Field,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																trialLabel)
														.addComponent(
																trialCheckBox,
																GroupLayout.PREFERRED_SIZE,
																18,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																imageButton,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												panelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																submitButton)
														.addComponent(
																cancelButton))));

		// Gives the two parent text fields the same height so their rows stay aligned.
		panelLayout.linkSize(SwingConstants.VERTICAL,
				new Component[] { parent2Field, parentNameField });

		// The content pane holds only the panel, fixed at its preferred size in both directions.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(panel,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(panel,
				GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
				GroupLayout.PREFERRED_SIZE));

		// pack() runs while the second parent row is still visible, so the computed window size
		// includes it; the rows are hidden afterwards without another pack.
		pack();

		parent2Label.setVisible(false);
		parent2Field.setVisible(false);

		// Ctrl+S submits from anywhere in this window because WHEN_IN_FOCUSED_WINDOW does not
		// require the button itself to have focus.
		KeyStroke submitKeyStroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);

		submitButton.registerKeyboardAction(
				evt -> submit(evt), submitKeyStroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Ctrl+W takes the same confirmation path as the Cancel button.
		KeyStroke cancelKeyStroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);

		cancelButton.registerKeyboardAction(
				evt -> confirmCancel(evt), cancelKeyStroke,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	/**
	 * Returns the component itself, so callers change the visible dialog directly.
	 */
	public final JPanel getPanel() {
		return panel;
	}

	public final JLabel getNameLabel() {
		return nameLabel;
	}

	public final JLabel getParentLabel() {
		return parentLabel;
	}

	public final JLabel getTrialLabel() {
		return trialLabel;
	}

	public final JLabel getParentNameLabel() {
		return parentNameLabel;
	}

	public final JLabel getDescLabel() {
		return descLabel;
	}

	public final JLabel getParent2Label() {
		return parent2Label;
	}

	public final SelectionBox getParentChooser() {
		return parentChooser;
	}

	public final JCheckBox getTrialCheckBox() {
		return trialCheckBox;
	}

	public final JTextField getNameField() {
		return nameField;
	}

	public final JTextField getParentNameField() {
		return parentNameField;
	}

	public final JTextField getDescField() {
		return descField;
	}

	public final JButton getSubmitButton() {
		return submitButton;
	}

	public final FileIconButton getImageButton() {
		return imageButton;
	}

	public final JTextField getParent2Field() {
		return parent2Field;
	}

	/**
	 * Shared target of the Submit button, Ctrl+S and SubmitActionListener7; all the work is done
	 * by controller.submit().
	 */
	void submit(java.awt.event.ActionEvent evt) {
		
		controller.submit();
	}

	/**
	 * Closes without confirmation; dispose runs before the controller is notified, matching
	 * confirmCancel and GroupDialogWindowAdapter.
	 */
	public final void closeDialog() {
		dispose();
		controller.dialogClosed();
	}

	/**
	 * Replaces the bundle-based border set in initComponents with one built by AppContext from the
	 * given title.
	 */
	public final void setPanelTitle(String title) {
		panel.setBorder(AppContext.getInstance().createTitledBorder(title));
	}

	/**
	 * Only a return value of 0 from askConfirmation closes; any other value leaves the dialog open
	 * and the controller unnotified.
	 */
	private void confirmCancel(java.awt.event.ActionEvent evt) {
		int optionSelected;

		if (((optionSelected = MessageDialogs.askConfirmation(this,
				"Do You want to close this Form ", "Cancel")) == 0)) {

			dispose();
			controller.dialogClosed();

		}
	}

	// Shows the chosen file as tooltip and marks whether a file is set
	void updateImageButton() {
		// Example: a path of "logo.png" becomes the tooltip and sets the selected flag to true; a
		// null or empty path sets it to false.
		String filePath = imageButton.getFilePath();
		imageButton.setToolTipText(filePath);
		if (filePath != null && !filePath.isEmpty()) {
			imageButton.setFileSelected(true);
			return;
		}
		imageButton.setFileSelected(false);
	}

}
