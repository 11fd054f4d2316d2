/*
 * Builds a dialog with three localized labels, a DateControl, a SelectionBox and Submit/Close
 * buttons, laid out with GroupLayout, and routes user actions to a DialogCallback. Submitting by
 * button or Ctrl+S calls onSubmit and leaves the dialog open. Close by button or Ctrl+W asks for
 * confirmation, while the window's close control and closeDialog close at once; every close path
 * disposes the dialog before calling onClose. The helper listener classes read the package-private
 * manager and callback fields when events arrive, and the constructor sets both before
 * initComponents attaches any listener.
 */
package com.as.client.asui.commonUI;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.DialogCallback;

public class ItemTrackDialog extends JDialog {

    private SelectionBox inputField;
    private JLabel label1;
    private JLabel label2;
    private JLabel label3;
    private DateControl itemList;
    private JPanel panel;
    private JButton submitButton;
    private JButton closeButton;
    /**
     * Application context; the close listeners use its main frame as the parent of their
     * confirmation prompt.
     */
    AppContext manager;
        /**
         * Receives submit and close events; the listeners call it without a null check, so it must
         * be non-null for those events to work.
         */
        DialogCallback callback;
    
    public ItemTrackDialog(DialogCallback callback) { 
        // The dialog's owner is the main frame from the same AppContext singleton that is stored
        // in manager on the next lines.
        super(AppContext.getInstance().getMainFrame());
        this.callback=callback;
        manager=AppContext.getInstance();
        initComponents();
      }

 private void initComponents() {

        panel = new JPanel();
        label1 = new JLabel();
        label2 = new JLabel();
        label3 = new JLabel();
        inputField = new SelectionBox();
        submitButton = new JButton();
        closeButton = new JButton();
        itemList = new DateControl();

        // With DO_NOTHING_ON_CLOSE Swing does not hide the window by itself; instead
        // DialogWindowListener2 disposes it and calls onClose, so the callback hears about this
        // close path too.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogWindowListener2(this));

        // Label and button texts come from the NetBeans resource bundle for this class; a missing
        // key makes getMessage throw MissingResourceException.
        label1.setText(NbBundle.getMessage(ItemTrackDialog.class, "ItemTrackDialog.jLabel1.text")); // NOI18N
        label2.setText(NbBundle.getMessage(ItemTrackDialog.class, "ItemTrackDialog.jLabel2.text")); // NOI18N
        label3.setText(NbBundle.getMessage(ItemTrackDialog.class, "ItemTrackDialog.jLabel3.text")); // NOI18N
        // The selection listener has an empty handler, so choosing an item starts no action by
        // itself.
        inputField.addSelectionListener(new NoOpActionListener(this));

        submitButton.setText(NbBundle.getMessage(ItemTrackDialog.class, "ItemTrackDialog.btnSubmit.text")); // NOI18N
        submitButton.setToolTipText(NbBundle.getMessage(ItemTrackDialog.class, "ItemTrackDialog.btnSubmit.toolTipText")); // NOI18N
        // Submit only forwards to callback.onSubmit; the dialog stays open, and its input is
        // reachable through the public getters.
        submitButton.addActionListener(new SubmitButtonListener6(this));

        closeButton.setText(NbBundle.getMessage(ItemTrackDialog.class, "ItemTrackDialog.btnClose.text")); // NOI18N
        closeButton.setToolTipText(NbBundle.getMessage(ItemTrackDialog.class, "ItemTrackDialog.btnClose.toolTipText")); // NOI18N
        closeButton.addActionListener(new CloseButtonListener2(this));

        GroupLayout panelLayout = new GroupLayout(panel);
        ((JPanel) panel).setLayout(panelLayout);
        // Horizontally, label1 sits alone on a fixed 198-pixel row. Below it, label2 and label3
        // share a column, then an 8-pixel gap leads to a column with the button row (indented 10,
        // Submit fixed at 67) and both fields, which start at 148 and may stretch.
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(label1, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(label2)
                            .addComponent(label3))
                        .addGap(8, 8, 8)
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(panelLayout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(closeButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                            .addComponent(itemList, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                            .addComponent(inputField, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Vertically the rows stack as title, date field with label2, selection box with label3,
        // then both buttons on a shared baseline; a size of -1 is GroupLayout.DEFAULT_SIZE, so
        // each field keeps its preferred height.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(label1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(label2)
                    .addComponent(itemList, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(label3)
                    .addComponent(inputField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(submitButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );        
        
        // The content pane holds only the panel at its preferred size, so pack sizes the window to
        // fit the panel exactly.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
        
       
       // Focus is requested on the selection box so keyboard input starts there.
       inputField.requestFocus();
       // Ctrl+S submits, Ctrl+W asks to close
       submitButton.registerKeyboardAction(new SubmitKeyAction3(this), KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
       // WHEN_IN_FOCUSED_WINDOW makes both shortcuts fire whichever component of the dialog has
       // focus, not only when the buttons do.
       closeButton.registerKeyboardAction(new CloseKeyAction2(this), KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
    
    }

    /**
     * The getters return the live components themselves, so callers can read input or change texts
     * on the shown dialog.
     */
    public final JLabel getLabel1() {
        return label1;
    }
    public final JLabel getLabel2() {
        return label2;
    }

    public final JLabel getLabel3() {
        return label3;
    }
    
    public final SelectionBox getInputField() {
        return inputField;
    }

    public final DateControl getItemList() {
        return this.itemList;
    }
    
    public final JPanel getPanel() {
        return panel;
    }

   /**
    * Closes from outside code in the same dispose-then-onClose order as the listeners, but without
    * a confirmation prompt.
    */
   public final void closeDialog(){
       dispose();
       callback.onClose();
   }
   
}
