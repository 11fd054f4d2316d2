package com.as.client.asui.common;

import com.as.common.messages.Account2;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * The fixed option lists of the settings and master forms and the conversion between each option's
 * label (shown) and its code (stored): focus policies, round-off, rate and free-item options,
 * series, price lists, barcode sizes and formats, marital status, salary basis and so on. A label
 * not in a list gives code 0, a code not in a list gives "".
 */
public class AccountService {

    /**
     * A single shared instance; the class also offers static members, and both read the same
     * constant lists.
     */
    private static final AccountService INSTANCE = new AccountService();

    // Code of each label is its position + 1 unless the list says otherwise.
    private static final List<String> AMOUNT_FIGURES = Arrays.asList("Units", "Tens", "Hundreds", "Thousands", "Lacs", "Crores", "Half");
    /**
     * "Default" is code 1 and "Tab Setting n" is code n, for example "Tab Setting 5" gives 5.
     */
    private static final List<String> FOCUS_POLICIES = focusPolicies();
    private static final List<String> FREE_OPTIONS = Arrays.asList("Free Quantity", "Free Item", "Free Amount");
    private static final List<String> RATE_OPTIONS = Arrays.asList("Sale Rate", "MRP", "Purchase Rate", "Tran Rate");
    private static final List<String> ROUND_OFF = Arrays.asList("Nearest", "Upper", "Lower");
    private static final List<String> SERIES = Arrays.asList("Series A", "Series B", "Series C", "Series D", "Series E");
    private static final List<String> PRICE_LISTS = Arrays.asList("Default", "Retail", "Wholesale", "Dealer", "Distributor");
    private static final List<String> SIZES = Arrays.asList("Small", "Medium", "Large");
    private static final List<String> FORMATS = Arrays.asList("Code 128", "Code 39", "EAN 13", "QR Code");
    private static final List<String> BARCODE_TYPES = Arrays.asList("Item Code", "Barcode", "Batch");
    private static final List<String> MARITAL = Arrays.asList("Single", "Married", "Divorced", "Widowed");
    private static final List<String> SALARY_BASIS = Arrays.asList("Monthly", "Daily", "Hourly", "Piece Rate");
    private static final List<String> CONDITIONS = Arrays.asList("Less Then", "Equals To", "Greater Then", "Applicable To all");
    private static final List<String> ITEM_TYPES = Arrays.asList("Goods", "Services");
    private static final List<String> MEDICINE_TYPES = Arrays.asList("Tablet", "Capsule", "Syrup", "Injection", "Ointment", "Drops");

    public static AccountService getInstance() {
        return INSTANCE;
    }

    private static List<String> focusPolicies() {
        List<String> l = new ArrayList<String>();
        l.add("Default");
        // The loop starts at 2 so that each label's number equals its code.
        for (int i = 2; i <= 18; i++) {
            l.add("Tab Setting " + i);
        }
        return l;
    }

