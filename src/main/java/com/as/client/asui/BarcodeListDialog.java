/*
 * Builds a barcode check window: setBarcodes copies the handed-over lines, loadRows merges them
 * into one table row per barcode (matched case-insensitively) with a BigDecimal quantity, and the
 * dialog is then shown. The static handle methods, reached through small listener classes wired in
 * initComponents and the constructor, share the table model: scans add quantity through
 * addBarcode, Clear removes rows, and Reset reloads originalBarcodes, each followed by updateCount
 * to refresh the count label. Submit expands every row back into one line per piece, stores that
 * list in the session and disposes the window.
 */
package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NumberUtil;
import com.as.client.asui.common.SessionStore;
import com.as.client.asui.common.WindowPlacement;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

/**
 * Checks the barcodes pasted or scanned for a sale order or sale voucher before they are used:
 * the list shows each barcode once with its quantity; barcodes can be scanned in (one piece each
 * with "Fixed Qty", or with a typed quantity), searched, removed or reset to the pasted list.
 * Submit stores the checked list, one line per piece, in the session under "LocalBarcodeData",
 * where the sale screens read it.
 */
public class BarcodeListDialog extends javax.swing.JDialog {

    /** The session key the barcode lines are kept under. */
    static final String BARCODE_DATA_KEY = "LocalBarcodeData";

    /** The lines as they were handed over, for Reset. */
    private Vector originalBarcodes = new Vector();

    /**
     * The main frame becomes the owner, and a JDialog built this way is not modal, so setBarcodes
     * returns right after showing it.
     */
    public BarcodeListDialog() {
        super(AppContext.getInstance().getMainFrame());
        initComponents();
        // Ctrl+S submits and Ctrl+W closes, wherever the focus is in the window.
        submitButton.registerKeyboardAction(new BarcodeListSubmitHandler(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        closeButton.registerKeyboardAction(new BarcodeListCloseHandler(this),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // getSize only has a real value after pack() at the end of initComponents, so centring
        // must come after that call.
        setLocation(WindowPlacement.centerLocation(getSize()));
    }

    /** Shows the pasted lines, each distinct barcode once with how often it occurs. */
    public final void setBarcodes(Vector barcodes) {
        // The vector is copied so Reset returns to this list even if the caller later changes its
        // own vector; null counts as an empty list.
        originalBarcodes = barcodes == null ? new Vector() : new Vector(barcodes);
        loadRows(originalBarcodes);
        // The rows are loaded before the window opens, and focus is requested after setVisible
        // because requestFocusInWindow only succeeds once the window is showing.
        setVisible(true);
        primaryField.requestFocusInWindow();
    }

    /**
     * Replaces every row: each non-blank line, trimmed, adds one piece, and repeats merge through
     * addBarcode, e.g. lines "A1", "a1 ", "" and "B2" give A1 with 2 and B2 with 1, the row
     * keeping the first spelling.
     */
    private void loadRows(Vector barcodes) {
        tableModel.setRowCount(0);
        for (Object line : barcodes) {
            String barcode = line == null ? "" : line.toString().trim();
            if (!barcode.isEmpty()) {
                addBarcode(barcode, BigDecimal.ONE);
            }
        }
        updateCount();
    }

    /** Adds the quantity to the barcode's row, or adds a row for a new barcode. */
    private void addBarcode(String barcode, BigDecimal quantity) {
        // Matching goes through findRow, so a different letter case adds to the first-seen
        // spelling's row; column 1 only ever holds BigDecimal values written here, which keeps the
        // cast below valid.
        int row = findRow(barcode);
        if (row < 0) {
            tableModel.addRow(new Object[] {barcode, quantity});
        } else {
            tableModel.setValueAt(((BigDecimal) tableModel.getValueAt(row, 1)).add(quantity), row, 1);
        }
    }

    /**
     * Linear case-insensitive scan over the model rows, returning the first match or -1; an empty
     * string finds nothing because no blank barcode is ever added.
     */
    private int findRow(String barcode) {
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            if (barcode.equalsIgnoreCase(String.valueOf(tableModel.getValueAt(row, 0)))) {
                return row;
            }
        }
        return -1;
    }

    /**
     * Sums column 1 and shows it with the row count, trailing zeros dropped, so quantities 2 and
     * 0.50 show as 2 barcodes and "2.5" pieces.
     */
    private void updateCount() {
        BigDecimal pieces = BigDecimal.ZERO;
        for (int row = 0; row < tableModel.getRowCount(); row++) {
            pieces = pieces.add((BigDecimal) tableModel.getValueAt(row, 1));
        }
        // The bundle text receives two arguments: the number of rows, then the plain piece total.
        countLabel.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.countLabel.text",
                tableModel.getRowCount(), pieces.stripTrailingZeros().toPlainString()));
    }

