package com.as.client.asui.common;

import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.ItemMaster;
import com.as.interfaces.cellRenderer.CheckNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * The tree models, one per module, made on first use and kept: module 0 is the explorer's
 * masters tree, built from the master data the context holds after login; the settings screens'
 * check trees (modules 1-3) hold the forms of the login's dashboard nodes. Also the names of the
 * master categories used in change notices.
 * <p>
 * The masters tree carries the node ids the explorer's menus and broadcast handlers test:
 * <pre>
 * Master (85, folder)
 *   Balance Sheet (25) - Assets (25), Liabilities (25)   primary groups by nature A / L
 *   Profit &amp; Loss Account (25)                          primary groups of nature I / E
 *     primary account group (25, book heading)
 *       sub-group (43) ... ledger (42)
 *   Inventory (26)
 *     primary item group (26) - item group (44) ... item (27)
 * </pre>
 * Ledgers and items open through their module's launcher on a double click (node type 5001, a
 * room ledger 5006, a table ledger 5011, as the explorer's Modify picks them).
 */
public class TreeModelRegistry {

    private static final TreeModelRegistry INSTANCE = new TreeModelRegistry();
    private static final String[] CATEGORIES = {"", "Account", "Item", "Account Group", "Item Group", "Tax", "Voucher Type", "User"};

    /** The entry selected on the screen that asked for the model last. */
    public int selectedEntry;
    private final Map<Integer, DefaultTreeModel> models = new HashMap<Integer, DefaultTreeModel>();

    public static TreeModelRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The module's tree model; the explorer's (0) is built from the masters held when first asked.
     * The permission trees (1 submit, 2 user, 3 modify/delete) are made afresh for each screen.
     */
    public synchronized TreeModel getModel(int module) {
        if (module >= 1 && module <= 3) {
            return new DefaultTreeModel(buildForms(AppContext.getInstance()));
        }
        return models.computeIfAbsent(module, m -> new DefaultTreeModel(m == 0 ? buildMasters(AppContext.getInstance()) : new CheckNode("")));
    }

    public TreeModel getTreeModel(int module) {
        return getModel(module);
    }

    /** New masters have come (a login) or gone (a logout): the explorer's tree is built again when next asked. */
    public synchronized void mastersChanged() {
        models.remove(0);
    }

    /** Name of a master category (1 Account ... 7 User); "Master" for others. */
    public static String getCategoryName(int category) {
        return category > 0 && category < CATEGORIES.length ? CATEGORIES[category] : "Master";
    }

    /** The masters tree: account groups with their ledgers, item groups with their items. */
    static CheckNode buildMasters(AppContext context) {
        CheckNode root = node("Master", 85L, 0);
        CheckNode balanceSheet = node("Balance Sheet", 25L, 0);
        CheckNode assets = node("Assets", 25L, 0);
        CheckNode liabilities = node("Liabilities", 25L, 0);
        CheckNode profitAndLoss = node("Profit & Loss Account", 25L, 0);
        Map<Long, CheckNode> groups = groupNodes(context.list("groups"), 25L, 43L);
        for (Account group : accounts(context.list("groups"))) {
            CheckNode node = groups.get(group.getId());
            CheckNode parent = parentOf(node, groups.get(group.getParentId()));
            if (parent == null) {
                String nature = group.getNature() == null ? "" : group.getNature().trim();
                parent = nature.equals("A") ? assets : nature.equals("L") ? liabilities
                        : nature.equals("I") || nature.equals("E") ? profitAndLoss : root;
            }
            parent.add(node);
        }
        for (Account ledger : accounts(context.list("accounts"))) {
            CheckNode group = groups.get(ledger.getGroupId());
            if (group != null) {
                String type = ledger instanceof Account2 && ((Account2) ledger).getAccountType() != null ? ((Account2) ledger).getAccountType().trim() : "";
                group.add(node(ledger.getName(), 42L, type.equals("R") ? 5006 : type.equals("G") ? 5011 : 5001));
            }
        }
        addIfFilled(balanceSheet, assets);
        addIfFilled(balanceSheet, liabilities);
        addIfFilled(root, balanceSheet);
        addIfFilled(root, profitAndLoss);

        CheckNode inventory = node("Inventory", 26L, 0);
        Map<Long, CheckNode> itemGroups = groupNodes(context.list("itemGroups"), 26L, 44L);
        for (Account group : accounts(context.list("itemGroups"))) {
            CheckNode node = itemGroups.get(group.getId());
            CheckNode parent = parentOf(node, itemGroups.get(group.getParentId()));
            (parent == null ? inventory : parent).add(node);
        }
        for (Object row : context.list("items")) {
            Long groupId = row instanceof ItemMaster ? ((ItemMaster) row).getGroupId() : null;
            CheckNode group = groupId == null ? null : itemGroups.get(groupId);
            if (group != null) {
                group.add(node(((ItemMaster) row).getName(), 27L, 5001));
            }
        }
        addIfFilled(root, inventory);
        // The leaves the explorer opens windows from by name: the purchase window and the company form.
        root.add(node("Purchase", 103L, 0));
        root.add(node("CreateCompany", 0L, 0));
        return root;
    }

    /** The forms a permission is given for: one node per dashboard node of the login, its entry id the node's id. */
    static CheckNode buildForms(AppContext context) {
        CheckNode root = node("Forms", 0L, 0);
        for (DashboardNodeMessage form : context.getDashboardNodes()) {
            CheckNode node = node(form.getName(), form.getNodeId(), 0);
            node.setEntryId((int) form.getNodeId());
            root.add(node);
        }
        return root;
    }

    /** The group records among the rows (account groups, item groups and ledgers are all accounts). */
    private static List<Account> accounts(List<Object> rows) {
        List<Account> accounts = new ArrayList<Account>();
        for (Object row : rows) {
            if (row instanceof Account) {
                accounts.add((Account) row);
            }
        }
        return accounts;
    }

    /** A node per group by its id: a primary group (no parent) is a heading, the others groups. */
    private static Map<Long, CheckNode> groupNodes(List<Object> rows, long headingId, long groupId) {
        Map<Long, CheckNode> nodes = new HashMap<Long, CheckNode>();
        for (Account group : accounts(rows)) {
            nodes.put(group.getId(), node(group.getName(), group.getParentId() == 0 ? headingId : groupId, 0));
        }
        return nodes;
    }

    /** The parent group's node, or null when there is none or the parent ids run round in a circle. */
    private static CheckNode parentOf(CheckNode node, CheckNode parent) {
        return parent == null || parent.isNodeAncestor(node) ? null : parent;
    }

    private static CheckNode node(String name, long nodeId, int nodeType) {
        CheckNode node = new CheckNode(name == null ? "" : name.trim());
        node.setNodeId(nodeId);
        node.setNodeType(nodeType);
        return node;
    }

    /** Headings are shown only when something from the masters is under them. */
    private static void addIfFilled(CheckNode parent, CheckNode heading) {
        if (heading.getChildCount() > 0) {
            parent.add(heading);
        }
    }
}
