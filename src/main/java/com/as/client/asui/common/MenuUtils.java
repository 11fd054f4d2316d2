package com.as.client.asui.common;

import com.as.interfaces.cellRenderer.CheckNode;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/** singleton service */
public class MenuUtils {

    private static final MenuUtils INSTANCE = new MenuUtils();

    public static MenuUtils getInstance() {
        return INSTANCE;
    }

    public void addPopupMenu(int a0, JTable a1, ActionListener a2) {  // addPopupMenu(int, JTable, event.ActionListener) : void   [2 uses, 1 files]
        
    }

    public static Map getActionListeners(JPopupMenu a0) {  // static getActionListeners(JPopupMenu) : Map   [2 uses, 1 files]  args seen: ? | JPopupMenu
        return new HashMap();
    }

    public Object getNodeValue(CheckNode a0) {  // getNodeValue(cellRenderer.CheckNode) : Object   [2 uses, 1 files]
        return null;
    }

    public void installPopupMenu(int a0, JTable a1, ActionListener a2) {  // installPopupMenu(int, JTable, event.ActionListener) : void   [2 uses, 1 files]
        
    }

    public void registerMenu(int a0, JPopupMenu a1, ActionListener a2) {  // registerMenu(int, JPopupMenu, event.ActionListener) : void   [2 uses, 1 files]
        
    }

    public void registerNode(int a0, CheckNode a1) {  // registerNode(int, cellRenderer.CheckNode) : void   [2 uses, 1 files]  args seen: ?,cellRenderer.CheckNode | int,cellRenderer.CheckNode
        
    }

    public void setNodeValue(CheckNode a0, String a1) {  // setNodeValue(cellRenderer.CheckNode, String) : void   [2 uses, 1 files]
        
    }
}
