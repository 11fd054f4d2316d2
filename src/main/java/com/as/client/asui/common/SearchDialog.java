/*
 * Shows a modal dialog that lists records of one kind, chosen by a search type string, in a
 * ContentView table. The dialog is itself the table's ReportInfo and supplies its column names,
 * classes and cell values. Setting the type through setSearchType or setSearchKey sets the title
 * and calls reloadRows. reloadRows fills the shared rows vector from the application context or
 * its singletons and hands it to the table, which then reads each cell back through getValueAt.
 * loadKeyboard must be called after construction to put an on-screen keyboard bound to the table
 * below it, and clear drops both the type and the rows.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemGroup;
import com.as.common.messages.Account;
import com.as.common.messages.Grade;
import com.as.common.messages.GradeItemRequest;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.PayrollEmployee;
import com.as.common.utils.PreferenceStore;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

/**
 * Each ReportInfo answer depends on searchType after trimming, so the same type string drives the
 * columns, the classes and the rows.
 */
public final class SearchDialog extends JDialog implements com.as.interfaces.UiFiles.ReportInfo {

    /**
     * Empty until a type is set. Every check trims it first, so " SALE_BOOK " matches SALE_BOOK;
     * unrecognised values produce no column names.
     */
    private String searchType = "";
    private com.as.client.asui.common.ContentView table;
    /**
     * A value of 0 means no filter. A nonzero value keeps only the items whose getGroupId equals
     * it when reloadRows builds item rows.
     */
    private long filterId = 0;
    /**
     * Created by the first reloadRows, then cleared and refilled in place, so the table keeps the
     * same Vector. It is null before that first load, so getValueAt needs a load first.
     */
    private Vector rows;
    private AppContext context;
    /**
     * loadKeyboard creates only one of these two keyboards, depending on the saved layout.
     */
    private KeyboardPanel numericKeypad;
    private KeyboardQwertyPanel qwertyKeyboard;
    private javax.swing.JPanel contentPanel;
    /**
     * Taken from the context at construction; it rounds item quantities and formats tax rates.
     */
    private NumberUtil amountFormatter;

    public SearchDialog(AppContext context) {
        // The dialog's parent frame comes from the context.
        super(context.getMainFrame());
        this.context = context;
        this.amountFormatter = this.context.getNumberUtil();
        // Must run before setReportInfo, because initComponents is what creates the table.
        initComponents();
        table.setReportInfo(this);
        setTitle("Search Dialog");
        pack();
    }

