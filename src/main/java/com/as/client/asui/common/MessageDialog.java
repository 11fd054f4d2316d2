/*
 * Shows an HTML message in a scrollable editor pane above an OK button, in a dialog owned by the
 * application's main frame. setMessage fills the pane. Both the OK button and the window-close
 * control reach close through the two listener classes, which hides and disposes the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

public final class MessageDialog
extends JDialog {
	private JScrollPane scrollPane;
	private JEditorPane editorPane;
	private JButton okButton;

	/**
	 * A JDialog built with only an owner frame is modeless, so the caller is not blocked while it
	 * shows.
	 */
	public MessageDialog(AppContext context) {
		super(context.getMainFrame());
		this.setTitle("Message from vendor.example");

		this.okButton = new JButton();
		this.scrollPane = new JScrollPane();
		this.editorPane = new JEditorPane();

		this.addWindowListener(new MessageDialogWindowListener(this));

		this.okButton.setText("OK");
		this.okButton.addActionListener(new MessageDialogOkListener(this));
		// Set before any text, so that text passed to setMessage is parsed as HTML.
		this.editorPane.setContentType("text/html");
		this.scrollPane.setViewportView(this.editorPane);

		GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		// In GroupLayout, -1 is DEFAULT_SIZE and -2 is PREFERRED_SIZE; the gaps of 162 and 171
		// around the 67-wide OK button roughly centre it under the 400-wide pane.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.scrollPane, -1, 400, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGap(162, 162, 162).addComponent(this.okButton, -2, 67, -2).addContainerGap(171, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(this.scrollPane, -1, 260, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.okButton).addContainerGap()));
		this.pack();
	}

	private void close(int status) {
		// The dialog is hidden first and then disposed, which releases its native window
		// resources.
		this.setVisible(false);
		this.dispose();
	}

	public final void setMessage(String message) {
		this.editorPane.setText(message);
	}

	// Called by the window listener when the dialog is being closed.
	static void handleWindowClosing(MessageDialog dialog, WindowEvent e) {
		dialog.close(0);
	}

	// Called by the OK button listener.
	static void handleOkAction(MessageDialog dialog, ActionEvent e) {
		dialog.close(1);
	}
}
