package com.as.client.asui.common;

import com.as.common.messages.Account2;
import com.as.common.messages.ItemMaster;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The lists the selection boxes and tables show: names of accounts, items, books, states and the
 * like, with the "All" entry first where a filter may choose everything. The row rule of the
 * tables that offer "All": row 0 is "All", the records follow.
 */
public class AppSettings {

    /** The entry that stands for every record. */
    public static final String ALL = "All";
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    // ---- the "All" row rule ----------------------------------------------------------------

    /** A new list of the rows with "All" first when withAll is set; no rows give an empty list. */
    public Vector filterRows(Vector rows, boolean withAll) {
        Vector result = new Vector();
        if (withAll) {
            result.add(ALL);
        }
        if (rows != null) {
            result.addAll(rows);
        }
        return result;
    }

    public static Vector filterRows(AppSettings settings, Vector rows, boolean withAll) {
        return INSTANCE.filterRows(rows, withAll);
    }

    public static Vector filterEntries(AppSettings settings, Vector rows, boolean withAll) {
        return INSTANCE.filterRows(rows, withAll);
    }

    public static Vector filterUsers(AppSettings settings, Vector rows, boolean withAll) {
        return INSTANCE.filterRows(rows, withAll);
    }

    public Vector filterItems(Vector rows, boolean withAll) {
        return filterRows(rows, withAll);
    }

    public Vector prepareRows(Vector rows, boolean withAll) {
        return filterRows(rows, withAll);
    }

    // ---- names of records --------------------------------------------------------------------

    /** The names of the records (accounts, items, or their text), "All" first when asked. */
    public Vector toNameList(Object records, boolean withAll) {
        Vector names = filterRows(null, withAll);
        if (records instanceof Map) {
            records = ((Map) records).values();
        }
        if (records instanceof Collection) {
            for (Object r : (Collection) records) {
                String name = nameOf(r);
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    static String nameOf(Object record) {
        if (record instanceof Account2) {
            return ((Account2) record).getName();
        }
        if (record instanceof ItemMaster) {
            return ((ItemMaster) record).getName();
        }
        return record == null ? null : record.toString();
    }

    public Vector buildItems(Collection records, boolean withAll) {
        return toNameList(records, withAll);
    }

    public Vector getAccountNames(Object accounts, boolean withAll) {
        return toNameList(accounts, withAll);
    }

    public Vector getAccountNamesWithAll(Object accounts) {
        return toNameList(accounts, true);
    }

    public Vector getAgentList(Vector agents, boolean withAll) {
        return toNameList(agents, withAll);
    }

    public Vector getSelectableItems(Object records) {
        return toNameList(records, false);
    }

    public Vector getSuggestionList(Vector choices) {
        return toNameList(choices, false);
    }

    public Vector toList(Vector records) {
        return toNameList(records, false);
    }

    public Vector toCurrencyList(Object currencies) {
        return toNameList(currencies, false);
    }

    public Vector getShelfNames() {
        return toNameList(AppState.getInstance().getAllShelfIds(), false);
    }

    public Vector getSaleBookNames() {
        return toNameList(AppState.getInstance().getSaleBooks(), false);
    }

    public Vector getSaleBooks(Object branchId) {
        return getSaleBookNames();
    }

    public Vector getPurchaseBookNames() {
        return toNameList(AppState.getInstance().getBookEntries(), false);
    }

    public Vector getBookList(Object ledgerId) {
        return getSaleBookNames();
    }

    /** Branch names ("All" first when asked); a client without branches has none. */
    public Vector getBranchNames(int parentId, boolean withAll) {
        return filterRows(null, withAll);
    }

    /** Names of the Indian states and union territories, in GST state code order (01 to 38, 97). */
    private static final String[] STATES = {"Jammu and Kashmir", "Himachal Pradesh", "Punjab", "Chandigarh",
        "Uttarakhand", "Haryana", "Delhi", "Rajasthan", "Uttar Pradesh", "Bihar", "Sikkim", "Arunachal Pradesh",
        "Nagaland", "Manipur", "Mizoram", "Tripura", "Meghalaya", "Assam", "West Bengal", "Jharkhand", "Odisha",
        "Chhattisgarh", "Madhya Pradesh", "Gujarat", "Dadra and Nagar Haveli and Daman and Diu", "Maharashtra",
        "Karnataka", "Goa", "Lakshadweep", "Kerala", "Tamil Nadu", "Puducherry", "Andaman and Nicobar Islands",
        "Telangana", "Andhra Pradesh", "Ladakh", "Other Territory"};

    /** Names of the Indian states and union territories, in GST state code order. */
    public Vector getStates(Object country) {
        return new Vector(java.util.Arrays.asList(STATES));
    }

    public Vector getStateList(Object country) {
        return getStates(country);
    }
}
