/*
 * A form dialog of two date controls, two selection boxes and three check boxes that does no
 * processing itself: every user action goes to the DialogCallback given at construction. Submit,
 * by click or Ctrl+S, calls onSubmit and leaves the dialog open. Cancel, by click or Ctrl+W, asks
 * for confirmation, then calls onCancel and disposes. Closing the window calls onCancel and
 * disposes without asking, and changing the third selection box calls onSelectionChanged. Callers
 * fill and read the fields, and relabel the rows, through the getters.
 */
package com.as.client.asui.commonUI;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.DialogCallback;

public class SelectorThreeCheckDialog extends JDialog {

    /**
     * Read by the cancel listeners to place their confirmation prompt over the main frame.
     */
    AppContext app = AppContext.getInstance();
    /**
     * All four listener classes call this directly, with no null check, so the constructor
     * argument must be non-null; it is assigned only after pack().
     */
    DialogCallback callback;

    private JPanel contentPanel;
    private JLabel infoLabel;
    private JCheckBox agencyCheckBox;
    private JCheckBox groupDiscountCheckBox;
    private JCheckBox interestCheckBox;
    private DateControl firstField;
    private DateControl secondField;
    private SelectionBox thirdField;
    private SelectionBox fourthField;
    private JLabel labelFour;
    private JLabel labelTwo;
    private JLabel labelFive;
    private JLabel labelThree;
    /**
     * Package-visible so that the Ctrl+S listener can move focus to it.
     */
    JButton submitButton;
    private JButton cancelButton;
    
