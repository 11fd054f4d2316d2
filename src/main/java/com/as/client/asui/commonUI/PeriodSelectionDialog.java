/*
 * Builds a dialog for choosing a period: a from date, a to date, a selection box, and checkboxes
 * and font-size fields that start hidden. User actions are reported to the DialogHost passed in.
 * Submit and Ctrl+S call onSubmit, a selector change calls onSelectionChanged, and every close
 * path disposes the dialog and then calls onClose. Button, selector, checkbox and window events go
 * through small package-private listener classes, which hold this dialog and reach its
 * package-private host and checkbox fields. All components are built and laid out in the
 * constructor, and callers then use the getters to fill, show or read them.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.DialogHost;

/**
 * Class <b>PeriodSelectionDialog</b> is the JDialog for period selection.
 */
public final class PeriodSelectionDialog extends JDialog {

    /**
     * Package-private so that DialogCloseListener and PeriodChangeListener can call onClose and
     * onSelectionChanged on it directly.
     */
    final DialogHost host;
    /**
     * Taken from AppContext once; confirmClose uses its main frame as the parent of the
     * confirmation prompt.
     */
    private final AppContext context;
    private SelectionBox selector;
    private SelectionBox fontSizeSelector;
    private JButton cancelButton;
    private JButton submitButton;
    /**
     * The four checkboxes are package-private because Checkbox1Listener to Checkbox4Listener read
     * their selected state. All four are hidden at the end of the constructor.
     */
    JCheckBox checkbox1;
    JCheckBox checkbox2;
    JCheckBox checkbox3;
    JCheckBox checkbox4;
    /**
     * Unlike checkbox1 to checkbox4, this box gets no listener here and is not hidden at
     * construction. showPeriodFields also makes it visible.
     */
    private JCheckBox extraCheckBox;
    private JLabel periodLabel;
    private JLabel fromDateLabel;
    private JLabel toDateLabel;
    private JLabel selectionLabel;
    private JLabel fontSizeLabel;
    private JLabel selectionLabel2;
    private JPanel contentPanel;
    private DateControl fromDate;
    private DateControl toDate;
    /**
     * Hidden at construction together with fontSizeLabel, selectionLabel2 and fontSizeSelector.
     * showPeriodFields hides it again, so a caller using getFontSizeField has to make it visible
     * itself.
     */
    private JTextField fontSizeField;

