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
 *   Agents (25, the fixed group 8) - agent group (43, the fixed group 85) ... agent (42)
 *   Production (85): Departments (135) - department (136) - worker (171), machine (173);
 *     Quality Checks (139) - check (166); Jobs (138) - job (169); Processes (140) - process (176)
 *   Warehouses (234) - warehouse (233) - shelf (236)
 *   Society (85): Towers (498) - tower (501, a group of type T); Occupation (502) - 503;
 *     Relation (504) - 505; Appartment Type (506) - 507; Charges Master (513) - 514
 * </pre>
 * Ledgers and items open through their module's launcher on a double click (node type 5001, a
 * room ledger 5006, a table ledger 5011, as the explorer's Modify picks them), and the
 * production, warehouse and society nodes through theirs (5002, 5003, 5005).
 */
public class TreeModelRegistry {

    private static final TreeModelRegistry INSTANCE = new TreeModelRegistry();
    /**
     * Index 0 only fills the slot so category numbers index directly; getCategoryName never
     * returns it.
     */
    private static final String[] CATEGORIES = {"", "Account", "Item", "Account Group", "Item Group", "Tax", "Voucher Type", "User"};

    /** The entry selected on the screen that asked for the model last. */
    public int selectedEntry;
    /**
     * Holds module 0 and modules outside 1 to 3; the permission trees are never stored here.
     */
    private final Map<Integer, DefaultTreeModel> models = new HashMap<Integer, DefaultTreeModel>();

    public static TreeModelRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The module's tree model; the explorer's (0) is built from the masters held when first asked.
     * The permission trees (1 submit, 2 user, 3 modify/delete) are made afresh for each screen.
     */
    public synchronized TreeModel getModel(int module) {
        // Not cached, so each screen gets its own check marks and the login's current forms.
        if (module >= 1 && module <= 3) {
            return new DefaultTreeModel(buildForms(AppContext.getInstance()));
        }
        // Under the method's lock the masters tree is built at most once until mastersChanged;
        // other modules get an empty check tree.
        return models.computeIfAbsent(module, m -> new DefaultTreeModel(m == 0 ? buildMasters(AppContext.getInstance()) : new CheckNode("")));
    }

    public TreeModel getTreeModel(int module) {
        return getModel(module);
    }

    /** New masters have come (a login) or gone (a logout): the explorer's tree is built again when next asked. */
    public synchronized void mastersChanged() {
        // Only the explorer's tree is dropped; screens still holding the old model keep showing
        // it.
        models.remove(0);
    }

    /** Name of a master category (1 Account ... 7 User); "Master" for others. */
    public static String getCategoryName(int category) {
        // E.g. 3 gives "Account Group"; 0 and codes of 8 or more give "Master".
        return category > 0 && category < CATEGORIES.length ? CATEGORIES[category] : "Master";
    }

    /** The masters tree: account groups with their ledgers, item groups with their items. */
    static CheckNode buildMasters(AppContext context) {
        CheckNode root = node("Master", 85L, 0);
        CheckNode balanceSheet = node("Balance Sheet", 25L, 0);
        CheckNode assets = node("Assets", 25L, 0);
        CheckNode liabilities = node("Liabilities", 25L, 0);
        CheckNode profitAndLoss = node("Profit & Loss Account", 25L, 0);
        // Nodes for every group are made first, so a child finds its parent whatever the order of
        // the list.
        Map<Long, CheckNode> groups = groupNodes(context.list("groups"), 25L, 43L);
        CheckNode towers = node("Towers", 498L, 0);
        for (Account group : accounts(context.list("groups"))) {
            CheckNode node = groups.get(group.getId());
            // Groups of type T go under Towers only, whatever their parent or nature.
            if ("T".equals(group.getType())) {
                node.setNodeId(501L);
                towers.add(node);
                continue;
            }
            // No parent for a primary group, an unknown parent id or a cycle; then the nature
            // picks the heading.
            CheckNode parent = parentOf(node, groups.get(group.getParentId()));
            if (parent == null) {
                String nature = group.getNature() == null ? "" : group.getNature().trim();
                parent = nature.equals("A") ? assets : nature.equals("L") ? liabilities
                        : nature.equals("I") || nature.equals("E") ? profitAndLoss : root;
            }
            parent.add(node);
        }
        for (Account ledger : accounts(context.list("accounts"))) {
            // A ledger whose group is not in the map is left out of the tree.
            CheckNode group = groups.get(ledger.getGroupId());
            if (group != null) {
                // Only Account2 carries an account type: R gives node type 5006, G 5011, anything
                // else 5001.
                String type = ledger instanceof Account2 && ((Account2) ledger).getAccountType() != null ? ((Account2) ledger).getAccountType().trim() : "";
                group.add(node(ledger.getName(), 42L, type.equals("R") ? 5006 : type.equals("G") ? 5011 : 5001));
            }
        }
        // Headings are attached after filling so empty ones can be dropped; Balance Sheet is
        // checked after its two halves.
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
            // Rows that are not ItemMaster, or whose group is unknown, are skipped.
            Long groupId = row instanceof ItemMaster ? ((ItemMaster) row).getGroupId() : null;
            CheckNode group = groupId == null ? null : itemGroups.get(groupId);
            if (group != null) {
                group.add(node(((ItemMaster) row).getName(), 27L, 5001));
            }
        }
        addIfFilled(root, inventory);

