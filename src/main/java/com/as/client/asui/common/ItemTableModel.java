/*
 * Backs the item table. It holds Item rows filtered once through AppSettings.filterRows, shows up
 * to eight columns (name, description, rate, balance quantity, group, comment, HSN name, uid)
 * depending on the display mode setting, and sizes the columns to their longest values. AppContext
 * supplies the units, stock formatter, item groups and the name-to-item map, so cell values and
 * search follow its current state. The row list itself changes only through setItems or
 * refreshFromPanel. sortByName also installs ItemCellRenderer on the first column, and
 * handleTableUpdate needs the table to sit inside a JScrollPane's viewport.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Font;
import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.interfaces.AppTableModel;

/**
 * ItemTableModel
 * <p>
 * ItemTableModel takes the given Items and filters them.
 */
final class ItemTableModel implements AppTableModel {

    /**
     * getItems returns these rows whatever displayMode is passed. They are set by the constructor,
     * setItems and refreshFromPanel.
     */
    private Vector items;
    /**
     * Passed to filterRows as the display-mode flag for the filter applied at construction.
     */
    final boolean includeAll;
    private AppContext context;
    private Vector source;
    private AppSettings manager;

    ItemTableModel(AppSettings manager, Vector source, boolean includeAll, AppContext context) {
        this.manager = manager;
        this.source = source;
        this.includeAll = includeAll;
        this.context = context;
        this.items = AppSettings.filterRows(this.manager, source, includeAll);
    }

