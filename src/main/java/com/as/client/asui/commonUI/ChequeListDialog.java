/*
 * Drives a single reusable list window through a mode string. Callers get it from getInstance and
 * hand over data with a setter, then call setMode or open, which sets up the fields, refills the
 * list and shows the window. setBookNames and setItems refill the list at once, while
 * setSelectedRows, setRows and setMessage only store their data, so the message for "REPLACE_TYPE"
 * must be set before the mode. OK checks the entries and then takes one of three routes by mode:
 * it opens a cheque issue, edits the import rows in place, or sends a ModuleMessage. Each route
 * ends by disposing, which clears the shared instance.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ChequeIssueService;
import com.as.client.asui.common.ChequeMessageSelector;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.BarcodeRow;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ChequeMessage;
import com.as.common.messages.ModuleMessage;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;

/**
 * Shared pick-from-a-list window. The mode it is opened in says what the list holds and what OK
 * does: pick a cheque book to issue from ("Cheque_BookReceipt" / "Cheque_BookPay"), generate,
 * attach or rename barcode sets ("BARCODE_SET", "ATTACH_BARCODE", "BARCODE_RENAME"), set the
 * collection person or reason of sale-return lines ("saleRet_modifyCollectionBoy",
 * "saleRet_modifyReason"), or pick the master that replaces a missing name in a sale import
 * ("REPLACE_TYPE").
 */
public class ChequeListDialog extends javax.swing.JDialog {

    /**
     * Holds at most one window: getInstance creates it, and the windowClosed listener set up in
     * the constructor clears it.
     */
    private static ChequeListDialog instance;

    /**
     * Stays empty until setMode; fillList then titles the window as "Cheque_BookPay".
     */
    private String mode = "";
    /** Cheque book names (cheque modes). */
    private List<String> bookNames = new ArrayList<>();
    /** Barcode sets (barcode modes). */
    private Vector items = new Vector();
    /** The report rows selected when the window was opened (barcode modes). */
    private Vector selectedRows = new Vector();
    /** The table lines the window edits (sale-return modes). */
    private Vector rows = new Vector();
    /** The import rows to replace, with their kind as action (REPLACE_TYPE). */
    private ModuleMessage message;

