/*
 * Builds a small form with two labelled text fields, a strict checkbox beside the second field,
 * and Submit/Cancel buttons, with every text loaded from NbBundle resource keys. Submit, by button
 * or Ctrl+S, calls the CheckCallback's onSubmit and leaves the dialog open. Cancel, by button or
 * Ctrl+W, asks for confirmation and disposes the dialog without telling the callback. The listener
 * classes use the package-visible fields frame, listener and submitButton. Callers title the panel
 * with setPanelTitle, read input through the getters, and call resetFields to restore default
 * texts and hide the inputs.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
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

import org.openide.util.NbBundle;

import com.as.client.asui.common.AppContext;
import com.as.interfaces.CheckCallback;
import com.as.interfaces.cellRenderer.CellRendererUtil;

public class TextTwoCheckDialog extends JDialog {
	/**
	 * Supplies the main frame used as parent by the cancel confirmation prompts.
	 */
	AppContext frame;
	/**
	 * The listeners call only onSubmit on it; no close notification is ever sent.
	 */
	CheckCallback listener;
	private JButton cancelButton;
	/**
	 * Package-visible so the Ctrl+S handler can focus it before submitting.
	 */
	JButton submitButton;
	private JCheckBox strictCheckBox;
	private JLabel label1;
	private JLabel label2;
	private JPanel panel;
	private JTextField titleField;
	private JTextField creditDaysField;
	private JTextField creditLimitField;


/** Creates new form  */
	public TextTwoCheckDialog(CheckCallback listener) {
		// Owned by the application's main frame from the AppContext singleton.
		super(AppContext.getInstance().getMainFrame());
		this.listener = listener;
		frame = AppContext.getInstance();
		initComponents();
	}

/** This method is called from within the constructor to
 * initialize the form.
 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		titleField = new JTextField();
		panel = new JPanel();
		creditDaysField = new JTextField();
		creditLimitField = new JTextField();
		label1 = new JLabel();
		label2 = new JLabel();
		submitButton = new JButton();
		cancelButton = new JButton();
		strictCheckBox = new JCheckBox();

		titleField.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.jTextField1.text")); // NOI18N

		// A title-bar close disposes the dialog directly, with no prompt and no callback.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		creditDaysField.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.txtCreditDays.text")); // NOI18N
		// Pressing Enter in this field fires CreditDaysActionListener, whose handler does nothing.
		creditDaysField.addActionListener(new CreditDaysActionListener(this));

		creditLimitField.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.txtCreditLimit.text")); // NOI18N

		label1.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.jLabel1.text")); // NOI18N

		label2.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.jLabel2.text")); // NOI18N

		submitButton.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.btnSubmit.text")); // NOI18N
		submitButton.addActionListener(new TextTwoCheckSubmitListener(this));

		cancelButton.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.btnCancel.text")); // NOI18N
		// Cancel prompts first; only a confirmed answer disposes the dialog.
		cancelButton.addActionListener(new TextTwoCheckCancelListener(this));

		strictCheckBox.setText(NbBundle.getMessage(TextTwoCheckDialog.class, "TextTwoCheckDialog.chkStrict.text")); // NOI18N

		// Horizontal plan: a labels column, a preferred 33-pixel gap, then the buttons, with 37
		// pixels between them, above the fields column. Both fields prefer 169 pixels, but only
		// creditLimitField may stretch, and the checkbox sits to the right of the fields.
		GroupLayout panelLayout = new GroupLayout(panel);
		panel.setLayout(panelLayout);
		panelLayout.setHorizontalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(label1)
								.addComponent(label2))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 33, GroupLayout.PREFERRED_SIZE)
								.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(panelLayout.createSequentialGroup()
												.addComponent(submitButton)
												.addGap(37, 37, 37)
												.addComponent(cancelButton))
												.addGroup(panelLayout.createSequentialGroup()
														.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
																.addComponent(creditLimitField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
																.addComponent(creditDaysField, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(strictCheckBox)))
																.addContainerGap())
				);
		// Vertical plan: a 23-pixel top gap, the days row, the limit row with the checkbox, then
		// the buttons on a shared baseline. The bottom gap absorbs any extra height.
		panelLayout.setVerticalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addGap(23, 23, 23)
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(label1)
								.addComponent(creditDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
										.addComponent(label2)
										.addComponent(creditLimitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(strictCheckBox))
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(submitButton)
												.addComponent(cancelButton))
												.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The panel stretches with the dialog's width but stays at its preferred height.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);

		// pack sizes the dialog to that layout before the keyboard shortcuts are added.
		pack();


        // Because of WHEN_IN_FOCUSED_WINDOW, Ctrl+S and Ctrl+W fire from anywhere in the focused
        // dialog.
        KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S,
                ActionEvent.CTRL_MASK);
        TextTwoCheckSubmitKeyListener submitKeyListener = new TextTwoCheckSubmitKeyListener(this);
        submitButton.registerKeyboardAction(submitKeyListener,
                submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W,
                ActionEvent.CTRL_MASK);
        TextTwoCheckCancelKeyListener cancelKeyListener = new TextTwoCheckCancelKeyListener(this);
        cancelButton.registerKeyboardAction(cancelKeyListener,
                cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	/**
	 * The getters hand out the live components, so callers read the entered text and checkbox
	 * state and toggle visibility after resetFields.
	 */
	public final JTextField getCreditDaysField() {
		return creditDaysField;
	}
	public final JTextField getCreditLimitField() {
		return creditLimitField;
	}
	public final JLabel getLabel1() {
		return label1;
	}
	public final JLabel getLabel2() {
		return label2;
	}
	public final JPanel getPanel() {
		return panel;
	}
	public final JCheckBox getStrictCheckBox() {
		return strictCheckBox;
	}

	/**
	 * initComponents sets no border, so the panel is untitled until this runs. Each call replaces
	 * the border with one built by AppContext.
	 */
	public final void setPanelTitle(String title) {
		this.panel.setBorder(AppContext.getInstance().createTitleBorder(title));
	}
	/**
	 * Restores both fields to their bundle default texts and hides both labels, both fields and
	 * the checkbox, leaving only the buttons visible. Nothing in this class shows them again, so
	 * callers re-show what they need through the getters.
	 */
	public final void resetFields() {
		this.creditDaysField.setText(NbBundle.getMessage(TextTwoCheckDialog.class,
		"TextTwoCheckDialog.txtCreditDays.text")); // NOI18N

		this.creditLimitField.setText(NbBundle.getMessage(TextTwoCheckDialog.class,
		"TextTwoCheckDialog.txtCreditLimit.text")); // NOI18N
		
		this.label1.setVisible(false);
		this.label2.setVisible(false);

		this.creditDaysField.setVisible(false);
		this.creditLimitField.setVisible(false);
		this.strictCheckBox.setVisible(false);
		CellRendererUtil.reset();
		CellRendererUtil.reset(creditLimitField);

	}
}
