/*
 * Wraps a RegistrationPanel in a modal dialog owned by the main frame and relays the caller's
 * requests to it: enabling the form, passing text, server responses and invoice data.
 */
package com.as.client.asui.common;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JDialog;

import com.as.common.messages.Invoice;
import com.as.common.messages.SessionMessage;

public final class RegistrationDialog extends JDialog {
   private AppContext mainWindow;
   private RegistrationPanel contentPanel = null;

   public RegistrationDialog(AppContext window) {
      super(window.getMainFrame(), true);
      this.mainWindow = window;
      this.contentPanel = new RegistrationPanel(this.mainWindow, this);
      RegistrationDialog dialog = this;
      // DO_NOTHING_ON_CLOSE leaves closing to RegistrationDialogCloseListener, which disposes the
      // dialog.
      this.setDefaultCloseOperation(0);
      dialog.addWindowListener(new RegistrationDialogCloseListener(this));
      GroupLayout layout = new GroupLayout(dialog.getContentPane());
      dialog.getContentPane().setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGap(0, 360, 32767));
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGap(0, 310, 32767));
      dialog.pack();
      // Swapping in the registration panel replaces the content pane laid out above, so the last
      // pack sizes the dialog to that panel.
      this.setContentPane(this.contentPanel);
      this.setTitle("New User registration: www.ledgerbook.example");
      this.requestFocusInWindow(true);
      this.pack();
   }

   public final void setFormEnabled(boolean enabled) {
      this.contentPanel.setEditing(enabled);
   }

   public final void showProgress(boolean display) {
      this.contentPanel.setSubmitEnabled(true);
   }

   public final void showMessage(String message) {
      this.contentPanel.setToken(message);
   }

   public final void showResponse(SessionMessage message) {
      this.contentPanel.handleResponse(message);
   }

   public final void showError(Invoice invoice) {
      this.contentPanel.populateFrom(invoice);
   }
}