    /** Enter in the barcode field: with "Fixed Qty" the barcode is taken at once, else the quantity comes next. */
    static void handleAction(BarcodeListDialog dialog, ActionEvent evt) {
        // With Fixed Qty on, Enter takes the scan at once with quantity one; otherwise focus moves
        // to the quantity field and the barcode waits there until it is confirmed.
        if (dialog.checkBox.isSelected()) {
            handleConfirm(dialog, evt);
        } else {
            dialog.secondaryField.requestFocusInWindow();
        }
    }

    /** Takes the typed barcode with its quantity (one with "Fixed Qty"), then waits for the next scan. */
    static void handleConfirm(BarcodeListDialog dialog, ActionEvent evt) {
        String barcode = dialog.primaryField.getText().trim();
        // A blank barcode is ignored without a message.
        if (barcode.isEmpty()) {
            dialog.primaryField.requestFocusInWindow();
            return;
        }
        // Zero or negative quantities are refused and focus returns to the quantity field, the
        // barcode text staying in place for another try.
        BigDecimal quantity = dialog.checkBox.isSelected() ? BigDecimal.ONE : NumberUtil.toBigDecimal(dialog.secondaryField.getText());
        if (quantity.signum() <= 0) {
            MessageDialogs.showError(dialog, "Please enter a quantity above zero.");
            dialog.secondaryField.requestFocusInWindow();
            return;
        }
        // The quantity joins an existing row or starts a new one; the row is then found again,
        // selected and scrolled into view so the running total is visible, e.g. scanning A1 twice
        // with Fixed Qty shows A1 at 2.
        dialog.addBarcode(barcode, quantity);
        dialog.updateCount();
        int row = dialog.findRow(barcode);
        dialog.barcodeTable.setRowSelectionInterval(row, row);
        dialog.barcodeTable.scrollRectToVisible(dialog.barcodeTable.getCellRect(row, 0, true));
        // Both fields are cleared and focus goes back to the barcode field, ready for the next
        // scan.
        dialog.primaryField.setText("");
        dialog.secondaryField.setText("");
        dialog.primaryField.requestFocusInWindow();
    }

    /** Removes the selected barcodes from the list. */
    static void handleClear(BarcodeListDialog dialog, ActionEvent evt) {
        // Selected rows come in ascending view order; removing from the last one backwards keeps
        // the earlier indexes valid, and each is turned into a model index before removal.
        int[] rows = dialog.barcodeTable.getSelectedRows();
        if (rows.length == 0) {
            MessageDialogs.showError(dialog, "Please select the barcodes to remove.");
            return;
        }
        for (int i = rows.length - 1; i >= 0; i--) {
            dialog.tableModel.removeRow(dialog.barcodeTable.convertRowIndexToModel(rows[i]));
        }
        dialog.updateCount();
    }

    /** Selects the row of the barcode typed in the barcode field. */
    static void handleSearch(BarcodeListDialog dialog, ActionEvent evt) {
        // Uses the same case-insensitive match as scanning; it only moves the selection and
        // changes no quantity.
        int row = dialog.findRow(dialog.primaryField.getText().trim());
        if (row < 0) {
            MessageDialogs.showInfo(dialog, "Barcode not in the list.");
            dialog.primaryField.requestFocusInWindow();
            return;
        }
        dialog.barcodeTable.setRowSelectionInterval(row, row);
        dialog.barcodeTable.scrollRectToVisible(dialog.barcodeTable.getCellRect(row, 0, true));
    }

    /** Goes back to the list as it was handed over. */
    static void handleReset(BarcodeListDialog dialog, ActionEvent evt) {
        // Rebuilds from the copy taken in setBarcodes, dropping every scan and removal made since;
        // the copy itself is not changed, so Reset can be used again and again.
        dialog.loadRows(dialog.originalBarcodes);
        dialog.primaryField.setText("");
        dialog.secondaryField.setText("");
        dialog.primaryField.requestFocusInWindow();
    }

