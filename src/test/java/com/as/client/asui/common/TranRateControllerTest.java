package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.commonUI.ItemTypeStyleTableDialog;
import com.as.common.ItemAllocation;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.Test;

/**
 * The allocations a purchase order lacks are listed in the item type/style table dialog; a row
 * selected is dropped, and a rate changed in place is shown again.
 */
public class TranRateControllerTest {

    private static ItemAllocation allocation(String price) {
        ItemAllocation allocation = new ItemAllocation();
        allocation.setPrice(new BigDecimal(price));
        return allocation;
    }

    @Test
    public void unavailableAllocationsAreListedDroppedAndRedrawn() throws Exception {
        TranRateController controller = TranRateController.getInstance();
        ItemAllocation kept = allocation("120.00");
        SwingUtilities.invokeAndWait(() -> {
            controller.setOrderType("PUR_ORDER");
            controller.open("UNAVAILABLE_ITS");
            controller.loadUnavailableItems(new Vector<>(Arrays.asList(kept, allocation("90.00"))));
        });
        ItemTypeStyleTableDialog dialog = AppContext.getInstance().getWindowRegistry().getItemTypeStyleTableDialog(controller);
        TableModel rows = dialog.getGridPanel().getTableModel();
        assertEquals(2, rows.getRowCount());
        assertEquals(new BigDecimal("120.00"), rows.getValueAt(0, 4));

        SwingUtilities.invokeAndWait(() -> {
            dialog.getGridPanel().getTable().setRowSelectionInterval(1, 1);
            controller.onDelete();
            kept.setPrice(new BigDecimal("150.00"));
            controller.refreshRows();
        });
        assertEquals(1, rows.getRowCount());
        assertEquals(new BigDecimal("150.00"), rows.getValueAt(0, 4));
        SwingUtilities.invokeAndWait(() -> {
            dialog.dispose();
            controller.onClose();
        });
    }
}
