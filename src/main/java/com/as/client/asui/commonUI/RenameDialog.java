/*
 * Builds a Swing dialog owned by the application main frame. It holds a rename field backed by
 * DelimitedColumnField, description and cash-return text fields, a SelectionBox price panel, a
 * remarks field, and submit and cancel buttons. Input is not processed here. The small listener
 * classes in this package forward events to the DeliveryController given to the constructor,
 * reading the package-visible callback field, through onSubmit, onRenameAction,
 * onDescriptionFocusLost and onClose. Ctrl+S mirrors submit and Ctrl+W mirrors cancel. Cancel asks
 * for confirmation first. close() and the window close button both dispose the dialog before
 * calling onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.DeliveryController;
import com.as.interfaces.UiFiles.DelimitedColumnField;

public class RenameDialog extends JDialog {

    /**
     * Cached singleton, used to find the main frame when showing the cancel confirmation.
     */
    private final AppContext appContext;
    /**
     * Package-private so the listener classes can reach it. Every event path dereferences it, so
     * the dialog depends on the constructor argument being a real controller.
     */
    DeliveryController callback = null;

    public RenameDialog(DeliveryController arg0) {
        super(AppContext.getInstance().getMainFrame());

        appContext = AppContext.getInstance();
        callback = arg0;
        // The field is created from the AppContext rename items. clearItems and setItems cast it
        // back to DelimitedColumnField, which relies on this assignment.
        renameFieldComponent = new DelimitedColumnField(AppContext.getInstance().getRenameItems());

        contentPanel = new JPanel();
        renameLabel = new JLabel();
        cancelButton = new JButton();
        submitButton = new JButton();
        descriptionLabel = new JLabel();
        descriptionField = new JTextField();
        cashReturnLabel = new JLabel();
        cashReturnField = new JTextField();
        priceLabel = new JLabel();
        cashPanel = new SelectionBox();
        remarksLabel = new JLabel();
        remarksField = new JTextField();

        // The window close button does not hide the dialog by itself. RenameDialogCloseListener
        // disposes it and notifies onClose without asking for confirmation.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new RenameDialogCloseListener(this));

        // This resource-bundle title stays in place until setBorderTitle replaces the border.
        contentPanel.setBorder(BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        renameLabel.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.jLabel1.text")); // NOI18N

        renameFieldComponent.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.txtRename.text")); // NOI18N
        // Pressing Enter in the rename field calls callback.onRenameAction.
        renameFieldComponent.addActionListener(new RenameFieldListener(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.btnCancel.text")); // NOI18N
        // A button click goes through confirmCancel, the same path as Ctrl+W.
        cancelButton.addActionListener(new CancelButtonListener8(this));

        submitButton.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.btnSubmit.text")); // NOI18N

        // A click calls submit, the same method Ctrl+S uses.
        submitButton.addActionListener(new SubmitButtonListener7(this));
        
        descriptionLabel.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.jLabel2.text")); // NOI18N

        descriptionField.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.txtDescription.text")); // NOI18N
        descriptionField.addActionListener(new DescriptionActionListener(this));
        // Losing focus from this field notifies the callback. Its action listener only keeps the
        // dialog reference.
        descriptionField.addFocusListener(new DescriptionFocusListener(this));
        
        cashReturnLabel.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.jLabel3.text")); // NOI18N

        cashReturnField.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.txtCashReturn.text")); // NOI18N

        priceLabel.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.jLabel5.text")); // NOI18N
        
        // Selection changes in the price panel go to OrderTranActionListener, with this dialog as
        // its argument.
        cashPanel.addSelectionListener(new OrderTranActionListener(this));

        remarksLabel.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.jLabel4.text")); // NOI18N

        remarksField.setText(org.openide.util.NbBundle.getMessage(RenameDialog.class, "RenameDialog.txtRemarks.text")); // NOI18N
        GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(jPanel1Layout);
        // Horizontal layout: the submit and cancel buttons are pushed right by a flexible gap.
        // Labels form one column and fields a second column, with the rename field at 201 pixels
        // and the others at 204.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel1Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().
                addGap(0, 0, Short.MAX_VALUE).
                addComponent(submitButton).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addComponent(cancelButton).
                addGap(10, 10, 10)).
                addGroup(jPanel1Layout.createSequentialGroup().
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel1Layout.createSequentialGroup().
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(renameLabel).
                addComponent(descriptionLabel).
                addComponent(cashReturnLabel)).
                addGap(7, 7, 7)).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().
                addComponent(priceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED))).
                addGroup(jPanel1Layout.createSequentialGroup().
                addComponent(remarksLabel).
                addGap(29, 29, 29))).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup().
                addGap(0, 0, Short.MAX_VALUE).
                addComponent(cashPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 204, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addComponent(remarksField).
                addGroup(jPanel1Layout.createSequentialGroup().
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(renameFieldComponent, javax.swing.GroupLayout.PREFERRED_SIZE, 201, javax.swing.GroupLayout.PREFERRED_SIZE).
                addComponent(descriptionField, javax.swing.GroupLayout.PREFERRED_SIZE, 204, javax.swing.GroupLayout.PREFERRED_SIZE).
                addComponent(cashReturnField, javax.swing.GroupLayout.PREFERRED_SIZE, 204, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addGap(0, 0, Short.MAX_VALUE))).
                addContainerGap()))));
        // Gives the price panel and the rename, description and cash-return fields one shared
        // width, so the 201 and 204 pixel preferences line up.
        jPanel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{cashPanel, cashReturnField, descriptionField, renameFieldComponent});
        // Vertical layout: each label sits centered beside its field in its own row. The remarks
        // row and the button row align on text baseline, with at most 5 pixels of fixed space
        // below the buttons.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addGroup(jPanel1Layout.createSequentialGroup().
                addContainerGap().
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).
                addComponent(renameLabel).
                addComponent(renameFieldComponent, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).
                addComponent(descriptionLabel).
                addComponent(descriptionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).
                addComponent(cashReturnLabel).
                addComponent(cashReturnField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).
                addComponent(priceLabel).
                addComponent(cashPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(remarksLabel).
                addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).
                addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).
                addComponent(cancelButton).
                addComponent(submitButton)).
                addGap(0, 5, Short.MAX_VALUE)));

        // The content pane holds only contentPanel, at its preferred width and stretching
        // vertically.
        GroupLayout jPanel1Layout2 = new GroupLayout(getContentPane());
        getContentPane().setLayout(jPanel1Layout2);
        jPanel1Layout2.setHorizontalGroup(
                jPanel1Layout2.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        jPanel1Layout2.setVerticalGroup(
                jPanel1Layout2.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).
                addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));


        final RenameDialog self = this;
        // The shortcut works from any component in the focused window. It requests focus on the
        // submit button, as a click would, then calls submit directly.
        KeyStroke submitKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener actionSubmit = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                self.submitButton.requestFocus();
                self.submit();
            }
        };
        self.submitButton.registerKeyboardAction(actionSubmit, submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);


        // Ctrl+W uses the same confirmation as the cancel button, so the dialog never closes
        // without it.
        KeyStroke cancelKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener actionCancel = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                self.confirmCancel();
            }
        };
        self.cancelButton.registerKeyboardAction(actionCancel, cancelKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // pack runs while the cash-return and remarks rows are still visible, so the window size
        // includes them even after they are hidden below.
        pack();

        renameFieldComponent.setEditable(true);

        cashReturnField.setVisible(false);

        cashReturnLabel.setVisible(false);

        remarksLabel.setVisible(false);

        remarksField.setVisible(false);

    }

    /**
     * Only notifies the callback. The dialog stays open unless the callback closes it.
     */
    final void submit() {

        callback.onSubmit();

    }

    final void confirmCancel() {
        int answer = 0;
        
        // Only a result of 0 from askConfirmation closes the dialog. Any other answer leaves it
        // open.
        if ((answer = MessageDialogs.askConfirmation(appContext.getMainFrame(), "Do you want to close this dialog", "Cancel")) == 0) {
            this.close();
        }
       
    }

    /**
     * These getters return the live components, so the callback can read the entered values and
     * change labels or visibility directly.
     */
    public final JTextField getRenameField() {
        return renameFieldComponent;
    }

    public final JTextField getDescriptionField() {
        return descriptionField;
    }

    public final JTextField getCashReturnField() {
        return cashReturnField;
    }

    public final JTextField getRemarksField() {
        return remarksField;
    }

    public final JLabel getRenameLabel() {
        return renameLabel;
    }

    public final JLabel getDescriptionLabel() {
        return descriptionLabel;
    }

    public final JLabel getPriceLabel() {
        return priceLabel;
    }

    public final JLabel getCashReturnLabel() {
        return cashReturnLabel;
    }

    public final JLabel getRemarksLabel() {
        return remarksLabel;
    }

    public final JPanel getContentPanel() {
        return contentPanel;
    }

    public final JButton getSubmitButton() {
        return submitButton;
    }

    /**
     * Disposes first, then notifies onClose, the same order RenameDialogCloseListener uses. The
     * callback therefore sees an already-disposed dialog.
     */
    public final void close() {
        this.dispose();
        callback.onClose();
    }

    public final SelectionBox getCashPanel() {
        return cashPanel;
    }

    /**
     * Replaces the resource-bundle border set in the constructor with one built by AppContext.
     */
    public final void setBorderTitle(final String title) {
        this.contentPanel.setBorder(AppContext.createTitleBorder(title));
    }
    /**
     * The cash-return and remarks components are created and laid out but hidden at the end of the
     * constructor. Callers can show them through their getters.
     */
    private JLabel cashReturnLabel;
    private JTextField cashReturnField;
    private JLabel priceLabel;
    private SelectionBox cashPanel;
    private JLabel remarksLabel;
    private JTextField remarksField;
    private JLabel renameLabel;
    /**
     * Declared as JTextField, but the constructor always sets it to a DelimitedColumnField.
     */
    private JTextField renameFieldComponent;
    private JButton cancelButton;
    private JButton submitButton;
    private JLabel descriptionLabel;
    private JTextField descriptionField;
    private JPanel contentPanel;

    /**
     * Delegates to DelimitedColumnField to empty its item list.
     */
    public final void clearItems() {

        ((DelimitedColumnField) renameFieldComponent).clearItems();
    }

    /**
     * Replaces the field's items, then calls updateUI so the field repaints with the new list.
     */
    public final void setItems(Vector strings) {

        ((DelimitedColumnField) renameFieldComponent).setItems(strings);
        renameFieldComponent.updateUI();
    }
}