    /**
     * Builds every component, wires the listeners, lays out the rows and packs, then stores the
     * callback, binds the shortcut keys and asks for focus on the first date field.
     */
    public SelectorThreeCheckDialog(DialogCallback callback) {
        super(AppContext.getInstance().getMainFrame());

        contentPanel = new JPanel();
        infoLabel = new JLabel();
        labelTwo = new JLabel();
        labelThree = new JLabel();
        labelFour = new JLabel();
        labelFive = new JLabel();
        agencyCheckBox = new JCheckBox();
        groupDiscountCheckBox = new JCheckBox();
        interestCheckBox = new JCheckBox();
        submitButton = new JButton();
        cancelButton = new JButton();
        firstField = new DateControl();
        secondField = new DateControl();
        thirdField = new SelectionBox();
        fourthField = new SelectionBox();

        //======== this ========
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Works alongside DISPOSE_ON_CLOSE: the listener notifies onCancel and disposes, so
        // closing from the title bar skips the confirmation that the Cancel button shows.
        addWindowListener(new WindowCloseListener4(this));
        //======== contentPanel ========
        //---- infoLabel ----
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabel.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.jLabel1.text"));
        infoLabel.setVerticalTextPosition(SwingConstants.TOP);
        //---- labelTwo ----
        labelTwo.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.jLabel2.text"));
        //---- labelThree ----
        labelThree.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.jLabel3.text"));
        //---- labelFour ----
        labelFour.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.jLabel4.text"));
        //---- labelFive ----
        labelFive.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.jLabel5.text"));
        //---- agencyCheckBox ----
        agencyCheckBox.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.chkAgency.text"));
        //---- groupDiscountCheckBox ----
        groupDiscountCheckBox.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.chkGroupDiscount.text"));
        //---- interestCheckBox ----
        interestCheckBox.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.chkInterest.text"));
        //---- submitButton ----
        submitButton.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.btnSubmit.text"));
        // A click submits directly; clicking already gives the button focus, which the Ctrl+S
        // listener has to request.
        submitButton.addActionListener(new SubmitButtonListener5(this));
        //---- cancelButton ----
        cancelButton.setText(NbBundle.getMessage(SelectorThreeCheckDialog.class, "InfoselectorThreeCheckDialog.btnCancel.text"));
        // Asks for confirmation before notifying onCancel; the Ctrl+W listener registered below
        // repeats the same steps.
        cancelButton.addActionListener(new CancelButtonListener6(this));

        // Only the third field reports selection changes; the fourth box has no listener, so its
        // value is seen only when the callback reads it.
        thirdField.addSelectionListener(new SelectionListener(this));
        
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally the content is four independent bands sharing the panel width. The first is
        // a label column beside a field column, separated by a related gap of at least 9 pixels.
        // Then come the three check boxes, starting 10 pixels in; the info label, fixed at 176
        // pixels; and the two buttons, starting 59 pixels in. Their top-to-bottom order comes from
        // the vertical group.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelFive)
                        .addComponent(labelTwo)
                        .addComponent(labelThree)
                        .addComponent(labelFour))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(firstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(thirdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(fourthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(15, Short.MAX_VALUE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(agencyCheckBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(groupDiscountCheckBox)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(interestCheckBox)
                    .addContainerGap(28, Short.MAX_VALUE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(31, Short.MAX_VALUE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addGap(59, 59, 59)
                    .addComponent(submitButton)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cancelButton)
                    .addContainerGap(22, Short.MAX_VALUE))
        );

        //---- set horizontal size to the components ----
        contentPanelLayout.linkSize(0, new Component[] {
            agencyCheckBox,
            groupDiscountCheckBox,
        });
        // Axis 0 is SwingConstants.HORIZONTAL, so all four fields take the width of the widest one
        // and the field column stays even; the link above does the same for the first two check
        // boxes only.
        contentPanelLayout.linkSize(0, new Component[] {
            fourthField,
            thirdField,
            firstField,
            secondField,
        });

        // Vertically the order is the info label, then four label-and-field rows each centred on
        // their label, then the check boxes and the buttons on shared baselines. The check boxes
        // are fixed at heights of 14 and 13 pixels, and only the final container gap stretches
        // when the dialog grows taller.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(infoLabel)
                    .addGap(8, 8, 8)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labelTwo)
                        .addComponent(firstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(7, 7, 7)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labelThree)
                        .addComponent(secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labelFour)
                        .addComponent(thirdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(labelFive)
                        .addComponent(fourthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(agencyCheckBox, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addComponent(groupDiscountCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                        .addComponent(interestCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(submitButton))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        //---- set vertical size to the rows ----
        contentPanelLayout.linkSize(1, new Component[] {
            fourthField,
            thirdField,
            firstField,
            secondField,
        });

        // The panel keeps its preferred width but fills any extra height of the content pane.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Sizes the dialog from the preferred sizes, including the 176-pixel info label and the
        // linked field widths.
        pack();

        this.callback = callback;

        // Ctrl+S triggers the submit button
        KeyStroke keyW = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener actionListenerW = new SubmitKeyListener3(this);
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut fire wherever focus is inside this dialog, not
        // only when the button has it.
        submitButton.registerKeyboardAction(actionListenerW, keyW, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W triggers the cancel button
        KeyStroke keyD = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        ActionListener actionListenerD = new CancelKeyListener4(this);
        // Ctrl+W goes through CancelKeyListener4, which asks for the same confirmation as the
        // Cancel button before closing.
        cancelButton.registerKeyboardAction(actionListenerD, keyD, JComponent.WHEN_IN_FOCUSED_WINDOW);

        setTitle("Selector Dialog : www.bookkeeper.example");
        // Aims the initial focus at the first date control's inner dateField.
        firstField.dateField.requestFocus();
    }

    /**
     * The getters return the live components, so callers fill, read and relabel the form directly;
     * this is how the callback gets the dates, selections and check box states.
     */
    public final DateControl getFirstField() {
        return firstField;
    }


    public final JPanel getContentPanel() {
        return contentPanel;
    }

    public final DateControl getSecondField() {
        return secondField;
    }

    /**
     * Labels two to five sit beside the first to fourth fields in that order, so label four names
     * the third field.
     */
    public final JLabel getLabelFour() {
        return labelFour;
    }

    public final JLabel getLabelTwo() {
        return labelTwo;
    }

    public final JLabel getLabelFive() {
        return labelFive;
    }

    /**
     * The info label is the centred heading above the rows; its text comes from the bundle but can
     * be replaced through this getter.
     */
    public final JLabel getInfoLabel() {
        return infoLabel;
    }

    public final JLabel getLabelThree() {
        return labelThree;
    }

    /**
     * The check boxes have no listeners, so their state matters only when the callback reads it.
     */
    public final JCheckBox getAgencyCheckBox() {
        return agencyCheckBox;
    }

    public final JCheckBox getGroupDiscountCheckBox() {
        return groupDiscountCheckBox;
    }

    public final JCheckBox getInterestCheckBox() {
        return interestCheckBox;
    }

    /**
     * This is the field whose selection changes trigger onSelectionChanged.
     */
    public final SelectionBox getThirdField() {
        return thirdField;
    }

    public final SelectionBox getFourthField() {
        return fourthField;
    }
}
