package com.as.client.asui.common;


/** singleton service */
public class TreeModelRegistry {

    private static final TreeModelRegistry INSTANCE = new TreeModelRegistry();

    public Object selectedEntry;

    public static TreeModelRegistry getInstance() {
        return INSTANCE;
    }

    public static String getCategoryName(int a0) {  // static getCategoryName(int) : String   [2 uses, 1 files]
        return "";
    }

    public Object getModel(int a0) {  // getModel(int) : ?   [6 uses, 1 files]
        return null;
    }

    public Object getTreeModel(int a0) {  // getTreeModel(int) : ?   [2 uses, 1 files]
        return null;
    }
}
