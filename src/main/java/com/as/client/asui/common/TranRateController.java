package com.as.client.asui.common;

import java.util.Vector;

import com.as.client.asui.commonUI.ItemTypeStyleTableDialog;
import com.as.common.ItemAllocation;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.ItemTypeStyleController;
import com.as.interfaces.UiFiles.ReportInfo;

/**
 * The item type/style rows of an order that no item holds yet (the unavailable ITS of a purchase
 * order): they are listed in the item type/style dialog, their rates can be changed there
 * (EditDialogController), rows can be deleted, and submit creates them as items.
 */
public class TranRateController implements ItemTypeStyleController, ReportInfo {

    /**
     * One shared instance: rows, order type and dialog are kept from one opening to the next until
     * replaced.
     */
    private static final TranRateController INSTANCE = new TranRateController();
    private static final String[] COLUMNS = {"S.No", "Item", "Style", "Colour", "Rate"};

    private String orderType;
    private Vector rows = new Vector();
    private ItemTypeStyleTableDialog dialog;

    public static TranRateController getInstance() {
        return INSTANCE;
    }

    /** Lists these rows (ItemAllocation) in the dialog. */
    public void loadUnavailableItems(Vector rows) {
        // The caller's Vector itself is kept, so deleting here also removes rows from the caller's
        // list; null becomes an empty list.
        this.rows = rows == null ? new Vector() : rows;
        refreshRows();
    }

    /** Opens the item type/style dialog titled with the mode, its grid showing the rows. */
    public void open(String mode) {
        dialog = AppContext.getInstance().getDialogFactory().getItemTypeStyleTableDialog(this);
        // E.g. mode "Modify" with order type "PUR_ORDER" gives "Modify PUR_ORDER"; with no order
        // type the title ends in a space.
        dialog.setTitle(mode + " " + (orderType == null ? "" : orderType));
        dialog.getGridPanel().setReportInfo(this);
        dialog.setLocation(WindowPlacement.centerLocation(dialog.getSize()));
        dialog.setVisible(true);
        refreshRows();
    }

    /** Shows the rows again, after their rates were changed. */
    public void refreshRows() {
        // Before open or after onClose there is no dialog: the rows are kept but not shown.
        if (dialog != null) {
            dialog.getGridPanel().setRows(rows);
        }
    }

    /** The order the rows come from ("PUR_ORDER"). */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /** Rows come from the order only. */
    @Override
    public void onAdd() {
    }

    @Override
    public void onDelete() {
        if (dialog != null) {
            // Removes by equals, so every row equal to a selected one goes, not just the selected
            // positions.
            rows.removeAll(dialog.getGridPanel().getSelectedRows());
            refreshRows();
        }
    }

    @Override
    public void onItemCodeSelected() {
    }

    /** Creates the rows listed as items. */
    @Override
    public void onSubmit() {
        // Every remaining row is created, selected or not.
        new ItemCreator().createItems(rows, null);
    }

    @Override
    public void onClose() {
        dialog = null;
    }

    @Override
    public String getReportTitle() {
        return "Unavailable ITS";
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Rows out of range give an empty cell rather than an exception.
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        ItemAllocation allocation = (ItemAllocation) rows.elementAt(row);
        switch (column) {
            case 0:
                // S.No counts from 1: row 0 shows 1.
                return row + 1;
            case 1:
                // The item's name when the id parses and the item map holds it; otherwise the raw
                // id.
                Object id = NumberUtil.parseId(allocation.getItemId());
                ItemMaster item = id == null ? null : (ItemMaster) AppContext.getInstance().getItemMap().get(id);
                return item == null ? allocation.getItemId() : item.getName();
            case 2:
                return allocation.getStyleId();
            case 3:
                return allocation.getColorId();
            default:
                // Column 4 and any higher column show the rate.
                return allocation.getRate();
        }
    }
}