    /** Code of a label: its position in the list + 1; 0 for a blank or unknown label. */
    static int codeOf(List<String> labels, String label) {
        // A null label gives 0, the same as a blank or unknown one.
        if (label == null) {
            return 0;
        }
        // The order of each list fixes the stored codes, so inserting or reordering labels changes
        // what codes already stored mean.
        for (int i = 0; i < labels.size(); i++) {
            // Case and surrounding spaces are ignored, so " medium" gives 2 in SIZES.
            if (labels.get(i).equalsIgnoreCase(label.trim())) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Label of a code (a number or numeric text); "" for 0 or an unknown code. */
    static String labelOf(List<String> labels, Object code) {
        int c = NumberUtil.toDecimal(code).intValue();
        // Codes outside 1 to the list size give "".
        return c >= 1 && c <= labels.size() ? labels.get(c - 1) : "";
    }

    /**
     * Each call returns a new list, because the Arrays.asList constants are fixed-size and shared;
     * callers may add to the copy.
     */
    private static ArrayList<String> copy(List<String> labels, boolean withNone) {
        ArrayList<String> l = new ArrayList<String>();
        if (withNone) {
            // "NA" at index 0 makes a combo index equal the code: index 0 is code 0, index 1 is
            // code 1.
            l.add("NA");
        }
        l.addAll(labels);
        return l;
    }

    public static int amountFigureCode(String label) {
        return codeOf(AMOUNT_FIGURES, label);
    }

    public static String amountFigureLabel(Object code) {
        return labelOf(AMOUNT_FIGURES, code);
    }

    public static ArrayList<String> getFocusPolicies() {
        return copy(FOCUS_POLICIES, false);
    }

    public static int focusPolicyCode(String label) {
        return codeOf(FOCUS_POLICIES, label);
    }

    public static String focusPolicyLabel(Object code) {
        return labelOf(FOCUS_POLICIES, code);
    }

    /** Free item options with "NA" (code 0) first. */
    public static ArrayList<String> getFreeOptions() {
        return copy(FREE_OPTIONS, true);
    }

    public static int freeOptionCode(String label) {
        return codeOf(FREE_OPTIONS, label);
    }

    public static String freeOptionLabel(Object code) {
        // Code 0 always reads "NA" here, whatever withNone-style option the caller uses elsewhere.
        return NumberUtil.toDecimal(code).intValue() == 0 ? "NA" : labelOf(FREE_OPTIONS, code);
    }

    public static ArrayList<String> getRateOptions() {
        return copy(RATE_OPTIONS, false);
    }

    public static int rateOptionCode(String label) {
        return codeOf(RATE_OPTIONS, label);
    }

    public static String rateOptionLabel(Object code) {
        return labelOf(RATE_OPTIONS, code);
    }

    /** Round-off options, with "NA" (code 0, no rounding) first when asked. */
    public static ArrayList<String> getRoundOffOptions(boolean withNone) {
        return copy(ROUND_OFF, withNone);
    }

    public static int roundOffCode(String label) {
        return codeOf(ROUND_OFF, label);
    }

    public static String roundOffLabel(Object code, boolean withNone) {
        // Code 0 gives "NA" only with withNone; otherwise it gives "" from labelOf.
        return NumberUtil.toDecimal(code).intValue() == 0 && withNone ? "NA" : labelOf(ROUND_OFF, code);
    }

    /** Series names ("Manual", code 0, is added by the callers that offer it). */
    public static ArrayList<String> getSeriesNames(boolean withNone) {
        return copy(SERIES, withNone);
    }

    public static int seriesCode(String label) {
        return codeOf(SERIES, label);
    }

    public static String seriesLabel(int code) {
        // "Manual" is not in SERIES, so seriesCode("Manual") gives 0 and the round trip holds.
        return code == 0 ? "Manual" : labelOf(SERIES, code);
    }

    /** Price lists; a list's code is its position (0 = default). */
    public static Vector getPriceLists() {
        return new Vector(PRICE_LISTS);
    }

    public ArrayList<String> getSizes(boolean withNone) {
        return copy(SIZES, withNone);
    }

    public int getSizeCode(String label) {
        return codeOf(SIZES, label);
    }

    public String getSizeName(Object code, boolean withNone) {
        return NumberUtil.toDecimal(code).intValue() == 0 && withNone ? "NA" : labelOf(SIZES, code);
    }

    public ArrayList<String> getFormats() {
        return copy(FORMATS, false);
    }

    public int getFormatCode(String label) {
        return codeOf(FORMATS, label);
    }

    public String getFormatName(Object code) {
        return labelOf(FORMATS, code);
    }

    public ArrayList<String> getBarcodeTypes() {
        return copy(BARCODE_TYPES, false);
    }

    public ArrayList<String> getMaritalStatuses() {
        return copy(MARITAL, false);
    }

    static int maritalStatusCode(String label) {
        return codeOf(MARITAL, label);
    }

    static String maritalStatusLabel(Object code) {
        return labelOf(MARITAL, code);
    }

    public int getSalaryBasis(String label) {
        return codeOf(SALARY_BASIS, label);
    }

    public static String getConditionName(Object code) {
        return labelOf(CONDITIONS, code);
    }

    /** True for a service item type, false for goods. */
    public static boolean resolveType(String label) {
        // Blank or unknown labels count as goods.
        return codeOf(ITEM_TYPES, label) == 2;
    }

    public int resolveMedicineType(String label) {
        return codeOf(MEDICINE_TYPES, label);
    }

    /** Id of the supplier account with the given name, 0 when there is none. */
    public static long resolveSupplier(String name) {
        // The name is trimmed and looked up as it stands; a missing entry or one that is not an
        // Account2 gives 0.
        Object account = name == null ? null : AppContext.getInstance().getAccountsByName().get(name.trim());
        return account instanceof Account2 ? ((Account2) account).getId() : 0L;
    }

    /** Names of all ledger accounts. */
    public Vector getAccountList() {
        Vector names = new Vector();
        for (Object o : AppContext.getInstance().getAccounts()) {
            if (o instanceof Account2) {
                names.add(((Account2) o).getName());
            }
        }
        return names;
    }

    /** Names already used by ledger accounts. */
    public Vector getExistingNames() {
        return getAccountList();
    }

    /** True when the account's currency is not the company's (a foreign currency ledger). */
    public boolean isForeignLedger(long accountId) {
        Object account = AppContext.getInstance().getAccountMap().get(Long.valueOf(accountId));
        // An account without a currency code never counts as foreign.
        if (!(account instanceof Account2) || ((Account2) account).getCurrencyCode() == null) {
            return false;
        }
        Object company = AppContext.getInstance().getCompanyCurrency();
        // The codes are compared ignoring case; with no company currency the answer is false.
        return company != null && !company.toString().equalsIgnoreCase(((Account2) account).getCurrencyCode().toString());
    }

    /** The date grouping helper of the flexible report. */
    public static CrossTabUtil prepare() {
        return CrossTabUtil.getInstance();
    }

    /** Kinds of place a floor plan is made of. */
    public Vector getFloorTypes(boolean withBuilding) {
        Vector types = new Vector(Arrays.asList("Floor", "Ward", "Room", "Bed"));
        if (withBuilding) {
            types.add(0, "Building");
        }
        return types;
    }

    /** Departments of the company. */
    public Vector getDepartments() {
        return AppContext.getInstance().getDepartments();
    }

    /** Shelf names of the company's stores. */
    public Vector getShelfList() {
        // This is a new Vector, so changes by the caller don't reach AppState's collection.
        return new Vector(AppState.getInstance().getAllShelfIds());
    }

    /** Names of the sale books. */
    public ArrayList getTableNames() {
        return new ArrayList(AppState.getInstance().getSaleBooks());
    }

    /** Key of the column settings of the account (department master) form. */
    public static String getCurrentAccount() {
        return "DepartmentMaster";
    }

    /** Rounds half up to the given places. */
    public static BigDecimal round(int scale, BigDecimal value) {
        return NumberUtil.roundTo(scale, value);
    }
}
