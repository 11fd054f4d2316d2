package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import com.as.client.asui.commonUI.ItemTypeStyleTableDialog;
import com.as.client.asui.commonUI.SelectionDialog;
import com.as.common.ItemAllocation;
import com.as.common.ItemDetail;

import org.junit.Test;

/**
 * The unavailable item type/style rows of a purchase order are listed in the item type/style
 * dialog, and a row selected there is deleted. A rate change that would turn one of the rows
 * negative is refused and leaves every row at its rate.
 */
public class TranRateControllerTest {

    @Test
    public void theUnavailableRowsAreListedAndOneIsDeleted() throws Exception {
        TranRateController controller = TranRateController.getInstance();
        Vector rows = new Vector(List.of(new ItemAllocation(), new ItemAllocation()));
        SwingUtilities.invokeAndWait(() -> {
            controller.setOrderType("PUR_ORDER");
            controller.open("UNAVAILABLE_ITS");
            controller.loadUnavailableItems(rows);
        });
        ItemTypeStyleTableDialog dialog = AppContext.getInstance().getDialogFactory().getItemTypeStyleTableDialog(controller);
        try {
            assertEquals(2, dialog.getGridPanel().getRows().size());
            SwingUtilities.invokeAndWait(() -> {
                dialog.getGridPanel().selectLastRow();
                controller.onDelete();
            });
            assertEquals(1, dialog.getGridPanel().getRows().size());
        } finally {
            SwingUtilities.invokeAndWait(dialog::dispose);
        }
    }

    @Test
    public void aRateChangeThatTurnsALaterRowNegativeLeavesEveryRowAsItWas() throws Exception {
        ItemDetail first = new ItemDetail();
        first.setRate(new BigDecimal("10"));
        ItemDetail second = new ItemDetail();
        second.setRate(new BigDecimal("3"));
        EditDialogController controller = controllerFor("changemrpAction", first, second);
        SelectionDialog dialog = AppContext.getInstance().getDialogFactory().getSelectionDialog(controller);
        try {
            SwingUtilities.invokeAndWait(() -> dialog.getValueField().setText("-5"));
            SwingUtilities.invokeLater(controller::onSubmit);
            assertTrue(TreeSearchPanelTest.shownMessage().contains("change tran rate negative"));
            assertEquals(List.of(new BigDecimal("10"), new BigDecimal("3")), List.of(first.getRate(), second.getRate()));
        } finally {
            SwingUtilities.invokeAndWait(dialog::closeDialog);
        }
    }

    /** The rate controller set for the mode on the rows, as a report's right-click action sets it. */
    static EditDialogController controllerFor(String mode, Object... rows) throws Exception {
        EditDialogController[] controller = new EditDialogController[1];
        SwingUtilities.invokeAndWait(() -> {
            controller[0] = EditDialogController.getInstance();
            controller[0].configureFor(mode);
            controller[0].setSelectedItems(new Vector<Object>(List.of(rows)));
        });
        return controller[0];
    }
}
