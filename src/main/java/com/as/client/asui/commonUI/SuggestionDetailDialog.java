/*
 * A reusable dialog where the user types a free-text suggestion. getInstance creates it on first
 * use and keeps it in the static instance field. Clicking Submit or pressing Ctrl+S sends the text
 * through a new SuggestionSender and disposes the dialog, while Cancel or Ctrl+W only disposes it;
 * each of these four listeners also sets instance to null, so the next getInstance call builds a
 * fresh dialog with an empty text area. The form's border title, label and button texts come from
 * resource bundle keys for this class.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.WindowPlacement;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

public class SuggestionDetailDialog extends javax.swing.JDialog {

    /**
     * The open dialog, cleared again when it is submitted or cancelled.
     */
   static SuggestionDetailDialog instance ;
    /**
     * Package-private so the submit listeners can pass it to SuggestionSender.create.
     */
    AppContext appContext = AppContext.getInstance();
    public  SuggestionDetailDialog() {
        super(AppContext.getInstance().getMainFrame());
        initComponents();
        setTitle("Suggestion Dialog:www.ledgersuite.example");
        // initComponents has already packed the dialog, so getSize on the next step returns that
        // fixed packed size for WindowPlacement.locationFor.
        setResizable(false);
        /*
         * Place the Dialog at a suitable location
         */
        setLocation(WindowPlacement.locationFor(getSize()));
  
        // Ctrl+S submits the suggestion
        KeyStroke focusShortcutKey1 = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // The Ctrl+S path goes through SubmitFocusListener, which also moves focus to the Submit
        // button before sending; a click goes through SubmitActionListener4 instead.
        ActionListener action_focus1 = new  SubmitFocusListener(this);

        submitButton.registerKeyboardAction(action_focus1, focusShortcutKey1, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // Ctrl+W closes the dialog
         KeyStroke focusShortcutKey2 = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        // Ctrl+W goes through CancelKeyListener5, which does the same as the Cancel button:
        // dispose, then clear instance.
        ActionListener action_focus2 = new CancelKeyListener5(this);

        cancelButton.registerKeyboardAction(action_focus2, focusShortcutKey2, JComponent.WHEN_IN_FOCUSED_WINDOW);
     
     
      
    }
   
    /**
     * While instance is non-null every call returns the same dialog, text and all; once a listener
     * clears it, the next call runs the constructor again.
     */
    public static SuggestionDetailDialog getInstance(){
        if(instance == null){
        instance = new SuggestionDetailDialog();
        }
      return instance;
    }

    /**
     * This method is called from within the constructor to initialize the form. 
     */
    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        messageLabel = new javax.swing.JLabel();
        scrollPane = new JScrollPane();
        suggestionText = new javax.swing.JTextArea();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // The window's close button disposes the dialog through this setting, without any of the
        // listeners below.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Texts are looked up by key through NetBeans' NbBundle for this class; a missing key
        // makes getMessage throw MissingResourceException while the form is being built.
        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SuggestionDetailDialog.class, "SuggestionDetailDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(51, 51, 255))); // NOI18N

        messageLabel.setText(org.openide.util.NbBundle.getMessage(SuggestionDetailDialog.class, "SuggestionDetailDialog.jLabel1.text")); // NOI18N

        // Twenty columns by five rows only sets the text area's preferred size; it sits in
        // scrollPane, so longer text scrolls instead of growing the dialog.
        suggestionText.setColumns(20);
        suggestionText.setRows(5);
        scrollPane.setViewportView(suggestionText);

        submitButton.setText(org.openide.util.NbBundle.getMessage(SuggestionDetailDialog.class, "SuggestionDetailDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitActionListener4(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(SuggestionDetailDialog.class, "SuggestionDetailDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelActionListener3(this));

        GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(jPanel1Layout);
        // The scroll pane prefers 367 px wide and can stretch; the buttons form a trailing row
        // whose leading gap grows, which keeps Submit and Cancel right-aligned.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(messageLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        // Vertically the scroll pane is held at 120 px with 18 px gaps above and below, and the
        // trailing container gap takes any extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(messageLabel)
                .addGap(18, 18, 18)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sets the size that the constructor later reads to place the dialog.
        pack();
    }


    // Variables declaration
    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JScrollPane scrollPane;
    /**
     * Package-private because SubmitFocusListener moves focus to this button.
     */
    javax.swing.JButton submitButton;
    /**
     * Package-private so both submit listeners can read the typed text.
     */
    JTextArea suggestionText;
    // End of variables declaration
}