        CheckNode production = node("Production", 85L, 0);
        CheckNode departments = node("Departments", 135L, 0);
        Map<Object, CheckNode> byDepartment = leaves(departments, context.list("departments"), 136L, 5002, "getDepartmentId");
        for (String kind : new String[] {"employees", "machines"}) {
            for (Object row : context.list(kind)) {
                // Employees and machines attach by department id; those whose department is not
                // listed are dropped.
                CheckNode department = byDepartment.get(AppContext.property(row, "getDepartmentId"));
                if (department != null) {
                    department.add(node(String.valueOf(AppContext.property(row, "getName")), kind.equals("machines") ? 173L : 171L, 5002));
                }
            }
        }
        // Departments is added even when empty; whether Production shows is judged by its depth
        // further down.
        production.add(departments);
        // The map leaves returns is only needed for departments and warehouses; here it is
        // dropped.
        leaves(addTo(production, node("Quality Checks", 139L, 0)), context.list("qualityChecks"), 166L, 5002, "getJobId");
        leaves(addTo(production, node("Jobs", 138L, 0)), context.list("jobs"), 169L, 5002, "getJobId");
        leaves(addTo(production, node("Processes", 140L, 0)), context.list("processes"), 176L, 5002, "getProcessId");
        CheckNode warehouses = node("Warehouses", 234L, 0);
        Map<Object, CheckNode> byWarehouse = leaves(warehouses, context.list("warehouses"), 233L, 5003, "getWarehouseId");
        for (Object row : context.list("shelves")) {
            // A shelf's id is its warehouse's, as the explorer reads a new shelf's.
            CheckNode warehouse = byWarehouse.get(AppContext.property(row, "getId"));
            if (warehouse != null) {
                warehouse.add(node(String.valueOf(AppContext.property(row, "getName")), 236L, 5003));
            }
        }
        CheckNode society = node("Society", 85L, 0);
        // Towers was filled while placing the account groups, so this must stay after that loop.
        society.add(towers);
        leaves(addTo(society, node("Occupation", 502L, 0)), context.list("occupations"), 503L, 5005, "getId");
        leaves(addTo(society, node("Relation", 504L, 0)), context.list("relations"), 505L, 5005, "getName");
        leaves(addTo(society, node("Appartment Type", 506L, 0)), context.list("apartmentTypes"), 507L, 5005, "getName");
        leaves(addTo(society, node("Charges Master", 513L, 0)), context.list("societyCharges"), 514L, 5005, "getName");
        // Each part is shown when the masters hold something of it (a node below its headings).
        if (production.getDepth() > 1) {
            root.add(production);
        }
        addIfFilled(root, warehouses);
        if (society.getDepth() > 1) {
            root.add(society);
        }
        // The leaves the explorer opens windows from by name: the purchase window and the company form.
        root.add(node("Purchase", 103L, 0));
        root.add(node("CreateCompany", 0L, 0));
        return root;
    }

    /** The forms a permission is given for: one node per dashboard node of the login, its entry id the node's id. */
    static CheckNode buildForms(AppContext context) {
        CheckNode root = node("Forms", 0L, 0);
        for (DashboardNodeMessage form : context.getDashboardNodes()) {
            // The other nodes are settings (no node id) and a form's SMS entries (no name).
            if (form.getNodeId() == 0 || form.getName() == null) {
                continue;
            }
            CheckNode node = node(form.getName(), form.getNodeId(), 0);
            // The cast keeps only the low 32 bits of the node id.
            node.setEntryId((int) form.getNodeId());
            root.add(node);
        }
        return root;
    }

    /** Adds the heading under the parent and gives it back. */
    private static CheckNode addTo(CheckNode parent, CheckNode heading) {
        parent.add(heading);
        return heading;
    }

    /** A node per record under the heading, by the record's key (the getter named). */
    private static Map<Object, CheckNode> leaves(CheckNode heading, List<Object> rows, long nodeId, int nodeType, String key) {
        Map<Object, CheckNode> nodes = new HashMap<Object, CheckNode>();
        for (Object row : rows) {
            CheckNode node = node(String.valueOf(AppContext.property(row, "getName")), nodeId, nodeType);
            // Every record gets a node under the heading, but on a duplicate key the map keeps
            // only the last one.
            nodes.put(AppContext.property(row, key), node);
            heading.add(node);
        }
        return nodes;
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
            // Parent id 0 marks a primary group; e.g. with 25 and 43, a primary account group gets
            // 25 and a sub-group 43.
            nodes.put(group.getId(), node(group.getName(), group.getParentId() == 0 ? headingId : groupId, 0));
        }
        return nodes;
    }

    /** The parent group's node, or null when there is none or the parent ids run round in a circle. */
    private static CheckNode parentOf(CheckNode node, CheckNode parent) {
        // isNodeAncestor is also true when the parent is the node itself or below it; attaching it
        // would make a loop, so the group falls back to a heading.
        return parent == null || parent.isNodeAncestor(node) ? null : parent;
    }

    private static CheckNode node(String name, long nodeId, int nodeType) {
        // Null names become empty; the others are trimmed.
        CheckNode node = new CheckNode(name == null ? "" : name.trim());
        node.setNodeId(nodeId);
        node.setNodeType(nodeType);
        return node;
    }

    /** Headings are shown only when something from the masters is under them. */
    private static void addIfFilled(CheckNode parent, CheckNode heading) {
        // Only direct children count, so a heading holding just empty subheadings would still be
        // shown.
        if (heading.getChildCount() > 0) {
            parent.add(heading);
        }
    }
}
