/*
 * Shows a modal dialog where the user types quantities separated by semicolons, with a running
 * count and total beside the text. Listeners in this package reach its package-private fields.
 * Enter terminates the last entry and calls countEntries; Submit or Ctrl+S hands the raw text to
 * the callback and disposes the dialog; Cancel or Ctrl+W asks before disposing and clearing the
 * text. countEntries sums the entries into total and entryCount, shows them, then resets both to
 * zero.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

import com.as.interfaces.QuantityCallback;

/**
 *
 * The screen in which multiple item qty can be added and removed.
 *
 */
public class MultipleQtyDialog extends JDialog {

    /**
     * Taken from AppContext.getInstance() rather than the constructor's app argument, which only
     * supplies the owner frame.
     */
    private AppContext app;
    /**
     * Receives the submitted text from the submit button and from the Ctrl+S shortcut.
     */
    QuantityCallback callback = null;
    private NumberUtil parser;
    /**
     * Working sum for countEntries; it is zero again once a count finishes, and that zero is what
     * the total field's own listener then shows.
     */
    BigDecimal total = BigDecimal.ZERO;
    int entryCount = 0;

    /**
     * Creates new form MultipleQtyDialog
     */
    public MultipleQtyDialog(AppContext app, QuantityCallback Callback) {
        // Modal and owned by the application frame, so input to that frame is blocked while the
        // dialog is open.
        super(app.getFrame(), true);
        this.app = AppContext.getInstance();
        this.callback = Callback;
        parser = this.app.getParser();
        initComponents();
        setTitle("Multiple Qty Dialog");
        // Must follow initComponents, whose pack gives the size the position is computed from.
        this.setLocation(WindowPlacement.locationFor(this.getSize()));

        //apply short cut keys
        this.submitButton.registerKeyboardAction(new SubmitWithFocusListener(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), JButton.WHEN_IN_FOCUSED_WINDOW);
        // WHEN_IN_FOCUSED_WINDOW lets Ctrl+S and Ctrl+W work wherever focus sits inside the
        // dialog.
        this.cancelButton.registerKeyboardAction(new CancelShortcutListener(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK), JButton.WHEN_IN_FOCUSED_WINDOW);

        // Long entry lists wrap at word boundaries instead of scrolling sideways.
        inputArea.setLineWrap(true);
        inputArea.setWrapStyleWord(true);

        InputMap im = inputArea.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap am = inputArea.getActionMap();

        // Binding Enter to a no-op in the text area's focused input map stops it from inserting a
        // newline; the key listener added in initComponents still sees the press and appends the
        // separator instead.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // The keystroke's own string serves as the action key linking the input map entry to the
        // action map entry.
        im.put(stroke, stroke.toString());
        am.put(stroke.toString(), new NoOpAction());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        emptyPanel = new JPanel();
        mainPanel = new JPanel();
        instructionLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        scrollPane = new JScrollPane();
        inputArea = new JTextArea();
        countField = new JTextField();
        totalField = new JTextField();
        countLabel = new JLabel();
        totalLabel = new JLabel();

        GroupLayout emptyPanelLayout = new GroupLayout(emptyPanel);
        emptyPanel.setLayout(emptyPanelLayout);
        emptyPanelLayout.setHorizontalGroup(
                emptyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE)
                );
        emptyPanelLayout.setVerticalGroup(
                emptyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE)
                );

        // Closing with the window button disposes at once, without the confirmation the cancel
        // listeners ask for.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(51, 0, 204))); // NOI18N

        instructionLabel.setText(NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.jLabel1.text")); // NOI18N


        submitButton.setText(NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SubmitListener(this));

        cancelButton.setText(NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelButtonListener(this));

        inputArea.setColumns(20);
        inputArea.setRows(5);
        inputArea.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        // Enter handling happens in this listener, paired with the no-op binding set in the
        // constructor.
        inputArea.addKeyListener(new EnterKeyListener(this));


        scrollPane.setViewportView(inputArea);

        // Count and total are display-only; countEntries and setInitialText fill them.
        countField.setEditable(false);
        countField.setText(NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.txtcount.text")); // NOI18N
        // Its listener rewrites the count from entryCount, which holds zero between counts.
        countField.addActionListener(new ShowCountListener(this));

        totalField.setEditable(false);
        totalField.setText(NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.txtTotal.text")); // NOI18N
        totalField.addActionListener(new ShowTotalListener(this));

        countLabel.setText(NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.jLabel2.text")); // NOI18N

        totalLabel.setText(NbBundle.getMessage(MultipleQtyDialog.class, "MultipleQtyDialog.jLabel3.text")); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(instructionLabel))
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(countLabel)))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(countField, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                .addGap(44, 44, 44)
                .addComponent(totalLabel)
                .addGap(18, 18, 18)
                .addComponent(totalField, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 417, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
                );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(cancelButton)
                .addComponent(submitButton)
                .addComponent(countField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(totalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(countLabel)
                .addComponent(totalLabel)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(instructionLabel)))

                )
                );


        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );

        // Sizes the dialog to the layout's preferred sizes, which the constructor then uses for
        // placement.
        pack();
    }// </editor-fold>                        

    // Variables declaration                     
    private JButton cancelButton;
    /**
     * Package-private so the Ctrl+S listener can move focus to it.
     */
    JButton submitButton;
    private JLabel instructionLabel;
    private JLabel countLabel;
    private JLabel totalLabel;
    private JPanel emptyPanel;
    private JPanel mainPanel;
    private JScrollPane scrollPane;
    /**
     * Package-private so the key, submit and cancel listeners can read and clear it.
     */
    JTextArea inputArea;
    JTextField totalField;
    JTextField countField;

    // End of variables declaration                   
    //set initial text to the dialog component
    public void setInitialText(String data) {
        // The count starts at "1", covering a single value with no separator.
        inputArea.setText(data);
        countField.setText("1");

        // Only text containing ';' is recounted; e.g. "5" keeps count 1 and the total field keeps
        // its bundle text, while "2;3" shows count 2 and total 5.
        if (!data.isEmpty() && data.contains(";")) {
            countEntries(data);

        }

    }

    //count the entries and show their total
    final void countEntries(String data) {

        // Empty text leaves both fields as they were.
        if (!data.isEmpty()) {
            data.split(";");
            // String.split drops trailing empty strings, so "2;3;" yields two entries, not three.
            String[] dataEntries = data.trim().split(";");

            for (final String dataEntry : dataEntries) {
                // Each entry is trimmed before parsing, so "2; 3" also sums to 5.
                total = total.add(NumberUtil.parse(dataEntry.trim()));
                entryCount++;

            }
            totalField.setText(total.toString());
            countField.setText(String.valueOf(entryCount));

            // Resetting keeps the next call from adding onto this call's sum and count.
            total = BigDecimal.ZERO;
            entryCount = 0;

        }
    }
}
