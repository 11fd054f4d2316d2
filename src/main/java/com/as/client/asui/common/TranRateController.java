package com.as.client.asui.common;

import com.as.client.asui.commonUI.ItemTypeStyleTableDialog;
import com.as.common.ItemAllocation;
import com.as.common.messages.BarcodeMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.ItemTypeStyleController;
import com.as.interfaces.UiFiles.ReportInfo;

import java.util.Vector;

/**
 * Owner of the item type/style table dialog for an order's rates: in "UNAVAILABLE_ITS" mode it
 * lists the item, style and colour allocations a purchase order names that its items lack, lets
 * the user drop rows (or change their rates through the edit dialog) and, on submit, asks the
 * server for the order's barcodes with the rows kept, as the order does when nothing is missing.
 */
public class TranRateController implements ItemTypeStyleController, ReportInfo {

    private static final TranRateController INSTANCE = new TranRateController();

    private final Vector rows = new Vector();
    private String orderType;
    private String mode;
    private ItemTypeStyleTableDialog dialog;

    public static TranRateController getInstance() {
        return INSTANCE;
    }

    /** Shows the allocations in the dialog's table. */
    public void loadUnavailableItems(Vector allocations) {
        rows.clear();
        rows.addAll(allocations);
        refreshRows();
    }

    /** Opens the item type/style table dialog for this mode, its table showing the rows. */
    public void open(String mode) {
        this.mode = mode;
        rows.clear();
        dialog = AppContext.getInstance().getWindowRegistry().getItemTypeStyleTableDialog(this);
        dialog.getGridPanel().setReportInfo(this);
        dialog.getGridPanel().setRows(rows);
        dialog.setTitle(getReportTitle());
        dialog.pack();
        dialog.setLocation(WindowPlacement.centerLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    /** Redraws the rows after they were changed in place (rates edited). */
    public void refreshRows() {
        if (dialog != null) {
            dialog.getGridPanel().setRows(rows);
        }
    }

    /** The kind of order the rows are for ("PUR_ORDER"). */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public void onAdd() {
    }

    /** Drops the selected rows. */
    @Override
    public void onDelete() {
        rows.removeAll(dialog.getGridPanel().getSelectedRows());
        refreshRows();
    }

    @Override
    public void onItemCodeSelected() {
    }

    /** Asks for the barcodes of the order kept in the session ("setPurOrderITS"), with the rows kept. */
    @Override
    public void onSubmit() {
        Vector order = SessionStore.getInstance().getList("setPurOrderITS");
        if ("PUR_ORDER".equals(orderType) && order != null && !order.isEmpty() && !rows.isEmpty()) {
            BarcodeMessage request = new BarcodeMessage();
            request.setOrderId(((Invoice) order.get(0)).getOrderId());
            request.setOrderDetails(new Vector(rows));
            request.setRequestType("PO_BARCODE");
            AppContext.getInstance().send(request);
        }
    }

    @Override
    public void onClose() {
        rows.clear();
        dialog = null;
    }

    @Override
    public String getReportTitle() {
        return "UNAVAILABLE_ITS".equals(mode) ? "Item, style and colour not yet available" : "Transaction rates";
    }

    @Override
    public String getParentName() {
        return "TranRate";
    }

    @Override
    public String[] getColumnNames() {
        return new String[] {"Item", "Style", "Colour", "Cost", "Price", "Barcode"};
    }

    @Override
    public Object getValueAt(int row, int column) {
        ItemAllocation allocation = (ItemAllocation) rows.get(row);
        switch (column) {
        case 0:
            Object item = allocation.getItemId() == null ? null : AppContext.getInstance().getItemMap().get(Long.valueOf(allocation.getItemId()));
            return item == null ? allocation.getItemId() : ((ItemMaster) item).getName();
        case 1:
            return allocation.getStyleId();
        case 2:
            return allocation.getColorId();
        case 3:
            return allocation.getCostPrice();
        case 4:
            return allocation.getPrice();
        default:
            return allocation.getBarcode();
        }
    }
}
