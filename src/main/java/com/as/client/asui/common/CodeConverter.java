package com.as.client.asui.common;

import com.as.common.messages.Account2;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Converts codes to the names the user sees and back: tax ids to tax names, id types and marital
 * status, ledger codes; reads measures out of free text and converts page sizes to points.
 */
public class CodeConverter {

    private static final CodeConverter INSTANCE = new CodeConverter();
    /** Kinds of identity document, code = position + 1. */
    static final java.util.List<String> ID_TYPES = java.util.Arrays.asList(
            "Aadhaar Card", "PAN Card", "Passport", "Voter ID", "Driving Licence");
    private static final BigDecimal POINTS_PER_MM = new BigDecimal("72").divide(new BigDecimal("25.4"), 10, RoundingMode.HALF_UP);

    public static CodeConverter getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the user pick a combo entry by typing the start of its text (letters typed in quick
     * succession make one prefix); matching ignores case when ignoreCase is set.
     */
    public static void install(Object combo, boolean ignoreCase) {
        if (combo instanceof JComboBox) {
            ((JComboBox) combo).setKeySelectionManager(new PrefixSelection(ignoreCase));
        }
    }

    /** Name of the tax rate with the given id, "" when it is not known. */
    public String getTaxName(Object taxId) {
        return TaxCalculator.getInstance().getTaxName(taxId);
    }

    /** Label of a line's tax: the tax name, or "NA" when the line has no tax. */
    public String getTaxLabel(Object taxId) {
        String name = taxId == null ? "" : getTaxName(taxId);
        return name.isEmpty() ? "NA" : name;
    }

