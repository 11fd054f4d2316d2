package com.as.client.asui.common;

import com.as.interfaces.cellRenderer.CheckNode;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Builds the right-click menus of the reports from their action lists (ActionMenus: items
 * separated by ';', "Name[a,b]" a sub menu), and keeps the values typed against the nodes of the
 * check trees.
 */
public class MenuUtils {

    /**
     * One shared instance, so nodes and values registered by one tree are seen by every caller.
     */
    private static final MenuUtils INSTANCE = new MenuUtils();
    /**
     * Neither map is ever cleared, so entries stay until a later put replaces them.
     */
    private final Map<Integer, CheckNode> nodes = new HashMap<Integer, CheckNode>();
    private final Map<CheckNode, String> nodeValues = new HashMap<CheckNode, String>();

    public static MenuUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the report's actions to the popup, each calling the listener; a table's own items
     * (columns, add, refresh) stay first.
     */
    public void registerMenu(int reportId, JPopupMenu popup, ActionListener listener) {
        // A separator goes only between existing items and the report's actions, never at the top
        // of an empty popup.
        if (popup.getComponentCount() > 0) {
            popup.addSeparator();
        }
        fill(popup, ActionMenus.getInstance().actionsFor(reportId), listener);
    }

    /** Gives the table a right-click menu with the report's actions; the clicked row is selected. */
    public void installPopupMenu(int reportId, final JTable table, ActionListener listener) {
        // A report table shows its own right-click menu on the same click, which would hide a
        // second one: the report's actions join that menu.
        EntryTable reportTable = (EntryTable) SwingUtilities.getAncestorOfClass(EntryTable.class, table);
        if (reportTable != null) {
            reportTable.preparePopupMenu();
            // No mouse listener is added on this path, so the table's own trigger shows the merged
            // menu.
            fill(reportTable.getPopupMenu(), ActionMenus.getInstance().actionsFor(reportId), listener);
            return;
        }
        final JPopupMenu popup = new JPopupMenu();
        registerMenu(reportId, popup, listener);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                show(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                show(e);
            }

            private void show(MouseEvent e) {
                // && binds tighter than ||, so this means a popup trigger, or a right-button
                // press. Some platforms give the trigger on press and others on release, which is
                // why both events are checked.
                if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e) && e.getID() == MouseEvent.MOUSE_PRESSED) {
                    int row = table.rowAtPoint(e.getPoint());
                    // A right click outside the selection selects only that row, while a click
                    // inside it keeps a multi-row selection. A click below the last row (row -1)
                    // leaves the selection as it is.
                    if (row >= 0 && !table.isRowSelected(row)) {
                        table.setRowSelectionInterval(row, row);
                    }
                    popup.show(table, e.getX(), e.getY());
                }
            }
        });
    }

    public void addPopupMenu(int reportId, JTable table, ActionListener listener) {
        installPopupMenu(reportId, table, listener);
    }

    /** The listeners of the popup's items by item text (sub menu items included). */
    public static Map<String, ActionListener> getActionListeners(JPopupMenu popup) {
        Map<String, ActionListener> result = new LinkedHashMap<String, ActionListener>();
        if (popup != null) {
            collect(popup.getComponents(), result);
        }
        return result;
    }

    private static void collect(Component[] items, Map<String, ActionListener> result) {
        for (Component c : items) {
            if (c instanceof JMenu) {
                collect(((JMenu) c).getMenuComponents(), result);
            } else if (c instanceof JMenuItem && ((JMenuItem) c).getActionListeners().length > 0) {
                // Only each item's first listener is kept, and items without listeners are left
                // out. When two items share a text, the later one's listener wins.
                result.put(((JMenuItem) c).getText(), ((JMenuItem) c).getActionListeners()[0]);
            }
        }
    }

    /** Adds the items of an action list ("A;B[c,d];") to the popup. */
    static void fill(JPopupMenu popup, String actions, ActionListener listener) {
        if (actions == null) {
            return;
        }
        // "Open;Print[A4, Letter];" gives Open, then a Print sub menu holding A4 and Letter. Empty
        // pieces are skipped. A ';' inside brackets still splits the entry.
        for (String entry : actions.split(";")) {
            String text = entry.trim();
            if (text.isEmpty()) {
                continue;
            }
            int open = text.indexOf('[');
            // open > 0 needs a name before '['. So "[a,b]", or an unclosed "X[a", becomes a plain
            // item with that whole text.
            if (open > 0 && text.endsWith("]")) {
                JMenu sub = new JMenu(text.substring(0, open).trim());
                for (String s : text.substring(open + 1, text.length() - 1).split(",")) {
                    if (!s.trim().isEmpty()) {
                        sub.add(item(s.trim(), listener));
                    }
                }
                popup.add(sub);
            } else {
                popup.add(item(text, listener));
            }
        }
    }

    private static JMenuItem item(String text, ActionListener listener) {
        JMenuItem item = new JMenuItem(text);
        // The action command is the item text, so one listener can tell the items apart by
        // getActionCommand.
        item.setActionCommand(text);
        // A null listener still gives an item, but picking it does nothing and getActionListeners
        // leaves it out.
        if (listener != null) {
            item.addActionListener(listener);
        }
        return item;
    }

    /** Keeps the node under its entry id. */
    public void registerNode(int entryId, CheckNode node) {
        // A later node under the same id replaces the earlier one.
        nodes.put(entryId, node);
    }

    /** The value typed against the node, "" when none. */
    public String getNodeValue(CheckNode node) {
        String v = nodeValues.get(node);
        return v == null ? "" : v;
    }

    public void setNodeValue(CheckNode node, String value) {
        nodeValues.put(node, value);
    }
}
