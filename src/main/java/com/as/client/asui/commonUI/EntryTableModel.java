/*
 * Describes the amount-entry table of a ManualTableEntryDialog to the ReportInfo table framework.
 * The table has three fixed columns (serial number, item name, style name) and then one amount
 * column for each id in dialog.typeIds, named from the AppContext item types. Fixed-column values
 * come from dialog.entries, and amount values from the Vector at the same index in
 * dialog.amountRows. Edits are written back into that Vector and the table is refreshed.
 * amountRows must therefore hold one Vector for each entry row.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.LabelTranslator;
import com.as.common.EntryRow;
import com.as.common.StyleRecord;
import com.as.common.ItemType;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.AmountCellEditor;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

final class EntryTableModel implements ReportInfo {

    private ManualTableEntryDialog dialog;

    public EntryTableModel(ManualTableEntryDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public boolean showTotalForColumn(int arg0) {
        // Item and style are text columns, so they are excluded from totals.
        if (arg0 == 1 || arg0 == 2) {
            return false;
        }
        return true;
    }

    @Override
    public String[] getColumnNames() {
        List l = new ArrayList();
        l.add("S/no");
        l.add("Item");
        l.add(LabelTranslator.getInstance().lookupFieldLabel("Style"));

        // One header is added for each type id, in typeIds order. With two type ids there are five
        // names: S/no, Item, Style and the two type names.
        for (int i = 0; i < dialog.typeIds.size(); i++) {
            l.add(((ItemType) AppContext.getInstance().getItemTypes().get(dialog.typeIds.get(i))).getName());
        }

        return (String[]) l.toArray(new String[l.size()]);

    }

    @Override
    public void tableMouseClickedAction(MouseEvent arg0) {
    }

    @Override
    public void setTableAttributes() {

        dialog.table.setColumnWidths(0, 40, 40);

        // getColumnNames is rebuilt on every loop check. The AmountCellEditor is installed on
        // every column from index 2 to the last amount column.
        for (int i = 2; i < getColumnNames().length; i++) {
            dialog.table.getTable().getColumnModel().getColumn(i).setCellEditor(new AmountCellEditor());
        }

    }

    @Override
    public boolean isCellEditable(int arg0, int columnIndex) {
        // Only amount columns (index 3 and up) are editable, so setValueAt receives only columns
        // of 3 or more.
        if (columnIndex == 0 || columnIndex == 1 || columnIndex == 2) {
            return false;
        }
        return true;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        Vector v = (Vector) dialog.amountRows.elementAt(row);
        // Table column 3 maps to element 0 of the row's amount Vector, column 4 to element 1, and
        // so on.
        v.setElementAt(value, col - 3);
        dialog.table.refresh();
    }

    @Override
    public Object getValueAt(int arg0, int arg1) {
        Object obj = "";
        // A row outside dialog.entries gives an empty string instead of throwing.
        if (arg0 >= 0 && arg0 < dialog.entries.size()) {
            EntryRow item = (EntryRow) dialog.entries.elementAt(arg0);

            switch (arg1) {
                case 0:
                    // The serial number is one-based: row 0 shows 1.
                    obj = arg0 + 1;
                    break;
                case 1:
                    // An item id of zero or less shows a blank cell. A positive id is looked up in
                    // the AppContext item masters.
                    if( item.getItemId()>0) {
                obj = ((ItemMaster) AppContext.getInstance().getItemMasters().get(item.getItemId())).getName();
                    }else {
                        obj ="";
                    }
                    
                    break;
                case 2:
                    // A style id of zero or less is shown as "General" instead of being looked up.
                    if( item.getStyleId()>0) {
                obj = ((StyleRecord) AppContext.getInstance().getStyles().get(item.getStyleId())).getName();
                    }else {
                        obj ="General";
                    }
                    break;
                default:
                    // Same offset as setValueAt: column 5 reads element 2 of this row's amount
                    // Vector.
                    Vector v = (Vector) dialog.amountRows.elementAt(arg0);
                    obj = v.elementAt(arg1 - 3);
                    break;
            }
        }
        return obj;
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {

        return "";

    }

    @Override
    public String getParentName() {
        return "ADCMANUAL_ENTRY";
    }

    @Override
    public int getVisibleColumnCount() {

        // Matches the header count from getColumnNames: 3 fixed columns plus one per type id.
        return 3 + dialog.typeIds.size();
    }

    @Override
    public Class getcolumnClass(int columnIndex) {

        // The class list is rebuilt on each call and has exactly 3 + typeIds.size() entries. An
        // index past the last amount column throws from List.get.
        List l = new ArrayList();
        l.add(AmountCellRenderer.class);
        l.add(String.class);
        l.add(String.class);
        for (int i = 3; i < (dialog.typeIds.size() + 3); i++) {
            l.add(BigDecimal.class);
        }
        return (Class) l.get(columnIndex);
    }

    @Override
    public void getAddBtnAction() {
    }
}