    private ChequeListDialog() {
        super(AppContext.getInstance().getMainFrame());
        initComponents();
        // Ctrl+S confirms and Ctrl+W closes, wherever the focus is in the window.
        okButton.registerKeyboardAction(e -> okButtonActionPerformed(), KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W disposes at once, with no confirmation, just like the Close button.
        closeButton.registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // windowClosed fires after every dispose, whether from OK, Close, Ctrl+W or the title bar,
        // so the next getInstance starts with empty data and no mode.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                instance = null;
            }
        });
    }

    /** The one shared window; a closed window is built anew. */
    public static ChequeListDialog getInstance() {
        // While the window is still open, this returns it with its current mode and data
        // unchanged.
        if (instance == null) {
            instance = new ChequeListDialog();
        }
        return instance;
    }

    public final void setBookNames(ArrayList names) {
        // The raw list's elements are copied and later read as Strings, so callers must pass names
        // only; null gives an empty list.
        bookNames = names == null ? new ArrayList<>() : new ArrayList<String>(names);
        fillList();
    }

    public final void setItems(Vector items) {
        // The caller's vector is kept, not copied, and OK later indexes into it by list position.
        this.items = items == null ? new Vector() : items;
        fillList();
    }

    public final void setSelectedRows(Vector selectedRows) {
        // Stored only; OK sends these rows in "BARCODE_SET" mode.
        this.selectedRows = selectedRows == null ? new Vector() : selectedRows;
    }

    public final void setRows(Vector rows) {
        // Stored only; OK sends these rows in the sale-return modes.
        this.rows = rows == null ? new Vector() : rows;
    }

    public final void setMessage(ModuleMessage message) {
        // Both namesForMode and OK read this in "REPLACE_TYPE" mode, so it has to be set before
        // setMode fills the list.
        this.message = message;
    }

    /** Switches to the given mode and shows the window. */
    public final void setMode(String mode) {
        this.mode = mode == null ? "" : mode;
        // Only "ATTACH_BARCODE", "BARCODE_RENAME" and the "saleRet_" modes take typed text.
        boolean needsText = this.mode.equals("ATTACH_BARCODE") || this.mode.equals("BARCODE_RENAME")
                || this.mode.startsWith("saleRet_");
        // The label is looked up for every mode, even when it is hidden, so every mode needs a
        // bundle entry under this key.
        valueLabel.setText(NbBundle.getMessage(ChequeListDialog.class, "ChequeListDialog.valueLabel." + this.mode));
        valueLabel.setVisible(needsText);
        valueField.setVisible(needsText);
        // Clears any text left from the previous use of the window.
        valueField.setText("");
        // The sale-return modes use only the text field, so the list is hidden and OK does not
        // require a selection for them.
        listPane.setVisible(!this.mode.startsWith("saleRet_"));
        fillList();
        showDialog();
    }

    public final void open(String mode) {
        setMode(mode);
    }

    /**
     * The dialog is built modeless, so setVisible returns at once and the focus request that
     * follows runs while the window is up.
     */
    public final void showDialog() {
        pack();
        // Centered on the packed size, which is why pack runs first.
        setLocation(WindowPlacement.centerLocation(getSize()));
        setVisible(true);
        (valueField.isVisible() ? valueField : choiceList).requestFocusInWindow();
    }

    private void fillList() {
        DefaultListModel<String> model = new DefaultListModel<>();
        for (String name : namesForMode()) {
            model.addElement(name);
        }
        choiceList.setModel(model);
        // Selecting the first entry means OK works without a click when the list has entries.
        if (!model.isEmpty()) {
            choiceList.setSelectedIndex(0);
        }
        // The same bundle title appears both in the window bar and on the panel border.
        String title = NbBundle.getMessage(ChequeListDialog.class, "ChequeListDialog.title." + (mode.isEmpty() ? "Cheque_BookPay" : mode));
        setTitle(title);
        formPanel.setBorder(AppContext.createTitleBorder(title));
    }

    private List<String> namesForMode() {
        List<String> names = new ArrayList<>();
        // The prefix covers both "Cheque_BookReceipt" and "Cheque_BookPay"; book names keep the
        // order the caller gave.
        if (mode.startsWith("Cheque_Book")) {
            names.addAll(bookNames);
        } else if (mode.equals("REPLACE_TYPE") && message != null && message.getAction() != null) {
            // The message's action names the import kind; an unknown kind gives null and so an
            // empty list.
            Hashtable masters = mastersOf(message.getAction());
            if (masters != null) {
                for (Object key : masters.keySet()) {
                    names.add(String.valueOf(key));
                }
                // Only master names are sorted; barcode sets keep their vector order, which OK
                // relies on to map the list position back to items.
                Collections.sort(names);
            }
        } else {
            // This branch serves the barcode modes, and also the sale-return modes, whose list is
            // hidden anyway.
            for (Object row : items) {
                names.add(row instanceof BarcodeRow ? String.valueOf(((BarcodeRow) row).getSetName()) : String.valueOf(row));
            }
        }
        return names;
    }

    /** The masters by name of one import kind, as the sale import resolves them. */
    private static Hashtable mastersOf(String kind) {
        AppContext context = AppContext.getInstance();
        // The kind is trimmed before matching. "Tax-1" and "Tax-2" share the tax-rate table, and
        // "Agent", "Account" and "Book" share the account table.
        switch (kind.trim()) {
            case "Shelf":
                return context.getShelvesByName();
            case "Type":
                return context.getTypesByName();
            case "Style":
                return context.getStylesByName();
            case "Tax-1":
            case "Tax-2":
                return context.getTaxRatesByName();
            case "Agent":
            case "Account":
            case "Book":
                return context.getAccountsByName();
            case "Item":
                return context.getItemsByName();
            default:
                return null;
        }
    }

    /** OK: does what the mode asks with the chosen entry or typed value, then closes. */
    private void okButtonActionPerformed() {
        String chosen = choiceList.getSelectedValue();
        String value = valueField.getText().trim();
        // "ATTACH_BARCODE" may go ahead with no selection, in which case the sets sent below are
        // empty.
        if (listPane.isVisible() && chosen == null && !mode.equals("ATTACH_BARCODE")) {
            MessageDialogs.showError(this, "Please select an entry from the list.");
            choiceList.requestFocusInWindow();
            return;
        }
        // A value is required only in the modes that show the text field.
        if (valueField.isVisible() && value.isEmpty()) {
            MessageDialogs.showError(this, "Please enter " + valueLabel.getText());
            valueField.requestFocusInWindow();
            return;
        }
        if (mode.startsWith("Cheque_Book")) {
            // The chosen name is resolved back to its cheque book, and the book's id opens the
            // issue as a receipt in "Cheque_BookReceipt" mode and as a payment otherwise.
            ChequeMessage book = ChequeMessageSelector.findMessageByName(chosen);
            ChequeIssueService.openIssue(book.getId(), mode.equals("Cheque_BookReceipt") ? "CHQ_ISSUE_REC" : "CHQ_ISSUE_PAY");
        } else if (mode.equals("REPLACE_TYPE")) {
            // The chosen master replaces the missing name on every selected import row.
            for (Object row : message.getData()) {
                ((BookEntry) row).setReplaceValue(chosen);
                ((BookEntry) row).setCreateNew(false);
            }
            // The rows are the import dialog's own table rows, so repainting shows the new values.
            for (java.awt.Window window : java.awt.Window.getWindows()) {
                // Every visible window is repainted, not only the import dialog, because the
                // edited rows can be drawn in any of them.
                if (window.isShowing()) {
                    window.repaint();
                }
            }
        } else {
            // The mode string serves as both the message key and the screen name.
            ModuleMessage request = new ModuleMessage();
            request.setMsg_key(mode);
            request.setScreen(mode);
            if (mode.startsWith("saleRet_")) {
                // Collection person or reason for the sale-return lines shown in the table.
                request.setModuleName("FIN");
                // The sale-return request carries the table lines together with the typed
                // collection person or reason as its code.
                request.setItems(rows);
                request.setCode(value);
            } else {
                // Barcode sets: the chosen set, the report rows, and the set name typed.
                Vector sets = new Vector();
                // The list position matches the items position because namesForMode builds one
                // name per item in order. For example, the third entry gives index 2 and sends
                // items.elementAt(2); no selection gives -1 and an empty set.
                int index = choiceList.getSelectedIndex();
                if (index >= 0 && index < items.size()) {
                    sets.add(items.elementAt(index));
                }
                request.setData(sets);
                // "BARCODE_SET" sends the selected report rows with the chosen set name;
                // "ATTACH_BARCODE" and "BARCODE_RENAME" send all the sets with the typed value.
                request.setItems(mode.equals("BARCODE_SET") ? selectedRows : items);
                request.setCode(mode.equals("BARCODE_SET") ? chosen : value);
            }
            AppContext.getInstance().sendMessage(request);
        }
        // Reached only after the checks have passed; a failed check returns earlier and keeps the
        // window open.
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        listPane = new javax.swing.JScrollPane();
        choiceList = new javax.swing.JList<>();
        valueLabel = new javax.swing.JLabel();
        valueField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // Disposing on close makes windowClosed fire, which clears the shared instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(ChequeListDialog.class, "ChequeListDialog.formPanel.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        // Single selection keeps getSelectedValue and getSelectedIndex pointing at the same one
        // entry that OK uses.
        choiceList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        listPane.setViewportView(choiceList);

        valueLabel.setText(NbBundle.getMessage(ChequeListDialog.class, "ChequeListDialog.valueLabel.text")); // NOI18N

        okButton.setText(NbBundle.getMessage(ChequeListDialog.class, "ChequeListDialog.okButton.text")); // NOI18N
        // The button and the Ctrl+S shortcut share the same handler.
        okButton.addActionListener(e -> okButtonActionPerformed());

        closeButton.setText(NbBundle.getMessage(ChequeListDialog.class, "ChequeListDialog.closeButton.text")); // NOI18N
        closeButton.addActionListener(e -> dispose());

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // The list starts 280 pixels wide and the text field 180, and both take any extra width;
        // the buttons sit at the right edge.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(listPane, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(valueLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(valueField, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(okButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        // The list starts 160 pixels high and takes any extra height, keeping the text row and the
        // buttons below it.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(listPane, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(valueLabel)
                    .addComponent(valueField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(closeButton))
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>

    // Variables declaration - do not modify
    private javax.swing.JList<String> choiceList;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel formPanel;
    /**
     * Its visibility, set by setMode, is what OK checks to decide whether a list selection is
     * required.
     */
    private javax.swing.JScrollPane listPane;
    private javax.swing.JButton okButton;
    /**
     * Its visibility, set by setMode, is what OK checks to decide whether typed text is required.
     */
    private javax.swing.JTextField valueField;
    private javax.swing.JLabel valueLabel;
    // End of variables declaration
}