    /**
     * Constructor. Sets the layout of the dialog.
     */
    public PeriodSelectionDialog(final DialogHost host) {
        // The dialog is owned by the application's main frame, which comes from the AppContext
        // singleton; the same instance is stored in context on the next lines.
        super(AppContext.getInstance().getMainFrame());
        this.host = host;
        context = AppContext.getInstance();

        // Every component is created before any of them is configured, because the GroupLayout
        // calls below refer to all of them.
        contentPanel = new JPanel();
        periodLabel = new JLabel();
        fromDateLabel = new JLabel();
        toDateLabel = new JLabel();
        selectionLabel = new JLabel();
        extraCheckBox = new JCheckBox();
        submitButton = new JButton();
        cancelButton = new JButton();
        selector = new SelectionBox();
        fromDate = new DateControl();
        toDate = new DateControl();
        checkbox1 = new JCheckBox();
        checkbox2 = new JCheckBox();
        checkbox3 = new JCheckBox();
        checkbox4 = new JCheckBox();
        fontSizeLabel = new JLabel();
        fontSizeField = new JTextField();
        selectionLabel2 = new JLabel();
        fontSizeSelector = new SelectionBox();

        // With DO_NOTHING_ON_CLOSE the window is not hidden automatically, so DialogCloseListener
        // alone decides what the close button does.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogCloseListener(this));

        // The border has an empty title, so its bold 14-point font and dark blue colour only
        // appear if a title is set later, for example through getContentPanel.
        contentPanel
                .setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));

        periodLabel.setText("Select Period");

        fromDateLabel.setText("From Date");

        toDateLabel.setText("To Date");

        selectionLabel.setText("Selection");

        // The empty border and zero margin strip the checkbox's padding, so it takes only the
        // space of its box and text.
        extraCheckBox.setText("jCheckBox1");
        extraCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        extraCheckBox.setMargin(new Insets(0, 0, 0, 0));

        submitButton.setText("Submit");
        // Submit and Cancel go through SubmitListener and CancelListener to submit and
        // confirmClose, the same methods the Ctrl+S and Ctrl+W bindings below call.
        submitButton.addActionListener(new SubmitListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelListener(this));

        // Every selection change in the period selector is forwarded to host.onSelectionChanged.
        selector.addSelectionListener(new PeriodChangeListener(this));

        checkbox1.setText("jCheckBox1");
        checkbox1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        checkbox1.setHorizontalAlignment(SwingConstants.LEFT);
        checkbox1.setMargin(new Insets(0, 0, 0, 0));
        // Each of checkbox1 to checkbox4 gets its own listener, which stores its state under a
        // separate key (Chkbox1 to Chkbox4) for the current profile.
        checkbox1.addActionListener(new Checkbox1Listener(this));

        checkbox2.setText("jCheckBox1");
        checkbox2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        checkbox2.setMargin(new Insets(0, 0, 0, 0));
        checkbox2.addActionListener(new Checkbox2Listener(this));

        checkbox3.setText("jCheckBox1");
        checkbox3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        checkbox3.setMargin(new Insets(0, 0, 0, 0));
        checkbox3.addActionListener(new Checkbox3Listener(this));

        checkbox4.setText("jCheckBox1");
        checkbox4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        checkbox4.setMargin(new Insets(0, 0, 0, 0));
        checkbox4.addActionListener(new Checkbox4Listener(this));

        fontSizeLabel.setText("Font Size");

        selectionLabel2.setText("Selection");

        // The font-size selector gets a PeriodDialogActionIgnorer, not the PeriodChangeListener
        // used by selector.
        fontSizeSelector.addSelectionListener(new PeriodDialogActionIgnorer(this));

        final GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally, several bands share the panel width. The button row is pushed right by a
        // gap of at least 99 pixels and ends 27 pixels from the edge. Below it, a label column and
        // a control column are split by a stretchable gap, and the checkboxes are indented 19
        // pixels in two columns: checkbox3, checkbox2 and extraCheckBox on the left, checkbox1 and
        // checkbox4 on the right. The date controls share a non-resizable group with selector,
        // whose preferred width is fixed at 160, so they widen to the widest member of that
        // column.
        contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
            .addContainerGap(99, Short.MAX_VALUE)
            .addComponent(submitButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cancelButton)
            .addGap(27, 27, 27))
            .addGroup(contentPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(periodLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(fromDateLabel)
            .addComponent(toDateLabel)
            .addComponent(selectionLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(fromDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(toDate, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(selector, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
            .addGap(19, 19, 19)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(checkbox3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(checkbox2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(extraCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(checkbox1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(checkbox4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(selectionLabel2)
            .addComponent(fontSizeLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(fontSizeField)
            .addComponent(fontSizeSelector, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))))
            .addContainerGap())
        );
        // Vertically, from top to bottom: the 38-pixel period label, a stretchable gap, the from
        // date row, the to date row, extraCheckBox, checkbox2 beside checkbox1, and checkbox4
        // beside checkbox3. These are followed by the selection row, the font size row, the second
        // selection row with its 22-pixel label, and finally Submit and Cancel on one baseline.
        contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
            .addComponent(periodLabel, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(fromDateLabel)
            .addComponent(fromDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(toDateLabel)
            .addComponent(toDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(extraCheckBox)
            .addGap(8, 8, 8)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(checkbox2)
            .addComponent(checkbox1))
            .addGap(8, 8, 8)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(checkbox4)
            .addComponent(checkbox3))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(selectionLabel)
            .addComponent(selector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(fontSizeLabel)
            .addComponent(fontSizeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(selectionLabel2, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
            .addComponent(fontSizeSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(submitButton)
            .addComponent(cancelButton)))
        );

        // The content pane holds only contentPanel at full width and preferred height, and any
        // extra height goes to an empty gap below it instead of stretching the panel.
        final GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, Short.MAX_VALUE))
        );

        // pack runs while every component is still visible, so the checkbox and font-size rows
        // hidden below are counted in the dialog's initial size.
        pack();
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        {
            /*
                 * Listener for Key Stroke "CTRL + S"
                 */
            ActionListener actionListener = e -> {
                // Focus moves to the Submit button before submit runs, so the field the user was
                // editing loses focus first.
                submitButton.requestFocus();
                submit();
            };
            // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire from any component in the dialog, not only
            // when the Submit button has focus.
            submitButton.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        }

        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        {
            /*
                 * Listener for Key Stroke "CTRL + W"
                 */
            ActionListener actionListener = e -> confirmClose();
            // Ctrl+W goes through confirmClose, so it asks the same confirmation question as the
            // Cancel button.
            cancelButton.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
        // The checkboxes and the font-size controls start hidden, and callers show the ones they
        // need through the getters. showPeriodFields does not touch checkbox1 to checkbox4,
        // selectionLabel2 or fontSizeSelector.
        checkbox1.setVisible(false);
        checkbox2.setVisible(false);
        checkbox3.setVisible(false);
        checkbox4.setVisible(false);
        fontSizeLabel.setVisible(false);
        selectionLabel2.setVisible(false);
        fontSizeField.setVisible(false);
        fontSizeSelector.setVisible(false);
    }

    /**
     * Method getSelector()
     */
    public final SelectionBox getSelector() {
        // Returns the dialog's own component instance, so callers fill and read it directly; the
        // other getters below work the same way.
        return selector;
    }

    /**
     * @return the fontSizeSelector
     */
    public final SelectionBox getFontSizeSelector() {
        return fontSizeSelector;
    }

    /**
     * Method getContentPanel()
     */
    public final JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * Method getFromDate()
     */
    public final DateControl getFromDate() {
        return fromDate;
    }

    /**
     * Method getToDate()
     */
    public final DateControl getToDate() {
        return toDate;
    }

    /**
     * Method getExtraCheckBox()
     */
    public final JCheckBox getExtraCheckBox() {
        return extraCheckBox;
    }

    /**
     * Method getSelectionLabel()
     * This method is used to get the selection label.
     */
    public final JLabel getSelectionLabel() {
        return selectionLabel;
    }

    /**
     * Method getSelectionLabel2()
     */
    public final JLabel getSelectionLabel2() {
        return selectionLabel2;
    }

    /**
     * @return the periodLabel
     */
    public final JLabel getPeriodLabel() {
        return periodLabel;
    }

    public final JCheckBox getCheckbox1() {
        return checkbox1;
    }

    public final JCheckBox getCheckbox2() {
        return checkbox2;
    }

    public final JCheckBox getCheckbox3() {
        return checkbox3;
    }

    public final JCheckBox getCheckbox4() {
        return checkbox4;
    }

    /**
     * Method closeDialog()
     * This method is called when modal is to be closed.
     */
    public final void closeDialog() {
        // Closes without asking the user: it disposes the window, then calls host.onClose, in the
        // same order as DialogCloseListener.
        dispose();
        host.onClose();

    }

    final void confirmClose() {
        int temp;
        // 0 means the user confirmed closing
        if ((temp = MessageDialogs.askConfirmation(context.getMainFrame(), "Do you want to Close this form. ", "Cancel")) == 0) {
            dispose();
            host.onClose();
        }
    }

    final void submit() {
        // Only forwards to the host; the dialog is not disposed here, so it stays open unless it
        // is closed elsewhere.
        host.onSubmit();
    }

    /**
     * Method getFromDateLabel()
     */
    public final JLabel getFromDateLabel() {
        return fromDateLabel;
    }

    /**
     * Method getToDateLabel()
     */
    public final JLabel getToDateLabel() {
        return toDateLabel;
    }

    /**
     * Method getFontSizeLabel()
     */
    public final JLabel getFontSizeLabel() {
        return fontSizeLabel;
    }

    /**
     * Getter for the field fontSizeField.
     *
     * @return the fontSizeField
     */
    public final JTextField getFontSizeField() {
        return fontSizeField;
    }

    /**
     * Restores the period layout: it shows the date, extraCheckBox and selection controls, hides
     * the font size label and field, and resets the date labels' text in case it was changed
     * through the getters. pack is not called, so the dialog keeps its current size.
     */
    public final void showPeriodFields() {
        fromDateLabel.setVisible(true);
        fromDate.setVisible(true);
        toDateLabel.setVisible(true);
        toDate.setVisible(true);
        extraCheckBox.setVisible(true);
        selectionLabel.setVisible(true);
        selector.setVisible(true);
        fontSizeLabel.setVisible(false);
        fontSizeField.setVisible(false);
        fromDateLabel.setText("From Date");
        toDateLabel.setText("To Date");
    }
}
