/*
 * Checks the reorder report reached from the Startup window's Reorder button, and the refusal of
 * an incomplete reorder level entry. The first case loads two items through a login and expects to
 * see only the one whose balance is under its level. The second case drives the selection dialog
 * with a bare number, a bare operator and nothing, and expects a message each time while the
 * dialog stays open.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.as.client.asui.commonUI.SelectionDialog;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ReorderItem;

/**
 * The Startup window's Reorder button opens the reorder report, which lists the items whose
 * balance is below their reorder level; a new reorder level for rows is entered with its operator.
 */
public class ReorderReportTest {

    /**
     * Id and item id are given the same value; reorder level and balance are parsed from decimal
     * text.
     */
    private static ItemMaster item(long id, String name, String reorderLevel, String balance) {
        ItemMaster item = new ItemMaster();
        item.setId(id);
        item.setItemId(id);
        item.setName(name);
        item.setReorderLevel(new BigDecimal(reorderLevel));
        item.setCurrentBalance(new BigDecimal(balance));
        return item;
    }

    @Test
    public void theReorderTabListsTheItemsBelowTheirReorderLevel() {
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        // A balance of 3 under a level of 10 qualifies; a balance of 8 over a level of 5 does not.
        login.getMasters().put("items", new Vector<Object>(List.of(item(1, "Sugar 1kg", "10", "3"), item(2, "Notebook A4", "5", "8"))));
        AppContext.getInstance().handle(login);

        StartupWindowTopComponent startup = StartupWindowTopComponent.getDefault();
        startup.reorderButtonActionPerformed(null);
        assertTrue(startup.reorderPanel.reportModel instanceof ReorderTableModel);
        // The model is refreshed before its rows are read.
        startup.reorderPanel.reportModel.refreshTable();
        assertEquals(1, startup.reorderPanel.getReportTable().getTable().getRowCount());
        // Column 4 shows that balance of 3 with three decimals.
        assertEquals("3.000", startup.reorderPanel.reportModel.getValueAt(0, 4));
    }

    @Test
    public void aReorderLevelWithoutItsOperatorIsRefusedWithAMessage() throws Exception {
        ReorderItem row = new ReorderItem();
        row.setReorderLevel(new BigDecimal("10"));
        EditDialogController controller = TranRateControllerTest.controllerFor("UPDATE_RO_LEVEL", row);
        SelectionDialog dialog = AppContext.getInstance().getDialogFactory().getSelectionDialog(controller);
        try {
            for (String entered : new String[] {"5", "+", ""}) {
                SwingUtilities.invokeAndWait(() -> dialog.getValueField().setText(entered));
                // Submitted later on the event thread, because the refusal shows a modal message
                // box that shownMessage must find and close.
                SwingUtilities.invokeLater(controller::onSubmit);
                assertEquals("Please enter a valid value", TreeSearchPanelTest.shownMessage());
                assertTrue(dialog.isShowing());
            }
        } finally {
            SwingUtilities.invokeAndWait(dialog::closeDialog);
        }
    }
}