    /** Asks before closing; nothing is kept. */
    static void handleClose(BarcodeListDialog dialog, ActionEvent evt) {
        // Only Yes disposes the window; the session is not touched on this path.
        if (MessageDialogs.askConfirmation(dialog, "Do you want to close this form", "Close") == JOptionPane.YES_OPTION) {
            dialog.dispose();
        }
    }

    /** Stores the checked list, one line per piece, for the sale screens and closes. */
    static void handleSubmit(BarcodeListDialog dialog, ActionEvent evt) {
        // An empty table stores nothing and leaves the window open.
        if (dialog.tableModel.getRowCount() == 0) {
            MessageDialogs.showError(dialog, "No barcodes in the list.");
            return;
        }
        Vector lines = new Vector();
        for (int row = 0; row < dialog.tableModel.getRowCount(); row++) {
            // Rows are expanded in table order, e.g. A1 at quantity 3 gives three "A1" lines.
            BigDecimal quantity = (BigDecimal) dialog.tableModel.getValueAt(row, 1);
            // A fractional quantity (e.g. 2.5 m) stays one line per whole piece begun.
            int pieces = quantity.setScale(0, java.math.RoundingMode.CEILING).intValue();
            for (int i = 0; i < pieces; i++) {
                lines.add(dialog.tableModel.getValueAt(row, 0));
            }
        }
        // The list is in the session before takeImportedBarcodes is called and before the window
        // is disposed.
        SessionStore.getInstance().putList(BARCODE_DATA_KEY, lines);
        com.as.client.asui.common.SalesTopComponent.takeImportedBarcodes();
        dialog.dispose();
    }

    /** Barcode field entered: its text is selected so the next scan replaces it. */
    static void handleFocusGained(BarcodeListDialog dialog, FocusEvent evt) {
        // Selecting all lets the next scan overwrite the previous text instead of adding to it.
        dialog.primaryField.selectAll();
    }

    /** Barcode field left: the typed barcode is trimmed. */
    static void handleFocusLostAfterGain(BarcodeListDialog dialog, FocusEvent evt) {
        // Trimming here keeps stray spaces out of the field; handleConfirm and handleSearch trim
        // again anyway.
        dialog.primaryField.setText(dialog.primaryField.getText().trim());
    }

    /** Quantity field left: the quantity is shown as a number, empty for none. */
    static void handleFocusLost(BarcodeListDialog dialog, FocusEvent evt) {
        // Blank stays blank; otherwise the text is parsed, made positive and shown without
        // trailing zeros, e.g. "-2.50" becomes "2.5".
        String text = dialog.secondaryField.getText().trim();
        dialog.secondaryField.setText(text.isEmpty() ? "" : NumberUtil.toBigDecimal(text).abs().stripTrailingZeros().toPlainString());
    }

    /** Table left: the selection is kept, only the editor is closed. */
    static void handleTableFocusLost(BarcodeListDialog dialog, FocusEvent evt) {
        // Ends any cell edit still in progress when focus leaves the table; the row selection
        // stays as it is.
        if (dialog.barcodeTable.isEditing()) {
            dialog.barcodeTable.getCellEditor().stopCellEditing();
        }
    }

    /** "Fixed Qty" left: the quantity field is usable only without it. */
    static void handleFixedQtyFocusLost(BarcodeListDialog dialog, FocusEvent evt) {
        // The quantity field follows the check box only when the check box loses focus: checked
        // disables the field, unchecked enables it.
        dialog.secondaryField.setEnabled(!dialog.checkBox.isSelected());
    }

