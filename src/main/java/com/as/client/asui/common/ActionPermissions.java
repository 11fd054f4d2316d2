package com.as.client.asui.common;

import com.as.common.LineItem;
import com.as.common.SalesLine;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Account2;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.Item;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPrice;
import com.as.common.messages.ItemPriceData;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Counters and checks that decide what the user may do, starting with the login attempts made
 * in this run of the client.
 */
public final class ActionPermissions {

    /**
     * Static, so one count serves the whole client run and starts at 0. Within this class only
     * setLoginAttempts changes it.
     */
    private static int loginAttempts;
    private static final ActionPermissions INSTANCE = new ActionPermissions();

    private ActionPermissions() {
    }

    public static int getLoginAttempts() {
        return loginAttempts;
    }

    public static void setLoginAttempts(int attempts) {
        loginAttempts = attempts;
    }

    public static ActionPermissions getInstance() {
        return INSTANCE;
    }

    /** True when the item may not be used (its id is in the blocked list); tells the user when asked. */
    public static boolean isItemBlocked(long itemId, boolean tellUser) {
        // An id of 0 or below is never in the list, so no dialog is ever shown for it.
        boolean blocked = isInList(AppContext.getInstance().getBlockedItemIds(), itemId);
        if (blocked && tellUser) {
            JOptionPane.showMessageDialog(AppContext.getInstance().getMainFrame(), "This item is blocked", "Error", JOptionPane.ERROR_MESSAGE);
        }
        return blocked;
    }

    /** True when the item type may not be used: its status is inactive. */
    public static boolean isTypeBlocked(long typeId) {
        // An id with no type, or one mapped to a value of another class, counts as not blocked.
        Object type = AppContext.getInstance().getItemTypes().get(Long.valueOf(typeId));
        return type instanceof com.as.common.ItemType && isInactive(((com.as.common.ItemType) type).getStatus());
    }

    /** True when the style may not be used: its status is inactive. */
    public static boolean isStyleBlocked(long styleId) {
        Object style = AppContext.getInstance().getStyles().get(Long.valueOf(styleId));
        return style instanceof com.as.common.StyleRecord && isInactive(((com.as.common.StyleRecord) style).getStatus());
    }

    /**
     * True when a master status means inactive: false, 0, or text "I", "N", "B" (blocked), "0",
     * "Inactive", "Blocked" (case ignored). A missing status counts as active.
     */
    public static boolean isInactive(Object status) {
        if (status == null) {
            return false;
        }
        if (status instanceof Boolean) {
            return !((Boolean) status);
        }
        if (status instanceof Number) {
            // intValue truncates, so 0.5 counts as inactive while 2 counts as active.
            return ((Number) status).intValue() == 0;
        }
        // The ENGLISH locale keeps upper-casing fixed whatever the default locale is. Under a
        // Turkish default "i" would otherwise become a dotted capital and miss "I".
        String s = status.toString().trim().toUpperCase(java.util.Locale.ENGLISH);
        return s.equals("I") || s.equals("N") || s.equals("B") || s.equals("0") || s.equals("INACTIVE") || s.equals("BLOCKED");
    }

