/*
 * Builds a modal dialog for composing a text message and choosing its recipients, and holds the
 * template logic behind it. Listener classes do the work, and each is given the dialog. Choosing a
 * template name calls loadTemplate, which fills or clears the message and decides which fields are
 * editable. Typing in the message area or leaving it refreshes the length label. Send and Ctrl+S
 * use getPhoneNumbers and the message text, and Close and Ctrl+W dispose the dialog. The listeners
 * reach the package-private fields directly, so those fields must exist before any listener can
 * fire.
 */
package com.as.client.asui.common;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class SmsDialog extends javax.swing.JDialog {
    /**
     * Template names in display order. A name's position here is the index that loadTemplate and
     * the selection listener use for it, so inserting or reordering entries shifts every mapping.
     */
    private ArrayList templateNames = new ArrayList();

    /** Creates new form SmsDialog */
    public SmsDialog() {
        // Modal and owned by the application's main frame, so while it is shown it blocks input to
        // that frame until disposed.
        super(AppContext.getInstance().getMainFrame(), true);
        templateNames.add("Default ADC");
        templateNames.add("Invoice Generation");
        templateNames.add("Cheque Recieved");
        templateNames.add("Payment ready");
        templateNames.add("Absenties");
        templateNames.add("Payment Overdue");
        templateNames.add("Customer Thanks");
        templateNames.add("User Defined");
        // The components are created here, so the template list can only be handed to the combo
        // after this call, and the shortcut registrations below need the buttons too.
        initComponents();
        templateCombo.setItems(templateNames);
        //add the shortcuts to send and close the dialog
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        // Ctrl+S and Ctrl+W act whenever the dialog's window has focus, whichever component holds
        // it, and run the same send and dispose steps as the two buttons.
        SendShortcutListener sendShortcut = new SendShortcutListener(this);
        sendButton.registerKeyboardAction(sendShortcut, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke keyStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        CloseShortcutListener closeShortcut = new CloseShortcutListener(this);
        closeButton.registerKeyboardAction(closeShortcut, keyStroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Splits the trimmed field text on semicolons into a Vector with one string per number.
     * Entries are not trimmed one by one, and empty trailing entries drop out: "111; 222;" gives
     * "111" and " 222". An empty field still yields one empty string, because splitting an empty
     * string returns it whole, so the result is never empty.
     */
    final Vector getPhoneNumbers() {
        String[] numbers = phonesField.getText().trim().split(";");
        Vector ph = new Vector();
        if(numbers.length > 0) {
            for(String number : numbers) {
                ph.add(number);
            }
        }
        return ph;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        messageScroll = new javax.swing.JScrollPane();
        messageArea = new javax.swing.JTextArea();
        sendButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        lengthLabel = new javax.swing.JLabel();
        templateLabel = new javax.swing.JLabel();
        templateCombo = new com.as.client.asui.common.SelectionBox();
        phonesField = new javax.swing.JTextField();
        phonesLabel = new javax.swing.JLabel();

        // The window's own close button does nothing, so the dialog closes through the listeners
        // that call dispose: Close, Ctrl+W, or a finished send.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 102))); // NOI18N

        messageArea.setColumns(20);
        messageArea.setRows(5);
        // Both listeners recompute the length label from messageArea's text, and the key listener
        // also enables Send.
        messageArea.addFocusListener(new MessageFocusListener(this));
        messageArea.addKeyListener(new MessageKeyListener(this));

        messageScroll.setViewportView(messageArea);

        sendButton.setText(org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.btnSend.text")); // NOI18N
        sendButton.addActionListener(new SendButtonListener(this));

        closeButton.setText(org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.btnClose.text")); // NOI18N
        closeButton.addActionListener(new CloseButtonListener(this));

        lengthLabel.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        lengthLabel.setText(org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.lblMessageLength.text")); // NOI18N

        templateLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        templateLabel.setText(org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.jLabel2.text")); // NOI18N

        // Selecting a name in the combo drives loadTemplate through this listener, which maps the
        // name back to its index.
        templateCombo.addSelectionListener(new TemplateSelectionListener(this));

        // Stays read-only until the User Defined template (index 7) is loaded, and every other
        // template locks it again.
        phonesField.setEditable(false);
        phonesField.setText(org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.txtPhones.text")); // NOI18N
        phonesField.setToolTipText(org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.txtPhones.toolTipText")); // NOI18N
        phonesField.addActionListener(new PhonesFieldListener(this));

        phonesLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        phonesLabel.setText(org.openide.util.NbBundle.getMessage(SmsDialog.class, "SMSDialog.jLabel3.text")); // NOI18N

        // The inner panel carries the titled border and all the controls. The content pane layout
        // below only stretches it horizontally and keeps its preferred height.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(messageScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addComponent(lengthLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(sendButton)
                        .addGap(33, 33, 33)
                        .addComponent(closeButton))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(templateLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(phonesLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(templateCombo, javax.swing.GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE)
                            .addComponent(phonesField))))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(templateLabel)
                    .addComponent(templateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(phonesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phonesLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(messageScroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sendButton)
                    .addComponent(closeButton)
                    .addComponent(lengthLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        // Sizes the window to the preferred sizes computed from both layouts.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows the template at the given index of templateNames. It first locks the message and phone
     * fields, then selects the name in the combo and sets the message, its length and which fields
     * may be edited. Indexes 0 to 3 fill fixed or generated read-only text. Index 4 changes
     * nothing beyond the lock. Indexes 5 and 6 clear the message for typing, and 7 also clears the
     * phone numbers for typing. Any other index only locks the fields.
     */
    public final void loadTemplate(int index) {
        // Locking first means every branch starts from read-only and unlocks only what it needs,
        // so a template that was editable earlier leaves nothing open.
        messageArea.setEditable(false);
        phonesField.setEditable(false);
        if(index == 0) {
            templateCombo.setSelectedText(templateNames.get(0).toString());
            AmountInWords.getInstance();
            messageArea.setText("Contact 5550100100, 5550100200 for online (Multi-user / Multi-location) Accounting / Production / Inventory control system [ www.ledgersuite.example ]");
            lengthLabel.setText("Bare Message Lenght -" + messageArea.getText().length());
        }else if(index == 1) {
            templateCombo.setSelectedText(templateNames.get(1).toString());
            // Brace-wrapped labels are passed in place of a real invoice number and customer name.
            messageArea.setText(AmountInWords.getInstance().getInvoiceMessage("{Inv No.}", "{Customer Name}"));
            lengthLabel.setText("Bare Message Lenght -" + messageArea.getText().length());
        }else if(index == 2) {
            templateCombo.setSelectedText(templateNames.get(2).toString());
            messageArea.setText(AmountInWords.getInstance().getChequeReceivedMessage("{Chq No.}", "{Amount}"));
            lengthLabel.setText("Bare Message Lenght -" + messageArea.getText().length());
        }else if(index == 3) {
            templateCombo.setSelectedText(templateNames.get(3).toString());
            messageArea.setText(AmountInWords.getInstance().getPaymentReadyMessage("{Amount}"));
            lengthLabel.setText("Bare Message Lenght -" + messageArea.getText().length());
        }else if(index == 4) {

        }else if(index == 5) {
            templateCombo.setSelectedText(templateNames.get(5).toString());
            messageArea.setText("");
            lengthLabel.setText("Bare Message Lenght - 0");
            messageArea.setEditable(true);
        }else if(index == 6) {
            templateCombo.setSelectedText(templateNames.get(6).toString());
            messageArea.setText("");
            lengthLabel.setText("Bare Message Lenght - 0");
            messageArea.setEditable(true);
        }else if(index == 7) {
            // User Defined is the one template that clears and unlocks the phone numbers, and it
            // is also the case in which Send reads them through getPhoneNumbers.
            templateCombo.setSelectedText(templateNames.get(7).toString());
            messageArea.setText("");
            phonesField.setText("");
            lengthLabel.setText("Bare Message Lenght - 0");
            messageArea.setEditable(true);
            phonesField.setEditable(true);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    /**
     * The four fields declared without private are read and written by the listener classes in
     * this package, for example the length label that is updated on each typed key.
     */
    javax.swing.JLabel lengthLabel;
    private javax.swing.JPanel mainPanel;
    javax.swing.JTextArea messageArea;
    private javax.swing.JScrollPane messageScroll;
    private javax.swing.JTextField phonesField;
    private javax.swing.JLabel phonesLabel;
    javax.swing.JButton sendButton;
    com.as.client.asui.common.SelectionBox templateCombo;
    private javax.swing.JLabel templateLabel;
    // End of variables declaration//GEN-END:variables

}
