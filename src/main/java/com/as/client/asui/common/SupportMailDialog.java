/*
 * Builds and owns the support mail window: a titled form with a fixed recipient field, a disabled
 * recipient list, a title field, a scrolling body, and Send and Cancel buttons. Its
 * package-private fields are read by the listener classes, which validate the form, send through
 * the shared AppContext and close the dialog. The constructor runs initComponents before touching
 * any field, then fixes the recipient and binds Ctrl+S and Ctrl+W to the send and cancel
 * listeners. handleResult takes a result code, re-enables Send, and then either closes the dialog
 * or keeps it open.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public final class SupportMailDialog extends JDialog
{        
    /**
     * This is package-private so the listeners can read the user and profile through it and send
     * mail with it.
     */
    AppContext 
        context=null;    

    private Frame
        frame;

    /**
     * This is package-private so the send listeners can disable it after sending; handleResult
     * enables it again.
     */
    JButton 
        sendButton;
        private JButton cancelButton;

    /**
     * Holds a fixed address list. The constructor clears its selection and disables it, and
     * RecipientChangeListener compares the user's email against its entries.
     */
    JComboBox 
        recipientBox;

    private JLabel
        mailToLabel,
        titleLabel;

    private JPanel
        formPanel;
        /**
         * The body text must contain non-whitespace to pass validation, but it is read untrimmed
         * into the mail.
         */
        JTextArea messageArea;

    private JScrollPane
        bodyScroll;

    /**
     * The recipient field holds the address set by the constructor and cannot be edited. The send
     * listeners reject either field when it is blank after trimming.
     */
    JTextField 
        recipientField,
        titleField;

    /**
     * Creates new form Support Mail 
     */
    public SupportMailDialog(AppContext context) 
    {
        // The main frame from the context becomes the dialog's owner.
        super(context.getMainFrame());
        this.context=context;        
        // initComponents creates every component, so the field settings below must come after it
        // or they would hit null fields.
        initComponents();                
        
        this.recipientField.setText("support@desk.example");
        this.recipientField.setEditable(false);
        // Index -1 leaves nothing selected. The action event this fires is ignored by
        // RecipientChangeListener's index check.
        this.recipientBox.setSelectedIndex(-1);
        this.recipientBox.setEnabled(false);        
                
        //Short Cut Binders
        KeyStroke sendCombo=KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S and Ctrl+W fire whenever the dialog window has
        // focus, whichever component holds it.
        SendShortcutListener2 sl=new SendShortcutListener2(this);
        this.sendButton.registerKeyboardAction(sl, sendCombo, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        KeyStroke cancelCombo=KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        CancelShortcutListener2 cl=new CancelShortcutListener2(this);
        this.cancelButton.registerKeyboardAction(cl, cancelCombo, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // This packs a second time after the field changes; initComponents has already packed
        // once.
        pack();
    }

    /**
     * Creates every component, attaches the recipient, send and cancel listeners, and lays out the
     * form with GroupLayout. It must run before any other use of these fields.
     */
    private void initComponents() 
    {
        formPanel = new JPanel();
        this.mailToLabel = new JLabel();
        this.titleLabel = new JLabel();
        this.recipientField = new JTextField();
        this.titleField = new JTextField();
        this.bodyScroll = new JScrollPane();
        this.messageArea = new JTextArea();
        this.recipientBox = new JComboBox();
        this.sendButton = new JButton();
        this.cancelButton = new JButton();

        // Closing from the window frame disposes the dialog directly, with no confirmation and no
        // clearForm.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // Font style 1 is Font.BOLD.
        this.formPanel.setBorder(BorderFactory.createTitledBorder(
                        null, "Support Mail Box", TitledBorder.DEFAULT_JUSTIFICATION, 
                        TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), 
                        new Color(0, 0, 153)));

        this.mailToLabel.setText("Mail to");

        this.titleLabel.setText("Title");

        this.messageArea.setColumns(20);
        this.messageArea.setRows(5);
        this.bodyScroll.setViewportView(this.messageArea);

        this.recipientBox.setModel(new DefaultComboBoxModel(new String[] { 
                        "support@desk.example",
                        "mail@company.example",
                        "info@company.example",
                        "career@company.example",
                        "staff1@company.example",
                        "staff2@company.example",
                        "staff3@company.example" }));

        // Each listener receives this dialog so it can read its package-private fields.
        this.recipientBox.addActionListener(new RecipientChangeListener(this));

        this.sendButton.setText("Send");
        this.sendButton.addActionListener(new SendButtonListener2(this));

        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new CancelButtonListener4(this));

        GroupLayout formPanelLayout = new GroupLayout(this.formPanel);
        this.formPanel.setLayout(formPanelLayout);
        
        // In these size arguments, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
        // Short.MAX_VALUE. For example, the recipient field is fixed at 230 pixels wide, while the
        // title field and the body start at 528 and 562 and can grow without limit.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                            .addComponent(this.mailToLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(this.recipientField, -2, 230, -2)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 102, 32767)
                            .addComponent(this.recipientBox, -2, 195, -2))
                        .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                            .addComponent(this.titleLabel)
                            .addGap(14, 14, 14)
                            .addComponent(this.titleField, -1, 528, 32767))
                        .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(this.sendButton)
                            .addGap(23, 23, 23)
                            .addComponent(this.cancelButton))
                        .addComponent(this.bodyScroll, GroupLayout.Alignment.TRAILING, -1, 562, 32767))
                    .addContainerGap())
        );
        
        // Vertically the rows are recipient, title, body and buttons. Only the body, preferred at
        // 364 high, can stretch.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.mailToLabel)
                        .addComponent(this.recipientField, -2, -1, -2)
                        .addComponent(this.recipientBox, -2, -1, -2))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.titleField, -2, -1, -2)
                        .addComponent(this.titleLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.bodyScroll, -1, 364, 32767)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(this.cancelButton)
                        .addComponent(this.sendButton))
                    .addContainerGap())
        );


        // The form panel fills the content pane and grows with the dialog in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(this.formPanel, -1, -1, 32767))
        );
        
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(this.formPanel, -1, -1, 32767))
        );


        pack();
    }                       

    /**
     * Empties the title, recipient and body but leaves the recipient list unchanged.
     * CancelButtonListener4, CancelShortcutListener2 and handleResult each call it just before
     * dispose.
     */
    final void clearForm()
    {
        this.titleField.setText("");
        this.recipientField.setText("");
        this.messageArea.setText("");
    }

    /**
     * Shows the outcome of sending the mail
     */
    public final void handleResult(int result)
    {       
        // Send is re-enabled for every result code, so after a failure or an unrecognised code the
        // user can send again.
        this.sendButton.setEnabled(true);        
        // For 335 the success message is shown first, then the form is cleared and the dialog
        // disposed.
        if(result==335)
        {
            MessageDialogs.showSuccess(
            this.getParent(),
            "Dear Customer\n"+
            "Thank you for writting to the office of Support Officer ACME.\n"+
            "Please allow us seven working days to share a conclusive revert.\n"+
            "Assuring you of our best of services.\n"+
            "Warm Regards\n"+
            "Support Officer Team"
            );

            this.clearForm();
            this.dispose();
            return;
        }
        // For 336 a failure message is shown and the dialog stays open with its text intact. Any
        // other code only re-enables Send.
        if(result==336)
        {
            MessageDialogs.showFailure(this.getParent(),"Sorry !\nCould not connect to the mail server.\nPlease try after some times.");            
        }        
    }   
}
