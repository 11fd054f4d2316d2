/*
 * A dialog owned by the main frame that lets the user pick a scheme for an order panel or an
 * invoice tree panel, or, in Build Quantity mode, shows an editable quantity. Each constructor
 * binds one of the two owners, and setAction must then choose the mode, because the submit and
 * selection listeners call trim on action. The listener classes reach straight into the
 * package-private fields: SchemeChangeListener fills the description, and the submit listeners
 * apply the scheme and dispose. The cancel and window-close paths go through closeDialog, which
 * refreshes the bound owner first.
 */
package com.as.client.asui.common;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public final class SchemeDialog extends javax.swing.JDialog {

    AppContext context = null;
    /**
     * Action to be performed on selection list.
     */
    String action;
    /**
     * The constructor used sets either order or invoice and leaves the other null; submitting
     * clears both.
     */
    CommonPanel order = null;
    AsuiTreePanel invoice = null;
    /**
     * Scale used by SchemeChangeListener when rounding scheme quantities.
     */
    int decimalPlaces = 0;
    NumberUtil calculator;
    /**
     * Sale quantity that the submit listeners check against a scheme's required plus free
     * quantity, also shown as text in Build Quantity mode.
     */
    BigDecimal quantity = null;

    /**
     * Creates new form SchemeDialog.
     * @param order
     * @param Quantity
     */
    public SchemeDialog(CommonPanel order, BigDecimal Quantity) {
        super(AppContext.getInstance().getMainFrame());
        context = AppContext.getInstance();
        calculator = context.getNumberUtil();
        this.order = order;
        decimalPlaces = context.getDecimalPlaces();
        this.quantity = Quantity;
        // initComponents creates the buttons that registerKeys attaches to, so it has to run
        // first.
        initComponents();
        //Register Keys
        registerKeys();
        // The location comes from the size set by the pack at the end of initComponents, before
        // the final pack.
        setLocation(WindowPlacement.computeLocation(getSize()));
        pack();
    }

    /**
     * Same setup as the order constructor, but binds an invoice tree panel and leaves order null.
     */
    public SchemeDialog(AsuiTreePanel invoice, BigDecimal quantity) {
        super(AppContext.getInstance().getMainFrame());
        context = AppContext.getInstance();
        this.calculator = context.getNumberUtil();
        this.invoice = invoice;
        this.decimalPlaces = context.getDecimalPlaces();
        this.quantity = quantity;
        initComponents();
        //Register Keys
        registerKeys();
        this.setLocation(WindowPlacement.computeLocation(getSize()));
        pack();
    }

    /**
     *Register Key Actions
     */
    private void registerKeys() {
        //get the keystroke for the key to be registered
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // While the dialog's window has focus, Ctrl+S runs SubmitKeyAction, which moves focus to
        // Submit and repeats the Submit button's checks.
        SubmitKeyAction submitKeyAction = new SubmitKeyAction(this);
        submitButton.registerKeyboardAction(submitKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        //get the keystroke for the key to be registered
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        // Ctrl+W asks for confirmation the way Cancel does and, on a 0 answer, closes through
        // closeDialog.
        CancelKeyAction cancelKeyAction = new CancelKeyAction(this);
        cancelButton.registerKeyboardAction(cancelKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code "> //GEN-BEGIN:initComponents
    private void initComponents() {

        panel = new javax.swing.JPanel();
        schemeLabel = new javax.swing.JLabel();
        descriptionField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        // The selection box starts empty, and setAction fills it in Scheme mode.
        schemeList = new com.as.client.asui.common.SelectionBox(this, new ArrayList());

        // The title-bar close does nothing by itself; DialogWindowAdapter2 then calls closeDialog
        // so the owner panel is refreshed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogWindowAdapter2(this));

        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "SelectionDialog", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        schemeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        schemeLabel.setText("Scheme");

        // Read-only by default; only Build Quantity mode makes it editable.
        descriptionField.setEditable(false);
        descriptionField.addFocusListener(new FieldFocusAdapter(this));

        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        descriptionLabel.setText("Description");

        submitButton.setText("Submit");
        // Submit disposes the dialog directly, so unlike Cancel it does not refresh the owner
        // panel.
        submitButton.addActionListener(new SubmitActionListener4(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelActionListener4(this));

        schemeList.addSelectionListener(new SchemeChangeListener(this));

        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap(22, Short.MAX_VALUE)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(schemeLabel)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(schemeList, javax.swing.GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                    .addComponent(descriptionField, javax.swing.GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addContainerGap(145, Short.MAX_VALUE)
                .addComponent(submitButton)
                .addGap(32, 32, 32)
                .addComponent(cancelButton)
                .addGap(63, 63, 63))
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(schemeList, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(schemeLabel))
                .addGap(18, 18, 18)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(descriptionLabel)
                    .addComponent(descriptionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    //Refresh the owner panels and dispose the dialog.
    final void closeDialog() {
        // Whichever owner panel was bound is refreshed before the dialog is disposed.
        if (order != null) {
            order.refresh();
        }
        if (invoice != null) {
            invoice.refresh();
        }
        dispose();
    }

    //Set the action to be performed on the list.
    public final void setAction(String action) {
        this.action = action;
        // action is trimmed and compared case-sensitively; any other value is stored and changes
        // nothing else.
        if (this.action.trim().equals("Scheme")) {
            //Initialize the selectionbox with schemeList
            schemeList.setItems((ArrayList) context.lookupList(new Long(0), 45, 5001));
        }
        else if (this.action.trim().equals("Build Quantity")) {
            // Hiding the selection input and its label and repacking leaves only the description
            // field, which now holds the quantity for editing.
            schemeList.input.setVisible(false);
            schemeLabel.setVisible(false);
            pack();
            descriptionField.setEditable(true);
            // A null quantity gives the text null here, because string concatenation renders it
            // that way.
            descriptionField.setText(quantity + "");
        }
    }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    /**
     * Package-private so the listener classes can read and write it.
     */
    javax.swing.JTextField descriptionField;
    private javax.swing.JLabel descriptionLabel;
    private javax.swing.JPanel panel;
    private javax.swing.JLabel schemeLabel;
    com.as.client.asui.common.SelectionBox schemeList;
    javax.swing.JButton submitButton;
    // End of variables declaration//GEN-END:variables
}