    @Override
    public int getColumnCount() {
        // the number of shown columns follows the display mode setting
        switch (context.getSettings().getDisplayMode()) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            // Any mode outside 2 to 8, such as 0, 1 or 9, shows only the name column. Mode 5 shows
            // name, desc, rate, balance and group.
            default:
                return 1;
        }

    }

    @Override
    public Object getCellValue(int row, int column, boolean displayMode) {
        // Rows past the stored list, for example row 10 of 8, get an empty string instead of an
        // index error.
        if (row < this.items.size()) {
            if (displayMode && row == 0) {
                if (column == 0) {
                    return "All";
                } else {
                    return null;
                }
            }
            // Reads from the stored list, which was filtered with includeAll, while the 'All'
            // check above uses the displayMode argument.
            Item item = (Item) this.getItems(displayMode).elementAt(row);
            switch (column) {
                case 0:
                    return (Object) item.getName();
                case 1:
                    return (Object) item.getDescription();
                case 2:
                    return AdcNumberFormatter.getDefault().setAmount(item.getRate());
                case 3:
                    // Formats the balance with the item's unit through the stock helper from
                    // AppContext.
                    return context.getStock().formatQuantity(context.getUnitForItem(item.getUnitId()), item.getBalanceQty());
                case 4:
                    // The group id must be present in AppContext's item group map, because getName
                    // is called on the looked-up value.
                    return ((ItemGroup) context.getItemGroups().get(item.getGroupId())).getName();
                case 5:
                    return item.getComment();
                case 6:
                    return NameLookup.getInstance().getDrugCodeName(item.getHsnId(), null);
                case 7:
                    return item.getUid();
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Item Name", "Desc", "Rate", "Bal.Qty", "Group", "Comment", "HSN", "UID"};
    }

    @Override
    public Class getColumnClass(int c) {
        return new Class[]{String.class, String.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, String.class}[c];
    }

    @Override
    public Vector getItems(boolean displayMode) {
        return this.items;
    }

    @Override
    public void setItems(Vector rows) {
        this.items = rows;
    }

    @Override
    public Object findItemByName(String rowUniqueId, boolean displayMode) {
        if (rowUniqueId.toLowerCase().equals("all") && displayMode) {
            return "All";
        }
        // Looks up the whole item map by key, so it can return items outside the filtered rows.
        // The word 'all' matches in any letter case, but only in display mode.
        return context.getItemsMap().get(rowUniqueId);
    }

    @Override
    public void handleTableUpdate(JTable table, boolean displayMode) {

        table.getColumnModel().getColumn(0).setPreferredWidth(90);

        if (getColumnCount() > 2) {
            // With three or more columns the description column moves from index 1 to the last
            // position. For example, with five columns the order becomes name, rate, balance,
            // group, desc.
            table.getColumnModel().moveColumn(1, getColumnCount() - 1);
        }
        if (getColumnCount() > 2) {
            // These indexes count after the move, so with five columns 2 and 3 are balance and
            // group. When rows exist, the width loop below overwrites these widths.
            table.getColumnModel().getColumn(2).setPreferredWidth(50);
        }
        if (getColumnCount() > 3) {
            table.getColumnModel().getColumn(3).setPreferredWidth(50);
        }

        // Holds the longest text seen for each column. The keys must equal the header strings,
        // because the width loop looks them up by header value.
        Hashtable longString = new Hashtable();
        longString.put("Item Name", "");
        longString.put("Rate", "");
        longString.put("Bal.Qty", "");
        longString.put("Desc", "");
        longString.put("Group", "");
        longString.put("Comment", "");
        longString.put("HSN", "");
        longString.put("UID", "");

        if (this.items == null || this.items.isEmpty()) {
        } else {
            for (int counter = 0; counter < this.items.size(); counter++) {

                // Skips row 0 in display mode, where it stands for 'All' rather than an Item.
                if ((displayMode && counter != 0) || !displayMode) {
                    Item item = (Item) this.items.elementAt(counter);
                    if (item.getName() != null && ((String) longString.get("Item Name")).length() < item.getName().length()) {
                        longString.put("Item Name", item.getName());
                    }
                    // Compares the length of the trimmed formatted rate but stores the untrimmed
                    // text.
                    if (item.getRate() != null
                            && ((String) longString.get("Rate")).length() < AdcNumberFormatter.getDefault().setAmount(item.getRate()).toString().trim().length()) {
                        longString.put("Rate", AdcNumberFormatter.getDefault().setAmount(item.getRate()).toString());
                    }
                    // Measures with the unit from getUnitKey, while the cells format with
                    // getUnitForItem.
                    if (item.getBalanceQty() != null && ((String) longString.get("Bal.Qty")).length() < context.getStock().formatQuantity(context.getUnitKey(item.getUnitId()), item.getBalanceQty()).toString().length()) {
                        longString.put("Bal.Qty", context.getStock().formatQuantity(context.getUnitKey(item.getUnitId()), item.getBalanceQty()).toString());
                    }
                    if (item.getDescription() != null && ((String) longString.get("Desc")).length() < item.getDescription().length()) {
                        longString.put("Desc", item.getDescription());
                    }
                    if (((String) longString.get("Group")).length() < ((ItemGroup) context.getItemGroups().get(item.getGroupId())).getName().length()) {
                        longString.put("Group", ((ItemGroup) context.getItemGroups().get(item.getGroupId())).getName());
                    }
                    if (item.getComment() != null && ((String) longString.get("Comment")).length() < item.getComment().length()) {
                        longString.put("Comment", item.getComment());
                    }
                    if (item.getHsnId() > 0 && ((String) longString.get("HSN")).length() < NameLookup.getInstance().getDrugCodeName(item.getHsnId(), null).length()) {
                        longString.put("HSN", NameLookup.getInstance().getDrugCodeName(item.getHsnId(), null));
                    }
                    // Overwritten on every row, so it ends holding the last item's uid rather than
                    // the longest one.
                    longString.put("UID", item.getUid() + "");
                }
            }

            // Widths are measured in 11-point bold Tahoma, whatever font the table itself uses.
            FontMetrics fmt = (FontMetrics) table.getFontMetrics(new Font("Tahoma", Font.BOLD, 11));

            for (int counter = 0; counter < table.getColumnCount(); counter++) {
                // A column gets the pixel width of its longest value when that exceeds 90, and 90
                // otherwise. For example, a 140 px name sets 140 and a 60 px rate sets 90.
                if (SwingUtilities.computeStringWidth(fmt, (String) longString.get(table.getColumnModel().getColumn(counter).getHeaderValue().toString())) > 90) {
                    table.getColumnModel().getColumn(counter).setPreferredWidth(SwingUtilities.computeStringWidth(fmt, (String) longString.get(table.getColumnModel().getColumn(counter).getHeaderValue().toString())));
                } else {
                    table.getColumnModel().getColumn(counter).setPreferredWidth(90);
                }

            }
            // The table's parent's parent must be a JScrollPane. Turning off auto-resize keeps the
            // measured widths, and the horizontal scroll bar appears when they exceed the view.
            JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
    }

    @Override
    public void sortByName(JTable table) {
        RowSorter sorter = table.getRowSorter();
        try {
            // Sort mode 15 sorts by the second column and any other mode by the first. Each toggle
            // flips that column's order, and any exception falls back to the first column.
            if (context.getSettings().getSortMode() == 15) {
                sorter.toggleSortOrder(1);
            } else {
                sorter.toggleSortOrder(0);
            }
        } catch (Exception e) {
            sorter.toggleSortOrder(0);
        }
        TableColumn TColumn = table.getColumnModel().getColumn(0);
        // Installs ItemCellRenderer on the first view column after every sort call.
        TColumn.setCellRenderer(new ItemCellRenderer(this));
    }

    @Override
    public String getTitle() {
        return "Item Model";
    }

    @Override
    public void refreshFromPanel(Vector rows, JPanel smodel, boolean displayMode) {

        String modelName = ((SelectionBox) smodel).getModel().getTitle();
        if (modelName.equals(this.getTitle())) {
            // Unlike the other lookups, the new rows come from the argument, filtered with the
            // given display mode. The title check limits the refresh to a selection box whose
            // model is titled 'Item Model'.
            this.items = AppSettings.filterRows(manager, rows, displayMode);
        }
    }
}
