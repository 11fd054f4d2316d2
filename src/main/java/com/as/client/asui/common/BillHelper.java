package com.as.client.asui.common;

import com.as.common.ItemType;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.AccountMaster;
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

    /** The first record whose name (getName) equals the text, ignoring case and blanks. */
    static Object byName(Collection records, String name) {
        if (records == null || name == null || name.trim().isEmpty()) {
            return null;
        }
        String wanted = name.trim().toLowerCase(Locale.ENGLISH);
        for (Object o : records) {
            Object n = o instanceof ItemMaster ? ((ItemMaster) o).getName()
                    : o instanceof StyleRecord ? ((StyleRecord) o).getName()
                    : o instanceof ItemType ? ((ItemType) o).getName()
                    : o instanceof TaxRate ? ((TaxRate) o).getName()
                    : o instanceof AccountMaster ? ((AccountMaster) o).getName() : null;
            if (n != null && n.toString().trim().toLowerCase(Locale.ENGLISH).equals(wanted)) {
                return o;
            }
        }
        return null;
    }
}
