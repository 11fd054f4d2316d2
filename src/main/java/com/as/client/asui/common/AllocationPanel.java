/*
 * Lets a user split an amount across the invoices of one account. Picking a debtor or creditor
 * account sends an invoice-list request. populateInvoiceList fills the invoice combo from a reply,
 * and each add puts a SummaryRow into allocatedModel. Whenever the model has rows, its last row is
 * a running totals row rebuilt by updateAllocation, and amountField shows how much of total is
 * still unassigned. Submit is accepted only when the totals row equals total; it then hands the
 * rows, without that row, to AllocationDialog and closes the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTextField;

import com.as.common.InvoiceItem;
import com.as.common.SummaryRow;
import com.as.common.messages.Account2;
import com.as.common.messages.InvoiceListMessage;

public class AllocationPanel extends javax.swing.JPanel {

    /**
     * Parallel to invoices: item i labels invoices element i, followed by one trailing N/A item
     * with no invoice behind it.
     */
    SelectionBox invoiceCombo;
    SelectionBox accountCombo;
    JTable table;
    AppContext context;
    AllocationDialog dialog;
    JTextField amountField;
    /**
     * Holds the allocated SummaryRows, with one totals row at the end whenever it has rows; it is
     * built with this panel before the constructor body runs.
     */
    TotalsTableModel allocatedModel = new TotalsTableModel(this);
    /**
     * Invoices kept from the last non-empty list reply, in the same order as the invoice combo's
     * labels.
     */
    Vector invoices;
    /**
     * Set to D or C by accountSelected for the two account groups that have invoices, and null
     * otherwise.
     */
    String entryType = null;
    /**
     * Id of the selected account, sent as the accountId of the invoice-list request.
     */
    long sourceId;
    /**
     * Amount to be allocated: submit requires the totals row to equal it, and adds that would go
     * above it are refused.
     */
    BigDecimal total = BigDecimal.ZERO;
    private FieldValidator validator = new FieldValidator();
    private javax.swing.JButton addButton;
    private javax.swing.JLabel accountLabel;
    private javax.swing.JPanel allocationPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JLabel amountLabel;
    private javax.swing.JLabel invoiceLabel;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JButton submitButton;
    private javax.swing.JLabel titleLabel;

    /** Creates new form AllocationPanel */
    public AllocationPanel(AppContext context, AllocationDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        initComponents();
        // Clears any rows already in the model so the table starts empty.
        if (allocatedModel.rows != null && allocatedModel.rows.size() > 0) {
            allocatedModel.rows.clear();
        }
        // Both combos are emptied first, and the account combo is then filled from the settings'
        // account names.
        invoiceCombo.setItems(new ArrayList());
        accountCombo.setItems(new ArrayList());
        amountField.setText("");
        AppSettings settings = AppSettings.getInstance();
        accountCombo.setItems(settings.getAccountNames(false));
        String colHeads[] = {"A/C", "Invoice no", "Amount"};
        allocatedModel.setColumnNames(colHeads);

        allocatedModel.setColumnCount(3);

        // Replaces the four-column placeholder model set in initComponents.
        table.setModel(allocatedModel);

        accountCombo.requestFocus();

    }

    /** Recomputes the trailing totals row and shows the unallocated remainder. */
    final void updateAllocation() {
        BigDecimal totalAllocated = BigDecimal.ZERO;
        SummaryRow row = new SummaryRow();
        int currrow = allocatedModel.rows.size();

        // With more than one row, the last is the old totals row, so it is dropped before summing.
        // A single row is the first allocation, just inserted at index 0, and has no totals row
        // yet. Example: after a second add the rows are new, old, totals; the totals row is
        // removed and new plus old are summed.
        if (currrow > 1) {
            allocatedModel.rows.remove(currrow - 1);
            currrow -= 1;
        }

        for (int i = 0; currrow > i; i++) {
            totalAllocated = totalAllocated.add(((SummaryRow) allocatedModel.rows.elementAt(i)).getAmount());
        }
        // Only the stored total is rounded to the context's decimal places; the remainder text
        // below uses the unrounded sum.
        row.setAmount(context.getFormatter().round(context.getDecimalPlaces(),
                totalAllocated));

        // currrow now equals the number of allocation rows, so the totals row lands at the end.
        allocatedModel.insertRow(currrow, row);
        allocatedModel.fireTableChanged(null);
        // Shows the absolute gap between the allocated sum and total: with total 100 and 60
        // allocated it reads 40.
        amountField.setText(totalAllocated.subtract(total).abs().toString());
    }

    public final void populateInvoiceList(InvoiceListMessage message) {
        // Clears the combo first, so a reply with a null or empty list leaves it empty while
        // invoices keeps its earlier contents.
        invoiceCombo.setItems((ArrayList) null);
        ArrayList temp = new ArrayList();
        // The total is zero until setTotal gives one.
        amountField.setText(total.toString());
        if (message.invoices != null) {

            if (message.invoices.size() > 0) {
                // A fresh vector for each reply keeps it aligned with the new labels.
                this.invoices = new Vector();
                for (int i = 0; i < message.invoices.size(); i++) {

                    InvoiceItem invoice = (InvoiceItem) message.invoices.elementAt(i);
                    String invDetail = null;


                    // Types "S" and "F" are labelled by bill number, the others by invoice number;
                    // an entry whose invoiceNo is null is left out of both the combo and the kept
                    // list, so their indices stay aligned.
                    if (invoice.invoiceType.trim().equals("S") || invoice.invoiceType.trim().equals("F")) {
                        if (invoice.prefix == null) {
                            // Example: type S, no prefix, bill 12 and amount 50 give S-12 [ 50 ].
                            invDetail = invoice.invoiceType.trim() + "-" + invoice.billNo + " [ " + invoice.amount + " ]";
                        } else {
                            // This branch uses invoiceType untrimmed, unlike the other labels.
                            invDetail = invoice.invoiceType + "-" + invoice.prefix + "-" + invoice.billNo + " [ " + invoice.amount + " ]";
                        }
                    } else {
                        if (invoice.invoiceNo != null) {
                            invDetail = invoice.invoiceType.trim() + "-" + invoice.invoiceNo.trim() + " [ " + invoice.amount + " ]";
                        }
                    }

                    if (invDetail != null) {
                        temp.add(invDetail);
                        this.invoices.add(invoice);
                    }
                }
                // N/A sits at index invoices.size(), so selecting it has no invoice behind it.
                // addAllocation ends such a selection with Verify your inputs, through its guard
                // when rows exist or through its catch when elementAt fails on an empty table.
                temp.add("N/A");


                invoiceCombo.setItems(temp);
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        allocationPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        accountCombo = new com.as.client.asui.common.SelectionBox(dialog, new ArrayList());
        invoiceCombo = new com.as.client.asui.common.SelectionBox(dialog, new ArrayList());
        accountLabel = new javax.swing.JLabel();
        invoiceLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();

        // The border title, the labels and the button texts all come from this class's NbBundle
        // resource keys.
        allocationPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.jpanel2.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N
        allocationPanel.setPreferredSize(new java.awt.Dimension(464, 394));

        // Placeholder model only; the constructor swaps in allocatedModel after this method
        // returns.
        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollPane.setViewportView(table);

        // Each control's listener object is built with this panel as its target.
        accountCombo.addSelectionListener(new ActionDelegate(this));

        invoiceCombo.addSelectionListener(new NoOpActionListener4(this));

        accountLabel.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.jLabel1.text")); // NOI18N

        invoiceLabel.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.jLabel2.text")); // NOI18N

        amountField.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.txtAmt.text")); // NOI18N
        amountField.addFocusListener(new ForwardingFocusAdapter(this));

        amountLabel.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.jLabel3.text")); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new ActionForwarder(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new AllocationPanelCancelForwarder(this));

        addButton.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.btnAdd.text")); // NOI18N
        addButton.addActionListener(new AllocationPanelAddForwarder(this));

        deleteButton.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new ParentActionRelay(this));

        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabel.setText(org.openide.util.NbBundle.getMessage(AllocationPanel.class, "Allocation_Of_JournalInvoice_DialogPanel.jLabel4.text")); // NOI18N

        javax.swing.GroupLayout jpanel2Layout = new javax.swing.GroupLayout(allocationPanel);
        allocationPanel.setLayout(jpanel2Layout);
        // Account and invoice selectors sit at the left and the amount field with add and delete
        // at the right; the table is below them, and submit and cancel are at the bottom right.
        jpanel2Layout.setHorizontalGroup(
            jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jpanel2Layout.createSequentialGroup()
                        .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jpanel2Layout.createSequentialGroup()
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton)
                        .addContainerGap())
                    .addGroup(jpanel2Layout.createSequentialGroup()
                        .addGroup(jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(jpanel2Layout.createSequentialGroup()
                                .addComponent(accountLabel)
                                .addGap(34, 34, 34)
                                .addComponent(accountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 147, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jpanel2Layout.createSequentialGroup()
                                .addComponent(invoiceLabel)
                                .addGap(17, 17, 17)
                                .addComponent(invoiceCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addGap(18, 18, 18)
                        .addGroup(jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jpanel2Layout.createSequentialGroup()
                                .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(deleteButton))
                            .addGroup(jpanel2Layout.createSequentialGroup()
                                .addComponent(amountLabel)
                                .addGap(18, 18, 18)
                                .addComponent(amountField, javax.swing.GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)))
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jpanel2Layout.createSequentialGroup()
                        .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                        .addGap(10, 10, 10))))
        );

        // The four buttons share one width here and one height further down.
        jpanel2Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{addButton, cancelButton, deleteButton, submitButton});

        jpanel2Layout.setVerticalGroup(
            jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpanel2Layout.createSequentialGroup()
                .addComponent(titleLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(accountLabel)
                    .addComponent(accountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(invoiceLabel)
                    .addComponent(invoiceCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountLabel)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteButton)
                    .addComponent(addButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                .addGap(20, 20, 20))
        );

        jpanel2Layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]{addButton, cancelButton, deleteButton, submitButton});

        // The outer layout fills this panel with the titled inner panel at a fixed preferred
        // height of 346.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(allocationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(allocationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 346, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }

    /**
     * Stores the amount to allocate, which populateInvoiceList, updateAllocation, submit,
     * addAllocation and deleteAllocation all read.
     */
    public final void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Rows in the old vector are cleared through the model before the caller's vector replaces it.
     * No totals row is added here, yet submit and addAllocation treat the last element of the
     * given vector as the totals row.
     */
    public final void setTableRows(Vector rows) {
        if (allocatedModel.rows != null && allocatedModel.rows.size() > 0) {
            allocatedModel.clearRows();
        }
        allocatedModel.rows = rows;
    }

    /** Requests the invoices of the selected account when it is a debtor or creditor. */
    void accountSelected(ActionEvent event) {
        // Finds the account by its selected display name in the context's name map.
        Account2 account = (Account2) context.getAccountsByName().get(accountCombo.getSelectedValue());
        sourceId = account.getId();
        entryType = null;
        // Group 11 gives D and group 7 gives C; any other group leaves entryType null and only
        // clears the invoice combo.
        if (NumberUtil.isEqual(account.getGroupId(), 11L)) {
            entryType = "D";
        }
        if (NumberUtil.isEqual(account.getGroupId(), 7L)) {
            entryType = "C";
        }
        if (entryType != null) {
            // Request type G carries the account id; the method returns here and leaves the
            // invoice combo unchanged.
            InvoiceListMessage request = new InvoiceListMessage();
            request.requestType = "G";
            request.accountId = sourceId;
            context.sendMessage(request);
            return;
        }
        invoiceCombo.setItems(new ArrayList());
    }

    void amountFieldFocusGained(FocusEvent event) {
        amountField.selectAll();
    }

    void amountFieldFocusLost(FocusEvent event) {
        // Parses the typed text with the context's decimal places and drops any sign, so -25 is
        // shown as 25.
        amountField.setText(context.getFormatter().parse(context.getDecimalPlaces(), amountField.getText()).abs().toString());
    }

    void submit(ActionEvent event) {
        if (allocatedModel.rows != null && allocatedModel.rows.size() > 0) {
            // The last row is the totals row kept by updateAllocation.
            SummaryRow totalRow = (SummaryRow) allocatedModel.rows.elementAt(allocatedModel.rows.size() - 1);
            // compareTo ignores scale, so 100.00 matches 100; on a mismatch the totals row stays
            // in place.
            if (totalRow.getAmount().compareTo(total) != 0) {
                MessageDialogs.showMessage(dialog, "Total amount must be equal to Allocated amount");
                return;
            }
            // The totals row is removed before the handover, so AllocationDialog receives only
            // allocation rows.
            allocatedModel.rows.remove(allocatedModel.rows.size() - 1);
            AllocationDialog.setAllocatedRows(allocatedModel.rows);
            dialog.dispose();
            return;
        }
        MessageDialogs.showMessage(dialog, "Please insert data into table");
    }

    void cancel(ActionEvent event) {
        // Only a confirm result of 0 closes the dialog; any other answer keeps the form open.
        if (MessageDialogs.confirm(this, "Do you want to close this Form ", "cancel") == 0) {
            dialog.dispose();
        }
    }

    void addAllocation(ActionEvent event) {
        // Both combos must pass validateSelection before the amount is checked.
        if (FieldValidator.validateSelection(accountCombo, "A/C") && FieldValidator.validateSelection(invoiceCombo, "Invoice")) {
            // Parsed at a fixed two decimal places rather than the context's setting, and a zero
            // amount is refused.
            BigDecimal amount = context.getFormatter().parse(2, amountField.getText());
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                MessageDialogs.showMessage(dialog, "Please specify amount");
                return;
            }
            if (allocatedModel.rows != null && allocatedModel.rows.size() > 0) {
                boolean exists = false;
                if (invoiceCombo.getSelectedIndex() >= invoices.size()) {
                    MessageDialogs.showError(dialog, "Verify your inputs");
                    return;
                }
                InvoiceItem invoice = (InvoiceItem) invoices.elementAt(invoiceCombo.getSelectedIndex());
                for (int i = 0; allocatedModel.rows.size() > i; i++) {
                    SummaryRow row = (SummaryRow) allocatedModel.rows.elementAt(i);
                    // Duplicates are matched on invoiceId for types O and P and on billId for S
                    // and F; an invoice of any other type is never reported as a duplicate.
                    if (invoice.invoiceType.equals("O") || invoice.invoiceType.equals("P")) {
                        if (invoice.invoiceId == row.getInvoiceId()) {
                            exists = true;
                        }
                    } else if (invoice.invoiceType.equals("S") || invoice.invoiceType.equals("F")) {
                        if (invoice.billId == row.getInvoiceId()) {
                            exists = true;
                        }
                    }
                }
                if (exists) {
                    MessageDialogs.showError(this, "Selected invoice exist in table");
                    return;
                }
                // Example: with total 100, a totals row of 70 and a new amount of 40, the sum is
                // 110 and is refused; an amount of 30 reaches exactly 100 and is allowed.
                SummaryRow totalRow = (SummaryRow) allocatedModel.rows.elementAt(allocatedModel.rows.size() - 1);
                if (NumberUtil.compare(totalRow.getAmount().add(amount), total) == 1) {
                    MessageDialogs.showWarning(this, "Excess amount allocated.");
                    return;
                }
            } else if (NumberUtil.compare(amount, total) == 1) {
                MessageDialogs.showWarning(this, "Excess amount allocated.");
                return;
            }
            try {
                SummaryRow row = new SummaryRow();
                row.setAmount(amount);
                InvoiceItem invoice = (InvoiceItem) invoices.elementAt(invoiceCombo.getSelectedIndex());
                // O and P rows carry invoiceId and F and S rows carry billId, matching the
                // duplicate check above; a type outside these four gets neither a transaction type
                // nor an id.
                if (invoice.invoiceType.equals("O")) {
                    row.setTransactionType(460);
                    row.setInvoiceId(invoice.invoiceId);
                } else if (invoice.invoiceType.equals("P")) {
                    row.setTransactionType(457);
                    row.setInvoiceId(invoice.invoiceId);
                } else if (invoice.invoiceType.equals("F")) {
                    row.setTransactionType(459);
                    row.setInvoiceId(invoice.billId);
                } else if (invoice.invoiceType.equals("S")) {
                    row.setTransactionType(458);
                    row.setInvoiceId(invoice.billId);
                }
                row.setInvoiceDetail(invoiceCombo.getSelectedValue());
                row.setAccountName(accountCombo.getSelectedValue());
                row.setFlagMessage(invoice.getFlagMessage());
                row.setOldName(invoice.getOldName());
                row.setFailMessage(invoice.getFailMessage());
                row.setUserName(invoice.getUserName());
                row.setMsg_key(invoice.getMsg_key());
                // New rows go to the top, which keeps the totals row last for updateAllocation to
                // replace.
                allocatedModel.insertRow(0, row);
                updateAllocation();
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showError(dialog, "Verify your inputs");
            }
        }
    }

    void deleteAllocation(ActionEvent event) {
        try {
            int selectedRow = table.getSelectedRow();
            // The totals row itself is not deleted.
            if (selectedRow != -1 && allocatedModel.rows != null && allocatedModel.rows.size() > 0
                    && selectedRow < allocatedModel.rows.size() - 1) {
                allocatedModel.deleteRow(selectedRow);
                // More than one remaining row means at least one allocation plus the totals row,
                // so the totals are rebuilt. Otherwise only the totals row is left, so the table
                // is emptied and the full total is shown again. Example: with rows A and totals,
                // deleting A leaves one row, the table clears and the amount field shows total.
                if (allocatedModel.rows.size() > 1) {
                    updateAllocation();
                } else {
                    allocatedModel.clearRows();
                    amountField.setText(context.getFormatter().round(context.getDecimalPlaces(), total).toString());
                }
                allocatedModel.fireTableChanged(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(this, "The Delete operation Cannot be performed");
        }
    }
}
