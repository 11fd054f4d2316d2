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

    /** Name of an item attribute ("Length", "Breadth", ...) by id; "" when it is not known. */
    public static String getAttributeName(Long id) {
        return ActionPermissions.getAttributeName(id);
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