    /** Millimetres to printer points (1/72 inch), rounded to whole points. */
    public BigDecimal toPoints(BigDecimal millimetres) {
        return NumberUtil.toDecimal(millimetres).multiply(POINTS_PER_MM).setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * The number that follows the key in the text, e.g. 120 for key "Length" in "Length: 120 x
     * Breadth: 80" or "length=120;breadth=80" (key case ignored; ':', '=' or blanks between). Zero
     * when the key or the number is missing; the decimals are kept only when keepDecimals is set.
     */
    public BigDecimal extractValue(String key, String text, boolean keepDecimals) {
        if (key == null || text == null) {
            return BigDecimal.ZERO;
        }
        Matcher m = Pattern.compile(Pattern.quote(key) + "\\s*[:=]?\\s*(-?\\d+(\\.\\d+)?)", Pattern.CASE_INSENSITIVE).matcher(text);
        if (!m.find()) {
            return BigDecimal.ZERO;
        }
        BigDecimal v = new BigDecimal(m.group(1));
        return keepDecimals ? v : v.setScale(0, RoundingMode.DOWN);
    }

    /**
     * Two-way conversion of the person form: a marital status code gives its label, an id type
     * label gives its code.
     */
    public Object translate(Object value) {
        if (value instanceof Number) {
            return AccountService.maritalStatusLabel(value);
        }
        return getIdTypeCode(value == null ? null : value.toString());
    }

    public int getIdTypeCode(String label) {
        return AccountService.codeOf(ID_TYPES, label);
    }

    public String getIdTypeName(Object code) {
        return AccountService.labelOf(ID_TYPES, code);
    }

    public int getMaritalStatusCode(String label) {
        return AccountService.maritalStatusCode(label);
    }

    /** Display code of a master entry: its id padded to 5 digits, with variant and unit when set. */
    public String formatCode(long id, int variant, int unit) {
        StringBuilder sb = new StringBuilder(String.format("%05d", id));
        if (variant > 0) {
            sb.append('-').append(variant);
        }
        if (unit > 0) {
            sb.append('/').append(unit);
        }
        return sb.toString();
    }

    /**
     * Stock in hand of an item as the master snapshot holds it (its closing quantity); zero for an
     * unknown item. Style and size 0 mean the whole item, the only form callers ask for.
     */
    public BigDecimal getStockQuantity(long itemId, int styleId, int sizeId) {
        Object item = AppContext.getInstance().getItemMap().get(Long.valueOf(itemId));
        if (item instanceof com.as.common.messages.ItemMaster) {
            BigDecimal closing = ((com.as.common.messages.ItemMaster) item).getClosingQuantity();
            return closing == null ? BigDecimal.ZERO : closing;
        }
        return BigDecimal.ZERO;
    }

    // Prices agreed with an account, under the names the sale import calls them: ActionPermissions
    // finds and applies them.

    public static com.as.common.messages.ItemPriceData findPriceData(Account2 account,
            com.as.common.messages.ItemMaster item, long typeId, long styleId, int mode) {
        return ActionPermissions.getPriceData(account, item, typeId, styleId, mode);
    }

    public com.as.common.messages.DocumentLine getPriceDetail(com.as.common.messages.ItemPriceData price, BigDecimal rate) {
        return ActionPermissions.getInstance().getDocumentLine(price, rate);
    }

    public static void applyPriceDetail(com.as.common.LineItem line, Object rate, Object discountPercent) {
        ActionPermissions.applyPrice(line, rate, discountPercent);
    }

    /** Stock in hand of an item (getStockQuantity), as MasterLookup asks for it. */
    public static BigDecimal calculateRate(Long itemId, int styleId, int sizeId) {
        return getInstance().getStockQuantity(itemId == null ? 0L : itemId, styleId, sizeId);
    }

    /** Sale rate of an item for a report row: the item's rate (ActionPermissions.getItemRate). */
    public BigDecimal getSaleRate(long itemId, long typeId, Object rateType) {
        return ActionPermissions.getInstance().getItemRate(itemId, typeId, 0L);
    }

    /** Round-off of a bill: the amount rounded to the nearest rupee (half up). */
    public BigDecimal roundAmount(BigDecimal amount) {
        return NumberUtil.roundTo(0, amount);
    }

    /** Text already in a field is selected on focus so typing replaces it; an empty field is left. */
    public boolean shouldSelectAll(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValidEmail(JTextField field) {
        return InputValidator.getInstance().isValidEmail(field);
    }

    /** Ledger code of an account: its account code, or null when it has none. */
    public static String getLedgerCode(Account2 account) {
        Object code = account == null ? null : account.getAccountCode();
        return code == null || code.toString().trim().isEmpty() ? null : code.toString().trim();
    }

    public String getCode(Account2 account) {
        return getLedgerCode(account);
    }

    /** The account names of the list without repeats, in their order (the groups are not needed). */
    public static Vector filterLedgers(Object ledgerGroups, Object accountNames) {
        Vector result = new Vector();
        if (accountNames instanceof java.util.Collection) {
            for (Object name : (java.util.Collection) accountNames) {
                if (name != null && !result.contains(name)) {
                    result.add(name);
                }
            }
        }
        return result;
    }

    /** Fills the box with the months of the financial year (April first), "All" first when asked. */
    public static void loadPeriods(SelectionBox box, boolean withAll) {
        java.util.ArrayList<String> periods = new java.util.ArrayList<String>();
        if (withAll) {
            periods.add("All");
        }
        String[] months = new java.text.DateFormatSymbols(Locale.ENGLISH).getMonths();
        for (int i = 0; i < 12; i++) {
            periods.add(months[(i + 3) % 12]);
        }
        box.setItems(periods);
    }

    /** Name of an item attribute ("Length", "Breadth", ...) by id; "" when it is not known. */
    public static String getAttributeName(Long id) {
        return ActionPermissions.getAttributeName(id);
    }

    /**
     * Row of the GSTR-1 nil-rated/exempt table the party's supplies go to: inter- or intra-state
     * (the party's state against the company's), to a registered or an unregistered person.
     */
    public String getExemptCategory(Account2 party) {
        com.as.common.messages.CompanyMessage company = AppContext.getInstance().getCompany();
        boolean interState = party != null && company != null && party.getStateId() > 0 && company.getStateId() > 0
                && party.getStateId() != company.getStateId();
        boolean registered = party != null && party.getGstInfo() != null && party.getGstInfo().getGstin() != null;
        return (interState ? "Inter-State supplies to " : "Intra-State supplies to ")
                + (registered ? "registered persons" : "unregistered persons");
    }

    /** True when the logged-in user is privileged (may remove billing and the like). */
    public boolean isPrivilegedUser() {
        return AppContext.getInstance().getUserRights().isPrivileged();
    }

    /** True when the named ledger keeps its accounts in a foreign currency. */
    public boolean isForeignLedger(String ledgerName) {
        Object account = ledgerName == null ? null : AppContext.getInstance().getAccountsByName().get(ledgerName.trim());
        return account instanceof Account2 && AccountService.getInstance().isForeignLedger(((Account2) account).getId());
    }

    /** Chooses the combo entry whose text starts with what was typed. */
    private static final class PrefixSelection implements JComboBox.KeySelectionManager {

        private final boolean ignoreCase;
        private String prefix = "";
        private long lastTyped;

        PrefixSelection(boolean ignoreCase) {
            this.ignoreCase = ignoreCase;
        }

        @Override
        public int selectionForKey(char key, javax.swing.ComboBoxModel model) {
            long now = System.currentTimeMillis();
            prefix = (now - lastTyped < 1000 ? prefix : "") + key;
            lastTyped = now;
            String p = ignoreCase ? prefix.toLowerCase(Locale.ENGLISH) : prefix;
            for (int i = 0; i < model.getSize(); i++) {
                String text = String.valueOf(model.getElementAt(i));
                if ((ignoreCase ? text.toLowerCase(Locale.ENGLISH) : text).startsWith(p)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
