package com.as.client.asui.common;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ';'-separated id and name lists of the user settings (shelves, ledger groups,
 * departments): each entry trimmed, blanks and repeats dropped, every entry followed by ';'.
 */
public class ItemFactory {

    private ItemFactory() {
    }

    /** A goods-return line for the item, type and style, with no quantity or rate yet. */
    public static com.as.common.ReturnItem create(long itemId, long typeId, long styleId) {
        // The quantity and rate are left unset.
        com.as.common.ReturnItem item = new com.as.common.ReturnItem();
        item.setItemId(itemId);
        item.setTypeId(typeId);
        item.setStyleId(styleId);
        return item;
    }

    /** Shelf ids from the text of a list of "12;" entries, e.g. "[12;, 15;]" gives "12;15;". */
    public static String toShelfIds(String text) {
        // Commas become ';', so "12;, 15;" turns into "12;; 15;"; join then drops the empty part.
        return join(text == null ? null : text.replace("[", "").replace("]", "").replace(",", ";"));
    }

    /** Ledger group list as stored: "Sundry Debtors ; Cash" gives "Sundry Debtors;Cash;". */
    public static String toGroupIds(String text) {
        return join(text);
    }

    public static String toDepartmentIds(String text) {
        return join(text);
    }

    public static String toClinicDepartmentIds(String text) {
        return join(text);
    }

    /** The stored list as shown in the settings field (the same "a;b;" form); "" for none. */
    public static String toNames(Object stored, String kind) {
        // kind does not change the result; every list is normalised the same way.
        return join(stored == null ? null : stored.toString());
    }

    /** Entries of a ';'-separated text, trimmed, without blanks or repeats, each ending in ';'. */
    static String join(String text) {
        // null gives ""; a text of only blanks and ';' gives "" too.
        if (text == null) {
            return "";
        }
        // A LinkedHashSet keeps first-seen order and drops repeats, case-sensitively: "b; a;b"
        // gives "b;a;", while "A;a" keeps both.
        Set<String> entries = new LinkedHashSet<String>();
        for (String part : text.split(";")) {
            if (!part.trim().isEmpty()) {
                entries.add(part.trim());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String e : entries) {
            sb.append(e).append(';');
        }
        return sb.toString();
    }

    /**
     * The purchase charge of an imported line: its item, type, style, quantities, rate, amounts,
     * taxes, MRP, batch and attributes.
     */
    public static com.as.common.Charge createCharge(com.as.common.LineItem line) {
        com.as.common.Charge charge = new com.as.common.Charge();
        charge.setItemId(line.getItemId());
        charge.setItemName(line.getItemName());
        charge.setTypeId(line.getTypeId());
        charge.setStyleId(line.getStyleId());
        charge.setQuantity(line.getQuantity());
        charge.setQty(line.getQty());
        charge.setRate(line.getRate());
        charge.setAmount(line.getAmount());
        charge.setTax1Amount(line.getTax1Amount());
        charge.setTax2Amount(line.getTax2Amount());
        charge.setMrp(line.getMrp());
        // The batch is stored as text; a null batch stays null.
        charge.setBatch(line.getBatch() == null ? null : line.getBatch().toString());
        charge.setAttributes(line.getAttributes());
        charge.setOldName(line.getOldName());
        return charge;
    }
}
