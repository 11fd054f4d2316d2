package com.as.client.asui.common;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;

import com.as.common.messages.Designation;
import com.as.common.messages.DesignationMessage;
import com.as.common.messages.Account2;
import com.as.interfaces.OfflineWorkingListener;

/**
 * Modeless-by-default dialog kept as one shared instance in the static field, so only one can be
 * open at a time. It also receives designation results through OfflineWorkingListener.
 */
public class OfflineWorkingDialog extends javax.swing.JDialog implements OfflineWorkingListener {

    /**
     * Cleared by OfflineDialogWindowListener and both cancel handlers, so the next getInstance
     * call builds a fresh dialog.
     */
    static OfflineWorkingDialog instance;
    AppContext context;
    /**
     * Static, so it keeps the id from the last selectDesignation call on any instance; both submit
     * handlers send this value.
     */
    static long designationId;
    SelectionBox bookSelector;
    private JLabel bookLabel,machineLabel;
    JTextField machineField;
    JButton cancelButton;
    JButton submitButton;
    private JPanel contentPanel;
    /**
     * initComponents must run first, because it creates the fields the following lines use.
     */
    private OfflineWorkingDialog(AppContext paramContext) {
        super(AppContext.getInstance().getMainFrame());
        context = paramContext;
        initComponents();
        // Only sale books of the current branch are offered. The submit handlers map the selected
        // name back to an id through getBooksByName.
        bookSelector.setItems(AppSettings.getInstance().getSaleBooks(AppState.getInstance().getBranchId()));
        // The centre is computed from the size left by the pack in initComponents, before the
        // final pack at the end.
        setLocation(WindowPlacement.centerLocation(getSize()));
        setResizable(false);
        setVisible(true);
        
        
        // Ctrl+S submits and Ctrl+W cancels while the dialog window has focus
        final KeyStroke submitShortcut =  KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // The shortcut has its own listener, so Ctrl+S runs SubmitShortcutListener2 rather than
        // the button's SubmitActionListener5.
        final ActionListener submitShortCutListener = new SubmitShortcutListener2(this);  
        submitButton.registerKeyboardAction(submitShortCutListener, submitShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        final KeyStroke cancelShortcut = KeyStroke.getKeyStroke (KeyEvent.VK_W, InputEvent.CTRL_MASK);
        final ActionListener cancelShortCutListener = new CancelShortcutListener3(this);
        cancelButton.registerKeyboardAction (cancelShortCutListener, cancelShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);
        setTitle("Offline Working Dialog");
        // This key must match the one OfflineDialogWindowListener removes on close.
        context.getOpenDialogs().put("Offline_Dialog", this);
        // DISPOSE_ON_CLOSE causes windowClosed to fire, which resets instance and the open-dialog
        // entry.
        addWindowListener(new OfflineDialogWindowListener(this));
        pack();
    }
    /**
     * Lazy and unsynchronised. While a dialog is open, later calls return it and ignore the
     * context passed in.
     */
    public static OfflineWorkingDialog getInstance(AppContext context) {
        if(instance == null) 
        instance = new OfflineWorkingDialog(context);
        return instance;
    }  
    /**
     * Builds the widgets and the layout. Labels, the title border and the initial machine text
     * come from the bundle.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        bookLabel = new JLabel();
        machineLabel = new JLabel();
        machineField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        bookSelector = new SelectionBox();
        // Disposing, rather than hiding, is what makes windowClosed fire and the cached instance
        // get released.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(OfflineWorkingDialog.class, "OfflineWorkingDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), java.awt.Color.blue)); // NOI18N
        bookLabel.setText(NbBundle.getMessage(OfflineWorkingDialog.class, "OfflineWorkingDialog.lblBook.text")); // NOI18N
        machineLabel.setText(NbBundle.getMessage(OfflineWorkingDialog.class, "OfflineWorkingDialog.lblMachine.text")); // NOI18N
        // The machine field starts with the bundle text, so the empty-machine check only triggers
        // if that text is empty or the user clears it.
        machineField.setText(NbBundle.getMessage(OfflineWorkingDialog.class, "OfflineWorkingDialog.txtMachine.text")); // NOI18N
        submitButton.setMnemonic('S');
        submitButton.setText(NbBundle.getMessage(OfflineWorkingDialog.class, "OfflineWorkingDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitActionListener5(this));
        cancelButton.setMnemonic('C');
        cancelButton.setText(NbBundle.getMessage(OfflineWorkingDialog.class, "OfflineWorkingDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelActionListener5(this));
        // The book selector gets a listener that does nothing, so choosing a book updates no other
        // field.
        bookSelector.addSelectionListener(new NoOpActionListener8(this));
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(bookLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(bookSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(machineLabel)
                        .addGap(18, 18, 18)
                        .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(submitButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton))
                            .addComponent(machineField, javax.swing.GroupLayout.PREFERRED_SIZE, 153, javax.swing.GroupLayout.PREFERRED_SIZE)))))
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(bookLabel)
                    .addComponent(bookSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(machineLabel)
                    .addComponent(machineField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton)))
        );
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        pack();
    }
    /**
     * Stores the id even if no designation matches. Only the first designation with that id fills
     * the book and machine fields; with no match the fields keep their current values.
     */
    public final void selectDesignation(long paramLong) {
        designationId = paramLong;
        for (int i = 0; i < AppState.getInstance().getDesignations().size(); i++) {
            DesignationMessage localDesignationMessage = (DesignationMessage) AppState.getInstance().getDesignations().elementAt(i);
            if (localDesignationMessage.getDesignationId() == designationId) {
                // The designation's book id is expected to be present in getBooksById, because its
                // name is read straight away.
                Account2 localAccount = (Account2) context.getBooksById().get(Long.valueOf(localDesignationMessage.getBookId()));
                bookSelector.setSelectedText(localAccount.getName());
                machineField.setText(localDesignationMessage.getMachineNo());
                break;
            }
        }
    }

    /**
     * Success closes the dialog. Disposing it fires windowClosed, which clears instance.
     */
    @Override
    public void designationEnterSuccessfully(Designation designation) {
        MessageDialogs.showSuccess(this, "Offline Working Entered Successfully");
        instance.dispose();
    }

    /**
     * On failure the dialog stays open with its entries, so the user can submit again.
     */
    public void designationEnterFailed(Designation designation) {
    }
  
}
