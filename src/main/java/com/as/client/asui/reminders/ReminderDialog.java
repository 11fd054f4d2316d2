/*
 * Non-modal Swing dialog that shows a reminder's text with dismiss and snooze buttons and passes
 * the user's choice to a ReminderController for that reminder. The buttons, the window's close box
 * and the Escape key each close the dialog through small listener classes. Dismiss and snooze then
 * call the package-private controller, while Escape only closes.
 */
package com.as.client.asui.reminders;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.Reminder;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

public class ReminderDialog extends JDialog {

	private JButton dismissButton;
	private JScrollPane scrollPane;
	private JTextPane textPane;
	private JButton snoozeButton;
	ReminderController controller;

	public ReminderDialog(Reminder reminder) {
		// The dialog is parented to the application's main frame. The controller is assigned after
		// initComponents has registered the listeners, which read it only when an event arrives.
		this(AppContext.getInstance().getMainFrame(), false);
		controller = new ReminderController(reminder);
		this.textPane.setText(reminder.getText());
	}
	
	private ReminderDialog(Frame parent, boolean modal) {
		// Always non-modal, so setVisible returns at once instead of waiting for the user.
		super(parent, false);
		initComponents();
	}

	private void initComponents() {

		dismissButton = new JButton();
		snoozeButton = new JButton();
		scrollPane = new JScrollPane();
		textPane = new JTextPane();

		// Texts come from the NetBeans resource bundle of this class's package.
		setTitle(NbBundle.getMessage(ReminderDialog.class, "ReminderView.title")); // NOI18N
		addWindowListener(new WindowCloseListener(this));

		dismissButton.setText(NbBundle.getMessage(ReminderDialog.class, "ReminderView.dismissButton.text")); // NOI18N
		dismissButton.addActionListener(new DismissListener(this));

		snoozeButton.setText(NbBundle.getMessage(ReminderDialog.class, "ReminderView.snoozeButton.text")); // NOI18N
		snoozeButton.addActionListener(new SnoozeListener(this));

		textPane.setEditable(false);
		// Style 1 is bold, 13 point.
		textPane.setFont(new Font("Lucida Grande", 1, 13)); // NOI18N
		scrollPane.setViewportView(textPane);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The buttons sit right-aligned under the text, dismiss first; the scroll pane prefers a
		// width of 405 pixels and stretches with the window.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addComponent(dismissButton, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(snoozeButton))
										.addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 405, Short.MAX_VALUE))
										.addContainerGap())
				);

		// Both buttons take the width of the wider one.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {dismissButton, snoozeButton});

		// The text area prefers a height of 176 pixels and takes any extra height; an 18-pixel gap
		// separates it from the buttons.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(snoozeButton)
								.addComponent(dismissButton))
								.addContainerGap())
				);

		// Pressing Enter triggers dismiss.
		getRootPane().setDefaultButton(dismissButton);

		// Sizes the window here, so ReminderManager can read getSize to place it right after
		// construction.
		pack();

		String cancelName = "cancel";
		// Escape is bound on the root pane for any focused descendant and runs CancelAction, which
		// closes the dialog without snoozing or dismissing.
		InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), cancelName);

		ActionMap actionMap = getRootPane().getActionMap();
		actionMap.put(cancelName, new CancelAction(this));
	}

	/**
	 * Hides and releases the window; the listeners that call this do their snooze or dismiss
	 * afterwards.
	 */
	final void close(int dialogValue) {
		this.setVisible(false);
		dispose();
	}
	
}
