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

    /** Shelf ids from the text of a list of "12;" entries, e.g. "[12;, 15;]" gives "12;15;". */
    public static String toShelfIds(String text) {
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
        return join(stored == null ? null : stored.toString());
    }

    /** Entries of a ';'-separated text, trimmed, without blanks or repeats, each ending in ';'. */
    static String join(String text) {
        if (text == null) {
            return "";
        }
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
}
