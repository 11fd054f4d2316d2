package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.ItemMaster;

/**
 * The Startup window's Reorder button opens the reorder report, which lists the items whose
 * balance is below their reorder level.
 */
public class ReorderReportTest {

    /**
     * id and itemId get the same value.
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
        // Sugar's balance 3 is below its level 10; the notebook's 8 is above its 5, so only Sugar
        // should be listed.
        login.getMasters().put("items", new Vector<Object>(List.of(item(1, "Sugar 1kg", "10", "3"), item(2, "Notebook A4", "5", "8"))));
        AppContext.getInstance().handle(login);

        StartupWindowTopComponent startup = StartupWindowTopComponent.getDefault();
        // The handler is called with a null event.
        startup.reorderButtonActionPerformed(null);
        assertTrue(startup.reorderPanel.reportModel instanceof ReorderTableModel);
        // The model is refreshed before the rows are counted.
        startup.reorderPanel.reportModel.refreshTable();
        assertEquals(1, startup.reorderPanel.getReportTable().getTable().getRowCount());
        // Column 4 shows Sugar's balance 3 with three decimal places.
        assertEquals("3.000", startup.reorderPanel.reportModel.getValueAt(0, 4));
    }
}
