/*
 * Imports purchase rows from a spreadsheet, first resolving any names in the sheet that match no
 * existing master record. loadSheet calls findMissingValues to scan every data row. If any names
 * are missing, the dialog shows them in a five-column table where the user types a replacement or
 * ticks Create New, and submitActionPerformed sends the substitutions and new records to the FIN
 * module and asks for a resubmit. If nothing is missing, importPurchases turns the rows into Group
 * records holding Charge entries and sends them all in one IMPORT_PUR batch. The table reads and
 * writes the shared rows vector of BookEntry objects through the ReportInfo callbacks, and
 * ClockSync.isEnabled() decides at each step whether tax data sits on the group or on each charge.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Charge;
import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.BookEntry;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.Group;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.PeriodInfo;
import com.as.common.messages.StateInfo;
import com.as.common.messages.SubstituteEntry;
import com.as.common.utils.ClockSync;
import com.as.interfaces.ImportHandler;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 * Acts as the dialog, as the column and value source that dataTable calls back into, and as the
 * import handler that says which sheet columns the purchase import needs.
 */
public class ImportDialog extends JDialog implements ReportInfo, ImportHandler {
    AppContext app;
    /**
     * Used as the parent of every error and message box, and told to finish or abort once an
     * import succeeds or fails.
     */
    CellReader sheetReader;
    /**
     * BookEntry rows behind the table; getValueAt, setValueAt and submitActionPerformed all index
     * into this same vector by row number.
     */
    Vector rows;
    private NumberUtil numberParser;
    private JButton cancelButton;
    JButton submitButton;
    private JPanel panel;
    EntryTable dataTable;

