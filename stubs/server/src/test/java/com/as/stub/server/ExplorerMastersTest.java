package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.TreeModelRegistry;
import com.as.common.Department;
import com.as.common.messages.ActiveMessage;
import com.as.common.messages.BookEntry;
import com.as.common.messages.AutoAllocationRequest;
import com.as.common.AdjustmentEntry;
import com.as.common.LineItem;
import com.as.common.messages.DeleteRequest;
import com.as.common.messages.DepartmentDeleteRequest;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.WarehouseDeletionMessage;
import com.as.common.messages.WarehouseMessage;
import com.as.interfaces.cellRenderer.CheckNode;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The explorer's masters against the stand-in: the tree holds every node kind its menus serve,
 * and the deletes and the stock allocation its menus send are carried out.
 */
public class ExplorerMastersTest extends WindowStandInTest {

    /** Stands for the explorer's warehouse deletion handlers and its removal of the deleted node. */
    public static final class WarehouseAnswers {
        volatile WarehouseDeletionMessage deleted;
        volatile WarehouseDeletionMessage refused;
        volatile AdjustmentEntry removed;

        public void removeSelectedNode(AdjustmentEntry message) {
            removed = message;
        }

        public void WHDeletionSuccess(WarehouseDeletionMessage message) {
            deleted = message;
        }

        public void WHDeletionFailed(WarehouseDeletionMessage message) {
            refused = message;
        }
    }

    /** Stands for the windows told of saved master settings (the explorer). */
    public static final class SettingsAnswer {
        volatile ActiveMessage settings;

        public void MasterSettingModifiedReceived(ActiveMessage message) {
            settings = message;
        }
    }

