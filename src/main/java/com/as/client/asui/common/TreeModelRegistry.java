package com.as.client.asui.common;

import com.as.interfaces.cellRenderer.CheckNode;
import java.util.HashMap;
import java.util.Map;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * The check-tree models of the settings screens, one per module, made on first use with an empty
 * root; and the names of the master categories used in change notices.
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

    /** The module's tree model. */
    public synchronized TreeModel getModel(int module) {
        return models.computeIfAbsent(module, m -> new DefaultTreeModel(new CheckNode("")));
    }

    public TreeModel getTreeModel(int module) {
        return getModel(module);
    }

    /** Name of a master category (1 Account ... 7 User); "Master" for others. */
    public static String getCategoryName(int category) {
        return category > 0 && category < CATEGORIES.length ? CATEGORIES[category] : "Master";
    }
}
