package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import com.as.common.ItsMaster;
import com.as.common.messages.ItemMaster;

/**
 * Helpers of the item, type and style fields of the manual entry table.
 */
public class ItemFieldHelper {

    private static final ItemFieldHelper INSTANCE = new ItemFieldHelper();

    public static ItemFieldHelper getInstance() {
        return INSTANCE;
    }

    /** Description of a row: item name, the packs when more than one, and the style name. */
    public String buildDescription(long itemId, Object packs, long styleId) {
        StringBuilder sb = new StringBuilder(NumberUtil.getItemName(itemId, null, null));
        // A pack count of one or less is left out of the description.
        if (NumberUtil.compare(packs, BigDecimal.ONE) > 0) {
            sb.append(" x ").append(NumberUtil.normalize(NumberUtil.toDecimal(packs)).toPlainString());
        }
        String style = NumberUtil.getStyleName(styleId, true);
        // An empty style name adds no brackets.
        if (!style.isEmpty()) {
            sb.append(" (").append(style).append(')');
        }
        return sb.toString();
    }

    public static boolean isTypeBlocked(Object typeId) {
        // Any fraction of the id is dropped before the lookup.
        return ActionPermissions.isTypeBlocked(NumberUtil.toDecimal(typeId).longValue());
    }

    public static boolean isStyleBlocked(Object styleId) {
        return ActionPermissions.isStyleBlocked(NumberUtil.toDecimal(styleId).longValue());
    }

    /**
     * Offers, under the type field, the types the item holds in its ITS entries; a chosen type is
     * appended to the field's ";"-separated list, or replaces it when append is false.
     */
    public static void showTypeSuggestions(final JTextField field, Object selected, ItemMaster item, final boolean append) {
        // JPopupMenu.show needs its invoker on screen, so a hidden field gets no popup.
        if (item == null || !field.isShowing()) {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        Vector<String> names = new Vector<String>();
        for (Object o : ItsRepository.getInstance().getAllItsEntries()) {
            ItsMaster its = (ItsMaster) o;
            final String name = NumberUtil.typeName(its.getTypeId(), true);
            // Several ITS entries with the same type give a single menu entry.
            if (Long.valueOf(item.getId()).equals(its.getItemId()) && !name.isEmpty() && !names.contains(name)) {
                names.add(name);
                JMenuItem menuItem = new JMenuItem(name);
                // Each chosen name ends in "; ", so replacing gives "Name; " and appending adds to
                // what is already typed.
                menuItem.addActionListener(e -> field.setText((append ? field.getText() : "") + name + "; "));
                menu.add(menuItem);
            }
        }
        // No popup opens when the item has no named types.
        if (!names.isEmpty()) {
            menu.show(field, 0, field.getHeight());
        }
    }
}
