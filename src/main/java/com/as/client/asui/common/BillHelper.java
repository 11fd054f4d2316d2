package com.as.client.asui.common;

import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.ItemMaster;
import java.util.Collection;
import java.util.Locale;

/**
 * Finds the masters that rows of an import sheet name: items (by name or code), styles, types,
 * tax rates and locations. Names match ignoring case and surrounding blanks; null when none does.
 */
public class BillHelper {

    private static final BillHelper INSTANCE = new BillHelper();

    public static BillHelper getInstance() {
        return INSTANCE;
    }

    /** The item with the name (or, failing that, the code). */
    public static ItemMaster findItem(String name) {
        ItemMaster item = (ItemMaster) byName(AppContext.getInstance().getItemsById().values(), name);
        // A name wins over a code: text equal to both one item's name and another item's code
        // finds the named item.
        return item != null ? item : INSTANCE.findItemByCode(name);
    }

    public ItemMaster findItemByCode(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        for (Object o : AppContext.getInstance().getItemsById().values()) {
            // Codes are compared trimmed and ignoring case, the same way names are.
            if (o instanceof ItemMaster && String.valueOf(((ItemMaster) o).getCode()).trim().equalsIgnoreCase(code.trim())) {
                return (ItemMaster) o;
            }
        }
        return null;
    }

    /** The style (centre) with the name. */
    public StyleRecord findCentre(String name) {
        return (StyleRecord) byName(AppContext.getInstance().getStyles().values(), name);
    }

    /** The item type with the name. */
    public ItemType findType(String name) {
        return (ItemType) byName(AppContext.getInstance().getItemTypes().values(), name);
    }

    public ItemType findParty(String name) {
        // A party is looked up among the item types, with the same name rules.
        return findType(name);
    }

    /** The tax rate with the name. */
    public TaxRate findTaxRate(String name) {
        return (TaxRate) byName(AppContext.getInstance().getTaxRates().values(), name);
    }

    /** True when items with this block code may not be used. */
    public boolean isBlocked(Object blockCode) {
        // The code is trimmed before the check, so " B1 " and "B1" are alike. A null or blank code
        // is never blocked.
        return blockCode != null && !blockCode.toString().trim().isEmpty()
                && AppContext.getInstance().getBlockedItemIds().contains(blockCode.toString().trim());
    }

    /** The location (ledger) with the name. */
    public Account findLocation(String name) {
        return (Account) byName(AppContext.getInstance().getAccounts().values(), name);
    }

    /** Makes the purchase order window hear of item and stock changes under the key. */
    public static void registerListener(String key, Object listener) {
        AppContext.getInstance().addListener(key, listener);
    }

    public static void unregisterListener(String key) {
        AppContext.getInstance().removeListener(key);
    }

    /** The first record whose name (getName) equals the text, ignoring case and blanks. */
    static Object byName(Collection records, String name) {
        if (records == null || name == null || name.trim().isEmpty()) {
            return null;
        }
        // Locale.ENGLISH keeps lower-casing stable under locales such as Turkish, where 'I' lowers
        // to a dotless i.
        String wanted = name.trim().toLowerCase(Locale.ENGLISH);
        for (Object o : records) {
            // Only these master types have their name read; any other record never matches.
            Object n = o instanceof ItemMaster ? ((ItemMaster) o).getName()
                    : o instanceof StyleRecord ? ((StyleRecord) o).getName()
                    : o instanceof ItemType ? ((ItemType) o).getName()
                    : o instanceof TaxRate ? ((TaxRate) o).getName()
                    : o instanceof Account ? ((Account) o).getName() : null;
            // When names repeat, the first match in the collection's order wins.
            if (n != null && n.toString().trim().toLowerCase(Locale.ENGLISH).equals(wanted)) {
                return o;
            }
        }
        return null;
    }

    // Tax and totals of imported bills: MasterLookup works them out.

    public void applyTaxToLines(com.as.common.messages.Invoice invoice) {
        MasterLookup.getInstance().applyTaxToLines(invoice);
    }

    public void computeTotals(com.as.common.messages.Invoice invoice) {
        MasterLookup.getInstance().computeTotals(invoice);
    }

    public void applyChargeTax(com.as.common.messages.Group group) {
        MasterLookup.getInstance().applyChargeTax(group);
    }

    public void computeChargeTotals(com.as.common.messages.Group group) {
        MasterLookup.getInstance().computeChargeTotals(group);
    }

    /** An imported alternate part pair is a duplicate when the server's pairs already hold it. */
    public boolean isDuplicateEntry(com.as.common.messages.AlternatePartEntry entry) {
        for (Object o : AppContext.getInstance().getPairKeys()) {
            com.as.common.messages.PairKey key = (com.as.common.messages.PairKey) o;
            // Pairs match in order only, parent then child, so the reversed pair is not a
            // duplicate.
            if (key.getFirstId() == entry.getParentPartId() && key.getSecondId() == entry.getChildPartId()) {
                return true;
            }
        }
        return false;
    }
}