    /** True when the id is one of the ids of a list separated by ';' or ','. */
    static boolean isInList(Object ids, long id) {
        // An id of 0 or below never matches, even when the list holds "0".
        if (ids == null || id <= 0) {
            return false;
        }
        // Brackets and whitespace split too, so a list's toString such as "[12, 15]" matches 12
        // and 15. Parts are compared as text, so "012" does not match 12, and an empty leading
        // part never matches.
        for (String part : ids.toString().split("[;,\\[\\]\\s]+")) {
            if (part.equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    /** True when the company keeps stock by shelf (it has shelves), so a shelf must be chosen on entry. */
    public static boolean isShelfEnabled() {
        return !AppState.getInstance().getAllShelfIds().isEmpty();
    }

    public static String getShelfRequiredMessage() {
        return "Please select the shelf";
    }

    /** A quantity rounded to 3 places; zero for null. */
    public static BigDecimal toQuantity(Object quantity) {
        return NumberUtil.roundQuantity(null, quantity);
    }

    /** Puts quantity x rate (2 places) into the amount field; blank or bad text counts as 0. */
    public static void calculateAmount(JTextField quantityField, JTextField rateField, JTextField amountField, String itemName) {
        BigDecimal amount = NumberUtil.computeAmount(NumberUtil.toDecimal(quantityField.getText()), NumberUtil.toDecimal(rateField.getText()));
        amountField.setText(amount.toPlainString());
    }

    /** The company's own contacts, told of dispatches too. */
    public static Collection getNotificationContacts() {
        Vector contacts = AppContext.getInstance().getContacts();
        return contacts == null ? new Vector() : contacts;
    }

    /** Tax of a line by tax name (see TaxCalculator.calculateTax); rounded to 2 places either way. */
    public BigDecimal calculateTax(BigDecimal amount, BigDecimal quantity, String taxName, boolean inclusive,
            BigDecimal perUnit, boolean round) {
        return TaxCalculator.getInstance().calculateTax(amount, quantity, taxName, inclusive, perUnit);
    }

    /** Name of a tax rate by id (the label printed for the tax). */
    public static String labelOf(Object taxRateId) {
        return TaxCalculator.getInstance().getTaxName(taxRateId);
    }

    /** Name of a document key or attribute by id. */
    public static String nameOf(Long id) {
        return getAttributeName(id);
    }

    /** Name of an item attribute ("Length", "Breadth", ...) by id; "" when it is not known. */
    public static String getAttributeName(Long id) {
        Object attribute = id == null ? null : AppState.getInstance().getAttributeDefinitionMap().get(id);
        return attribute == null ? "" : attribute.toString();
    }

    /** The bill amount rounded to whole rupees. */
    public BigDecimal roundAmount(BigDecimal amount) {
        return NumberUtil.roundTo(0, amount);
    }

    // ---- the prices agreed with an account --------------------------------------------------

    /**
     * The price the account has for the item (mode 1 sale, 2 purchase), from the account prices
     * the server sent ("itemPrices"). A price for the item's type and style wins over one for the
     * type only, which wins over one for every type and style (0); null when there is none, or
     * when the account or the item is missing.
     */
    public static ItemPriceData findPrice(Account account, Object item, long typeId, long styleId, int mode) {
        if (account == null || !(item instanceof Item)) {
            return null;
        }
        long itemId = ((Item) item).getId();
        // bestScore starts at -1 so that a score-0 row (type and style both 0) can still be
        // chosen.
        ItemPriceData best = null;
        int bestScore = -1;
        for (Object row : AppContext.getInstance().list("itemPrices")) {
            if (!(row instanceof ItemPriceData)) {
                continue;
            }
            ItemPriceData price = (ItemPriceData) row;
            // A type or style of 0 on the price row matches any type or style.
            if (price.getAccountId() != account.getId() || price.getItemId() != itemId || price.getPriceMode() != mode
                    || (price.getTypeId() != 0 && price.getTypeId() != typeId)
                    || (price.getStyleId() != 0 && price.getStyleId() != styleId)) {
                continue;
            }
            // Type weighs 2 and style 1, so type-only (2) beats style-only (1), and type plus
            // style (3) beats both. On a tie the first row read is kept.
            int score = (price.getTypeId() != 0 ? 2 : 0) + (price.getStyleId() != 0 ? 1 : 0);
            if (score > bestScore) {
                best = price;
                bestScore = score;
            }
        }
        return best;
    }

    public static ItemPriceData getPriceData(Account2 account, ItemMaster item, long typeId, long styleId, int mode) {
        return findPrice(account, item, typeId, styleId, mode);
    }

    /** The account's price when it has one above zero, otherwise the rate given. */
    public BigDecimal getRate(ItemPriceData price, BigDecimal rate) {
        // A null price, or one of zero or below, falls back to the given rate.
        return price != null && price.getPriceValue() != null && price.getPriceValue().signum() > 0 ? price.getPriceValue() : rate;
    }

    /** The account's discount on the rate: its percent and the amount per unit (2 places). */
    public DocumentLine getDiscount(ItemPriceData price, BigDecimal rate) {
        BigDecimal percent = price == null ? BigDecimal.ZERO : NumberUtil.nullToZero(price.getDiscountRate());
        DocumentLine line = new DocumentLine();
        line.setDiscountRate(percent);
        // For example, rate 250 at 10 percent gives 25 per unit.
        line.setDiscountAmount(percentOf(NumberUtil.nullToZero(rate), percent));
        return line;
    }

    /** The rate (the account's price, or the rate given) and the discount percent to put on a line. */
    public DocumentLine getDocumentLine(ItemPriceData price, BigDecimal rate) {
        // getRate runs again for the line rate, so the discount is worked on the very rate the
        // line gets.
        DocumentLine line = getDiscount(price, getRate(price, rate));
        line.setRate(getRate(price, rate));
        // The discount field gets the percent, not the amount.
        line.setDiscount(line.getDiscountRate());
        return line;
    }

    /**
     * The tax terms of an account's price, as a line: the price's tax and tax rate ids, with the
     * rate and discount getDocumentLine puts on a line for the given rate. An empty line when
     * there is no price.
     */
    public DocumentLine getTaxFor(ItemPrice price, BigDecimal rate) {
        // A price of another ItemPrice kind yields only its tax ids, with no rate or discount.
        DocumentLine line = price instanceof ItemPriceData ? getDocumentLine((ItemPriceData) price, rate) : new DocumentLine();
        if (price != null) {
            line.setTaxId(price.getTaxId());
            line.setTaxRateId(price.getTaxRateId());
        }
        return line;
    }

    /** Puts the rate and the discount percent on the line, and the discount amount for its quantity. */
    public static void applyPrice(LineItem line, Object rate, Object discountPercent) {
        BigDecimal newRate = NumberUtil.nullToZero(rate);
        BigDecimal percent = NumberUtil.nullToZero(discountPercent);
        line.setRate(newRate);
        line.setDiscountPercent(percent);
        // The discount is for the whole line: rate x quantity x percent / 100. For example, 50 x 4
        // at 5 percent gives 10. A null quantity gives a discount of 0, so set the quantity first.
        line.setDiscount(percentOf(newRate.multiply(NumberUtil.nullToZero(line.getQuantity())), percent));
    }

    private static BigDecimal percentOf(BigDecimal amount, BigDecimal percent) {
        // Divides last, so rounding happens once, half up, at the amount scale.
        return amount.multiply(percent).divide(BigDecimal.valueOf(100), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * The rate less the discount the account has on every item: the account's price row with no
     * item (item 0) for sale (mode 1) or purchase (mode 2), from the account prices the server sent
     * ("itemPrices"). The rate unchanged when the account is missing or has no such row.
     */
    public static BigDecimal applyAccountRate(BigDecimal rate, boolean sale, Account2 account) {
        BigDecimal base = NumberUtil.nullToZero(rate);
        if (account == null) {
            return base;
        }
        int mode = sale ? 1 : 2;
        for (Object row : AppContext.getInstance().list("itemPrices")) {
            if (row instanceof ItemPriceData) {
                ItemPriceData price = (ItemPriceData) row;
                // The first matching row wins; item id 0 marks the account-wide row.
                if (price.getAccountId() == account.getId() && price.getItemId() == 0 && price.getPriceMode() == mode) {
                    // For example, 200 with a 10 percent row gives 180.
                    return base.subtract(percentOf(base, NumberUtil.nullToZero(price.getDiscountRate())));
                }
            }
        }
        return base;
    }

    /** The item's rate as the server sent it (zero for an unknown item); type and style do not change it. */
    public BigDecimal getItemRate(long itemId, long typeId, long styleId) {
        Object item = AppContext.getInstance().getItemsById().get(itemId);
        return item instanceof Item ? NumberUtil.nullToZero(((Item) item).getRate()) : BigDecimal.ZERO;
    }

    // ---- taxes of a line ----------------------------------------------------------------------

    /** Tax at the rate (percent) on the amount, or the tax part of an amount that includes it, plus perUnit x quantity. */
    public BigDecimal computeTax(BigDecimal amount, BigDecimal quantity, Object ratePercent, boolean inclusive, BigDecimal perUnit) {
        return TaxCalculator.calculate(amount, NumberUtil.toDecimal(ratePercent), quantity, inclusive, perUnit);
    }

    /** Second tax: the rate (percent) on the amount plus the first tax. */
    public BigDecimal computeSecondTax(BigDecimal amount, BigDecimal firstTax, BigDecimal quantity, Object ratePercent, boolean inclusive) {
        // The first tax is added to the base, so the second tax is charged on it as well; no
        // per-unit part is added.
        return TaxCalculator.calculate(NumberUtil.toDecimal(amount).add(NumberUtil.toDecimal(firstTax)), NumberUtil.toDecimal(ratePercent),
                quantity, inclusive, null);
    }

    /**
     * Works out a sale line from its gross amount and discount: the line amount (gross less
     * discount), the tax at the line's tax rate on it (none for a line without a known rate or
     * exempt from tax) as its tax amount and tax value, and no cess unless one is set. A GST rate
     * (type 8) for a party ledger within the state (ledgerId above 0) is charged as its two
     * halves, each rounded to 2 places; otherwise the tax is rounded as a whole.
     */
    public void calculateTaxes(SalesLine line, long ledgerId) {
        // For example, gross 1000 less discount 100 gives a line amount of 900.
        BigDecimal lineAmount = NumberUtil.nullToZero(line.getGrossAmount()).subtract(NumberUtil.nullToZero(line.getDiscountAmount()))
                .setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
        line.setLineAmount(lineAmount);
        TaxRate taxRate = (TaxRate) AppContext.getInstance().getTaxRatesById().get(line.getTaxRateId());
        // Starts as zero at the amount scale, so an untaxed or exempt line still carries a scaled
        // 0.
        BigDecimal tax = BigDecimal.ZERO.setScale(NumberUtil.AMOUNT_SCALE);
        if (taxRate != null && line.getExemptionId() <= 0) {
            BigDecimal percent = NumberUtil.toDecimal(taxRate.getRate());
            // Within-state is decided per call by buildTaxCalculation for the ledger; ledger 0 or
            // below always takes the whole-rate path.
            if (ledgerId > 0 && GstHelper.isRateItem(taxRate)
                    && !GstHelper.getInstance().buildTaxCalculation(ledgerId, false, 0L).isInterState()) {
                // Halving never throws, since a decimal divided by 2 always terminates. Each half
                // is rounded on its own, so the sum can differ from the whole. For example, 18
                // percent on 100.05 gives 9.00 + 9.00 = 18.00, against 18.01 whole.
                BigDecimal half = TaxCalculator.calculate(lineAmount, percent.divide(BigDecimal.valueOf(2)), null, false, null);
                tax = half.add(half);
            } else {
                tax = TaxCalculator.calculate(lineAmount, percent, null, false, null);
            }
        }
        // Tax amount and tax value always get the same figure here.
        line.setTaxAmount(tax);
        line.setTaxValue(tax);
        // A cess already on the line is kept.
        if (line.getCessAmount() == null) {
            line.setCessAmount(BigDecimal.ZERO);
        }
    }

    /**
     * Puts a tax rate on a sale line whose tax value is already known (as the sale import reads
     * it from the sheet): the rate id, the rate's percentage when the line has none, the tax value
     * (2 places) as the line's tax amount, and the net amount = line amount + tax + cess. The
     * line is left as it is for an unknown rate, and for a tax category (a number above 0) other
     * than the rate's own.
     */
    public static void applyTaxFromRate(SalesLine line, Object taxCategoryId, long taxRateId) {
        TaxRate taxRate = (TaxRate) AppContext.getInstance().getTaxRatesById().get(taxRateId);
        if (taxRate == null) {
            return;
        }
        long category = NumberUtil.toDecimal(taxCategoryId).longValue();
        // A category of 0 or below, on either the argument or the rate, skips the check.
        if (category > 0 && taxRate.getCategoryId() > 0 && category != taxRate.getCategoryId()) {
            return;
        }
        line.setTaxRateId(taxRateId);
        // A percentage already on the line, such as one read from the sheet, is kept.
        if (line.getTaxPercent() == null) {
            line.setTaxPercent(taxRate.getRate());
        }
        // For example, line amount 500, tax value 90.004 and cess 0 give a tax of 90.00 and a net
        // of 590.00.
        BigDecimal tax = NumberUtil.nullToZero(line.getTaxValue()).setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
        line.setTaxAmount(tax);
        line.setNetAmount(NumberUtil.nullToZero(line.getLineAmount()).add(tax).add(NumberUtil.nullToZero(line.getCessAmount()))
                .setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP));
    }

    // ---- the choices of the type, style and shelf boxes ------------------------------------------

    public void fillTypes(SelectionBox box, Object selectedType, Object filter) {
        box.setItems(AppSettings.getInstance().getTypeList());
    }

    /** Every style: the cached styles are not tied to a type. */
    public void fillStyles(SelectionBox box, String typeName, Object selectedStyle, Object filter) {
        box.setItems(AppSettings.getInstance().getStyleList());
    }

    /** The shelf names, and "Store" (goods not on a shelf) last when asked. */
    public static void fillShelves(SelectionBox box, boolean withStore) {
        // A copy, so adding "Store" leaves the settings' own shelf list unchanged.
        Vector names = new Vector(AppSettings.getInstance().getShelfNames());
        if (withStore) {
            names.add("Store");
        }
        box.setItems(names);
    }

    /** Puts the amount on a goods-return line: its quantity x rate, 2 places. */
    public void prepareItem(com.as.common.RateRecord line) {
        line.setAmount(NumberUtil.computeAmount(NumberUtil.nullToZero(line.getQuantity()), NumberUtil.nullToZero(line.getRate())));
    }
}
