package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import com.as.client.asui.commonUI.ItemTypeStyleTableDialog;
import com.as.common.ItemAllocation;

import org.junit.Test;

/**
 * The unavailable item type/style rows of a purchase order are listed in the item type/style
 * dialog, and a row selected there is deleted.
 */
public class TranRateControllerTest {

    @Test
    public void theUnavailableRowsAreListedAndOneIsDeleted() throws Exception {
        TranRateController controller = TranRateController.getInstance();
        Vector rows = new Vector(List.of(new ItemAllocation(), new ItemAllocation()));
        // Runs on the event thread and waits, so the rows are loaded before the dialog is fetched.
        SwingUtilities.invokeAndWait(() -> {
            controller.setOrderType("PUR_ORDER");
            controller.open("UNAVAILABLE_ITS");
            controller.loadUnavailableItems(rows);
        });
        ItemTypeStyleTableDialog dialog = AppContext.getInstance().getDialogFactory().getItemTypeStyleTableDialog(controller);
        try {
            assertEquals(2, dialog.getGridPanel().getRows().size());
            SwingUtilities.invokeAndWait(() -> {
                // A row must be selected before onDelete, and the count then drops from 2 to 1.
                dialog.getGridPanel().selectLastRow();
                controller.onDelete();
            });
            assertEquals(1, dialog.getGridPanel().getRows().size());
        } finally {
            // Disposed in finally, so a failed assertion leaves no window open for later tests.
            SwingUtilities.invokeAndWait(dialog::dispose);
        }
    }
}
