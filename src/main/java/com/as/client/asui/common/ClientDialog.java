/*
 * Hosts a ContentPanel in a dialog owned by the application's main frame. It loads a named
 * document into the panel and registers itself with AppContext under that name, so that later
 * AdjustmentEntry data can reach the panel through applyData.
 */
package com.as.client.asui.common;

import javax.swing.GroupLayout;
import javax.swing.JDialog;

@SuppressWarnings("serial")
public final class ClientDialog extends JDialog {



	AppContext controller;

	String documentName;

	private ContentPanel content;

	public ClientDialog() {
		super(AppContext.getInstance().getMainFrame());
		new ContentView();
		this.content = new ContentPanel(this);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.addWindowListener(new DialogWindowAdapter(this));
		final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		this.getContentPane().setLayout(layout);
		// The panel starts at 694 by 400 and can stretch without a practical limit in both
		// directions.
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.content, 
						javax.swing.GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(this.content, 
						javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
		this.pack();
		controller = AppContext.getInstance();
	}
	public final void showDocument(final String doc) {
		// The name is stored before registering so that the window listener can unregister the
		// same name on close.
		this.documentName = doc;
		this.content.loadReport(doc);
		this.controller.registerDialog(doc, this);
	}
	public final void applyData(com.as.common.AdjustmentEntry ae) {
		this.content.onMessage(ae);
	}

}