    /**
     * Creates the purchase import dialog.
     */
    public ImportDialog(CellReader sheetReader) {
        // The application's main frame is the owner, so the dialog stays tied to that window.
        super(AppContext.getInstance().getMainFrame());
        this.sheetReader = sheetReader;
        this.app = AppContext.getInstance();
        this.numberParser = app.getNumberUtil();
        // Must run before anything below touches dataTable or the buttons, because initComponents
        // is where they are created.
        initComponents();
        setTitle("Import Purchase Data Dialog:www.bookkeeper.example");
        // The placement uses the size that pack() fixed at the end of initComponents, which is why
        // this comes after it.
        setLocation(WindowPlacement.locationFor(getSize()));
        setResizable(false);
        // From here on the table asks this dialog for its column names, classes, values and edit
        // rules.
        dataTable.setReportInfo(this);
        addWindowListener(new DialogWindowCloseListener(this));
        // Ctrl+S fires the submit action whenever any component in this window has focus, not only
        // the button.
        KeyStroke submitKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        FocusingActionListener listener = new FocusingActionListener(this);
        submitButton.registerKeyboardAction(listener, submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W is bound the same way to the cancel button's secondary listener.
        KeyStroke saveKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        FocusingSecondaryActionListener caListener = new FocusingSecondaryActionListener(this);
        cancelButton.registerKeyboardAction(caListener, saveKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The field has no value yet at this point, so a fresh vector is created and handed to the
        // table; fillTable later appends to this same vector.
        if (rows == null) rows = new Vector();
        dataTable.setEntries(rows);
        // Existing import substitutions are requested from the FIN module only when the session
        // cache reports a count of zero.
        if (SessionCache.getInstance().getSessionData().getCount() == 0) {
            ModuleMessage request = new ModuleMessage();
            request.setModuleName("FIN");
            request.setCommand("GET_IMPORT_SUBS");
            app.send(request);
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Only the serial-number column gets a total row.
        if (column == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        String[] headers = {"S.No", "Type", "Missing Field", "Replace", "Create New"};
        return headers;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Only Replace (3) and Create New (4) can be edited; every other cell is read-only.
        if (col == 3 || col == 4) {
            return true;
        }
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        return 5;
    }

    @Override
    public Class getcolumnClass(int column) {
        // A column index above 4 throws ArrayIndexOutOfBoundsException. Column 4 is reported as
        // Boolean, so the table shows the create flag as a check box.
        Class _class[] = new Class[]{AmountCellRenderer.class, String.class, String.class, String.class, Boolean.class};
        return _class[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Column 0 is the 1-based serial, so row 0 shows 1. Columns 1 and 2 come from getName()
        // and getField(), the same two getters submitActionPerformed reads as the record type and
        // the missing value.
        BookEntry entry = (BookEntry) rows.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return entry.getName();
            case 2:
                return entry.getField();
            case 3:
                return entry.getReplace();
            case 4:
                return entry.isCreateNew();
        }
        return null;

    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
    }

    @Override
    public void setTableAttributes() {
        // Fixes the widths of the serial, Missing Field and Replace columns; the other columns
        // keep the table's defaults.
        dataTable.setColumnWidths(0, 45, 45);
        dataTable.setColumnWidths(2, 150, 150);
        dataTable.setColumnWidths(3, 150, 150);
        // The Replace column is edited through a NarrationCellEditor bound to this dialog.
        dataTable.setColumnEditor(3, new NarrationCellEditor(this));
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // The view index is turned into a model index so that the switch still works after the
        // user drags columns into another order; the row index is used unchanged.
        int mcol = dataTable.getTable().convertColumnIndexToModel(col);
        BookEntry entry = (BookEntry) rows.elementAt(row);
        String strVal = value.toString();
        try {
            if (value == null) return;
            // Column 3 stores the typed replacement text as is. Column 4 ignores the incoming
            // value and flips the stored flag, so each edit toggles Create New.
            switch (mcol) {
                case 3:
                    entry.setReplace(strVal);
                    break;
                case 4:
                    // Entries of type Tax-1, Tax-2, Book, Shelf or Agent (any case) cannot be
                    // marked Create New, so those can only be resolved by a replacement. This
                    // matches submitActionPerformed, which can only create Item, Type, Style and
                    // Account records.
                    if (!(entry.getName().equalsIgnoreCase("Tax-1")
                            || entry.getName().equalsIgnoreCase("Tax-2")
                            || entry.getName().equalsIgnoreCase("Book")
                            || entry.getName().equalsIgnoreCase("Shelf")
                            || entry.getName().equalsIgnoreCase("Agent"))) {
                        entry.setCreateNew((!entry.isCreateNew()));
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while applying the edit is printed and not rethrown, so the table edit
            // simply ends.
            e.printStackTrace();
        }
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Maps a type name, after trimming, to its short code. For example " Shelf " gives "SH", Tax-1
     * and Tax-2 both give "TX", and any unlisted name gives "". The comparison is case-sensitive.
     */
    private static String typeCode(String type) {
        if (type.trim().equals("Account")) {
            return "A";
        } else if (type.trim().equals("Book")) {
            return "B";
        } else if (type.trim().equals("Item")) {
            return "I";
        } else if (type.trim().equals("Type")) {
            return "T";
        } else if (type.trim().equals("Style")) {
            return "S";
        } else if (type.trim().equals("Shelf")) {
            return "SH";
        } else if (type.trim().equals("Agent")) {
            return "AG";
        } else if (type.trim().equals("Tax-1") || type.trim().equals("Tax-2")) {
            return "TX";
        }
        return "";
    }

    /**
     * Looks up the id of an existing master record of the given type by its name.
     */
    private long findReplacementId(String type, String name) {
        // Account, Book and Agent all resolve through the account map, so a replacement for any of
        // them must be an account name. The type is trimmed but the name is looked up exactly as
        // given. A result of 0 means not found, and submitActionPerformed treats 0 as an error.
        if (type.trim().equals("Account")) {
            return app.getAccountMap().get(name) == null ? 0L : ((Account2) app.getAccountMap().get(name)).getId();
        } else if (type.trim().equals("Book")) {
            return app.getAccountMap().get(name) == null ? 0L : ((Account2) app.getAccountMap().get(name)).getId();
        } else if (type.trim().equals("Item")) {
            return app.getItems().get(name) == null ? 0L : ((ItemMaster) app.getItems().get(name)).getId();
        } else if (type.trim().equals("Type")) {
            return app.getItemTypes().get(name) == null ? 0L : ((ItemType) app.getItemTypes().get(name)).getId();
        } else if (type.trim().equals("Style")) {
            return app.getStyles().get(name) == null ? 0L : ((StyleRecord) app.getStyles().get(name)).getId();
        } else if (type.trim().equals("Shelf")) {
            return app.getShelves().get(name) == null ? 0L : ((PeriodInfo) app.getShelves().get(name)).getId();
        } else if (type.trim().equals("Agent")) {
            return app.getAccountMap().get(name) == null ? 0L : ((Account2) app.getAccountMap().get(name)).getId();
        } else if (!type.trim().equals("Tax-1") && !type.trim().equals("Tax-2")) {
            return 0L;
        }
        return app.getTaxRates().get(name) == null ? 0L : app.getTaxRates().get(name).getId();
    }

    /**
     * Collects the values in the sheet that have no matching master record, mapped to their type.
     */
    private Hashtable<String, String> findMissingValues(Sheet sheet) {
        String colName;
        // Keyed by the cell text, so a name that appears in many rows is listed once. If the same
        // text is missing in two kinds of column, the type from whichever cell is read last
        // overwrites the earlier one.
        Hashtable<String, String> missingValues = new Hashtable();
        try {


            // Row 0 holds the headers. Each cell's column is identified by matching its header
            // text, ignoring case, against getColumnHeaders(), so the sheet's column order does
            // not matter.
            Row headerRow = sheet.getRow(0);

            for (int i = sheetReader.getFirstRow(); i < sheetReader.getLastRow(); i++) {
                // Row 0 is never treated as data, even when the reader's first row is 0.
                if (i <= 0) {
                    continue;
                }
                // POI returns null for a row that has no cells defined; the NullPointerException
                // that follows lands in the general catch, which shows "Format not supported" and
                // aborts.
                Row row = sheet.getRow(i);
                // getLastCellNum() is one past the last cell index, so j visits every cell up to
                // the last defined one.
                for (int j = 0; j < row.getLastCellNum(); j++) {
                    colName = sheetReader.readText(headerRow, j, false);
                    // Purchase Book cells are checked with accountExists and recorded as type
                    // "Book". Book, Account, Item, Type and Style cells are checked even when
                    // blank.
                    if (colName.equalsIgnoreCase(getColumnHeaders()[2])) {
                        if (!app.accountExists(sheetReader.readText(row, j, false))) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Book");
                            long id = 0L;
                            if (id <= 0) {
                                missingValues.put(sheetReader.readText(row, j, false), "Book");
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[3])) {
                        if (!app.accountExists(sheetReader.readText(row, j, false))) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Account");
                            long id = 0L;
                            if (id <= 0) {
                                missingValues.put(sheetReader.readText(row, j, false), "Account");
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[4])) {
                        // A blank Agent cell is skipped, so no agent is not reported as missing.
                        // Shelf, Tax1 and Tax2 below follow the same rule.
                        String agent = sheetReader.readText(row, j, false);
                        if (agent.trim().length() > 0) {
                            if (!app.accountExists(sheetReader.readText(row, j, false))) {
                                String sundryName = sheetReader.readText(row, j, false);
                                String ref = typeCode("Agent");
                                long id = 0L;
                                if (id <= 0) {
                                    missingValues.put(sheetReader.readText(row, j, false), "Agent");
                                }
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[10])) {
                        if (!app.itemExists(sheetReader.readText(row, j, false))) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Item");
                            long id = 0L;
                            if (id <= 0) {
                                missingValues.put(sheetReader.readText(row, j, false), "Item");
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[11])) {
                        if (!app.typeExists(sheetReader.readText(row, j, false))) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Type");
                            long id = 0L;
                            if (id <= 0) {
                                missingValues.put(sheetReader.readText(row, j, false), "Type");
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[12])) {
                        if (!app.styleExists(sheetReader.readText(row, j, false))) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Style");
                            long id = 0L;
                            if (id <= 0) {
                                missingValues.put(sheetReader.readText(row, j, false), "Style");
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[17])) {
                        String shelf = sheetReader.readText(row, j, false);
                        if (shelf.trim().length() > 0) {
                            if (!app.shelfExists(sheetReader.readText(row, j, false))) {
                                String sundryName = sheetReader.readText(row, j, false);
                                String ref = typeCode("Shelf");
                                long id = 0L;
                                if (id <= 0) {
                                    missingValues.put(sheetReader.readText(row, j, false), "Shelf");
                                }
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[18])) {
                        // Both tax columns are checked against the same tax list and are recorded
                        // as Tax-1 or Tax-2 by column.
                        String tax = sheetReader.readText(row, j, false);
                        if (tax.trim().length() > 0) {
                            if (!app.taxExists(sheetReader.readText(row, j, false))) {
                                String sundryName = sheetReader.readText(row, j, false);
                                String ref = typeCode("Tax-1");
                                long id = 0L;
                                if (id <= 0) {
                                    missingValues.put(sheetReader.readText(row, j, false), "Tax-1");
                                }
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[19])) {
                        String tax = sheetReader.readText(row, j, false);
                        if (tax.trim().length() > 0) {
                            if (!app.taxExists(sheetReader.readText(row, j, false))) {
                                String sundryName = sheetReader.readText(row, j, false);
                                String ref = typeCode("Tax-2");
                                long id = 0L;
                                if (id <= 0) {
                                    missingValues.put(sheetReader.readText(row, j, false), "Tax-2");
                                }
                            }
                        }
                    }
                }
            }

        } catch (NumberFormatException ne) {
            ne.printStackTrace();
            MessageDialogs.showError(sheetReader,"Please Enter Valid Sheet No.\n" + ne);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader,"Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
        return missingValues;
    }

    /**
     * Builds one Charge per data row and one Group per key. The key is formed from the date,
     * invoice number, book id and account id, joined with "#": a row with invoice 15, book id 7
     * and account id 42 gets the date text followed by "#15#7#42". Rows with an equal key share
     * the first such row's Group and only add their Charge, so header fields read from later rows
     * of the same invoice are dropped.
     */
    private void importPurchases(Sheet sheet) {
        String colName;
        Group group = null;
        Charge bookRecord;
        String key;
        try {


            Row headerRow = sheet.getRow(0);
            Vector vecRecords = new Vector();
            Hashtable table = new Hashtable();
            for (int i = sheetReader.getFirstRow(); i < sheetReader.getLastRow(); i++) {
                if (i <= 0) {
                    continue;
                }
                Row row = sheet.getRow(i);
                key = "";
                group = new Group();
                bookRecord = new Charge();
                for (int j = 0; j < row.getLastCellNum(); j++) {
                    colName = sheetReader.readText(headerRow, j, false);

                    if (colName.equalsIgnoreCase(getColumnHeaders()[0])) {
                        group.setDate(NumberUtil.toDate(sheetReader.readCell(row, j)));
                        // A date that cannot be parsed ends the whole import at once with a
                        // message. Nothing is sent, and the import is reported as stopped.
                        if (group.getDate() == null) {
                            MessageDialogs.showError(sheetReader, "Please Enter Valid Date at row: " + (i + 1));
                            sheetReader.abort();
                            dispose();
                            return;
                        }
                        // The key begins from the parsed date's text; the later key columns append
                        // to it.
                        key = group.getDate().toString();
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[1])) {
                        group.setInvoiceNo(sheetReader.readText(row, j, false));
                        key += "#" + group.getInvoiceNo();
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[2])) {
                        Hashtable accounts = app.getAccountMap();
                        Account2 account = (Account2) accounts.get(sheetReader.readText(row, j, false));
                        // An unknown book is stored as id 0 and still becomes part of the grouping
                        // key.
                        if (account == null) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Book");
                            group.setBookId(0L);
                        } else {
                            group.setBookId(account.getId());
                        }
                        key += "#" + group.getBookId();
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[3])) {
                        Hashtable accounts = app.getAccountMap();
                        Account2 account = (Account2) accounts.get(sheetReader.readText(row, j, false));
                        // An unknown account is stored as id 0, and the place of supply is taken
                        // from the account held under id 0. If no such entry exists, the null
                        // leads to the general "Format not supported" catch. A non-blank Place of
                        // Supply cell read later in the row replaces this value.
                        if (account == null) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Account");
                            group.setAccountId(0L);
                            Account2 account2 = (Account2) app.getAccountsById().get(0L);
                            group.getDetails().setPlaceOfSupply(account2.getState());
                        } else {
                            group.setAccountId(account.getId());
                            group.getDetails().setPlaceOfSupply(account.getState());
                        }
                        key += "#" + group.getAccountId();
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[4])) {
                        String agent = sheetReader.readText(row, j, false);
                        // A blank agent is stored as 0, the same as an unknown one.
                        if (agent.trim().length() > 0) {
                            Hashtable accounts = app.getAccountMap();
                            Account2 account = (Account2) accounts.get(sheetReader.readText(row, j, false));
                            if (account == null) {
                                String sundryName = sheetReader.readText(row, j, false);
                                String ref = typeCode("Agent");
                                group.setAgentId(0L);
                            } else {
                                group.setAgentId(account.getId());
                            }
                        } else {
                            group.setAgentId(0L);
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[5])) {
                        group.setChallanNo(sheetReader.readText(row, j, false));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[6])) {
                        group.setRemarks(sheetReader.readText(row, j, false));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[7])) {
                        group.getDetails().setDMode(sheetReader.readText(row, j, false));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[8])) {
                        group.getDetails().setGrNo(sheetReader.readText(row, j, false));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[9])) {
                        String grDate = sheetReader.readText(row, j, false);
                        // A blank Gr. Date is stored as null. A non-blank one is parsed from the
                        // raw cell, and unlike the main date, the result is not checked.
                        if (grDate.trim().length() > 0) {
                            group.getDetails().setGrDate(NumberUtil.toDate(sheetReader.readCell(row, j)));
                        } else {
                            group.getDetails().setGrDate((Date) null);
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[10])) {
                        Hashtable items = app.getItems();
                        ItemMaster item = (ItemMaster) items.get(sheetReader.readText(row, j, false));
                        // An unknown item gets id 0 and takes its name from the item held under id
                        // 0, so a missing entry there also ends in the general catch.
                        if (item == null) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Item");
                            bookRecord.setItemId(0L);
                            ItemMaster item1 = (ItemMaster) app.getItemsById().get(Long.valueOf(0L));
                            bookRecord.setItemName(item1.getName());
                        } else {
                            bookRecord.setItemId(item.getId());
                            bookRecord.setItemName(item.getName());
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[11])) {
                        Hashtable items = app.getItemTypes();
                        ItemType type = (ItemType) items.get(sheetReader.readText(row, j, false));
                        if (type == null) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Type");
                            bookRecord.setTypeId(0L);
                        } else {
                            bookRecord.setTypeId(type.getId());
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[12])) {
                        Hashtable items = app.getStyles();
                        StyleRecord entry = (StyleRecord) items.get(sheetReader.readText(row, j, false));
                        if (entry == null) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Style");
                            bookRecord.setStyleId(0L);
                        } else {
                            bookRecord.setStyleId(entry.getId());
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[13])) {
                        // Thousands separators are stripped before parsing, so "1,250.50" is read
                        // as "1250.50". Rate, Amount, both tax amounts and Mrp are read the same
                        // way.
                        bookRecord.setQty(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[14])) {
                        bookRecord.setRate(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[15])) {
                        bookRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[16])) {
                        bookRecord.setTranRemarks(sheetReader.readText(row, j, false));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[17])) {
                        Hashtable items = app.getShelves();
                        PeriodInfo shelf = (PeriodInfo) items.get(sheetReader.readText(row, j, false));
                        if (shelf == null) {
                            String sundryName = sheetReader.readText(row, j, false);
                            String ref = typeCode("Shelf");
                            bookRecord.setShelfId(0L);
                        } else {
                            bookRecord.setShelfId(shelf.getId());
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[18])) {
                        String itemName = sheetReader.readText(row, j, false);
                        // A blank Tax1 cell leaves the tax id unset; an unknown name stores 0.
                        // With ClockSync enabled the id goes on the group, so for a multi-row
                        // invoice only the first row's value survives the grouping.
                        if (itemName.trim().length() > 0) {
                            Hashtable rates = app.getTaxRates();
                            TaxRate rate = (TaxRate) rates.get(sheetReader.readText(row, j, false));
                            long taxId = 0L;
                            if (rate == null) {
                                String sundryName = sheetReader.readText(row, j, false);
                                String ref = typeCode("Tax-1");
                            } else {
                                taxId = rate.getId();
                            }
                            if (com.as.common.utils.ClockSync.isEnabled()) {
                                group.setTax1RateId(taxId);
                            } else {
                                bookRecord.setTax1RateId(taxId);
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[19])) {
                        String itemName = sheetReader.readText(row, j, false);
                        // Same handling for Tax2, including the group-or-charge choice.
                        if (itemName.trim().length() > 0) {
                            Hashtable rates = app.getTaxRates();
                            TaxRate rate = (TaxRate) rates.get(sheetReader.readText(row, j, false));
                            long taxId = 0L;
                            if (rate == null) {
                                String sundryName = sheetReader.readText(row, j, false);
                                String ref = typeCode("Tax-2");
                            } else {
                                taxId = rate.getId();
                            }
                            if (com.as.common.utils.ClockSync.isEnabled()) {
                                group.setTax2RateId(taxId);
                            } else {
                                bookRecord.setTax2RateId(taxId);
                            }
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[20])) {
                        // Tax amounts are not skipped when blank; whatever NumberUtil.toAmount
                        // returns for the cell text is stored.
                        if (com.as.common.utils.ClockSync.isEnabled()) {
                            group.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                        } else {
                            bookRecord.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[21])) {
                        if (com.as.common.utils.ClockSync.isEnabled()) {
                            group.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                        } else {
                            bookRecord.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                        }
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[22])) {
                        bookRecord.setMrp(AdcNumberFormatter.getDefault().setAmount(NumberUtil.toAmount(sheetReader.readText(row, j, false).replace(",", ""))));
                    } else if (colName.equalsIgnoreCase(getColumnHeaders()[23])) {
                        String strState = sheetReader.readText(row, j, false);
                        // A blank cell falls back to the state of the group's current account.
                        // That reflects the Account cell only if that column sits to its left in
                        // the sheet.
                        if (strState == null || strState.isEmpty()) {
                            Account2 account2 = (Account2) app.getAccountsById().get(group.getAccountId());
                            group.getDetails().setPlaceOfSupply(account2.getState());
                        } else {
                            StateInfo state = app.findState(strState);
                            // An unknown state shows an error and returns at once. Nothing is
                            // sent, and unlike the bad-date case the reader is neither finished
                            // nor aborted and the dialog stays open.
                            if (state == null) {
                                MessageDialogs.showError(sheetReader, strState + " State not found");
                                return;
                            }
                            group.getDetails().setPlaceOfSupply(state.getName());
                        }
                    }
                }
                // Without ClockSync, each charge is priced on its own. The account and item are
                // looked up by id, a price entry is searched for the row's rate and amount, and if
                // one is found its line for this quantity supplies the tax rate and amount.
                // applyDefaults then runs whether a price was found or not.
                if (!com.as.common.utils.ClockSync.isEnabled()) {
                    Account2 account2 = (Account2) app.getAccountsById().get(Long.valueOf(group.getAccountId()));
                    ItemMaster im = (ItemMaster) app.getItemsById().get(Long.valueOf(bookRecord.getItemId()));
                    ItemPriceData bestMatch = CodeConverter.getInstance().findPrice(account2,
                            im, bookRecord.getRate(), bookRecord.getAmount(), 2);
                    if (bestMatch != null) {
                        DocumentLine line = CodeConverter.getInstance().buildLine(bestMatch, bookRecord.getQty());
                        CodeConverter.getInstance().applyPricing(bookRecord, line.getTaxRate(), line.getTaxAmount());
                    }
                    CodeConverter.getInstance().applyDefaults(bookRecord);
                }
                // Grouping step: the first row with a key supplies the Group, and each row's
                // Charge is appended to that Group's entry vector.
                Group old = (Group) table.get(key);
                if (old == null) {
                    old = group;
                    Vector v = new Vector();
                    v.add(bookRecord);
                    old.setEntries(v);
                } else {
                    Vector v = old.getEntries();
                    v.add(bookRecord);
                    old.setEntries(v);
                }
                table.put(key, old);
            }

            Collection col = table.entrySet();
            for (Iterator iter = col.iterator(); iter.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iter.next();
                group = (Group) entry.getValue();
                // Null tax amounts on the group, and null tax amounts and MRP on each charge, are
                // set to zero, so BillHelper receives zero rather than null for anything the sheet
                // left out.
                if (group.getTax2Amount() == null) group.setTax2Amount(BigDecimal.ZERO);
                if (group.getTax1Amount() == null) group.setTax1Amount(BigDecimal.ZERO);

                for (int i = 0; i < group.getEntries().size(); i++) {
                    Charge charge = (Charge) group.getEntries().elementAt(i);
                    if (charge.getTax2Amount() == null) charge.setTax2Amount(BigDecimal.ZERO);
                    if (charge.getTax1Amount() == null) charge.setTax1Amount(BigDecimal.ZERO);
                    if (charge.getMrp() == null) charge.setMrp(BigDecimal.ZERO);
                }

                // The ClockSync flag picks the same group-level or charge-level tax mode that was
                // used while reading the rows.
                if (com.as.common.utils.ClockSync.isEnabled()) {
                    BillHelper.getInstance().applyChargeTax(group);
                } else {
                    BillHelper.getInstance().computeChargeTotals(group);
                }
                // The period is stamped from the current clock, not derived from the sheet date.
                group.setPeriod(ClockSync.current().getPeriod());
                // The first invalid group stops the import, and nothing is sent, not even groups
                // already accepted. Hashtable iteration does not follow sheet order, so which
                // invoice is reported can vary.
                if (!ItemValidator.isValid(group)) {
                    MessageDialogs.showError(sheetReader,"Please Enter Valid Values for Inv No.\n" + group.getInvoiceNo() + " Dtd.: " + group.getDate());
                    return;
                } else {
                    vecRecords.add(group);
                }
            }
            // Every valid group goes out in one batch; a sheet with no data rows sends nothing but
            // still calls finish.
            if (vecRecords.size() > 0) {
                BatchRequest request = new BatchRequest();
                request.setModuleName("FIN");
                request.setCommand("IMPORT_PUR");
                request.setRecords(vecRecords);
                app.send(request);
            }
            sheetReader.finish();

        } catch (NumberFormatException ne) {
            ne.printStackTrace();
            MessageDialogs.showError(sheetReader,"Please Enter Valid Sheet No.\n" + ne);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader,"Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
        // Reached after success or after either catch; the early returns above skip it.
        dispose();
    }

    /**
     * Builds the dialog's components and layout.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Components are created here, before the constructor wires listeners and the table model
        // onto them.
        panel = new JPanel();
        dataTable = new EntryTable();
        submitButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes the dialog, and the constructor also attaches its own window
        // listener.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The titled border's text comes from the resource bundle, in bold 14-point Tahoma and
        // dark blue.
        panel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ImportDialog.class, "CreatePurFromExcel.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

        dataTable.setPreferredSize(new Dimension(6020, 100));

        submitButton.setText(NbBundle.getMessage(ImportDialog.class, "CreatePurFromExcel.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new PrimaryActionListener2(this));

        cancelButton.setText(NbBundle.getMessage(ImportDialog.class, "CreatePurFromExcel.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new SecondaryActionListener2(this));

        GroupLayout gl_panel = new GroupLayout(panel);
        panel.setLayout(gl_panel);
        // The table spans the full width. The buttons sit at the right after a stretchable gap
        // that prefers 437 pixels, with a standard unrelated gap between them.
        gl_panel.setHorizontalGroup(
                gl_panel.createParallelGroup(Alignment.LEADING)
                        .addGroup(gl_panel.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                        .addGroup(gl_panel.createSequentialGroup()
                                                .addGap(0, 437, Short.MAX_VALUE)
                                                .addComponent(submitButton)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(cancelButton))
                                        .addComponent(dataTable, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addContainerGap())
        );
        // The table sits above the buttons with a preferred height of 275, followed by an 18-pixel
        // gap and the two buttons aligned on their text baseline.
        gl_panel.setVerticalGroup(
                gl_panel.createParallelGroup(Alignment.LEADING)
                        .addGroup(gl_panel.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(dataTable, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                                .addGap(18)
                                .addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // Fixes the dialog's size, which the constructor reads to choose the window location.
        pack();
    }

    /**
     * Entry point for a loaded sheet, run in two passes. If any names are missing, the dialog is
     * shown for the user to resolve them and no purchases are imported on this call; otherwise the
     * rows are imported straight away. finish() is called on the reader in both cases.
     */
    public final void loadSheet(Sheet sheet) {
        try {
            Hashtable missing = findMissingValues(sheet);
            if (!missing.isEmpty()) {
                // JDialog's single-owner constructor makes the dialog modeless, so setVisible
                // returns at once and the table is filled while the dialog is on screen.
                this.setVisible(true);
                fillTable(missing);
            } else {
                importPurchases(sheet);
            }
            sheetReader.finish();

        } catch (NumberFormatException ne) {
            Exceptions.printStackTrace(ne);
            MessageDialogs.showError(sheetReader,"Please Enter Valid Sheet No.\n" + ne);
            sheetReader.abort();
        } catch (Exception e) {
            MessageDialogs.showError(sheetReader,"Format not supported");
            Exceptions.printStackTrace(e);
            sheetReader.abort();
        }
    }

    /**
     * Turns each missing name into a BookEntry with an empty replacement, sorts the rows with
     * NarrationComparator, and hands the vector to the table again so it redraws.
     */
    private void fillTable(Hashtable<String, String> missingValues) {
        if (rows == null) rows = new Vector();
        for (Map.Entry<String, String> entry : missingValues.entrySet()) {
            BookEntry addEntry = new BookEntry();
            addEntry.setType((String) entry.getValue());
            addEntry.setName((String) entry.getKey());
            addEntry.setReplace("");
            rows.add(addEntry);
        }
        Collections.sort(rows, new NarrationComparator(this));
        dataTable.setEntries(rows);
    }

    /**
     * Returns a new array on each call. The two import passes compare cells against fixed
     * positions in this list (for example index 13 is "Qty" and 23 is "Place of Supply"), so
     * inserting or moving a header changes which column every index means.
     */
    public static String[] getColumnHeaders() {
        return new String[]{
                "Date",
                "Inv No",
                "Purchase Book",
                "Account",
                "Agent",
                "Challan No",
                "Remarks",
                "D-Mode",
                "Gr. No",
                "Gr. Date",
                "Item Name",
                "Type",
                "Style",
                "Qty",
                "Rate",
                "Amount",
                "Tran Remarks",
                "Shelf",
                "Tax1",
                "Tax2",
                "Tax1-Amount",
                "Tax2-Amount",
                "Mrp",
                "Place of Supply"};
    }

    @Override
    public final boolean isImportColumn(String colName, String importType) {
        // For "Import Purchase" (any case), eleven columns count as required: Purchase Book,
        // Account, Item Name, Type, Style, Agent, Qty, Rate, Amount, Date and Inv No. Every other
        // column, and every other import type, returns false.
        if (importType.equalsIgnoreCase("Import Purchase")) {
            if (colName.equalsIgnoreCase("Purchase Book") ||
                    colName.equalsIgnoreCase("Account") ||
                    colName.equalsIgnoreCase("Item Name") ||
                    colName.equalsIgnoreCase("Type") ||
                    colName.equalsIgnoreCase("Style") ||
                    colName.equalsIgnoreCase("Agent") ||
                    colName.equalsIgnoreCase("Qty") ||
                    colName.equalsIgnoreCase("Rate") ||
                    colName.equalsIgnoreCase("Amount") ||
                    colName.equalsIgnoreCase("Date") ||
                    colName.equalsIgnoreCase("Inv No")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a batch only when the vector has records; an empty one is just counted on standard
     * output. The createNew flag only picks between the two mode values.
     */
    private static void sendRemaining(Vector vecRemain, boolean createNew) {
        System.out.println("Left Entries : " + vecRemain.size());
        if (!vecRemain.isEmpty()) {
            BatchRequest request = new BatchRequest();
            request.setRecords(vecRemain);
            request.setCommand("IMPORT_TYPE");
            if (createNew) {
                request.setMode(1017L);
            } else {
                request.setMode(1016L);
            }
            request.setModuleName("FIN");

            AppContext.getInstance().send(request);
        }
    }

    /**
     * Applies the chosen replacements and creates the missing records marked as new.
     */
    void submitActionPerformed(ActionEvent evt) {
        // Checks and collects every row first and sends only after the loop, so an error in any
        // row stops before anything is sent. A non-blank replacement with Create New off becomes a
        // substitution, while a row with Create New on is created even if it also has a
        // replacement. A row with neither shows an error.
        Vector replacements = new Vector();
        Vector types = new Vector();
        Vector styles = new Vector();
        Vector items = new Vector();
        Vector accounts = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            BookEntry entry = (BookEntry) rows.elementAt(i);
            if (entry.getReplace() != null && entry.getReplace().trim().length() > 0 && !entry.isCreateNew()) {
                SubstituteEntry substitute = new SubstituteEntry();
                substitute.setMissingName(entry.getField());
                substitute.setTypeCode(typeCode(entry.getName()));
                // The replacement name is resolved with the row's type, for example an Agent
                // replaced by an existing account's name. A result of 0 stops the whole submit.
                long replaceId = findReplacementId(entry.getName(), entry.getReplace());
                if (replaceId == 0L) {
                    MessageDialogs.showError(sheetReader, "Replace part does not exist" + entry.getReplace());
                    return;
                }
                substitute.setReplaceId(replaceId);
                replacements.add(substitute);
            } else {
                if (!entry.isCreateNew()) {
                    MessageDialogs.showError(sheetReader, "Enter New Part or Replace Part ");
                    return;
                }
                // New items are placed in the "Finished Goods" item group; types and styles are
                // built by their own MessageFactory helpers.
                if (entry.getName().equals("Item")) {
                    MessageFactory builder = MessageFactory.getInstance();
                    ItemGroup itemGroup = (ItemGroup) app.getItemGroups().get("Finished Goods");
                    items.add(builder.createStockEntry(itemGroup, entry.getField(), BigDecimal.ONE, false));
                } else if (entry.getName().equals("Type")) {
                    types.add(MessageFactory.createAddressRecord(entry.getField(), null, null));
                } else if (entry.getName().equals("Style")) {
                    styles.add(MessageFactory.createContactRecord(entry.getField(), null, null));
                } else if (entry.getName().equals("Account")) {
                    // If MessageFactory returns no account, the submit ends silently and nothing
                    // is sent.
                    Account2 account = MessageFactory.createAccount(entry.getField());
                    if (account == null) {
                        return;
                    }
                    accounts.add(account);
                }
            }
        }
        // Send order: the substitution batch first, then each new item and each new account as a
        // separate message, then the types and styles as two IMPORT_TYPE batches.
        if (replacements.size() > 0) {
            BatchRequest request = new BatchRequest();
            request.setRecords(replacements);
            request.setModuleName("FIN");
            request.setCommand("ADD_IMPORT_SUBS");
            app.send(request);
        }
        if (items.size() > 0) {
            for (ItemMaster item : (Vector<ItemMaster>) items) {
                app.send(item);
            }
        }
        if (accounts.size() > 0) {
            for (Account2 account : (Vector<Account2>) accounts) {
                app.send(account);
            }
        }
        sendRemaining(types, false);
        sendRemaining(styles, true);
        // The sheet is not imported again here; the user is asked to submit it again once the
        // missing data exists.
        MessageDialogs.showMessage(sheetReader, "Missing Data created Successfully, ReSubmit");
        dispose();
    }

    void cancelActionPerformed(ActionEvent evt) {
        // Only a result of 0 from the confirmation closes the dialog; any other answer leaves it
        // open.
        if (MessageDialogs.showConfirm(null, "Do you want to close this Dialog ", "cancel") == 0) {
            dispose();
        }
    }
}
