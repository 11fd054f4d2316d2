/*
 * Logs in twice through the shared AppContext, then walks tree model 0 that TreeModelRegistry
 * builds from the snapshot. Each snapshot has a two-level group chain, one ledger under the lower
 * group, and one item under an item group. The first login checks node ids, the node type and
 * parentage. The second login renames only the ledger and checks that the registry drops its
 * cached model and rebuilds it from the new snapshot. Because the context and the registry are
 * singletons, each login replaces what the previous one set.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.cellRenderer.CheckNode;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * The explorer's tree (model 0) is built from the masters of the login snapshot, with the node
 * ids the explorer's menus test: a sub-group (43) under its primary group (25), its ledger (42)
 * under it, and an item (27) under its item group.
 */
public class TreeModelRegistryTest {

    /**
     * This is the same singleton that logIn writes into, so its lookup maps reflect the most
     * recent login.
     */
    private final AppContext context = AppContext.getInstance();

    /**
     * Group 1 is given parent 0, and the tree shows it as the primary group over group 7, whose
     * parent is 1. Both groups get the fixed nature "A".
     */
    private static Account group(long id, String name, long parentId) {
        Account group = new Account();
        group.setId(id);
        group.setName(name);
        group.setParentId(parentId);
        group.setNature("A");
        return group;
    }

    /**
     * Only the ledger name varies between calls, so a second login differs from the first in that
     * one field alone. That lets the test tell whether the tree was rebuilt.
     */
    private static void logIn(String ledgerName) {
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("groups", new Vector<Object>(List.of(group(1, "Sundry Debtors", 0), group(7, "Local Debtors", 1))));
        Account2 ledger = new Account2();
        ledger.setId(4);
        ledger.setName(ledgerName);
        // The ledger sits under group 7, the sub-group, not under the top group.
        ledger.setGroupId(7);
        login.getMasters().put("accounts", new Vector<Object>(List.of(ledger)));
        ItemGroup grocery = new ItemGroup();
        grocery.setId(101);
        grocery.setName("Grocery");
        login.getMasters().put("itemGroups", new Vector<Object>(List.of(grocery)));
        ItemMaster sugar = new ItemMaster();
        sugar.setId(2);
        sugar.setName("Sugar 1kg");
        sugar.setGroupId(101L);
        login.getMasters().put("items", new Vector<Object>(List.of(sugar)));
        AppContext.getInstance().handle(login);
    }

    /**
     * This is a breadth-first search on each node's label, so the first node with that text wins.
     * A missing label fails with the name in the message instead of a null pointer later on.
     */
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

    @Test
    public void loginSnapshotGivesGroupsWithTheirLedgersAndItems() {
        logIn("Joshi Traders");
        // Two calls with no login between them return the same instance, which shows the model is
        // cached.
        Object model = TreeModelRegistry.getInstance().getModel(0);
        assertSame(model, TreeModelRegistry.getInstance().getModel(0));
        CheckNode root = (CheckNode) TreeModelRegistry.getInstance().getModel(0).getRoot();

        CheckNode subGroup = find(root, "Local Debtors");
        // The tree ids 43, 25, 42, 26 and 27 differ from the record ids 7, 1, 4, 101 and 2. The
        // tree assigns its own ids rather than copying record ids.
        assertEquals(43L, subGroup.getNodeId());
        assertEquals(25L, ((CheckNode) subGroup.getParent()).getNodeId());
        assertEquals("Sundry Debtors", subGroup.getParent().toString());
        CheckNode ledger = (CheckNode) subGroup.getChildAt(0);
        assertEquals("Joshi Traders", ledger.toString());
        assertEquals(42L, ledger.getNodeId());
        assertEquals(5001, ledger.getNodeType());
        // The groups-by-id and departments-by-id maps hold the very same object for id 7.
        assertSame(context.getGroupsById().get(7L), context.getDepartmentsById().get(7L));

        CheckNode item = find(root, "Sugar 1kg");
        assertEquals(27L, item.getNodeId());
        assertEquals("Grocery", item.getParent().toString());
        assertEquals(26L, ((CheckNode) item.getParent()).getNodeId());

        logIn("Joshi & Sons");
        // After a new login the registry hands out a different model instance.
        assertNotSame(model, TreeModelRegistry.getInstance().getModel(0));
        root = (CheckNode) TreeModelRegistry.getInstance().getModel(0).getRoot();
        // The renamed ledger appears under the same sub-group in the rebuilt tree.
        assertEquals("Joshi & Sons", find(root, "Local Debtors").getChildAt(0).toString());
    }
}
