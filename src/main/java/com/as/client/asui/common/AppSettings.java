package com.as.client.asui.common;

import com.as.common.ItemType;
import com.as.common.StyleRecord;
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
    /**
     * The one shared instance, built when the class loads; the static filter helpers below also
     * answer through it.
     */
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The lists are built from the caches on each call, so there is nothing held to reload. */
    public void reload() {
    }

    // ---- the "All" row rule ----------------------------------------------------------------

    /** A new list of the rows with "All" first when withAll is set; no rows give an empty list. */
    public Vector filterRows(Vector rows, boolean withAll) {
        // A new list on every call, so a box may add to or reorder it without touching the rows
        // passed in or another box's list. Null rows count as none.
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
        // Starting from filterRows puts "All" at row 0 before any name. A name already present is
        // skipped, so the first occurrence keeps its place and a record named "All" adds nothing
        // when withAll is set. For example, accounts Cash, Bank, Cash with withAll give [All,
        // Cash, Bank].
        Vector names = filterRows(null, withAll);
        // A map gives its values, not its keys. Anything that is neither a map nor a collection,
        // null included, gives only the "All" row or an empty list.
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

    /**
     * The known record types give their getName; anything else gives its toString, so plain text
     * passes through as itself. A null record or a null name yields null, which toNameList leaves
     * out.
     */
    static String nameOf(Object record) {
        if (record instanceof Account2) {
            return ((Account2) record).getName();
        }
        if (record instanceof ItemMaster) {
            return ((ItemMaster) record).getName();
        }
        if (record instanceof ItemType) {
            return ((ItemType) record).getName();
        }
        if (record instanceof StyleRecord) {
            return ((StyleRecord) record).getName();
        }
        return record == null ? null : record.toString();
    }

    public Vector buildItems(Collection records, boolean withAll) {
        return toNameList(records, withAll);
    }

    public Vector getAccountNames(Object accounts, boolean withAll) {
        return toNameList(accounts, withAll);
    }

    /** Names of all ledger accounts. */
    public Vector getAccountNames(boolean withAll) {
        return toNameList(AppContext.getInstance().getAccounts(), withAll);
    }

    public Vector getAccountNamesWithAll(Object accounts) {
        return toNameList(accounts, true);
    }

    public Vector getAgentList(Vector agents, boolean withAll) {
        return toNameList(agents, withAll);
    }

    /** Names of the accounts of the group (all accounts for group 0). */
    public Vector getAccountList(long groupId) {
        return toNameList(AppState.getInstance().getAccountsByGroup(groupId), false);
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

    /** Names of the items of the group (all items for group 0). */
    public Vector getItemList(long groupId, boolean withAll) {
        Vector items = new Vector();
        for (Object o : AppContext.getInstance().getItemsById().values()) {
            // Group 0 keeps every item. Values that are not ItemMaster are passed over.
            if (o instanceof ItemMaster && (groupId == 0 || NumberUtil.isEqual(((ItemMaster) o).getGroupId(), groupId))) {
                items.add(o);
            }
        }
        return toNameList(items, withAll);
    }

    public Vector getItemColumns(long groupId, boolean withAll) {
        return getItemList(groupId, withAll);
    }

    public Vector getTypeList() {
        return toNameList(AppContext.getInstance().getItemTypes(), false);
    }

    public Vector getTypeColumns() {
        return getTypeList();
    }

    public Vector getStyleList() {
        return toNameList(AppContext.getInstance().getStyles(), false);
    }

    public Vector getStyleColumns() {
        return getStyleList();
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

    /** Ledger captions by account id. */
    public Map getLedgers() {
        // Hashtable throws on a null value, hence the name check. A later account with the same id
        // replaces the earlier caption.
        Map captions = new Hashtable();
        for (Object o : AppContext.getInstance().getAccounts()) {
            if (o instanceof Account2 && ((Account2) o).getName() != null) {
                captions.put(((Account2) o).getId(), ((Account2) o).getName());
            }
        }
        return captions;
    }

    /** Names of the ledger accounts that are consignees (the sundry debtors, group 12). */
    public Vector getConsigneeList() {
        return toNameList(AppState.getInstance().getAccountsByGroup(12L), false);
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
        // A fresh list each call, so a caller that edits it leaves STATES unchanged; the order is
        // that of the array.
        return new Vector(java.util.Arrays.asList(STATES));
    }

    public Vector getStateList(Object country) {
        return getStates(country);
    }

    /** The contact persons of the master snapshot; the one caller passes 0 and takes them all. */
    public Vector getContactPersons(int kind) {
        Vector contacts = AppContext.getInstance().getContacts();
        // A copy, so callers that change the list leave the snapshot as it was; no snapshot gives
        // an empty list.
        return contacts == null ? new Vector() : new Vector(contacts);
    }

    /** The users of the company (their SessionRecords), for the boxes that pick a user. */
    public Vector getUsers() {
        return new Vector(AppContext.getInstance().getUserRecords());
    }

    /** The choices offered in a remarks field. */
    public Vector getRemarksList() {
        return toNameList(AppContext.getInstance().getRemarkOptions(), false);
    }

    /** The choices of a selection dialog's value field; the one caller passes 0 and takes them all. */
    public Vector getValue(long kind) {
        return toNameList(AppContext.getInstance().getFieldConfig(), false);
    }

    /**
     * The names the master snapshot holds under a settings key (e.g. the barcode print types);
     * the group names the form asking. None held: an empty list.
     */
    public Vector getItems(Object key, String group) {
        // String.valueOf turns the key into its text, and a null key into "null".
        return toNameList(AppContext.getInstance().list(String.valueOf(key)), false);
    }

    /**
     * The column (choice) names a form keeps under its settings key, e.g. the department master's
     * manager field. None held: an empty list.
     */
    public Vector getColumnSettings(String key) {
        return getItems(key, null);
    }
}
