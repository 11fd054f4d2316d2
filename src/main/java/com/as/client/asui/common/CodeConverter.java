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
    /**
     * 72 / 25.4 is about 2.8346456693, kept to 10 places so rounding happens only once, in
     * toPoints.
     */
    private static final BigDecimal POINTS_PER_MM = new BigDecimal("72").divide(new BigDecimal("25.4"), 10, RoundingMode.HALF_UP);

    public static CodeConverter getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the user pick a combo entry by typing the start of its text (letters typed in quick
     * succession make one prefix); matching ignores case when ignoreCase is set.
     */
    public static void install(Object combo, boolean ignoreCase) {
        // Anything other than a JComboBox is ignored.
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
        // A null id skips the lookup. An empty name also gives "NA", but a name of blanks does
        // not.
        String name = taxId == null ? "" : getTaxName(taxId);
        return name.isEmpty() ? "NA" : name;
    }

    /** Millimetres to printer points (1/72 inch), rounded to whole points. */
    public BigDecimal toPoints(BigDecimal millimetres) {
        // For example, 210 mm gives 595.27 and rounds to 595; 297 mm gives 841.89 and rounds to
        // 842.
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
        // The key is quoted, so any regex characters in it match literally. There is no word
        // boundary: "Length" also matches inside "TotalLength". Only the first occurrence counts.
        // "120." yields 120, because a dot needs digits after it.
        Matcher m = Pattern.compile(Pattern.quote(key) + "\\s*[:=]?\\s*(-?\\d+(\\.\\d+)?)", Pattern.CASE_INSENSITIVE).matcher(text);
        if (!m.find()) {
            return BigDecimal.ZERO;
        }
        BigDecimal v = new BigDecimal(m.group(1));
        // DOWN truncates toward zero: 12.9 gives 12 and -12.9 gives -12.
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
        // For example, id 42 with variant 3 and unit 0 gives "00042-3". An id longer than 5 digits
        // is shown in full, not cut.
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
        // A null id is looked up as item 0.
        return getInstance().getStockQuantity(itemId == null ? 0L : itemId, styleId, sizeId);
    }

    /** Sale rate of an item for a report row: the item's rate (ActionPermissions.getItemRate). */
    public BigDecimal getSaleRate(long itemId, long typeId, Object rateType) {
        return ActionPermissions.getInstance().getItemRate(itemId, typeId, 0L);
    }

    /**
     * Tax of the named tax rate on a bill (or a group of charges), as MasterLookup asks for it.
     * A rate of method "A" is a percentage of the absolute net amount; any other method charges
     * the rate on the summed line values. The party is inter-state when the ledger's tax
     * calculation says so or when the bill's state (stateId, none when not a positive number) is
     * a state other than the home state. A tax named as an IGST part is due only inter-state, one
     * named as a CGST, SGST or UTGST part only within the state; a GST rate (type 8) charged
     * within the state is the sum of its two halves, each rounded to 2 places. Zero for an
     * unknown tax name.
     */
    public BigDecimal computeTaxAmount(BigDecimal amount, Object stateId, BigDecimal values, String taxName,
            boolean interState) {
        Object found = taxName == null ? null : AppContext.getInstance().getTaxRatesByName().get(taxName);
        if (!(found instanceof com.as.common.TaxRate)) {
            return BigDecimal.ZERO;
        }
        com.as.common.TaxRate tax = (com.as.common.TaxRate) found;
        // A stateId that is not a Number counts as the home state, unless interState is set.
        boolean otherState = interState || (stateId instanceof Number
                && GstHelper.getInstance().isNotHomeState(((Number) stateId).longValue()));
        // Matching is by substring on the upper-cased name, so "IGST 18%" and "igst" both count as
        // IGST.
        String name = taxName.toUpperCase(Locale.ROOT);
        if (name.contains("IGST") && !otherState) {
            return BigDecimal.ZERO;
        }
        // UTGST has to be listed on its own, because "UTGST" does not contain "SGST".
        if ((name.contains("CGST") || name.contains("SGST") || name.contains("UTGST")) && otherState) {
            return BigDecimal.ZERO;
        }
        BigDecimal rate = NumberUtil.toDecimal(tax.getRate());
        if ("A".equals(tax.getMethod())) {
            // abs() makes the tax positive on negative bills such as returns.
            BigDecimal base = NumberUtil.toDecimal(amount).abs();
            if (GstHelper.isRateItem(tax) && !otherState) {
                // Each half is rounded before the two are added, so the total can differ from a
                // single rounding. For example, 333.33 at 5% gives halves of 8.33 and a total of
                // 16.66, where one rounding would give 16.67.
                BigDecimal half = base.multiply(rate).divide(BigDecimal.valueOf(200), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
                return half.add(half);
            }
            return base.multiply(rate).divide(BigDecimal.valueOf(100), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
        }
        // Here the rate is applied as it stands: no division by 100 and no rounding.
        return NumberUtil.toDecimal(values).multiply(rate);
    }

    /** Round-off of a bill: the amount rounded to the nearest rupee (half up). */
    public BigDecimal roundAmount(BigDecimal amount) {
        return NumberUtil.roundTo(0, amount);
    }

    /** Text already in a field is selected on focus so typing replaces it; an empty field is left. */
    public boolean shouldSelectAll(String text) {
        // Text made only of blanks counts as empty.
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValidEmail(JTextField field) {
        return InputValidator.getInstance().isValidEmail(field);
    }

    /** Ledger code of an account: its text code, or null when it has none. */
    public static String getLedgerCode(Account2 account) {
        Object code = account == null ? null : account.getCode();
        // The code comes back trimmed; a blank code gives null.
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
                // Repeats are found with equals() and nulls are dropped. Anything that is not a
                // Collection gives an empty Vector.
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
        // getMonths() returns 13 entries, the last one empty, so only the first 12 are used.
        String[] months = new java.text.DateFormatSymbols(Locale.ENGLISH).getMonths();
        for (int i = 0; i < 12; i++) {
            // Starting at index 3 puts April first: i = 0 gives months[3] (April), and i = 9 gives
            // months[0] (January).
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
        // A state id of 0 or less on either side counts as intra-state.
        boolean interState = party != null && company != null && party.getStateId() > 0 && company.getStateId() > 0
                && party.getStateId() != company.getStateId();
        // Any GSTIN that is not null counts as registered, even an empty one.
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

    // ---- purchase order: the tax of an item at a rate, net rates, lines of a barcode pick ---------

    /**
     * The tax of an item bought or sold at a rate: the item's tax category is the tax (taxId), and
     * among the tax rates of that tax the one for the rate (taxRateId) is the rate slab with the
     * highest base rate not above the rate (a rate without a base rate applies from zero). A
     * category that is itself a tax rate id is taken as it is. Null when the item has no tax.
     */
    public com.as.common.TaxRate findItemTaxRate(long itemId, BigDecimal rate) {
        Object item = AppContext.getInstance().getItemsById().get(Long.valueOf(itemId));
        Object category = item instanceof com.as.common.messages.ItemMaster
                ? ((com.as.common.messages.ItemMaster) item).getTaxCategoryId() : null;
        // A missing or blank tax category means no tax, and the rate lists are not searched.
        if (category == null || category.toString().trim().isEmpty()) {
            return null;
        }
        String taxId = category.toString().trim();
        BigDecimal value = NumberUtil.nullToZero(rate);
        com.as.common.TaxRate best = null;
        BigDecimal bestBase = null;
        for (com.as.common.TaxRate tax : AppContext.getInstance().getTaxRateList()) {
            if (tax.getTaxId() == null || !tax.getTaxId().toString().trim().equals(taxId)) {
                continue;
            }
            BigDecimal base = NumberUtil.toDecimal(tax.getBaseRate());
            // Slabs whose base is above the rate are skipped. For example, with bases 0 and 1000,
            // a rate of 1200 picks the 1000 slab and a rate of 800 picks the 0 slab. When two
            // slabs share a base, the first one listed is kept, because the test is strictly
            // greater.
            if (base.compareTo(value) <= 0 && (bestBase == null || base.compareTo(bestBase) > 0)) {
                best = tax;
                bestBase = base;
            }
        }
        // When no slab fits (for example, a negative rate below every base), the category is tried
        // as a tax rate id.
        if (best == null) {
            Object direct = AppContext.getInstance().getTaxRates().get(Long.valueOf(NumberUtil.toDecimal(taxId).longValue()));
            best = direct instanceof com.as.common.TaxRate ? (com.as.common.TaxRate) direct : null;
        }
        return best;
    }

    /**
     * The line an account's price gives at a rate (the account's price, its discount) with the tax
     * of the item at that rate: taxId the item's tax, taxRateId the rate slab (findItemTaxRate).
     */
    public com.as.common.messages.DocumentLine findTaxLine(com.as.common.messages.ItemPriceData price, BigDecimal rate) {
        com.as.common.messages.DocumentLine line = getPriceDetail(price, rate);
        // The tax slab follows the rate the price gives, not the rate passed in. A null price
        // gives a line with no tax set.
        com.as.common.TaxRate tax = price == null ? null : findItemTaxRate(price.getItemId(), NumberUtil.toDecimal(line.getRate()));
        if (tax != null) {
            line.setTaxId(tax.getTaxId());
            line.setTaxRateId(tax.getId());
            line.setTaxRate(tax.getRate());
        }
        return line;
    }

    /** The net rate of a line: the account's price (or the rate) less the account's discount on it. */
    public BigDecimal computeNetRate(com.as.common.messages.ItemPriceData price, BigDecimal rate) {
        com.as.common.messages.DocumentLine line = getPriceDetail(price, rate);
        // The net rate is rounded to 2 places: 99.999 gives 100.00.
        return NumberUtil.toDecimal(line.getRate()).subtract(NumberUtil.toDecimal(line.getDiscountAmount()))
                .setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Taxes of a picked line: a line without a tax rate takes the item's tax at its rate; the amount
     * becomes quantity x net rate (the rate when there is no net rate) plus the tax on it.
     */
    public void applyTaxes(com.as.common.ItemTransaction line) {
        // A net rate that is set wins even when it is zero, and then the taxable value is zero.
        BigDecimal rate = line.getNetRate() != null ? NumberUtil.toDecimal(line.getNetRate()) : NumberUtil.nullToZero(line.getRate());
        // A tax rate the line already has is kept; only a missing one is looked up.
        if (line.getTaxRateId() == null) {
            com.as.common.TaxRate tax = findItemTaxRate(line.getItemId(), rate);
            if (tax != null) {
                line.setTaxId(tax.getTaxId());
                line.setTaxRateId(tax.getId());
            }
        }
        BigDecimal taxable = NumberUtil.nullToZero(line.getQuantity()).multiply(rate);
        Object tax = line.getTaxRateId() == null ? null
                : AppContext.getInstance().getTaxRates().get(Long.valueOf(NumberUtil.toDecimal(line.getTaxRateId()).longValue()));
        BigDecimal taxAmount = tax instanceof com.as.common.TaxRate
                ? TaxCalculator.calculate(taxable, NumberUtil.toDecimal(((com.as.common.TaxRate) tax).getRate()), line.getQuantity(), false, null)
                : BigDecimal.ZERO;
        // The amount is rounded only once, after the tax is added.
        line.setAmount(taxable.add(taxAmount).setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP));
    }

    /**
     * The rate of the item's tax for a party, as the purchase order shows it in its CGST field: the
     * tax of the item (named) at its purchase rate for mode 2, its sale rate otherwise; half of it
     * for a party in the company's state (CGST), none (0) for a party in another state (IGST).
     * Null when the item is unknown or has no tax. The style only picks the account's price.
     */
    public com.as.common.messages.SessionMessage findTaxRate(Object owner, String saleType, String itemName,
            String partyName, String styleName, JTextField field, com.as.common.OrderData orderData,
            boolean inclusive, int mode) {
        AppContext context = AppContext.getInstance();
        Object item = itemName == null ? null : context.getItemsByName().get(itemName.trim());
        if (!(item instanceof com.as.common.messages.ItemMaster)) {
            return null;
        }
        com.as.common.messages.ItemMaster master = (com.as.common.messages.ItemMaster) item;
        Object party = partyName == null ? null : context.getAccountsByName().get(partyName.trim());
        Account2 account = party instanceof Account2 ? (Account2) party : null;
        Object style = styleName == null ? null : context.getStylesByName().get(styleName.trim());
        long styleId = style instanceof com.as.common.StyleRecord ? ((com.as.common.StyleRecord) style).getId() : 0L;
        // Mode 2 starts from the purchase rate. Any other mode starts from the current rate. An
        // account price, when one exists, replaces either.
        BigDecimal rate = mode == 2 ? master.getPurRate() : master.getCurrentRate();
        com.as.common.messages.ItemPriceData price = findPriceData(account, master, 0L, styleId, mode);
        if (price != null) {
            rate = ActionPermissions.getInstance().getRate(price, rate);
        }
        com.as.common.TaxRate tax = findItemTaxRate(master.getId(), rate);
        if (tax == null) {
            return null;
        }
        com.as.common.messages.CompanyMessage company = context.getCompany();
        // An unknown party, or a state id of 0 or less, counts as within the state, so half the
        // rate is shown.
        boolean interState = account != null && company != null && account.getStateId() > 0 && company.getStateId() > 0
                && account.getStateId() != company.getStateId();
        com.as.common.messages.SessionMessage message = new com.as.common.messages.SessionMessage();
        // The rate is halved and rounded to 2 places: 18 gives 9.00, and 0.25 gives 0.13.
        message.setRate(interState ? BigDecimal.ZERO
                : NumberUtil.toDecimal(tax.getRate()).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP));
        return message;
    }

    // ---- sheet imports -----------------------------------------------------------------------

    /** True when the ledger may not be used here: its id is in the restricted ledgers the server sent. */
    public static boolean isRestricted(long accountId) {
        return ActionPermissions.isInList(AppContext.getInstance().list("restrictedLedgerIds"), accountId);
    }

    /**
     * The choices for replacing a missing name of an import sheet, by the kind of the name
     * ("Item", "Type", "Style", "Shelf", "Tax-1", "Tax-2", "Agent", "Account", "Book"): the names
     * of that master, sorted; null for an unknown kind.
     */
    public static java.util.ArrayList<String> resolveDetail(Object kind) {
        AppContext context = AppContext.getInstance();
        java.util.Map names;
        // A null kind is matched as "" and gives null. "Tax-1" and "Tax-2" share the tax names,
        // and "Agent", "Account" and "Book" all list account names.
        switch (kind == null ? "" : kind.toString()) {
            case "Item":
                names = context.getItemsByName();
                break;
            case "Type":
                names = context.getTypesByName();
                break;
            case "Style":
                names = context.getStylesByName();
                break;
            case "Shelf":
                names = context.getShelvesByName();
                break;
            case "Tax-1":
            case "Tax-2":
                names = context.getTaxRatesByName();
                break;
            case "Agent":
            case "Account":
            case "Book":
                names = context.getAccountsByName();
                break;
            default:
                return null;
        }
        java.util.ArrayList<String> list = new java.util.ArrayList<String>();
        if (names != null) {
            for (Object name : names.keySet()) {
                list.add(String.valueOf(name));
            }
        }
        // This is a case-sensitive natural order, so upper-case names sort before lower-case ones.
        java.util.Collections.sort(list);
        return list;
    }

    /**
     * Prices an imported line for the account: the account's price for the item, type and style
     * (mode 1), when it has one, gives the rate and discount; the amount becomes quantity x rate
     * less the discount. Account 0 (none) leaves the sheet's rate and discount.
     */
    public void applyAccountRates(com.as.common.LineItem line, long accountId) {
        // Account 0 or less is never looked up, so the line keeps its own rate and discount.
        Object account = accountId > 0 ? AppContext.getInstance().getAccountsById().get(Long.valueOf(accountId)) : null;
        Object item = AppContext.getInstance().getItemsById().get(Long.valueOf(line.getItemId()));
        if (account instanceof Account2 && item instanceof com.as.common.messages.ItemMaster) {
            com.as.common.messages.ItemPriceData price = findPriceData((Account2) account,
                    (com.as.common.messages.ItemMaster) item, line.getTypeId(), line.getStyleId(), 1);
            if (price != null) {
                com.as.common.messages.DocumentLine detail = getPriceDetail(price, line.getRate());
                applyPriceDetail(line, detail.getRate(), detail.getDiscount());
            }
        }
        // The amount is always recomputed, even without an account price. The discount is an
        // amount taken once from the total: 3 x 100 less 20 gives 280.
        line.setAmount(NumberUtil.nullToZero(line.getQuantity()).multiply(NumberUtil.nullToZero(line.getRate()))
                .subtract(NumberUtil.nullToZero(line.getDiscount())).setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP));
    }

    /**
     * The account's price (mode 1 sale, 2 purchase) for the item at the sheet's rate: a price whose
     * value equals the rate, or, when the sheet gives no rate, the one its amount was worked out
     * with; null when none matches.
     */
    public com.as.common.messages.ItemPriceData findPrice(Account2 account, com.as.common.messages.ItemMaster item,
            BigDecimal rate, BigDecimal amount, int mode) {
        if (account == null || item == null) {
            return null;
        }
        for (Object row : AppContext.getInstance().list("itemPrices")) {
            if (!(row instanceof com.as.common.messages.ItemPriceData)) {
                continue;
            }
            com.as.common.messages.ItemPriceData price = (com.as.common.messages.ItemPriceData) row;
            if (price.getAccountId() != account.getId() || price.getItemId() != item.getId() || price.getPriceMode() != mode
                    || price.getPriceValue() == null) {
                continue;
            }
            // A zero rate counts as no rate, and then the amount is matched instead.
            BigDecimal wanted = rate != null && rate.signum() != 0 ? rate : amount;
            // compareTo ignores scale, so 100 matches 100.00. The first matching price in list
            // order wins.
            if (wanted != null && price.getPriceValue().compareTo(wanted) == 0) {
                return price;
            }
        }
        return null;
    }

    /** The priced line for a quantity: the price's line (findTaxLine) with the tax on quantity x rate less discount. */
    public com.as.common.messages.DocumentLine buildLine(com.as.common.messages.ItemPriceData price, BigDecimal quantity) {
        // A null rate lets the account's price decide the rate.
        com.as.common.messages.DocumentLine line = findTaxLine(price, null);
        // Here the discount is per unit: 3 x (100 - 5) gives 285, unlike the total discount in
        // applyAccountRates.
        BigDecimal taxable = NumberUtil.nullToZero(quantity).multiply(NumberUtil.toDecimal(line.getRate())
                .subtract(NumberUtil.toDecimal(line.getDiscountAmount())));
        line.setAmount(taxable.setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP));
        line.setTaxAmount(line.getTaxRate() == null ? BigDecimal.ZERO
                : TaxCalculator.calculate(taxable, NumberUtil.toDecimal(line.getTaxRate()), quantity, false, null));
        return line;
    }

    /** Puts the tax found for an imported charge on it: the tax rate (by id, or by its rate) and the amount. */
    public void applyPricing(com.as.common.Charge charge, Object taxRate, Object taxAmount) {
        if (taxRate != null) {
            // The tax rate is matched by its value, so 18 finds the 18% rate. With no match, the
            // charge keeps its tax rate id, but its tax amount is still set.
            com.as.common.TaxRate tax = GstHelper.findRateItemByValue(NumberUtil.toDecimal(taxRate));
            if (tax != null) {
                charge.setTax1RateId(tax.getId());
            }
        }
        charge.setTax1Amount(NumberUtil.toDecimal(taxAmount).setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP));
    }

    /** Fills what an imported charge left empty: the amount (quantity x rate) and the tax amounts (0). */
    public void applyDefaults(com.as.common.Charge charge) {
        if (charge.getAmount() == null) {
            // Qty is used when present; Quantity is used only when Qty is null.
            charge.setAmount(NumberUtil.nullToZero(charge.getQty() != null ? charge.getQty() : charge.getQuantity())
                    .multiply(NumberUtil.nullToZero(charge.getRate())).setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP));
        }
        if (charge.getTax1Amount() == null) {
            charge.setTax1Amount(BigDecimal.ZERO);
        }
        if (charge.getTax2Amount() == null) {
            charge.setTax2Amount(BigDecimal.ZERO);
        }
    }

    /** True when exports go to the FileADC folder on the user's desktop (preference "ExportToDesktop"). */
    public boolean isDesktopExport() {
        return com.as.common.utils.PreferenceStore.getInstance().getBoolean("ExportToDesktop", false);
    }

    /** The company's contact line for prints: phone, mobile and e-mail that are set, joined by ", ". */
    public static String getContact() {
        com.as.common.messages.CompanyMessage company = AppContext.getInstance().getCompany();
        if (company == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[] {company.getPhone(), company.getMobile(), company.getEmail()}) {
            if (part != null && !part.trim().isEmpty()) {
                // Blank parts are skipped, so separators appear only between parts that are
                // present.
                sb.append(sb.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        return sb.toString();
    }

    // ---- room bills --------------------------------------------------------------------------

    /**
     * Bills a room line at a tariff: the tariff is the item holding the tariff's rate; the line
     * takes its id as rate id and its rate, and the amount follows (quantity x rate). An unknown
     * tariff is refused.
     */
    public void applyTariff(com.as.common.LineItem line, long tariffId) {
        Object tariff = AppContext.getInstance().getItemsById().get(Long.valueOf(tariffId));
        if (!(tariff instanceof com.as.common.messages.Item)) {
            // The exception is thrown before anything is set, so the line is left unchanged.
            throw new IllegalArgumentException("Unknown tariff " + tariffId);
        }
        BigDecimal rate = NumberUtil.nullToZero(((com.as.common.messages.Item) tariff).getRate());
        line.setRateId(tariffId);
        line.setRate(rate);
        line.setAmount(NumberUtil.nullToZero(line.getQuantity()).multiply(rate).setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP));
    }

    /**
     * The discount percent of a grade on an item group: the grade's entry for the group, else its
     * entry for every group (no group); zero when the grade has neither.
     */
    public BigDecimal getDiscount(Long groupId, Object gradeId) {
        BigDecimal forAll = BigDecimal.ZERO;
        for (Object row : AppContext.getInstance().getGradeItems()) {
            if (!(row instanceof com.as.common.messages.GradeItemRequest)) {
                continue;
            }
            com.as.common.messages.GradeItemRequest entry = (com.as.common.messages.GradeItemRequest) row;
            // Grade ids are compared as text, so 5 and 5L match but 5 and 5.0 do not. A null grade
            // always gives zero.
            if (gradeId == null || !String.valueOf(gradeId).equals(String.valueOf(entry.getGradeId()))) {
                continue;
            }
            Object group = entry.getGroupId();
            // A matching group's entry returns at once. An entry for every group is only
            // remembered, and the last such entry seen wins. Group 0 counts as every group.
            if (group != null && groupId != null && NumberUtil.toDecimal(group).longValue() == groupId.longValue()) {
                return NumberUtil.toDecimal(entry.getDiscount());
            }
            if (group == null || NumberUtil.toDecimal(group).signum() == 0) {
                forAll = NumberUtil.toDecimal(entry.getDiscount());
            }
        }
        return forAll;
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
            // Keys typed less than 1000 ms apart extend the prefix, so "s" then "a" searches for
            // "sa". A pause starts a new prefix.
            prefix = (now - lastTyped < 1000 ? prefix : "") + key;
            lastTyped = now;
            String p = ignoreCase ? prefix.toLowerCase(Locale.ENGLISH) : prefix;
            for (int i = 0; i < model.getSize(); i++) {
                String text = String.valueOf(model.getElementAt(i));
                // The first entry in model order wins. -1 means no entry matches.
                if ((ignoreCase ? text.toLowerCase(Locale.ENGLISH) : text).startsWith(p)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
