/*
 * Lets the user pick a book entry by name, edit its remarks and pass a copy of it to the
 * ActionPerformer given at construction. The constructor builds the form and fills the selection
 * box with the names of the AppContext's book entries, and only after that stores the listener.
 * flagListActionPerformed shows the remarks and color of the entry whose name is selected.
 * submitButtonActionPerformed looks that entry up again, copies it with the edited remarks, hands
 * the copy on and disposes the dialog. cancelButtonActionPerformed asks for confirmation before
 * disposing, while formWindowClosing disposes at once.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import com.as.common.messages.BookEntry;
import com.as.interfaces.ActionPerformer;

public final class AllocateFlagDialog extends javax.swing.JDialog {
    /**
     * Shared application context, read for the main frame, the list of book entries and the lookup
     * that finds an entry by its name.
     */
    AppContext appContext;
    /**
     * Receives the copied entry on submit. It is assigned only after initComponents returns, and
     * while it is null submitButtonActionPerformed does nothing.
     */
    ActionPerformer listener = null;

    public AllocateFlagDialog(ActionPerformer listener) {
        // Makes the application's main frame the owner of this dialog.
        super(AppContext.getInstance().getMainFrame());
        // Must be set before initComponents, because flagNames reads the book entries through it
        // while the form is being built.
        appContext = AppContext.getInstance();
        initComponents();
        this.listener = listener;
    }

    private void initComponents() {

        formPanel = new JPanel();
        flagList = new SelectionBox();
        flagLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        colorLabel = new JLabel();
        colorPicker = new ColorInputPanel();
        remarksLabel = new JLabel();
        remarksField = new JTextField();

        // The title-bar close button does not close the dialog by itself; it stays open unless the
        // window listener added next disposes it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new AllocateFlagWindowClosingRelay(AllocateFlagDialog.this));

        formPanel.setBorder(BorderFactory.createTitledBorder(null, "Allocate Flag Dialog", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

        flagList.addSelectionListener(new SlowAccountListener(AllocateFlagDialog.this));

        flagLabel.setText("Flag");

        submitButton.setText("Submit");
        submitButton.addActionListener(new AllocateFlagActionListener(AllocateFlagDialog.this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new WindowActionListener(AllocateFlagDialog.this));

        colorLabel.setText("Color");

        // The color is shown for the chosen entry but cannot be edited. Submit takes the color
        // from the looked-up entry, not from this picker.
        colorPicker.setEnabled(false);

        remarksLabel.setText("Remarks");

        // Labels sit in one column, then an 18-pixel gap, then the three inputs, which start at
        // 167 wide and stretch. Submit and Cancel are aligned to the right below them.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(flagLabel)
                                                        .addComponent(remarksLabel)
                                                        .addComponent(colorLabel))
                                                .addGap(18, 18, 18)
                                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(remarksField, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                                                        .addComponent(flagList, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                                                        .addComponent(colorPicker, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE))
                                                .addContainerGap())
                                        .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                                .addComponent(submitButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton)
                                                .addGap(6, 6, 6)))));
        // The input rows have fixed heights of 26, 25 and 24 pixels. The flexible gap after the
        // first row takes up any extra height.
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(flagLabel)
                                        .addComponent(flagList, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(remarksLabel)
                                        .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(colorLabel)
                                        .addComponent(colorPicker, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(submitButton))
                                .addContainerGap()));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to the layout's preferred size. Because the layout pins the form panel
        // to its preferred size, the dialog does not grow past it.
        pack();

        setTitle("Allocate Flag: www.ledgersuite.example");

        // While the dialog window has focus, Ctrl+S calls submitButtonActionPerformed directly
        // instead of going through the listener attached to the button.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK);
        ActionListener submitAction = AllocateFlagDialog.this::submitButtonActionPerformed;
        submitButton.registerKeyboardAction(submitAction, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke keyStroke1 = KeyStroke.getKeyStroke(KeyEvent.VK_W, Event.CTRL_MASK);
        // Ctrl+W calls cancelButtonActionPerformed, so the shortcut also asks for confirmation
        // before the dialog closes.
        ActionListener cancelAction = AllocateFlagDialog.this::cancelButtonActionPerformed;
        cancelButton.registerKeyboardAction(cancelAction, keyStroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The names are in the same order as the context's book entry list; an empty list leaves
        // the box with no items.
        flagList.setItems(flagNames());
        flagList.setVisibleCount(41);

        colorPicker.setEnabled(false);
        flagList.requestFocus();
    }

    /**
     * Collects each book entry's name in list order and keeps duplicates. If two entries share a
     * name, both appear here, but the lookup by name on submit can return only one of them.
     */
    private ArrayList<String> flagNames() {
        ArrayList<String> flagNames = new ArrayList<String>();
        for (BookEntry entry : appContext.getBookEntries()) {
            flagNames.add(entry.getName());
        }
        return flagNames;
    }

    @Override
    public final void dispose() {
        super.dispose();
    }

    /**
     * Does nothing unless a listener is set and the selected text resolves to an entry. The copy
     * takes its id, name and color from that entry and its remarks from the field, and the
     * looked-up entry itself is not changed here.
     */
    void submitButtonActionPerformed(ActionEvent evt) {
        if (listener != null) {
            String name = flagList.getSelectedText();
            BookEntry entry = (BookEntry) appContext.getBookEntryLookup().find((Object) name);
            if (entry != null) {
                // hand over a copy carrying the remarks typed in this dialog
                BookEntry flag = new BookEntry();
                flag.setId(entry.getId());
                flag.setName(entry.getName());
                flag.setRemarks(remarksField.getText());
                flag.setColor(entry.getColor());
                listener.performAction(flag);
                // Disabled and then disposed right after the listener has been called, so the
                // dialog closes only after a successful hand-over.
                submitButton.setEnabled(false);
                dispose();
            }
        }
    }

    /**
     * Disposes only when showConfirmation returns 0. Any other return value leaves the dialog open
     * with its input intact.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        int option = MessageDialogs.showConfirmation(appContext.getMainFrame(), "Do you want to close this form.", "Cancel");
        if (option == 0) {
            dispose();
        }
    }

    /**
     * Closes without the confirmation that Cancel asks for.
     */
    void formWindowClosing(WindowEvent evt) {
        dispose();
    }

    /**
     * If the selected name matches no entry, the remarks field and the color picker keep whatever
     * they showed before.
     */
    void flagListActionPerformed(ActionEvent evt) {
        BookEntry entry = (BookEntry) appContext.getBookEntryLookup().find((Object) flagList.getSelectedText());
        if (entry != null) {
            remarksField.setText(entry.getRemarks());
            colorPicker.setColor(entry.getColor());
        }
    }

    private javax.swing.JButton cancelButton;
    JButton submitButton;
    ColorInputPanel colorPicker;
    private javax.swing.JLabel colorLabel;
    private javax.swing.JPanel formPanel;
    private javax.swing.JLabel flagLabel;
    SelectionBox flagList;
    JTextField remarksField;
    private javax.swing.JLabel remarksLabel;

}
