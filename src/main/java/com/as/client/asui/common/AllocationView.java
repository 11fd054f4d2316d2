/*
 * Shows a dialog table of allocation lines for one product group and lets the user edit weight,
 * rate or amount. It then hands the lines back to a sale window, a purchase window or the server.
 * loadAllocation fills in rates and amounts, then rebuilds the Making Charges and Polish Charges
 * lines from each line's making and polish percent. The same rebuild runs again whenever the
 * weight of a line that is not a charge line is edited. The table draws its columns and cells
 * through the ReportInfo callbacks this class implements, reading the shared rows Vector, so rows
 * and the table must be updated together. setType decides where Submit sends the lines; with no
 * type they go to the purchase window.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemLine;
import com.as.common.messages.AllocationRequest;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.text.JTextComponent;

import org.openide.util.NbBundle;

public class AllocationView extends JDialog implements ReportInfo {

    /**
     * Backing list of ItemLine objects for the table; after loadAllocation it is the caller's own
     * Vector, edited in place.
     */
    Vector rows;
    AppContext context;
    private NumberUtil formatter;
    String type;
    /**
     * Empty until loadAllocation builds it; it becomes the panel border title and is returned as
     * the report title.
     */
    private String reportTitle = "";
    /**
     * Id of the product group item; while it stays 0, addMakingAndPolishCharges leaves the rows
     * untouched.
     */
    long groupId = 0L;

    public AllocationView(AppContext ctx) {
        super(ctx.getMainFrame());
        this.context = ctx;

        this.formatter = context.getFormatter();

        initComponents();
        rows = new Vector();
        // Registers this dialog as the table's source of column names, cell values, totals and
        // edit rules.
        table.setTableData(this);
        table.setRows(rows);
        table.requestFocus();
        this.setTitle("Allocation Detail");
        this.setResizable(false);
        // The print controls are built in initComponents but hidden here.
        printCombo.setVisible(false);
        printButton.setVisible(false);

    }

    /**
     * The form the allocation is for: "Sale" (the sale window), "GET_ALLOC_FOR_MOD" (a
     * modification sent to the server) or, for any other, the purchase window.
     */
    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Fills the dialog for productId, which must be a key in the item-by-name map; the found
     * item's id becomes groupId. Each master-rate line takes its rate from its own item master,
     * and null rates and weights count as zero. Each amount is weight × rate passed through
     * AdcNumberFormatter, e.g. 2.5 × 400 = 1000.
     */
    public final void loadAllocation(Vector lineItems, BigDecimal weight, String productId) {

        ItemMaster im =
                (ItemMaster) context.getItemsByName().get(productId);
        groupId = im.getId();
        ItemLine li;

        for (Iterator it = lineItems.iterator(); it.hasNext();) {
            li = (ItemLine) it.next();
            if (li.isMasterRate()) {
                ItemMaster childMaster =
                        (ItemMaster) context.getItemsById().get(Long.valueOf(li.getItemId()));
                li.setRate(NumberUtil.nullToZero(childMaster.getRate()));
            }
            BigDecimal amount = NumberUtil.nullToZero(li.getWeight()).multiply(NumberUtil.nullToZero(li.getRate()));
            li.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
        }

        // Rebuilds the charge lines on the same Vector and makes that Vector the table's rows.
        rows = addMakingAndPolishCharges(lineItems, groupId);
        reportTitle = "Gross Allocation Detail for (" + weight + ") of " + productId;
        detailPanel.setBorder(AppContext.createTitledBorder(reportTitle));
        table.setRows(rows);
    }

    /**
     * Removes any existing Making Charges or Polish Charges lines, matched by name or by item id.
     * Over the remaining lines it sums weight × percent / 100 separately for making and for
     * polish. For one line of weight 10 with making percent 12 and polish percent 3, the new
     * Making Charges line gets weight 1.2 and Polish Charges 0.3, each priced at its own item
     * master rate. The Vector is changed in place and returned.
     */
    private Vector addMakingAndPolishCharges(Vector processNode, Long groupKey) {

        // A group id of 0 or less skips both the removal and the rebuild.
        if (groupKey > 0) {
            BigDecimal frontWl = BigDecimal.ZERO;
            BigDecimal backWl = BigDecimal.ZERO;

            ItemLine cln;
            for (int j = 0; j < processNode.size(); j++) {
                cln = (ItemLine) processNode.elementAt(j);
                if (cln.getItemName() != null && (cln.getItemName().equals("Polish Charges") || cln.getItemName().equals("Making Charges")) || cln.getItemId() == ((ItemMaster) context.getItemsByName().get("Making Charges")).getId() || cln.getItemId() == ((ItemMaster) context.getItemsByName().get("Polish Charges")).getId()) {
                    processNode.removeElementAt(j);
                    // Stepping back keeps the loop on the element that slid into the removed slot,
                    // so adjacent charge lines are all removed.
                    --j;
                    continue;
                }

                frontWl = frontWl.add(NumberUtil.nullToZero(cln.getMakingPercent()).multiply(NumberUtil.nullToZero(cln.getWeight())).divide(NumberUtil.parse("100")));
                backWl = backWl.add(NumberUtil.nullToZero(cln.getPolishPercent()).multiply(NumberUtil.nullToZero(cln.getWeight())).divide(NumberUtil.parse("100")));
            }

            // A charge line is appended only when NumberUtil.compare reports the sum as unequal to
            // null; the Polish Charges block below follows the same steps.
            if (NumberUtil.compare(frontWl, null) != 0) {
                ItemLine newChildItemLine = new ItemLine();
                newChildItemLine.setItemName("Making Charges");
                newChildItemLine.setGroupId(groupKey);
                // The charge item is found by its name in the item-by-name map, and its rate is
                // then read back through the item-by-id map.
                newChildItemLine.setElementId(((ItemMaster) context.getItemsByName().get("Making Charges")).getId());
                newChildItemLine.setWeight(frontWl);
                ItemMaster cm = (ItemMaster) context.getItemsById().get(Long.valueOf(newChildItemLine.getElementId()));
                newChildItemLine.setRate(NumberUtil.nullToZero(cm.getRate()));
                BigDecimal amount = NumberUtil.nullToZero(newChildItemLine.getWeight()).multiply(NumberUtil.nullToZero(newChildItemLine.getRate()));
                newChildItemLine.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                processNode.add(newChildItemLine);
            }

            if (NumberUtil.compare(backWl, null) != 0) {
                ItemLine newChildItemLine = new ItemLine();
                newChildItemLine.setItemName("Polish Charges");
                newChildItemLine.setGroupId(groupKey);
                newChildItemLine.setElementId(((ItemMaster) context.getItemsByName().get("Polish Charges")).getId());
                newChildItemLine.setWeight(backWl);
                ItemMaster cm = (ItemMaster) context.getItemsById().get(Long.valueOf(newChildItemLine.getElementId()));
                newChildItemLine.setRate(NumberUtil.nullToZero(cm.getRate()));
                BigDecimal amount = NumberUtil.nullToZero(newChildItemLine.getWeight()).multiply(NumberUtil.nullToZero(newChildItemLine.getRate()));
                newChildItemLine.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                processNode.add(newChildItemLine);
            }
        }
        return processNode;
    }

    @Override
    public boolean showTotalForColumn(int c) {
        // Totals are shown under S.No, Weight and Amount.
        if (c == 0 || c == 2 || c == 4) {
            return true;
        }

        return false;
    }

    @Override
    public String[] getColumnNames() {
        String[] hdrs = {"S.No", "Item", "Weight", "Rate", "Amount"};
        return hdrs;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Weight, Rate and Amount can be edited; S.No and Item cannot.
        if (columnIndex == 2 || columnIndex == 3 || columnIndex == 4) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public int getVisibleColumnCount() {
        return 5;
    }

    @Override
    public Class getcolumnClass(int i) {
        // Indexed by column, so an index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        Class[] colClasses = {AmountCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return colClasses[i];
    }

    @Override
    public Object getValueAt(int row, int col) {
        ItemLine cln = (ItemLine) rows.elementAt(row);
        switch (col) {
            case 0://"S.No",
                // The serial number is the 1-based row position, so it renumbers when rows are
                // removed.
                return Integer.valueOf(row + 1);

            case 1://"Item",
                ItemMaster cm = (ItemMaster) context.getItemsById().get(cln.getItemId());
                return cm.getName();
            case 2://"Weight",
                // Weight is formatted with the weight format configured for this line's item.
                return formatter.formatWeight(context.getWeightFormat(cln.getItemId()), cln.getWeight());
            case 3://"Rate",

                BigDecimal rate = cln.getRate();
                return AdcNumberFormatter.getDefault().setAmount(rate);
            case 4://"Amount",
                // Amount is recomputed from weight × rate on every read rather than taken from the
                // stored amount.
                BigDecimal amount = NumberUtil.nullToZero(cln.getWeight()).multiply(NumberUtil.nullToZero(cln.getRate()));
                return AdcNumberFormatter.getDefault().setAmount(amount).toString();
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
        table.setColumnWidth(0, 40, 40);
    }

    @Override
    public void refreshTable() {
        table.setRows(rows);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    /**
     * Applies a cell edit and then moves editing to the next cell. A null value counts as zero,
     * and every parsed number is made positive with abs, so typing -5 stores 5.
     */
    @Override
    public void setValueAt(Object aValue, int row, int col) {
        if (aValue == null) {
            aValue = BigDecimal.ZERO;
        }
        if (col == 2) {
            String qty = aValue.toString();
            ItemLine cln = (ItemLine) rows.elementAt(row);
            cln.setWeight(NumberUtil.parse(qty).abs());
            BigDecimal amt = NumberUtil.nullToZero(cln.getWeight()).multiply(NumberUtil.nullToZero(cln.getRate()));
            cln.setAmount(amt);
            refreshTable();
            // Changing the weight of a line that is not a charge line changes the charge weights,
            // so the charge lines are rebuilt; editing a charge line's own weight does not trigger
            // a rebuild.
            if (!(this.getValueAt(row, 1).toString().equals("Making Charges") || this.getValueAt(row, 1).toString().equals("Polish Charges"))) {
                addMakingAndPolishCharges(rows, groupId);
            }
        } else if (col == 3) {
            String rate = aValue.toString();
            ItemLine cln = (ItemLine) rows.elementAt(row);
            cln.setRate(NumberUtil.parse(rate).abs());
            BigDecimal amt = NumberUtil.nullToZero(cln.getWeight()).multiply(NumberUtil.nullToZero(cln.getRate()));
            cln.setAmount(amt);
            refreshTable();
        } else if (col == 4) {
            // An amount edit back-computes the rate. Amount 1000 on weight 8 gives 1000 / 8 =
            // 125.000000 (six places, rounded up), and the amount is then rebuilt as weight × that
            // rate. A zero or null weight throws before any setter runs; the exception is printed
            // and the row keeps its old values.
            try {
                String amt = aValue.toString();
                ItemLine cln = (ItemLine) rows.elementAt(row);
                BigDecimal quantity = cln.getWeight().abs();
                BigDecimal newAmount = NumberUtil.parse(amt).abs();
                newAmount = newAmount.divide(quantity, 6, BigDecimal.ROUND_UP);
                cln.setRate(AdcNumberFormatter.getDefault().setAmount(newAmount));
                BigDecimal amount = NumberUtil.nullToZero(cln.getWeight()).multiply(NumberUtil.nullToZero(cln.getRate()));
                cln.setAmount(amount);

            } catch (Exception exe) {
                exe.printStackTrace();
            }
            table.setRows(rows);
        }

        // Editing advances left to right. After the Amount column (index 4) it moves to the Weight
        // column of the next row, but only while the selected row index is below the row count.
        if (col < getVisibleColumnCount() - 1) {
            startCellEdit(row, col + 1);
        } else {
            if (table.getSelectedRow() < table.getRows().size()) {
                startCellEdit(row + 1, 2);
            }
        }
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    /**
     * Selects the cell, starts its editor and focuses it with all text selected, so typing
     * replaces the old value.
     */
    private void startCellEdit(int row, int col) {
        table.getTable().setColumnSelectionAllowed(true);
        table.getTable().changeSelection(row, col, false, false);
        table.getTable().editCellAt(row, col);
        Component comp = table.getTable().getEditorComponent();
        if (comp != null) {
            comp.requestFocus();
        }
        // A null or non-text editor component makes the cast or selectAll throw, and that
        // exception is ignored.
        try {
            ((JTextComponent) comp).selectAll();
        } catch (Exception e1) {
        }
    }

    // Close button: asks for confirmation before disposing the dialog.
    static void closeAction(AllocationView view, ActionEvent event) {
        if (Dialogs.confirm(view, "Do you want to close this form?", "Cancel") == 0) {
            view.dispose();
        }
    }

    // Submit button: hands the rows with a positive amount to the caller selected by type.
    static void submitAction(AllocationView view, ActionEvent event) {
        if (view.rows == null || view.rows.size() > 0) {
            Vector selected = new Vector();
            for (Iterator it = view.rows.iterator(); it.hasNext();) {
                ItemLine li = (ItemLine) it.next();
                if (NumberUtil.compare(li.getAmount(), null) == 1) {
                    selected.add(li);
                }
            }
            // Type "Sale" hands the lines to the open sale window tagged "Alloc"; if no sale
            // window is found nothing is delivered, but the dialog still closes below.
            if (view.type != null && view.type.equals("Sale")) {
                SalesTopComponent component = SalesTopComponent.findInstance();
                if (component != null) {
                    component.setInfo(selected, null, "Alloc");
                }
            } else if (view.type != null && view.type.trim().equals("GET_ALLOC_FOR_MOD")) {
                // Answer 1 from the confirmation leaves the dialog open and sends nothing.
                if (Dialogs.confirm(view.context.getMainFrame(), "Are you sure you want to modify", "Confirmation Dialog") == 1) {
                    return;
                }
                // The modification request carries the selected lines, command MOD_JEWEL_ALLOC,
                // status P, and the session's user and company ids.
                AllocationRequest request = new AllocationRequest();
                request.setAllocations(selected);
                request.setCommand("MOD_JEWEL_ALLOC");
                request.setStatus("P");
                request.setUserId(view.context.getSession().getUserId());
                request.setCompanyId(view.context.getSession().getCompanyId());
                view.context.sendMessage(request);
            } else {
                PurchaseTopComponent component = PurchaseTopComponent.findInstance();
                if (component != null) {
                    component.setAllocationDetails(selected);
                }
            }
            view.dispose();
        }
    }

    // All-element button: appends every item of the group that is not listed yet.
    static void allElementAction(AllocationView view, ActionEvent event) {
        // Items are matched to rows by item id only; because each new item joins rows at once, a
        // repeated id in the group list is added just once.
        Vector items = view.context.getItemsForGroup(view.groupId);
        for (int i = 0; i < items.size(); i++) {
            boolean found = false;
            ItemLine item = (ItemLine) items.elementAt(i);
            for (int j = 0; j < view.rows.size(); j++) {
                ItemLine existing = (ItemLine) view.rows.elementAt(j);
                if (item.getItemId() == existing.getItemId()) {
                    found = true;
                }
            }
            if (!found) {
                view.rows.add(item);
            }
        }
        // Passes the same Vector again so the table shows the appended rows.
        view.table.setRows(view.rows);
    }

    /**
     * Builds the panel with the table above a row of buttons, and gives each button and the print
     * combo a listener object built with this dialog. pack sizes the dialog to the preferred
     * sizes, with the table fixed at 555 pixels wide.
     */
    private void initComponents() {

        detailPanel = new JPanel();
        printCombo = new JComboBox();
        printButton = new JButton();
        submitButton = new JButton();
        closeButton = new JButton();
        allElementButton = new javax.swing.JButton();
        table = new ContentView();

        // The window's own close control disposes the dialog directly, without the confirmation
        // that closeAction asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        detailPanel.setBorder(BorderFactory.createTitledBorder(""));

        closeButton.setText(NbBundle.getMessage(AllocationView.class, "AllocationTableDialog.btnClose.text")); // NOI18N
        closeButton.addActionListener(new ForwardingActionListener2(this));

        submitButton.setText(NbBundle.getMessage(AllocationView.class, "AllocationTableDialog.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new SecondForwardingActionListener(this));

        allElementButton.setText(NbBundle.getMessage(AllocationView.class, "AllocationTableDialog.btnAllElement.text")); // NOI18N
        allElementButton.addActionListener(new AllocationViewActionRelay(this));

        printCombo.setModel(new DefaultComboBoxModel<String>(new String[]{"Print Estimate"}));
        printCombo.addActionListener(new AllocationViewActionNoOp(this));

        printButton.setText(NbBundle.getMessage(AllocationView.class, "AllocationTableDialog.btnPrint.text")); // NOI18N
        printButton.addActionListener(new AllocationViewNoOpActionListener(this));

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(allElementButton)
                .addGap(54, 54, 54)
                .addComponent(printCombo, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton))
                .addComponent(table, GroupLayout.PREFERRED_SIZE, 555, GroupLayout.PREFERRED_SIZE)
        );
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(table, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(allElementButton)
                .addComponent(printCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(printButton)
                .addComponent(submitButton)
                .addComponent(closeButton)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }
    private javax.swing.JButton allElementButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel detailPanel;
    private javax.swing.JButton printButton;
    private javax.swing.JComboBox printCombo;
    private javax.swing.JButton submitButton;
    ContentView table;
}