    private static CheckNode find(CheckNode root, String name) {
        Enumeration<?> nodes = root.breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            CheckNode node = (CheckNode) nodes.nextElement();
            if (name.equals(node.toString())) {
                return node;
            }
        }
        throw new AssertionError(name + " is not in the tree");
    }

    private static void assertNode(CheckNode root, String name, long nodeId, String parent, long parentId) {
        CheckNode node = find(root, name);
        assertEquals(name, nodeId, node.getNodeId());
        assertEquals(name, parent, node.getParent().toString());
        assertEquals(name, parentId, ((CheckNode) node.getParent()).getNodeId());
    }

    @Test
    public void treeHoldsAgentsProductionWarehousesAndSocietyAndItemGroupDeleteKeepsLedgers() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        CheckNode root = (CheckNode) TreeModelRegistry.getInstance().getModel(0).getRoot();
        assertNode(root, "Field Agents", 43L, "Agents", 25L);
        assertNode(root, "Ramesh Pawar", 171L, "Cutting", 136L);
        assertNode(root, "Cutter M1", 173L, "Cutting", 136L);
        assertNode(root, "Seam Check", 166L, "Quality Checks", 139L);
        assertNode(root, "Shirt Stitching", 169L, "Jobs", 138L);
        assertNode(root, "Rack A", 236L, "Main Godown", 233L);
        assertNode(root, "Tower A", 501L, "Towers", 498L);
        assertNode(root, "Kulkarni A-101", 42L, "Tower A", 501L);
        assertEquals(5002, find(root, "Dyeing").getNodeType());
        assertEquals(11L, ((LedgerAccount) context.getAccountsByName().get("Mehta Stores")).getTypeCode());

        // Item group 103 "Pulses" shares no id with a ledger, but ledger 3 must stay whatever is sent.
        DeleteRequest delete = new DeleteRequest();
        delete.setEntityId(103L);
        delete.setEntityType(36L);
        context.submitRequest(delete);
        waitFor(() -> !context.getDepartmentsById().containsKey(103L));
        assertNotNull(context.getAccountsByName().get("Purchase"));
    }

    /** The message of the message box that comes up refusing a deletion, which is then closed. */
    private static String shownRefusal() throws Exception {
        AtomicReference<JOptionPane> shown = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane
                        && String.valueOf(((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage()).startsWith("Deletion")) {
                    shown.set((JOptionPane) ((JDialog) window).getContentPane().getComponent(0));
                }
            }
            return shown.get() != null;
        });
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown.get()).dispose());
        return String.valueOf(shown.get().getMessage());
    }

    private static void delete(long type, long id, String name) {
        DeleteRequest delete = new DeleteRequest();
        delete.setEntityType(type);
        delete.setEntityId(id);
        delete.setName(name);
        AppContext.getInstance().submitRequest(delete);
    }

    @Test
    public void aLedgerOrItemThatVouchersUseIsRefusedAndOneWithoutGoes() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        LineItem rice = new LineItem();
        rice.setItemId(1);
        rice.setQuantity(new BigDecimal("2"));
        Invoice purchase = new Invoice();
        purchase.setAccountId(5);
        purchase.setVoucherTypeId("2");
        purchase.setNetAmount(new BigDecimal("900"));
        purchase.setLineItems(new Vector<>(List.of(rice)));
        server.vouchers.add(purchase);

        delete(39L, 5L, "Patil Distributors");
        assertEquals("Deletion failed as vouchers use Patil Distributors", shownRefusal());
        delete(37L, 1L, "Basmati Rice 5kg");
        assertEquals("Deletion failed as vouchers use Basmati Rice 5kg", shownRefusal());
        delete(39L, 7L, "Joshi Traders");
        delete(37L, 3L, "Notebook A4");
        waitFor(() -> !context.getAccountsByName().containsKey("Joshi Traders") && !context.getItemsByName().containsKey("Notebook A4"));
        assertNotNull(context.getAccountsByName().get("Patil Distributors"));
        assertNotNull(context.getItemsByName().get("Basmati Rice 5kg"));
    }

    @Test
    public void warehouseAndDepartmentDeletesAndAutomaticAllocation() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        WarehouseAnswers answers = new WarehouseAnswers();
        context.addListener("explorer", answers);

        WarehouseMessage coldStore = (WarehouseMessage) context.fetchEntity("Cold Store", 18, 5003);
        WarehouseDeletionMessage delete = new WarehouseDeletionMessage();
        delete.setEntityId(coldStore.getWarehouseId());
        delete.setEntityType(233);
        delete.setEntityName("Cold Store");
        context.submitRequest(delete);
        waitFor(() -> answers.deleted != null);
        assertTrue(answers.deleted.isOriginalClient());
        assertNull(context.fetchEntity("Cold Store", 18, 5003));
        context.submitRequest(delete);
        waitFor(() -> answers.refused != null);

        Department packing = (Department) context.fetchEntity("Packing", 14, 5002);
        DepartmentDeleteRequest deleteDepartment = new DepartmentDeleteRequest();
        deleteDepartment.setDepartmentId(packing.getDepartmentId());
        context.submitRequest(deleteDepartment);
        waitFor(() -> context.fetchEntity("Packing", 14, 5002) == null);
        waitFor(() -> answers.removed instanceof DepartmentDeleteRequest && answers.removed.isOriginalClient());

        ItemMaster rice = (ItemMaster) context.getItemsByName().get("Basmati Rice 5kg");
        assertEquals(40, rice.getClosingBalance().intValue());
        AutoAllocationRequest allocate = new AutoAllocationRequest();
        allocate.setItemId(rice.getItemId());
        context.submitRequest(allocate);
        waitFor(() -> ((ItemMaster) context.getItemsByName().get("Basmati Rice 5kg")).getAllocations() != null);
    }

    @Test
    public void aNewFlagIsKeptHsnCodesComeAndSavedMasterSettingsReachTheWindows() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        assertEquals("1701", AppState.getInstance().getHsnById(2L).getCode());
        assertEquals(List.of("All", "1006", "1701", "4820"), AppState.getInstance().getHsnCodes(true));
        BookEntry flag = new BookEntry();
        flag.setFlagName("Urgent");
        flag.setColorCode("FF0000");
        flag.setRequestType("FLAG_CREATION");
        context.sendRequest(flag);
        waitFor(() -> context.getFlagCache().getFlagNames().contains("Urgent"));

        SettingsAnswer answer = new SettingsAnswer();
        context.addListener("explorer", answer);
        context.saveActiveMessage(new ActiveMessage());
        waitFor(() -> answer.settings != null);
    }
}
