/*
 * Edits a cell of the import dialog's entry table with one SelectionBox that is shared by every
 * edit. For each edit it maps the view row to the model row, reads that row's BookEntry, picks the
 * choice list that matches the entry type (compared case-insensitively), loads it into the box and
 * preselects the entry's key. When editing stops, the box text becomes the cell value.
 */
package com.as.client.asui.common;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import com.as.common.TaxRate;
import com.as.common.messages.BookEntry;
import com.as.interfaces.AppTableModel;

/**
 * A table editor capable of editing cells with selection box.
 * 
 */
final class NarrationCellEditor extends AbstractCellEditor implements TableCellEditor {
    private SelectionBox selectionBox;
    private ImportDialog context;


    public NarrationCellEditor(ImportDialog context) {
        super();

        this.selectionBox = new SelectionBox();
        this.context = context;
    }


    /** {@inheritDoc} */
    @Override
    public final Object getCellEditorValue() {
        return this.selectionBox.getText();
    }


    /** {@inheritDoc} */
    @Override
    public final Component getTableCellEditorComponent(
            final JTable table, final Object value, final boolean isSelect,
            final int rowNumber, final int colNumber) {
        // The row sorter converts the view row to the model row, so a sorted or filtered table
        // still edits the BookEntry that is on screen.
        int index = this.context.dataTable.getTable().getRowSorter().convertRowIndexToModel(rowNumber);

        BookEntry bookEntry = (BookEntry) this.context.rows.elementAt(index);
        Object list = null;
        String type = bookEntry.getType();

        if (type.equalsIgnoreCase("Account")) {
            list = com.as.client.asui.common.AccountService.getInstance().getAccountList();
        } else if (type.equalsIgnoreCase("Item")) {
            list = AppSettings.getInstance().getItemList(0L, false);
        } else if (type.equalsIgnoreCase("Type")) {
            list = AppSettings.getInstance().getTypeList();
        } else if (type.equalsIgnoreCase("Style")) {
            list = AppSettings.getInstance().getStyleList();
        } else if (type.equalsIgnoreCase("Book")) {
            list = AppSettings.getInstance().getBookList(AppState.getInstance().getLedgerId());
        } else if (type.equalsIgnoreCase("Shelf")) {
            list = com.as.client.asui.common.AccountService.getInstance().getShelfList();
        } else if (type.equalsIgnoreCase("Tax-1") || type.equalsIgnoreCase("Tax-2")) {
            ArrayList tax = new ArrayList();
            Vector rates = AppContext.getInstance().getTaxRateList();

            for (int seq = 0; seq < rates.size(); seq++) {
                TaxRate record = (TaxRate) rates.elementAt(seq);
                // Rates with no method, or with the method Rate Adjustment, are left out; for
                // example, rates A with method Percent, B with Rate Adjustment and C with none
                // yield just A.
                if (record.getMethod() == null || record.getMethod().equalsIgnoreCase("Rate Adjustment")) {
                    continue;
                } else {
                    tax.add(record.getName());
                }
            }

            list = tax;
        }else if (type.equalsIgnoreCase("Agent")) {
            AppSettings settings = AppSettings.getInstance();
            Vector agents =AppState.getInstance().getAgents();
            list = settings.getAgentList(agents, false);
        } 

        // An ArrayList fills the box's items and an AppTableModel becomes its model; any other
        // result, or a type that matches no branch, leaves the box holding the previous edit's
        // list.
        if (list instanceof ArrayList) {
            this.selectionBox.setItems((ArrayList) list);
        }

        if (list instanceof AppTableModel) {
            this.selectionBox.setModel((AppTableModel) list);
        }

        this.selectionBox.setSelectedKey(bookEntry.getKey());

        return this.selectionBox;
    }
}
