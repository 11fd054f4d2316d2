package com.as.client.asui.common;

import com.as.common.ItemDetail;
import com.as.common.messages.Account2;
import com.as.common.messages.ItemMaster;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * Number and date helpers of the client: null-safe parsing of amounts and quantities typed by the
 * user, comparing and rounding amounts, and the text forms of amounts, dates and voucher numbers
 * shown on screens and reports.
 */
public class NumberUtil {

    /** Decimal places of an amount. */
    public static final int AMOUNT_SCALE = 2;
    /** Decimal places of a quantity when the unit names none. */
    public static final int QUANTITY_SCALE = 3;
    /** Display form of a date. */
    public static final String DATE_PATTERN = "dd/MM/yyyy";
    /** A currency sign or name in front of an amount ("Rs.", "INR", the rupee or dollar sign). */
    private static final java.util.regex.Pattern CURRENCY_PREFIX = java.util.regex.Pattern.compile("^(?i)(rs\\.?|inr|\u20b9|\\$)");
    /** Form of a date sent to the server. */
    public static final String SERVER_DATE_PATTERN = "yyyy-MM-dd";

    // ---- parsing ----------------------------------------------------------------------------

    /**
     * Turns a number, a BigDecimal or text typed by the user into a BigDecimal. Null, blank text and
     * text that is no number give zero; grouping commas, blanks and a leading currency sign are
     * ignored; "(12.50)" and a trailing minus are read as negative.
     */
    public static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return BigDecimal.valueOf(((Number) value).longValue());
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return BigDecimal.ZERO;
            }
            return BigDecimal.valueOf(d);
        }
        String text = value.toString().trim().replace(",", "").replace(" ", "");
        if (text.isEmpty()) {
            return BigDecimal.ZERO;
        }
        boolean negative = false;
        if (text.startsWith("(") && text.endsWith(")")) {
            negative = true;
            text = text.substring(1, text.length() - 1);
        } else if (text.endsWith("-")) {
            negative = true;
            text = text.substring(0, text.length() - 1);
        }
        text = CURRENCY_PREFIX.matcher(text).replaceFirst("");
        try {
            BigDecimal result = new BigDecimal(text);
            return negative ? result.negate() : result;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal toBigDecimal(Object value) {
        return toDecimal(value);
    }

    /** The number of a value; a date gives its milliseconds, which toDate reads back. */
    public static BigDecimal parse(Object value) {
        return value instanceof Date ? BigDecimal.valueOf(((Date) value).getTime()) : toDecimal(value);
    }

    public static BigDecimal parse(int scale, String value) {
        return roundTo(scale, value);
    }

    public static BigDecimal parseAmount(Object value) {
        return toDecimal(value);
    }

    public static BigDecimal toAmount(Object value) {
        return toDecimal(value);
    }

    public static BigDecimal parseDecimal(String value) {
        return toDecimal(value);
    }

    public static BigDecimal parseNumber(String value) {
        return toDecimal(value);
    }

    public static BigDecimal parseQuantity(String value) {
        return toDecimal(value);
    }

    public static BigDecimal toNumber(String value) {
        return toDecimal(value);
    }

    public static BigDecimal toDouble(String value) {
        return toDecimal(value);
    }

    public static BigDecimal toLong(String value) {
        return toDecimal(value).setScale(0, RoundingMode.DOWN);
    }

    /** Whole number of a text or number (decimals dropped); 0 when there is none. */
    public static Long parseLong(Object value) {
        return toLong(value == null ? null : value.toString()).longValue();
    }

    /** Whole number typed by the user; zero when there is none. */
    public static int parseInt(String value) {
        return toDecimal(value).intValue();
    }

    /** Leading whole number of a combo entry or text ("3 days" gives 3); 0 when there is none. */
    public static int parseNumber(Object value) {
        if (value == null) {
            return 0;
        }
        String text = value.toString().trim();
        int end = 0;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || (end == 0 && text.charAt(0) == '-'))) {
            end++;
        }
        return end == 0 ? 0 : toDecimal(text.substring(0, end)).intValue();
    }

    public static int parseInteger(String value) {
        return parseInt(value);
    }

    public static int toInt(String value) {
        return parseInt(value);
    }

    public static float parseFloat(String value) {
        return toDecimal(value).floatValue();
    }

    public static Object parseId(Object value) {
        return toLong(value == null ? null : value.toString()).longValue();
    }

    // ---- null to zero ----------------------------------------------------------------------

    /** The value as a BigDecimal, zero for null. */
    public static BigDecimal nullToZero(Object value) {
        return toDecimal(value);
    }

    public static BigDecimal zeroIfNull(Object value) {
        return toDecimal(value);
    }

    public static BigDecimal nonNull(Object value) {
        return toDecimal(value);
    }

    public static BigDecimal orZero(BigDecimal value) {
        return toDecimal(value);
    }

    public static BigDecimal toDecimalOrZero(Object value) {
        return toDecimal(value);
    }

    public static BigDecimal copyValue(Object value) {
        return toDecimal(value);
    }

    // ---- comparing -------------------------------------------------------------------------

    /** Compares two amounts (null and blank count as zero): -1, 0 or 1. */
    public static int compare(Object a, Object b) {
        return Integer.signum(toDecimal(a).compareTo(toDecimal(b)));
    }

    public static int compareValues(Object a, Object b) {
        return compare(a, b);
    }

    public static int compareAmounts(BigDecimal a, Object b) {
        return compare(a, b);
    }

    /** Compares numbers held as text, by value (so "10" comes after "9"). */
    public static int compareNumbers(String a, String b) {
        return compare(a, b);
    }

    /** Compares two texts ignoring case; null sorts first. -1, 0 or 1. */
    public static int compareText(String a, String b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return Integer.signum(a.trim().compareToIgnoreCase(b.trim()));
    }

    /** True when both texts are equal ignoring case and surrounding blanks (two nulls are equal). */
    public static boolean equalsText(String a, String b) {
        return compareText(a, b) == 0;
    }

    /** True when the value (an id as a number or as text) equals the given id. */
    public static boolean isEqual(Object value, long id) {
        return value != null && toDecimal(value).compareTo(BigDecimal.valueOf(id)) == 0;
    }

    public static boolean isSame(Object value, long id) {
        return isEqual(value, id);
    }

    // ---- rounding --------------------------------------------------------------------------

    /** Rounds half up to the given number of decimal places (a null or bad scale means 2). */
    public static BigDecimal roundTo(int scale, Object value) {
        return toDecimal(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP);
    }

    public static BigDecimal round(Object scale, Object value) {
        return roundTo(scaleOf(scale, AMOUNT_SCALE), value);
    }

    public static BigDecimal roundText(int scale, String value) {
        return roundTo(scale, value);
    }

    /** Rounds a quantity to the decimals of its unit (a number of places, or 3 when not known). */
    public static BigDecimal roundQuantity(Object unitScale, Object quantity) {
        return roundTo(scaleOf(unitScale, QUANTITY_SCALE), quantity);
    }

    /** An amount rounded to 2 places. */
    public static BigDecimal scaleAmount(Object value) {
        return roundTo(AMOUNT_SCALE, value);
    }

    public static BigDecimal normalizeAmount(BigDecimal value) {
        return scaleAmount(value);
    }

    /** The value without trailing zeros, never in exponent form; zero for null. */
    public static BigDecimal normalize(BigDecimal value) {
        BigDecimal v = toDecimal(value).stripTrailingZeros();
        return v.scale() < 0 ? v.setScale(0) : v;
    }

    /** amount x rate / 100, rounded to 2 places. */
    public static BigDecimal applyRate(BigDecimal amount, BigDecimal ratePercent) {
        return scaleAmount(toDecimal(amount).multiply(toDecimal(ratePercent)).divide(BigDecimal.valueOf(100)));
    }

    /** quantity x rate, rounded to 2 places. */
    public static BigDecimal computeAmount(BigDecimal quantity, BigDecimal rate) {
        return scaleAmount(toDecimal(quantity).multiply(toDecimal(rate)));
    }

    private static int scaleOf(Object scale, int dflt) {
        if (scale instanceof Number) {
            return Math.max(((Number) scale).intValue(), 0);
        }
        if (scale instanceof String && !((String) scale).trim().isEmpty()) {
            String s = ((String) scale).trim();
            int dot = s.indexOf('.');
            if (dot >= 0 && s.replace(".", "").chars().allMatch(c -> c == '0' || c == '#')) {
                return s.length() - dot - 1;
            }
            return toDecimal(s).intValue();
        }
        return dflt;
    }

    // ---- number text -----------------------------------------------------------------------

    /** Amount with grouping and 2 decimals ("1,234.50"); "0.00" for null. */
    public static String formatAmount(Object value) {
        return decimalFormat("#,##0.00").format(roundTo(AMOUNT_SCALE, value));
    }

    /** Amount with 2 decimals and no grouping ("1234.50"); a date as dd/MM/yyyy, a time of day as HH:mm:ss. */
    public static String format(Object value) {
        if (value instanceof java.sql.Time) {
            return value.toString();
        }
        if (value instanceof Date) {
            return formatDate((Date) value);
        }
        return roundTo(AMOUNT_SCALE, value).toPlainString();
    }

    /** A date or amount in the given date pattern (dd/MM/yyyy when none). */
    public static String format(Object value, Object pattern) {
        if (pattern == null || !(value instanceof Date)) {
            return format(value);
        }
        return new SimpleDateFormat(pattern.toString(), Locale.ENGLISH).format((Date) value);
    }

    public static String formatNumber(Object value) {
        return format(value);
    }

    public static String formatDecimal(Object value) {
        return format(value);
    }

    public static String formatRate(BigDecimal value) {
        return format(value);
    }

    public static String formatRate(BigDecimal value, boolean grouped) {
        return grouped ? formatAmount(value) : format(value);
    }

    /** Account balance as a positive amount with Dr (debit, positive) or Cr (credit, negative). */
    public static String formatBalance(Object value) {
        BigDecimal v = toDecimal(value);
        return formatAmount(v.abs()) + (v.signum() < 0 ? " Cr" : " Dr");
    }

    /** Quantity in the decimals of its unit (places or a pattern like "0.000"), no grouping. */
    public static String formatQuantity(Object unitScale, Object quantity) {
        return roundQuantity(unitScale, quantity).toPlainString();
    }

    public static String formatQuantity(BigDecimal quantity, boolean trimZeros) {
        return trimZeros ? normalize(quantity).toPlainString() : roundQuantity(null, quantity).toPlainString();
    }

    public static String formatReturnedQuantity(Object unitScale, Object quantity) {
        return formatQuantity(unitScale, quantity);
    }

    /** The code a value was entered as: its text, trimmed; null for none. */
    public String lookupCode(Object value) {
        return value == null ? null : value.toString().trim();
    }

    /** The quantity of an item in the decimals of that item's unit. */
    public static String formatFor(long itemId, Object quantity) {
        return formatQuantity(null, quantity);
    }

    public static String formatWeight(Object unitScale, BigDecimal weight) {
        return formatQuantity(unitScale, weight);
    }

    /** "transporter (docket no)" with the parts that are given. */
    public static String formatTransport(Object transporter, Object docketNo) {
        String t = transporter == null ? "" : transporter.toString().trim();
        String d = docketNo == null ? "" : docketNo.toString().trim();
        if (d.isEmpty()) {
            return t;
        }
        return t.isEmpty() ? d : t + " (" + d + ")";
    }

    /** Voucher number text: "prefix/no" when the prefix is given, else the number alone. */
    public static String formatVoucherNo(Object prefix, Object number) {
        String p = prefix == null ? "" : prefix.toString().trim();
        String n = number == null ? "" : number.toString().trim();
        if (p.isEmpty() || "0".equals(p)) {
            return n;
        }
        return p + "/" + n;
    }

    public static String formatInvoiceNumber(Object prefix, Long number) {
        return formatVoucherNo(prefix, number);
    }

    public static String joinPrefixSeries(Object prefix, Object series) {
        return formatVoucherNo(prefix, series);
    }

    public static String prefixSeries(Object prefix, Object series) {
        return formatVoucherNo(prefix, series);
    }

    public static String formatDocumentNo(long series, BigDecimal number) {
        return formatVoucherNo(series, normalize(number).toPlainString());
    }

    /** The text followed by " (flag)" when the flag is on and a flag text is given. */
    public static String appendFlagMessage(String text, Object flag, boolean on) {
        String t = text == null ? "" : text;
        if (!on || flag == null || flag.toString().trim().isEmpty()) {
            return t;
        }
        return t + " (" + flag.toString().trim() + ")";
    }

    public static String appendReference(String text, Object reference, boolean on) {
        return appendFlagMessage(text, reference, on);
    }

    // ---- dates -----------------------------------------------------------------------------

    /** Date as dd/MM/yyyy; a java.sql.Date or text date too; "" for null. */
    public static String formatDate(Object date) {
        Date d = toDate(date);
        return d == null ? "" : new SimpleDateFormat(DATE_PATTERN).format(d);
    }

    /** Date as dd/MM/yyyy, with the time (HH:mm) when withTime is set. */
    public static String formatDate(Object date, boolean withTime) {
        return withTime ? formatDateTime(toDate(date)) : formatDate(date);
    }

    public static String formatDisplayDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date);
    }

    public static String formatDateTime(Date date) {
        return date == null ? "" : new SimpleDateFormat(DATE_PATTERN + " HH:mm").format(date);
    }

    /** Time as hh:mm AM/PM. */
    public static String formatTime(Object time) {
        Date d = toDate(time);
        return d == null ? "" : new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(d);
    }

    /** Time as HH:mm:ss (24 hours) or hh:mm AM/PM. */
    public static String formatTime(Object time, boolean twentyFourHours) {
        Date d = toDate(time);
        return d == null ? "" : new SimpleDateFormat(twentyFourHours ? "HH:mm:ss" : "hh:mm a", Locale.ENGLISH).format(d);
    }

    /** Time in the given pattern, or HH:mm when none is given. */
    public static String formatTimeWithPattern(Object time, Object pattern) {
        Date d = toDate(time);
        return d == null ? "" : new SimpleDateFormat(pattern == null ? "HH:mm" : pattern.toString(), Locale.ENGLISH).format(d);
    }

    /**
     * The date (as a java.sql.Date, time kept) of a date, a Calendar, milliseconds or text in dd/MM/yyyy, dd-MM-yyyy or
     * yyyy-MM-dd form; null when there is none.
     */
    public static java.sql.Date toDate(Object value) {
        Date d = toUtilDate(value);
        return d == null ? null : new java.sql.Date(d.getTime());
    }

    private static Date toUtilDate(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Calendar) {
            return ((Calendar) value).getTime();
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        for (String pattern : new String[] {SERVER_DATE_PATTERN, DATE_PATTERN, "dd-MM-yyyy", "dd.MM.yyyy", "dd-MMM-yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
            f.setLenient(false);
            try {
                return f.parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** A java.sql.Date (the day only) of a date or text date; null when there is none. */
    public static java.sql.Date toSqlDate(Object value) {
        Date d = toDate(value);
        return d == null ? null : new java.sql.Date(startOfDay(d).getTime());
    }

    public static java.sql.Date convertDate(Object value) {
        return toSqlDate(value);
    }

    public static java.sql.Date parseDate(Object value) {
        return toSqlDate(value);
    }

    public static java.sql.Date toDbDate(Object value) {
        return toSqlDate(value);
    }

    public static java.sql.Date normalizeDate(Object value) {
        return toSqlDate(value);
    }

    /** Date as yyyy-MM-dd, the form the server reads; "" for null. */
    public static String toDateString(Date date) {
        return date == null ? "" : new SimpleDateFormat(SERVER_DATE_PATTERN).format(date);
    }

    public static String dateToString(Object date) {
        return formatDate(date);
    }

    /** Whole days from the first date to the second (negative when the second is earlier). */
    public static int daysBetween(java.sql.Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        long diff = startOfDay(to).getTime() - startOfDay(from).getTime();
        return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** True when the date is given and not after today. */
    public static boolean isValidDate(Date date) {
        return date != null && !startOfDay(date).after(startOfDay(new Date()));
    }

    /** True when the date is given and falls in the current financial year of the company. */
    public static boolean isDateAllowed(Date date) {
        if (date == null) {
            return false;
        }
        Date d = startOfDay(date);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        int startYear = c.get(Calendar.MONTH) >= Calendar.APRIL ? c.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 1;
        c.clear();
        c.set(startYear, Calendar.APRIL, 1);
        Date start = c.getTime();
        c.set(startYear + 1, Calendar.MARCH, 31);
        return !d.before(start) && !d.after(c.getTime());
    }

    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    // ---- amounts in words ------------------------------------------------------------------

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
        "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen",
        "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy",
        "Eighty", "Ninety"};

    /**
     * Amount in words in the Indian system (crore, lakh, thousand), e.g. "One Thousand Two Hundred
     * Rupees and Fifty Paise Only"; with the currency name given it replaces "Rupees", and when
     * withPaise is false the paise are left out.
     */
    public static String toWords(BigDecimal amount, boolean withPaise, Object currency) {
        BigDecimal v = roundTo(AMOUNT_SCALE, amount).abs();
        long whole = v.longValue();
        int paise = v.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        String unit = currency == null || currency.toString().trim().isEmpty() ? "Rupees" : currency.toString().trim();
        StringBuilder sb = new StringBuilder(whole == 0 ? "Zero" : words(whole)).append(' ').append(unit);
        if (withPaise && paise > 0) {
            sb.append(" and ").append(words(paise)).append(" Paise");
        }
        return sb.append(" Only").toString();
    }

    private static String words(long n) {
        StringBuilder sb = new StringBuilder();
        long[] div = {10000000L, 100000L, 1000L, 100L};
        String[] name = {"Crore", "Lakh", "Thousand", "Hundred"};
        for (int i = 0; i < div.length; i++) {
            if (n >= div[i]) {
                sb.append(i == 0 ? words(n / div[i]) : below100((int) (n / div[i]))).append(' ').append(name[i]).append(' ');
                n %= div[i];
            }
        }
        if (n > 0) {
            sb.append(below100((int) n));
        }
        return sb.toString().trim();
    }

    private static String below100(int n) {
        if (n < 20) {
            return ONES[n];
        }
        return (TENS[n / 10] + " " + ONES[n % 10]).trim();
    }

    // ---- names from the cached masters -----------------------------------------------------

    /** Name of the ledger account with the given id, "" when it is not known. */
    public String getAccountName(Object accountId) {
        Account2 account = findAccount(accountId);
        return account == null ? "" : account.getName();
    }

    /** Mobile number of the ledger account with the given id, "" when it is not known. */
    public String getAccountMobile(long accountId) {
        Account2 account = findAccount(accountId);
        return account == null || account.getMobile() == null ? "" : account.getMobile();
    }

    /** The mobile numbers to notify for an account (empty when it has none). */
    public Collection getAccountContacts(Object accountId) {
        Vector contacts = new Vector();
        String mobile = getAccountMobile(toLong(accountId == null ? null : accountId.toString()).longValue());
        if (!mobile.isEmpty()) {
            contacts.add(mobile);
        }
        return contacts;
    }

    /** The mobile numbers to notify for the accounts of a ledger group (empty when none has one). */
    public Collection getContactsForGroup(int groupId) {
        Vector contacts = new Vector();
        for (Object account : AppState.getInstance().getAccountsByGroup(groupId)) {
            String mobile = ((Account2) account).getMobile();
            if (mobile != null && !mobile.isEmpty() && !contacts.contains(mobile)) {
                contacts.add(mobile);
            }
        }
        return contacts;
    }

    /**
     * The mobile numbers to notify for a contact (a student's or patient's record): its mobile
     * numbers, empty when it has none or is unknown. The one caller passes -1 for the kind.
     */
    public Vector getParentContacts(com.as.common.messages.CompanyMessage contact, int kind) {
        Vector contacts = new Vector();
        if (contact != null) {
            for (String mobile : new String[] {contact.getMobile(), contact.getMobileNo()}) {
                if (mobile != null && !mobile.trim().isEmpty() && !contacts.contains(mobile.trim())) {
                    contacts.add(mobile.trim());
                }
            }
        }
        return contacts;
    }

    private static Account2 findAccount(Object accountId) {
        if (accountId == null) {
            return null;
        }
        Object account = AppContext.getInstance().getAccountMap().get(toLong(accountId.toString()).longValue());
        return account instanceof Account2 ? (Account2) account : null;
    }

    /** Name of the item with the given id, with its variant and unit ids when given ("name_2_1"). */
    public static String getItemName(Object itemId, Object variantId, Object unitId) {
        ItemMaster item = findItem(itemId);
        StringBuilder sb = new StringBuilder(item == null || item.getName() == null ? "" : item.getName());
        for (Object part : new Object[] {variantId, unitId}) {
            if (toDecimal(part).signum() > 0) {
                sb.append('_').append(toDecimal(part).toPlainString());
            }
        }
        return sb.toString();
    }

    public static String getItemKey(long itemId, Object variantId, Object unitId) {
        return getItemName(itemId, variantId, unitId);
    }

    public static String getItemDisplayName(long itemId, Object variantId, Object unitId) {
        return getItemName(itemId, variantId, unitId);
    }

    public static String getProductName(Object itemId) {
        return getItemName(itemId, null, null);
    }

    /** Quantity in the item's base unit: the quantity times the item's pack size (1 when none). */
    public static BigDecimal toBaseQuantity(long itemId, Object quantity) {
        ItemMaster item = findItem(itemId);
        BigDecimal pack = item == null ? BigDecimal.ONE : toDecimal(item.getPackSize());
        return toDecimal(quantity).multiply(pack.signum() == 0 ? BigDecimal.ONE : pack);
    }

    /** Typed quantity of an item, rounded to 3 places. */
    public static BigDecimal toItemQuantity(long itemId, String quantity) {
        return roundQuantity(null, quantity);
    }

    /** Rate per piece: the amount for a pack divided by the item's pack size, to 2 places. */
    public static BigDecimal computeRate(long itemId, BigDecimal amount) {
        ItemMaster item = findItem(itemId);
        BigDecimal pack = item == null ? BigDecimal.ONE : toDecimal(item.getPackSize());
        if (pack.signum() == 0) {
            pack = BigDecimal.ONE;
        }
        return toDecimal(amount).divide(pack, AMOUNT_SCALE, RoundingMode.HALF_UP);
    }

    private static ItemMaster findItem(Object itemId) {
        if (itemId == null) {
            return null;
        }
        Object item = AppContext.getInstance().getItemsById().get(Long.valueOf(toLong(itemId.toString()).longValue()));
        return item instanceof ItemMaster ? (ItemMaster) item : null;
    }

    /** GST state code: the number the text starts with (the first two digits of a GSTIN); 0 when none. */
    public static int getStateCode(Object value) {
        return parseNumber(value);
    }

    /** True when the group nature equals the given nature. */
    public static boolean isNature(long nature, int wanted) {
        return nature == wanted;
    }

    /** True when the group id (held as text) is the given group. */
    public static boolean isUnderGroup(Object groupId, long group) {
        return isEqual(groupId, group);
    }

    /** First day of the current financial year (1 April). */
    public static java.sql.Date startDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.MONTH) >= Calendar.APRIL ? c.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 1;
        c.clear();
        c.set(year, Calendar.APRIL, 1);
        return new java.sql.Date(c.getTimeInMillis());
    }

    /** Key of a master entry: "id;name". */
    public static String toKey(long id, String name) {
        return id + ";" + (name == null ? "" : name.trim());
    }

    /** "code - name" of a ledger account ("name" when there is no code). */
    public String formatAccount(long code, String name) {
        return code > 0 ? code + " - " + (name == null ? "" : name) : (name == null ? "" : name);
    }

    /** A code as text, zero-padded to 4 digits when padded is set. */
    public static String formatCode(long code, boolean padded) {
        return padded ? String.format("%04d", code) : String.valueOf(code);
    }

    public static String formatSaleInvoiceNo(Object prefix, Object number) {
        return formatVoucherNo(prefix, number);
    }

    /** The document number with its prefix when withPrefix is set. */
    public static String applyPrefix(String prefix, Object number, boolean withPrefix) {
        return withPrefix ? formatVoucherNo(prefix, number) : (number == null ? "" : number.toString());
    }

    public static String formatDocNumber(String prefix, Object number, boolean withPrefix) {
        return applyPrefix(prefix, number, withPrefix);
    }

    public static String formatPurchaseInvoiceNo(Object prefix, Object number, boolean withPrefix) {
        return applyPrefix(prefix == null ? null : prefix.toString(), number, withPrefix);
    }

    /** A name, trimmed; "" for null. */
    public static String formatName(Object name) {
        return name == null ? "" : name.toString().trim();
    }

    /** Text of an id, or "" when the id is not set and blankIfNone is set. */
    public static String formatName(long id, boolean blankIfNone) {
        return id <= 0 && blankIfNone ? "" : String.valueOf(id);
    }

    public static String formatUser(Object user, boolean upperCase) {
        String s = formatName(user);
        return upperCase ? s.toUpperCase(Locale.ENGLISH) : s;
    }

    public static String formatMachine(Object machine, boolean upperCase) {
        return formatUser(machine, upperCase);
    }

    /** Quantity in another unit: quantity x factor (a null factor leaves it unchanged). */
    public static BigDecimal convertQuantity(Object factor, Object quantity) {
        return factor == null ? toDecimal(quantity) : toDecimal(quantity).multiply(toDecimal(factor));
    }

    /** Name of the item type with the given id ("" when not known; blankIfNone leaves out id 0). */
    public static String getTypeName(Object typeId, boolean blankIfNone) {
        return masterName(AppContext.getInstance().getItemTypes(), typeId, blankIfNone);
    }

    public static String typeName(long typeId, boolean blankIfNone) {
        return getTypeName(typeId, blankIfNone);
    }

    /** Name of the style with the given id ("" when not known; blankIfNone leaves out id 0). */
    public static String getStyleName(Object styleId, boolean blankIfNone) {
        return masterName(AppContext.getInstance().getStyles(), styleId, blankIfNone);
    }

    public static String styleName(long styleId, boolean blankIfNone) {
        return getStyleName(styleId, blankIfNone);
    }

    /** Name of the first dimension attribute ("Length", ...) by id ("" when not known; blankIfNone leaves out id 0). */
    public static String getFirstAttributeName(Object attributeId, boolean blankIfNone) {
        return masterName(AppState.getInstance().getAttributeDefinitionMap(), attributeId, blankIfNone);
    }

    /** Name of the second dimension attribute by id, as getFirstAttributeName. */
    public static String getSecondAttributeName(Object attributeId, boolean blankIfNone) {
        return getFirstAttributeName(attributeId, blankIfNone);
    }

    public static String getTypeRemarks(Object typeId) {
        return getTypeName(typeId, true);
    }

    /** True when the item holds a detail of that type and style (of that type alone with typeOnly). */
    public static boolean containsItemTypeStyle(long itemId, long typeId, long styleId, boolean typeOnly) {
        ItemMaster item = findItem(itemId);
        for (Object each : item == null || item.getItemDetails() == null ? new Vector() : item.getItemDetails()) {
            ItemDetail detail = (ItemDetail) each;
            if (detail.getTypeId() == typeId && (typeOnly || detail.getStyleId() == styleId)) {
                return true;
            }
        }
        return false;
    }

    private static String masterName(java.util.Map masters, Object id, boolean blankIfNone) {
        long key = id == null ? 0 : toLong(id.toString()).longValue();
        if (key <= 0 && blankIfNone) {
            return "";
        }
        Object entry = masters == null ? null : masters.get(Long.valueOf(key));
        return entry == null ? "" : entry.toString();
    }

    /** Mobile numbers of an invoice's party and visitor. */
    public static Collection getInvoiceContacts(long partyId, Object visitorId) {
        NumberUtil nu = new NumberUtil();
        Vector contacts = new Vector(nu.getAccountContacts(partyId));
        if (visitorId != null) {
            for (Object c : nu.getAccountContacts(visitorId)) {
                if (!contacts.contains(c)) {
                    contacts.add(c);
                }
            }
        }
        return contacts;
    }

    /** Amount as text with its label ("label amount"); format(...) with the label parts given. */
    public static String formatDetailed(int scale, Object symbolShown, long value, Object primaryLabel,
            Object secondaryLabel, Object amount, String suffix) {
        StringBuilder sb = new StringBuilder();
        for (Object part : new Object[] {primaryLabel, secondaryLabel}) {
            if (part != null && !part.toString().trim().isEmpty()) {
                sb.append(part.toString().trim()).append(' ');
            }
        }
        sb.append(roundTo(scale, amount == null ? value : amount).toPlainString());
        if (suffix != null) {
            sb.append(suffix);
        }
        return sb.toString();
    }

    public static String format(int scale, Object symbolShown, long value, Object primaryLabel, Object secondaryLabel) {
        return formatDetailed(scale, symbolShown, value, primaryLabel, secondaryLabel, null, null);
    }

    /** Label for the first part of a value, by label mode (0 = none). */
    public static String primaryLabel(long value, Object mode) {
        return toDecimal(mode).signum() == 0 ? "" : String.valueOf(value);
    }

    public static String secondaryLabel(long value, Object mode) {
        return primaryLabel(value, mode);
    }

    /** "lot / lot no / batch / art no" with the parts that are given. */
    public static String formatLotLabel(String lotName, Object lotNo, Object batchNo, String artNo) {
        StringBuilder sb = new StringBuilder();
        for (Object part : new Object[] {lotName, lotNo, batchNo, artNo}) {
            if (part != null && !part.toString().trim().isEmpty()) {
                sb.append(sb.length() == 0 ? "" : " / ").append(part.toString().trim());
            }
        }
        return sb.toString();
    }

    /** Pack size of the item and quantity ("qty x pack"). */
    public static String formatItemPack(long itemId, Object quantity) {
        ItemMaster item = findItem(itemId);
        String q = normalize(toDecimal(quantity)).toPlainString();
        return item == null || item.getPackSize() == null ? q : q + " x " + normalize(item.getPackSize()).toPlainString();
    }

    /** The item's closing stock as the server last sent it, in the decimals of its unit ("" when unknown). */
    public String getClosingStock(long itemId, String stockType) {
        ItemMaster item = findItem(itemId);
        return item == null || item.getClosingBalance() == null ? ""
                : formatQuantity(AppContext.getInstance().getUnit(itemId), item.getClosingBalance());
    }

    /** The ledger's closing balance as the server last sent it (zero when unknown). */
    public BigDecimal getClosingBalance(long accountId, String asOn) {
        Object account = AppContext.getInstance().getAccounts().get(accountId);
        return account instanceof Account2 ? nullToZero(((Account2) account).getBalance()) : BigDecimal.ZERO;
    }

    /** The id of the named location (warehouse) in the master snapshot; null when there is none. */
    public static Object getLocationCode(String location) {
        if (location == null) {
            return null;
        }
        for (Object row : AppContext.getInstance().list("warehouses")) {
            if (row instanceof com.as.common.messages.WarehouseMessage
                    && location.trim().equalsIgnoreCase(((com.as.common.messages.WarehouseMessage) row).getName())) {
                return ((com.as.common.messages.WarehouseMessage) row).getWarehouseId();
            }
        }
        return null;
    }

    private static DecimalFormat decimalFormat(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }
}