    /** Barcode field left with a barcode not yet in the list: the count is refreshed. */
    static void handleFocusLostPrimary(BarcodeListDialog dialog, FocusEvent evt) {
        // Recounts whatever the table holds; nothing here checks the typed text against the list.
        dialog.updateCount();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        primaryLabel = new javax.swing.JLabel();
        primaryField = new javax.swing.JTextField();
        secondaryLabel = new javax.swing.JLabel();
        secondaryField = new javax.swing.JTextField();
        checkBox = new javax.swing.JCheckBox();
        searchButton = new javax.swing.JButton();
        tablePane = new javax.swing.JScrollPane();
        // Column 0 is the barcode text and column 1 the BigDecimal quantity; since no cell is
        // editable, every change goes through the handlers, which keep one row per barcode.
        tableModel = new DefaultTableModel(new Object[] {
            NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.column.barcode"),
            NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.column.quantity")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        barcodeTable = new javax.swing.JTable(tableModel);
        countLabel = new javax.swing.JLabel();
        clearButton = new javax.swing.JButton();
        resetButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // The window's own close button disposes at once, without the confirmation that the Close
        // button and Ctrl+W ask for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.title")); // NOI18N

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.formPanel.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(51, 51, 255))); // NOI18N

        primaryLabel.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.primaryLabel.text")); // NOI18N
        primaryField.addActionListener(new BarcodeListActionHandler(this));
        primaryField.addFocusListener(new BarcodeListFocusHandler(this));
        primaryField.addFocusListener(new BarcodeListBarcodeFocusLostHandler(this));
        primaryField.addKeyListener(new BarcodeListTabKeyHandler(this));
        // With focus traversal keys disabled, Tab reaches the field as a key event for
        // BarcodeListTabKeyHandler instead of moving focus.
        primaryField.setFocusTraversalKeysEnabled(false);

        secondaryLabel.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.secondaryLabel.text")); // NOI18N
        secondaryField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        secondaryField.addActionListener(new BarcodeListFocusJobActionListener(this));
        secondaryField.addFocusListener(new BarcodeListFocusLostHandler(this));

        checkBox.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.checkBox.text")); // NOI18N
        // The dialog starts in Fixed Qty mode, so the quantity field starts disabled to match;
        // handleFixedQtyFocusLost keeps the two in step afterwards.
        checkBox.setSelected(true);
        secondaryField.setEnabled(false);
        checkBox.addActionListener(new BarcodeListNoopActionListener(this));
        checkBox.addFocusListener(new BarcodeListFixedQtyFocusLostHandler(this));

        searchButton.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.searchButton.text")); // NOI18N
        searchButton.addActionListener(new BarcodeListSearchHandler(this));

        // Several rows, even ones that are not next to each other, can be selected so Clear
        // removes them in one go.
        barcodeTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        barcodeTable.addFocusListener(new BarcodeListTableFocusLostHandler(this));
        tablePane.setViewportView(barcodeTable);

        clearButton.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.clearButton.text")); // NOI18N
        clearButton.addActionListener(new BarcodeListClearHandler(this));

        resetButton.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.resetButton.text")); // NOI18N
        resetButton.addActionListener(new BarcodeListResetHandler(this));

        submitButton.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.submitButton.text")); // NOI18N
        // Submit and Close are also bound to Ctrl+S and Ctrl+W in the constructor, each through
        // its own handler instance.
        submitButton.addActionListener(new BarcodeListSubmitHandler(this));

        closeButton.setText(NbBundle.getMessage(BarcodeListDialog.class, "BarcodeListDialog.closeButton.text")); // NOI18N
        closeButton.addActionListener(new BarcodeListCloseHandler(this));

        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(primaryLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(primaryField, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(secondaryLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondaryField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(checkBox)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(searchButton))
                    .addComponent(tablePane, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(clearButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(resetButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(primaryLabel)
                    .addComponent(primaryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondaryLabel)
                    .addComponent(secondaryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkBox)
                    .addComponent(searchButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(tablePane, javax.swing.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(countLabel)
                    .addComponent(clearButton)
                    .addComponent(resetButton)
                    .addComponent(submitButton)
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

        // pack() fixes the size the constructor then uses to centre the window.
        pack();
    }// </editor-fold>

    // Variables declaration - do not modify
    private javax.swing.JTable barcodeTable;
    javax.swing.JCheckBox checkBox;
    private javax.swing.JButton clearButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JLabel countLabel;
    private javax.swing.JPanel formPanel;
    javax.swing.JTextField primaryField;
    private javax.swing.JLabel primaryLabel;
    private javax.swing.JButton resetButton;
    private javax.swing.JButton searchButton;
    javax.swing.JTextField secondaryField;
    private javax.swing.JLabel secondaryLabel;
    private javax.swing.JButton submitButton;
    /**
     * Holds one row per distinct barcode, compared case-insensitively, each with a positive
     * BigDecimal quantity.
     */
    private DefaultTableModel tableModel;
    private javax.swing.JScrollPane tablePane;
    // End of variables declaration
}
