/*
 * Builds a modal dialog over the main frame showing SMS sending details (provider, user name,
 * sender id and messages left) with Submit and Close buttons. Labels and placeholder texts come
 * from the resource bundle, the final values are written after layout, and only the user-name
 * field stays editable. SmsSubmitListener reads the package-visible fields on Submit, and
 * SmsCloseListener handles Close.
 */
package com.as.client.asui.common;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.openide.util.NbBundle;

public class SmsSelectorDialog extends JDialog {
   private JButton closeButton;
   private JButton submitButton;
   private JLabel providerLabel;
   private JLabel userNameLabel;
   private JLabel senderIdLabel;
   private JLabel smsLeftLabel;
   /**
    * Package-visible so SmsSubmitListener can read it when Submit is pressed.
    */
   JTextField providerField;
   JTextField senderIdField;
   /**
    * Private and written only by this constructor, so the count is shown to the user but never
    * read by the submit listener.
    */
   private JTextField smsLeftField;
   JTextField userNameField;

   /**
    * smsLeft is shown as its decimal text, so 42 becomes "42", and userName becomes the editable
    * user-name text.
    */
   public SmsSelectorDialog(String userName, long smsLeft) {
      super(AppContext.getInstance().getMainFrame(), true);
      SmsSelectorDialog dialog = this;
      this.providerField = new JTextField();
      dialog.userNameField = new JTextField();
      dialog.senderIdField = new JTextField();
      dialog.providerLabel = new JLabel();
      dialog.userNameLabel = new JLabel();
      dialog.senderIdLabel = new JLabel();
      dialog.submitButton = new JButton();
      dialog.closeButton = new JButton();
      dialog.smsLeftField = new JTextField();
      dialog.smsLeftLabel = new JLabel();
      // DISPOSE_ON_CLOSE, so the window's close box frees the dialog just as the Close button
      // does.
      dialog.setDefaultCloseOperation(2);
      dialog.setTitle(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.title"));
      dialog.providerField.setEditable(false);
      // SwingConstants.LEFT keeps the provider text left-aligned.
      dialog.providerField.setHorizontalAlignment(2);
      dialog.providerField.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.txtProvider.text"));
      dialog.userNameField.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.txtUserName.text"));
      dialog.senderIdField.setEditable(false);
      dialog.senderIdField.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.txtSenderId.text"));
      dialog.providerLabel.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.jLabel1.text"));
      dialog.userNameLabel.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.jLabel2.text"));
      dialog.senderIdLabel.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.jLabel3.text"));
      dialog.submitButton.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.btnSubmit.text"));
      dialog.submitButton.addActionListener(new SmsSubmitListener(dialog));
      dialog.closeButton.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.btnClose.text"));
      dialog.closeButton.addActionListener(new SmsCloseListener(dialog));
      dialog.smsLeftField.setEditable(false);
      dialog.smsLeftField.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.txtSmsLeft.text"));
      dialog.smsLeftLabel.setText(NbBundle.getMessage(SmsSelectorDialog.class, "selectorFourDialog.jLabel4.text"));
      GroupLayout layout = new GroupLayout(dialog.getContentPane());
      dialog.getContentPane().setLayout(layout);
      // Lays out two columns, labels with preferred width 52 and growable fields with preferred
      // width 209, above a bottom row. That row holds the messages-left label, a fixed 55-pixel
      // field, a 20-pixel gap and the Submit and Close buttons. In these calls -1 means default
      // size, -2 preferred size and 32767 unbounded.
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(dialog.senderIdLabel, -1, 52, 32767).addComponent(dialog.userNameLabel, -1, 52, 32767).addComponent(dialog.providerLabel, Alignment.LEADING, -1, 52, 32767)).addGap(10, 10, 10).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(dialog.providerField, -1, 209, 32767).addComponent(dialog.userNameField, -1, 209, 32767).addComponent(dialog.senderIdField, -1, 209, 32767))).addGroup(layout.createSequentialGroup().addComponent(dialog.smsLeftLabel, -1, 52, 32767).addGap(10, 10, 10).addComponent(dialog.smsLeftField, -2, 55, -2).addGap(20, 20, 20).addComponent(dialog.submitButton).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(dialog.closeButton))).addContainerGap()));
      // Four rows, each centering its label and field, separated by unrelated-component gaps, with
      // the buttons sharing the last row.
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.CENTER).addComponent(dialog.providerLabel).addComponent(dialog.providerField, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(Alignment.CENTER).addComponent(dialog.userNameLabel).addComponent(dialog.userNameField, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(Alignment.CENTER).addComponent(dialog.senderIdLabel).addComponent(dialog.senderIdField, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(Alignment.CENTER).addComponent(dialog.smsLeftLabel).addComponent(dialog.smsLeftField, -2, -1, -2).addComponent(dialog.closeButton).addComponent(dialog.submitButton)).addContainerGap(-1, 32767)));
      // Packing before the real values are set fixes the window size from the bundled texts; the
      // later text changes do not resize it.
      this.pack();
      // These four values overwrite the bundled placeholders set above.
      this.providerField.setText("sms.gateway.example");
      this.userNameField.setText(userName);
      this.senderIdField.setText("SENDER_ID");
      this.smsLeftField.setText((new StringBuilder()).append(smsLeft).toString());
   }
}
