/*
 * Builds a modeless dialog, owned by the application's main frame, holding two DateControl inputs,
 * a SelectionBox, an invoice check box and submit and close buttons, with every text loaded from
 * the resource bundle. Every user action goes to the DayBookCallback given to the constructor. The
 * submit button and Ctrl+S call onSubmit and leave the dialog open. The close button and Ctrl+W
 * ask for confirmation, while the window close box and close() do not; each of these disposes the
 * dialog and then calls onClose. The listener classes in this package hold the dialog and read its
 * package-private callback, app and submitButton fields.
 */
package com.as.client.asui.commonUI;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.DayBookCallback;

public class DayBookDialog extends javax.swing.JDialog {

    /**
     * Package-private so the listener classes can notify it; every submit and close path
     * dereferences it, so it must not be null.
     */
    DayBookCallback callback;
    /**
     * The close listeners use this context's main frame as the parent of their confirmation
     * dialog.
     */
    AppContext app = AppContext.getInstance();

    public DayBookDialog(DayBookCallback dbc) {
        // JDialog(Frame) creates a modeless dialog owned by the main frame, so it stays tied to
        // that window.
        super(AppContext.getInstance().getMainFrame());
        this.callback = dbc;
        initComponents();
    }

    /**
     * Returns the control on the first input row, which the layout pairs with firstLabel.
     */
    public final DateControl getAmountField() {
        return amountField;
    }

    public final DateControl getRemarksField() {
        return remarksField;
    }

    
    /**
     * Closes without the confirmation used by the close button and Ctrl+W. A second call would
     * dispose the window again and notify the callback a second time.
     */
    public final void close() {
        dispose();
        callback.onClose();
    }

    public final JLabel getTitleLabel() {
        return titleLabel;
    }

    /**
     * Returns the label beside entryField on the third row.
     */
    public final javax.swing.JLabel getThirdLabel() {
        return thirdLabel;
    }

    /**
     * Called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created before any property, listener or layout call below refers to
        // them.
        panel = new javax.swing.JPanel();
        secondLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        entryField = new com.as.client.asui.common.SelectionBox();
        closeButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        invoiceCheckBox = new javax.swing.JCheckBox();
        firstLabel = new javax.swing.JLabel();
        remarksField = new com.as.client.asui.common.DateControl();
        amountField = new com.as.client.asui.common.DateControl();
        thirdLabel = new javax.swing.JLabel();

        // With DO_NOTHING_ON_CLOSE, the close box neither hides nor disposes the dialog.
        // WindowCloseAdapter2 does both the disposal and the onClose call, and without it the
        // close box would do nothing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseAdapter2(this));

        // NbBundle looks each key up in the Bundle properties of this class's package. The border
        // title is drawn in bold 14-point Tahoma in dark blue.
        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        // Each key used here must exist in that bundle, because NbBundle reports a missing key
        // with MissingResourceException, which would abort construction.
        secondLabel.setText(org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.jLabel3.text_1")); // NOI18N

        titleLabel.setText(org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.jTitle.text_1")); // NOI18N

        closeButton.setText(org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.btnClose.text_1")); // NOI18N
        // A click confirms first, then disposes the dialog and calls onClose.
        closeButton.addActionListener(new CloseButtonListener(this));

        submitButton.setText(org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.btnSubmit.text_1")); // NOI18N
        // A click calls onSubmit directly, and the dialog stays open.
        submitButton.addActionListener(new SubmitButtonListener(this));

        invoiceCheckBox.setText(org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.chkInvoice.text_1")); // NOI18N
        invoiceCheckBox.addActionListener(new InvoiceCheckListener(this));

        firstLabel.setText(org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.jLabel2.text_1")); // NOI18N

        thirdLabel.setText(org.openide.util.NbBundle.getMessage(DayBookDialog.class, "DayBookDialog.jLabel4.text")); // NOI18N

        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        // Lays out two columns: labels on the left, then the inputs. Each input has a preferred
        // width of 132 and can stretch, except the check box, which is fixed at 132, and the
        // submit button, which is fixed at 65. A 69-pixel gap follows the inputs, and the title
        // sits in its own branch at a fixed width of 162.
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(firstLabel)
                            .addComponent(secondLabel)
                            .addComponent(thirdLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(amountField, javax.swing.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
                            .addComponent(remarksField, javax.swing.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
                            .addComponent(entryField, javax.swing.GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
                            .addComponent(invoiceCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(submitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(closeButton)))
                        .addGap(69, 69, 69))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 162, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Top to bottom: the title, a 13-pixel gap, then three rows with each label centred on its
        // control, then the 23-pixel check box and the baseline-aligned buttons. The flexible
        // bottom gap takes up any extra height.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addComponent(titleLabel)
                .addGap(13, 13, 13)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(firstLabel)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(secondLabel)
                    .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(thirdLabel)
                    .addComponent(entryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(invoiceCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(closeButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Gives both buttons the height of the taller one.
        panelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {closeButton, submitButton});

        // The content pane holds only the panel, fixed at 210 wide and stretching vertically.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the window from the preferred sizes set above, for example 210 wide from the
        // content-pane group.
        pack();

        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire whichever component of the dialog has focus.
        javax.swing.KeyStroke keyStroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK);
        SubmitKeyAction2 submitKeyAction = new SubmitKeyAction2(this);
        this.submitButton.registerKeyboardAction(submitKeyAction, keyStroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W goes through the same confirmation as the close button.
        keyStroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK);
        CloseKeyAction closeKeyAction = new CloseKeyAction(this);
        this.closeButton.registerKeyboardAction(closeKeyAction, keyStroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Returns the bordered panel that holds every control.
     */
    public final JPanel getPanel() {
        return panel;
    }

    public final SelectionBox getEntryField() {
        return entryField;
    }

    /**
     * Callers can read the check box's selected state from here when they handle a submit.
     */
    public final JCheckBox getInvoiceCheckBox() {
        return invoiceCheckBox;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private com.as.client.asui.common.DateControl amountField;
    private javax.swing.JButton closeButton;
    private com.as.client.asui.common.SelectionBox entryField;
    private javax.swing.JLabel firstLabel;
    private javax.swing.JCheckBox invoiceCheckBox;
    private javax.swing.JPanel panel;
    private com.as.client.asui.common.DateControl remarksField;
    private javax.swing.JLabel secondLabel;
    /**
     * Package-private, unlike the other components, because SubmitKeyAction2 calls requestFocus on
     * it.
     */
    javax.swing.JButton submitButton;
    private javax.swing.JLabel thirdLabel;
    private javax.swing.JLabel titleLabel;
    // End of variables declaration//GEN-END:variables

}