    /**
     * Builds the table above an empty content panel that reserves 714 by 205 until loadKeyboard
     * fills it. The dialog is modal and is disposed on close, with a preferred size of 800 by 470.
     */
    private void initComponents() {
        table = new ContentView();
        contentPanel = new JPanel();
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        setPreferredSize(new Dimension(800, 470));
        GroupLayout panelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 714, Short.MAX_VALUE));
        panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 205, Short.MAX_VALUE));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table has no minimum width, and both components stretch across the full width of the
        // dialog.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(table, 0, 0, Short.MAX_VALUE)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Vertically the table prefers 163 and takes up any extra height, while the content panel
        // stays at its preferred height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(table, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        pack();
    }

    /**
     * Reads the keyboard layout the KeyPad and Qwerty menu actions store ("Keyboard" preference).
     * "Qwerty", in any letter case, adds the QWERTY panel; any other value adds the numeric
     * keypad. Both panels are bound to the table, so call this after construction (once:
     * each call adds a keyboard).
     */
    public void loadKeyboard() {
        PreferenceStore store = PreferenceStore.getInstance();
        String savedString = store.getKeyboardLayout();
        if (savedString.equalsIgnoreCase("Qwerty")) {
            qwertyKeyboard = new KeyboardQwertyPanel(table, this);
            contentPanel.add(qwertyKeyboard);
            // FlowLayout replaces the GroupLayout set by initComponents, so the keyboard is laid
            // out at its own preferred size.
            contentPanel.setLayout(new FlowLayout());
        } else {
            numericKeypad = new KeyboardPanel(table, this);
            contentPanel.add(numericKeypad);
            contentPanel.setLayout(new FlowLayout());
        }
        // Resizes the dialog to fit the keyboard that was just added.
        this.pack();
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Only column 0, the serial number, asks the table for a total.
        if (columnIndex == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        // Every type's names start with the serial number column. Null is returned for the empty
        // type of a new or cleared dialog and for any unknown type.
        if (searchType.trim().equals("SEARCH_ITEM") || searchType.trim().equals("SEARCH_ITEM_KOT")) {
            String columns[] = {"S.No", "Group", "Name", "C/Qty[F/Y]", "MRP"};
            return columns;
        } else if (searchType.trim().equals("SEARCH_LEDGER") || searchType.trim().equals("SEARCH_JOBWORKER_STEWARD") || searchType.trim().equals("SEARCH_JOBWORKER")) {
            String columns[] = {"S.No", "Account Group", "Account Name"};
            return columns;
        } else if (searchType.trim().equals("SEARCH_TABLE")) {
            String columns[] = {"S.No", "Table"};
            return columns;
        } else if (searchType.trim().equals("SALE_BOOK")) {
            String columns[] = {"S.No", "Book"};
            return columns;
        } else if (searchType.trim().equals("Tax-1") || searchType.trim().equals("Tax-2")) {
            String columns[] = {"S.No", "Tax", "Effective Rate"};
            return columns;
        } else if (searchType.trim().equals("AGENTS") || searchType.trim().equals("CONTACT_PERSON")) {
            String columns[] = new String[2];
            columns = new String[]{"S.No", "Name"};
            return columns;
        }
        return null;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // A new or cleared dialog has no search type yet, and so no columns.
        if (searchType == null) {
            return 0;
        }
        // The empty type and any unknown type match no branch and reach the final 0.
        if (searchType.trim().equals("SEARCH_ITEM") || searchType.trim().equals("SEARCH_ITEM_KOT")) {
            return 4;
        } else if (searchType.trim().equals("SEARCH_LEDGER") || searchType.trim().equals("SEARCH_JOBWORKER_STEWARD") || searchType.trim().equals("SEARCH_JOBWORKER")) {
            return 3;
        } else if (searchType.trim().equals("SEARCH_TABLE")) {
            return 2;
        } else if (searchType.trim().equals("SALE_BOOK")) {
            return 2;
        } else if (searchType.trim().equals("Tax-1") || searchType.trim().equals("Tax-2")) {
            return 3;
        } else if (searchType != null && searchType.trim().equals("AGENTS") || searchType.trim().equals("CONTACT_PERSON")) {
            return 2;
        }
        return 0;
    }

    @Override
    public Class getcolumnClass(int col) {
        // Column 0 uses the AmountCellRenderer class for every type; names are String, and
        // quantity, MRP and effective rate are BigDecimal. col must lie within the current type's
        // columns or the array index fails, and unknown types give null.
        if (searchType.trim().equals("SEARCH_ITEM") || searchType.trim().equals("SEARCH_ITEM_KOT")) {
            Class classes[] = new Class[]{com.as.interfaces.cellRenderer.AmountCellRenderer.class, String.class, String.class, BigDecimal.class, BigDecimal.class};
            return classes[col];
        } else if (searchType.trim().equals("SEARCH_LEDGER") || searchType.trim().equals("SEARCH_JOBWORKER_STEWARD") || searchType.trim().equals("SEARCH_JOBWORKER")) {
            Class classes[] = new Class[]{com.as.interfaces.cellRenderer.AmountCellRenderer.class, String.class, String.class};
            return classes[col];
        } else if (searchType.trim().equals("SEARCH_TABLE")) {
            Class classes[] = new Class[]{com.as.interfaces.cellRenderer.AmountCellRenderer.class, String.class};
            return classes[col];
        } else if (searchType.trim().equals("SALE_BOOK")) {
            Class classes[] = new Class[]{com.as.interfaces.cellRenderer.AmountCellRenderer.class, String.class};
            return classes[col];
        } else if (searchType.trim().equals("Tax-1") || searchType.trim().equals("Tax-2")) {
            Class classes[] = new Class[]{com.as.interfaces.cellRenderer.AmountCellRenderer.class, String.class, BigDecimal.class};
            return classes[col];
        } else if (searchType.trim().equals("AGENTS") || searchType.trim().equals("CONTACT_PERSON")) {
            Class classes[] = new Class[]{com.as.interfaces.cellRenderer.AmountCellRenderer.class, String.class};
            return classes[col];
        }
        return null;
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Rows outside the loaded list show as empty text instead of throwing.
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        if (searchType.trim().equals("SEARCH_ITEM") || searchType.trim().equals("SEARCH_ITEM_KOT")) {
            // Item rows are the copies built by reloadRows, so the closing quantity is already
            // rounded and the MRP already formatted.
            com.as.common.messages.ItemMaster item = (com.as.common.messages.ItemMaster) rows.elementAt(row);
            // The group name comes from the item group of the item's getItemGroupId() (it was looked up
            // among the ledgers, which hold no item group).
            ItemGroup group = (ItemGroup) context.getItemGroupMap().get(item.getItemGroupId());
            switch (col) {
                case 0:
                    // The serial number is 1-based: row 0 shows 1.
                    return row + 1;
                case 1:
                    return group.getName();
                case 2:
                    return item.getName();
                case 3:
                    return item.getClosingQuantity();
                case 4:
                    return item.getMrp();
                default:
                    return "";
            }
        } else if (searchType.trim().equals("SEARCH_LEDGER") || searchType.trim().equals("SEARCH_JOBWORKER_STEWARD") || searchType.trim().equals("SEARCH_JOBWORKER")) {
            // Each ledger row is an Account2. Column 1 shows the name of the Account found under
            // that row's group id in the context's group map.
            com.as.common.messages.Account2 employee = (com.as.common.messages.Account2) rows.elementAt(row);
            // The ledger's group, among the groups (it was looked up among the ledgers).
            com.as.common.messages.Account account = (com.as.common.messages.Account) context.getGroupMap().get(employee.getGroupId());
            switch (col) {
                case 0:
                    return row + 1;
                case 1:
                    return account.getName();
                case 2:
                    return employee.getName();
                default:
                    return "";
            }
        } else if (searchType.trim().equals("SEARCH_TABLE") || searchType.trim().equals("SALE_BOOK") || searchType.trim().equals("AGENTS")) {
            com.as.common.messages.Account2 account = (com.as.common.messages.Account2) rows.elementAt(row);
            switch (col) {
                case 0:
                    return row + 1;
                case 1:
                    return account.getName();
                default:
                    return "";
            }
        } else if (searchType.trim().equals("Tax-1") || searchType.trim().equals("Tax-2")) {
            com.as.common.TaxRate taxRate = (com.as.common.TaxRate) rows.elementAt(row);
            switch (col) {
                case 0:
                    return row + 1;
                case 1:
                    return taxRate.getName();
                case 2:
                    // The number util turns the effective rate into its display form.
                    return this.amountFormatter.formatRate(taxRate.getEffectiveRate());
                default:
                    return "";
            }
        } else if (searchType.trim().equals("CONTACT_PERSON")) {
            // Contact-person rows are the CompanyMessage objects loaded by reloadRows.
            com.as.common.messages.CompanyMessage msg = (com.as.common.messages.CompanyMessage) rows.elementAt(row);
            switch (col) {
                case 0:
                    return row + 1;
                case 1:
                    return msg.getName();
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Does nothing, because isCellEditable returns false for every cell and the table has nothing
     * to write back.
     */
    @Override
    public void setValueAt(Object object, int row, int col) {
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
        // Column 0 holds the serial number and is given width arguments of 45 and 45.
        table.setColumnWidth(0, 45, 45);
    }

    @Override
    public void refreshTable() {
        // Rebuilds the rows for the current type, so a refresh picks up changes in the context's
        // lists.
        this.reloadRows();
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public String getReportTitle() {
        return null;
    }

    @Override
    public String getParentName() {
        // Returns "com.as.client.asui.common.SearchDialog".
        return this.getClass().getName();
    }

    public com.as.client.asui.common.ContentView getTable() {
        return table;
    }

    /** The table of search results; the name the keyboard panel uses for getTable. */
    public com.as.client.asui.common.ContentView getResultTable() {
        return getTable();
    }

    /** The search key callers set is the search type. */
    public void setSearchKey(String searchKey) {
        setSearchType(searchKey);
    }

    /** Forgets the previous search: no type and no rows, until a search key is set again. */
    public void clear() {
        // The empty type matches no branch in reloadRows, so the table is left showing an empty
        // vector.
        searchType = "";
        reloadRows();
    }

    private void reloadRows() {
        // Reusing the vector keeps the single instance the table already holds.
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }
        // Each item is copied into a new ItemMaster. The formatted amounts and rounded quantities
        // go on the copies, and the context's list is left as it was.
        if (searchType != null && (searchType.trim().equals("SEARCH_ITEM") || searchType.trim().equals("SEARCH_ITEM_KOT"))) {
            if (context.getItemList() != null && context.getItemList().size() > 0) {
                for (int i = 0; i < context.getItemList().size(); i++) {
                    ItemMaster object = (ItemMaster) context.getItemList().elementAt(i);
                    // For example, with filterId 3 an item with group id 7 is skipped, while with
                    // filterId 0 every item is kept.
                    if ((filterId != 0) && (filterId != object.getGroupId())) {
                        continue;
                    }
                    ItemMaster newObject = new ItemMaster();
                    newObject.setName(object.getName());
                    newObject.setCode(object.getCode());
                    newObject.setAlias(object.getAlias());
                    newObject.setHsnCode(object.getHsnCode());
                    newObject.setRemarks(object.getRemarks());
                    BigDecimal openingAmount = object.getMrp();
                    newObject.setMrp(AdcNumberFormatter.getDefault().setAmount(openingAmount));
                    // The item group supplies the decimal places used to round each quantity
                    // below, and it is looked up even for group 21.
                    ItemGroup group = (ItemGroup) context.getItemGroupMap().get(object.getItemGroupId());
                    // group 21 keeps the item's own group name
                    if (object.getItemGroupId() != 21) {
                        newObject.setGroupName(group.getName());
                    } else {
                        newObject.setGroupName(object.getGroupName());
                    }
                    newObject.setItemGroupId(object.getItemGroupId());
                    newObject.setOpeningQuantity(this.amountFormatter.roundQuantity(group.getDecimalPlaces(), object.getOpeningQuantity()));
                    newObject.setGroupId(object.getGroupId());
                    newObject.setMinimumQuantity(this.amountFormatter.roundQuantity(group.getDecimalPlaces(), object.getMinimumQuantity()));
                    newObject.setTaxCategory(object.getTaxCategory());
                    newObject.setDisplayCode(CodeConverter.getInstance().formatCode(object.getId(), 0, 0));
                    BigDecimal openingQty = object.getOpeningValue();
                    newObject.setOpeningValue(AdcNumberFormatter.getDefault().setAmount(openingQty));
                    newObject.setReorderQuantity(this.amountFormatter.roundQuantity(group.getDecimalPlaces(), object.getReorderQuantity()));
                    newObject.setMaximumQuantity(this.amountFormatter.roundQuantity(group.getDecimalPlaces(), object.getMaximumQuantity()));
                    BigDecimal rate = object.getRate();
                    newObject.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
                    newObject.setClosingQuantity(this.amountFormatter.roundQuantity(group.getDecimalPlaces(), object.getClosingQuantity()));
                    newObject.setStockCategory(object.getStockCategory());
                    // Any numbering mode other than "A", after trimming, is shown as Manual.
                    if (object.getNumberingMode().trim().equals("A")) {
                        newObject.setNumberingModeName("Automatic");
                    } else {
                        newObject.setNumberingModeName("Manual");
                    }
                    newObject.setId(object.getId());
                    // Grades are listed only for business types 5, 10, 11 and 12; every other type
                    // gets an empty string.
                    if (context.getCompanyInfo().getBusinessType() == 5 || context.getCompanyInfo().getBusinessType() == 10 || context.getCompanyInfo().getBusinessType() == 11 || context.getCompanyInfo().getBusinessType() == 12) {
                        // join the names of the item's grades with "/"
                        String grades = "";
                        for (int j = 0; j < context.getGradeItemList().size(); j++) {
                            GradeItemRequest map = (GradeItemRequest) context.getGradeItemList().elementAt(j);
                            if (map.getItemId() == object.getId()) {
                                Grade grade = (Grade) context.getGradeMap().get(Long.valueOf(map.getGradeId()));
                                grades = grades + grade.getName() + "/";
                            }
                        }
                        // Each name adds a trailing "/", so the last character is cut off: grades
                        // "A" and "B" build "A/B/" and end as "A/B". A lone "/" left by a single
                        // empty name becomes empty text.
                        if (grades.length() > 1) {
                            newObject.setGrades(grades.substring(0, grades.length() - 1));
                        } else {
                            newObject.setGrades("");
                        }
                    } else {
                        newObject.setGrades("");
                    }
                    newObject.setOriginalClient(false);
                    rows.add(newObject);
                }
            }
        } else if (searchType != null && searchType.trim().equals("SEARCH_LEDGER")) {
            // Ordinary ledgers come first and then the other ledgers, so the serial numbers follow
            // that order.
            rows.addAll(AppState.getInstance().getLedgers());
            rows.addAll(AppState.getInstance().getOtherLedgers());
        } else if (searchType != null && (searchType.trim().equals("SEARCH_JOBWORKER") || searchType.trim().equals("SEARCH_JOBWORKER_STEWARD"))) {
            // Each job worker is replaced by the ledger found under its ledger id in the context's
            // ledger map, so rows hold ledgers, as getValueAt expects.
            Vector jobworkers = AppState.getInstance().getJobWorkers();
            for (int i = 0; i < jobworkers.size(); i++) {
                PayrollEmployee payrollEmployee = (PayrollEmployee) jobworkers.elementAt(i);
                rows.add(context.getLedgerMap().get(Long.valueOf(payrollEmployee.getLedgerId())));
            }
        } else if (searchType != null && searchType.trim().equals("SEARCH_TABLE")) {
            // Each non-null table name becomes an Account2 that holds only that name. Nulls are
            // skipped, so the serial numbers stay continuous.
            ArrayList saleBooks = AccountService.getInstance().getTableNames();
            Iterator iterateLedgers = saleBooks.iterator();
            while (iterateLedgers.hasNext()) {
                Object object = iterateLedgers.next();
                if (object != null) {
                    com.as.common.messages.Account2 account2 = new com.as.common.messages.Account2();
                    account2.setName(object.toString());
                    rows.add(account2);
                }
            }
        } else if (searchType != null && searchType.trim().equals("SALE_BOOK")) {
            rows.addAll(AppState.getInstance().getSaleBooks());
        } else if (searchType != null && (searchType.trim().equals("Tax-1") || searchType.trim().equals("Tax-2"))) {
            // Tax rates come from AppContext.getDefault(), not from the context passed to the
            // constructor.
            rows.addAll(AppContext.getDefault().getTaxList());
        } else if (searchType != null && searchType.trim().equals("AGENTS")) {
            rows.addAll(AppState.getInstance().getAgents());
        } else if (searchType != null && searchType.trim().equals("CONTACT_PERSON")) {
            // Contact persons are fetched with 0 as the argument.
            rows.addAll(AppSettings.getInstance().getContactPersons(0));
        }
        // Runs for every type, unmatched ones included, so the table always gets the current
        // vector, which is empty if nothing was added.
        table.setRows(rows);
    }

    /**
     * Stores the type, then for each known type sets the title and reloads the rows. Ledger and
     * job-worker types get "Search Account Dialog", item types get "Search Item Dialog", and the
     * rest get "Search Table Dialog". Any other value, null included, is only stored, so the title
     * and rows stay as they were while the column methods answer for the new value.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
        if (this.searchType != null && (this.searchType.trim().equals("SEARCH_LEDGER") || this.searchType.trim().equals("SEARCH_JOBWORKER_STEWARD") || this.searchType.trim().equals("SEARCH_JOBWORKER"))) {
            this.setTitle("Search Account Dialog");
            this.reloadRows();
        } else if (this.searchType != null && (this.searchType.trim().equals("SEARCH_ITEM") || searchType.trim().equals("SEARCH_ITEM_KOT"))) {
            this.setTitle("Search Item Dialog");
            this.reloadRows();
        } else if (this.searchType != null && this.searchType.trim().equals("SEARCH_TABLE")) {
            this.setTitle("Search Table Dialog");
            this.reloadRows();
        } else if (this.searchType != null && this.searchType.trim().equals("SALE_BOOK")) {
            this.setTitle("Search Table Dialog");
            this.reloadRows();
        } else if (this.searchType != null && (this.searchType.trim().equals("Tax-1") || this.searchType.trim().equals("Tax-2"))) {
            this.setTitle("Search Table Dialog");
            this.reloadRows();
        } else if (this.searchType != null && this.searchType.trim().equals("AGENTS")) {
            this.setTitle("Search Table Dialog");
            this.reloadRows();
        } else if (this.searchType != null && this.searchType.trim().equals("CONTACT_PERSON")) {
            this.setTitle("Search Table Dialog");
            this.reloadRows();
        }
    }

    public String getSearchType() {
        return this.searchType;
    }
}
