/*
 * A Swing dialog owned by the application's main frame that gathers a date, a value and optional
 * amount or list input, and reports to a SelectionCallback. Submit and Ctrl+S call onSubmit;
 * Cancel and Ctrl+W close only after a yes answer, while the window's close button and closeDialog
 * close at once, and each close path disposes the dialog and then calls onClose. The constructor
 * builds the form through initComponents, binds the two shortcuts and hides the Default box,
 * amount row, Round Off label and selection list; callers show extra controls through the getters,
 * and resetFields brings back the plain date-and-value layout. submitSelection passes no data, so
 * whatever handles onSubmit must read the inputs through the getters.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.SelectionCallback;
import com.as.interfaces.UiFiles.DelimitedColumnField;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Creates new form Selection Dialog
 */
public final class SelectionDialog extends javax.swing.JDialog
{

    /**
     * Left package-private so SelectionDialogWindowListener can call onClose; every submit and
     * close path calls through it, so a null callback gives a NullPointerException on the first
     * submit or close.
     */
    SelectionCallback  callback = null;
    /**
     *  
     * @param callback receives submit and close notifications
     */
    public SelectionDialog(final SelectionCallback callback)
    {
        // Passing the main frame as owner ties this dialog to that window rather than creating an
        // ownerless one.
        super(AppContext.getInstance().getMainFrame());
        this.callback = callback;
        valueField = new DelimitedColumnField(AppContext.getInstance().getFieldConfig());
        // Must run before every line below, because each component field stays null until
        // initComponents creates it.
        initComponents();// initialize the form components
        defaultCheckBox.setVisible(false);
        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire while any component in this dialog has focus,
        // calling submitSelection directly instead of clicking the button.
        KeyStroke runShortcutKey1 =
            KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener action_run1 = given0 -> submitSelection();

        submitButton.registerKeyboardAction(action_run1, runShortcutKey1,
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes through confirmCancel, so the shortcut asks the same yes/no question as the
        // Cancel button.
        KeyStroke focusShortcutKey1 =
            KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        /*
         * Ctrl+W asks whether to close the form
         */
        ActionListener action_focus1 = given0 -> confirmCancel();

        cancelButton.registerKeyboardAction(action_focus1, focusShortcutKey1,
            JComponent.WHEN_IN_FOCUSED_WINDOW);
        // These four start hidden, and resetFields hides them again, so the default form shows
        // only the date and value rows and the buttons.
        amountLabel.setVisible(false);
        roundOffLabel.setVisible(false);
        amountField.setVisible(false);
        selectionList.setVisible(false);
    }


    /**
     * Each getter returns the live component held in the field, so a caller's changes to text or
     * visibility appear directly in this dialog.
     */
    public final JPanel getContentPanel ()
    {
        return this.contentPanel;
    }


    public final JLabel getDateLabel ()
    {
        return this.dateLabel;
    }


    public final JLabel getValueLabel ()
    {
        return this.valueLabel;
    }
    public final JCheckBox getDefaultCheckBox ()
    {
        return this.defaultCheckBox;
    }
    public final JTextField getValueField ()
    {
        return this.valueField;
    }
    public final JTextField getAmountField ()
    {
        return this.amountField;
    }
    public final SelectionBox getSelectionList (){
        return this.selectionList;
    }

  
    public final JLabel getAmountLabel ()
    {
        return this.amountLabel;
    }
    public final JLabel getRoundOffLabel (){
        return this.roundOffLabel;
    }
    /**
     * The returned DateControl's dateField is the component resetFields gives focus to.
     */
    public final DateControl getValueInput (){
        return this.valueInput;
    }
    /**
     * Closes without asking, like the window's close button; dispose runs before onClose, so the
     * callback runs after the dialog has been disposed.
     */
    public final void closeDialog ()
    {
        this.dispose();
        this.callback.onClose();
    }


    /**
     * Any answer other than YES_OPTION, including dismissing the prompt, leaves the dialog open
     * and the callback untouched.
     */
    final void confirmCancel ()
    {
        int choice = MessageDialogs.askConfirmation(this,
           "Do you want to close this Form ", "Cancel");
        if (choice == JOptionPane.YES_OPTION)
        {
            dispose();
            this.callback.onClose();
        }
    }


    /**
     * Only notifies the callback and leaves the dialog open; closing it after a submit takes a
     * separate call such as closeDialog.
     */
    final void submitSelection ()
    {
        this.callback.onSubmit();
    }


    /**
     * The Default check box only records a choice: the caller reads its state through
     * getDefaultCheckBox when the selection is submitted, so a click has no other effect.
     */
    final void checkboxActionPerformed (final java.awt.event.ActionEvent evt)
    {
    }


    /**
     * Replaces the titled border set up in initComponents with one built by AppContext, so the
     * default "Selection Dialog" title no longer shows.
     */
    public final void setBorderTitle (final String title)
    {
        this.contentPanel.setBorder(
            AppContext.getInstance().createTitledBorder(title));
    }


    /**
     * Restores the default form after a caller has reshaped it: date and value rows visible,
     * amount, Round Off and list hidden, and both label texts put back; the Default box is left as
     * it is.
     */
    public final void resetFields (){
        dateLabel.setVisible(true);
        valueLabel.setVisible(true);
        amountLabel.setVisible(false);
        roundOffLabel.setVisible(false);
        valueInput.setVisible(true);
        valueField.setVisible(true);
        amountField.setVisible(false);
        selectionList.setVisible(false);
        dateLabel.setText("Date");
        valueLabel.setText("Value");
        // Focus is requested last, after valueInput has been made visible, because a hidden
        // component cannot take focus.
        valueInput.dateField.requestFocus();
     
    }


    /**
     * Acts only when valueField is a DelimitedColumnField; for any other JTextField the call does
     * nothing.
     */
    public final void clearFileField ()
    {
        if (valueField instanceof com.as.interfaces.UiFiles.DelimitedColumnField)
        {
            ((com.as.interfaces.UiFiles.DelimitedColumnField) valueField).clear();
        }
    }
    /**
     * Under the same type check, loads the field from AppSettings.getInstance().getValue(0L); for
     * a plain JTextField nothing happens.
     */
    public final void loadFileField ()
    {
        if (valueField instanceof com.as.interfaces.UiFiles.DelimitedColumnField)
        {
            ((com.as.interfaces.UiFiles.DelimitedColumnField) valueField).load(
                AppSettings
                    .getInstance().getValue(0L));
        }
    }


    /**
     *  This method is called from within the constructor to initialize the
     * form.
     */
    private void initComponents()
    {

        // Every component is created here before any layout group refers to it, since the groups
        // below take the components directly.
        contentPanel = new javax.swing.JPanel();
        dateLabel = new javax.swing.JLabel();
        valueField = new javax.swing.JTextField();
        valueLabel = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        valueInput = new com.as.client.asui.common.DateControl();
        defaultCheckBox = new javax.swing.JCheckBox();
        amountField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        roundOffLabel = new javax.swing.JLabel();
        selectionList = new com.as.client.asui.common.SelectionBox();

        // The close button does nothing by itself, so closing the window depends on the listener
        // added next, which disposes the dialog and calls onClose without asking.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new SelectionDialogWindowListener(this));

        // Default title and style; setBorderTitle swaps this border out when a caller sets its own
        // title.
        contentPanel.setBorder(
            javax.swing.BorderFactory.createTitledBorder(null,
                "Selection Dialog",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Tahoma", 1, 14),
                new java.awt.Color(0, 0, 153)));

        dateLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dateLabel.setText("Date");

        // SelectionValueFocusListener overrides both focusGained and focusLost from FocusAdapter.
        valueField.addFocusListener(new SelectionValueFocusListener(this));

        valueLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        valueLabel.setText("Value");

        submitButton.setText("Submit");
        // Clicking Submit and pressing Ctrl+S both reach submitSelection, one through this
        // listener and one through the lambda bound in the constructor.
        submitButton.addActionListener(new SelectionSubmitListener(this));

        cancelButton.setText("Cancel");
        // Clicking Cancel and pressing Ctrl+W both reach confirmCancel, so they behave the same.
        cancelButton.addActionListener(new SelectionCancelListener(this));

        defaultCheckBox.setText("Default");
        defaultCheckBox.addActionListener(new SelectorCheckboxListener(this));

        amountField.setHorizontalAlignment(
            javax.swing.SwingConstants.RIGHT);

        amountLabel.setText("Amount");

        roundOffLabel.setText("Round Off");

        // Selection events on the list go to SelectorActionIgnorer.
        selectionList.addSelectionListener(new SelectorActionIgnorer(this));

        // Horizontally there is a label column, then a field column; a second row puts the amount
        // label 37 px before a 218 px amount field, with Default, Submit, an 18 px gap and Cancel
        // below it in the same column.
        GroupLayout jPanel1Layout = new GroupLayout(
            contentPanel);
        contentPanel.setLayout(jPanel1Layout);
        // The inner label group is created non-resizable, so its width comes from the widest
        // preferred size, at least the 70 px valueLabel asks for, and dateLabel, whose maximum is
        // Short.MAX_VALUE, stretches to match; valueField stays fixed at 214 px while
        // selectionList and valueInput (preferred 218) can widen.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    jPanel1Layout.createSequentialGroup()
                        .addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(
                                    jPanel1Layout.createSequentialGroup()
                                        .addGroup(
                                            jPanel1Layout
                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(
                                                    jPanel1Layout.createParallelGroup(
                                                        GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(dateLabel,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            GroupLayout.DEFAULT_SIZE,
                                                            Short.MAX_VALUE)
                                                        .addComponent(valueLabel,
                                                            GroupLayout.DEFAULT_SIZE, 70,
                                                            Short.MAX_VALUE))
                                                .addComponent(roundOffLabel))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(
                                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(
                                                    valueField,
                                                    GroupLayout.PREFERRED_SIZE, 214,
                                                    GroupLayout.PREFERRED_SIZE)
                                                .addComponent(selectionList,
                                                    GroupLayout.DEFAULT_SIZE,
                                                    GroupLayout.DEFAULT_SIZE,
                                                    Short.MAX_VALUE)
                                                .addComponent(valueInput,
                                                    GroupLayout.DEFAULT_SIZE, 218,
                                                    Short.MAX_VALUE)))
                                .addGroup(
                                    jPanel1Layout.createSequentialGroup()
                                        .addComponent(amountLabel)
                                        .addGap(37, 37, 37)
                                        .addGroup(
                                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(amountField,
                                                    GroupLayout.PREFERRED_SIZE,
                                                    218,
                                                    GroupLayout.PREFERRED_SIZE)
                                                .addGroup(
                                                    jPanel1Layout
                                                        .createSequentialGroup()
                                                        .addComponent(
                                                            defaultCheckBox)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(
                                                            submitButton)
                                                        .addGap(18, 18, 18)
                                                        .addComponent(
                                                            cancelButton)))))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE,
                            Short.MAX_VALUE)));
        // Vertically the rows run date, an 11 px gap, value, list beside Round Off, amount, then
        // the 18 px tall checkbox beside baseline-aligned buttons; the final gap, 0 up to
        // Short.MAX_VALUE, takes up any extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                    jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(dateLabel)
                                .addComponent(valueInput,
                                    GroupLayout.PREFERRED_SIZE,
                                    GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE))
                        .addGap(11, 11, 11)
                        .addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(valueLabel)
                                .addComponent(valueField,
                                    GroupLayout.PREFERRED_SIZE,
                                    GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(selectionList,
                                    GroupLayout.PREFERRED_SIZE,
                                    GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE)
                                .addComponent(roundOffLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(amountLabel)
                                .addComponent(amountField,
                                    GroupLayout.PREFERRED_SIZE,
                                    GroupLayout.DEFAULT_SIZE,
                                    GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(
                            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(defaultCheckBox,
                                    GroupLayout.PREFERRED_SIZE, 18,
                                    GroupLayout.PREFERRED_SIZE)
                                .addGroup(
                                    jPanel1Layout
                                        .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton)))
                        .addGap(0, 0, Short.MAX_VALUE)));

        // The outer layout lets contentPanel fill the dialog's width while its height stays at its
        // preferred size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel,
                GroupLayout.PREFERRED_SIZE,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.PREFERRED_SIZE));

        // pack runs before the constructor hides any controls, so the starting size is measured
        // with every row visible; later visibility changes don't resize the dialog unless pack is
        // called again.
        pack();
    }


    // Variables declaration
    private javax.swing.JTextField       amountField;

    /**
     * Shown next to amountField; both start hidden.
     */
    private javax.swing.JLabel           amountLabel;

    private javax.swing.JLabel           roundOffLabel;

    /**
     * Carries the Ctrl+W binding as well as the click listener.
     */
    private javax.swing.JButton          cancelButton;

    private javax.swing.JPanel           contentPanel;

    private javax.swing.JLabel           dateLabel;

    /**
     * Hidden by the constructor; resetFields never changes its visibility.
     */
    private javax.swing.JCheckBox        defaultCheckBox;
    /**
     * Date input for the first row; its dateField gets focus in resetFields.
     */
    private com.as.client.asui.common.DateControl valueInput;
    /**
     * Carries the Ctrl+S binding as well as the click listener.
     */
    private javax.swing.JButton          submitButton;
    /**
     * Its selection events go to SelectorActionIgnorer; it starts hidden and sits in the row with
     * the Round Off label.
     */
    private com.as.client.asui.common.SelectionBox selectionList;
    /**
     * clearFileField and loadFileField act on this only when it is a DelimitedColumnField.
     */
    private javax.swing.JTextField       valueField;

    private javax.swing.JLabel           valueLabel;
    // End of variables declaration
}
