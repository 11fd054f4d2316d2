package com.as.client.asui.common;

import com.as.common.TaxRate;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Tax of a sale line by tax name: a percentage of the amount (or the tax part of an amount that
 * includes it) plus a fixed amount per unit; and a second tax charged on the amount plus the first
 * tax. Amounts are rounded half up to 2 places.
 */
public class TaxCalculator {

    private static final TaxCalculator INSTANCE = new TaxCalculator();
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    public static TaxCalculator getInstance() {
        return INSTANCE;
    }

    /**
     * Tax on the amount at the named tax's rate, plus perUnit x quantity. With inclusive set the
     * amount already holds the tax: tax = amount x rate / (100 + rate).
     */
    public BigDecimal calculateTax(BigDecimal amount, Object quantity, String taxName, boolean inclusive, BigDecimal perUnit) {
        return calculate(amount, rateOf(taxName), quantity, inclusive, perUnit);
    }

    /** Second tax: the named rate on amount + first tax; none when the ledger's tax mode is 0 (exempt). */
    public BigDecimal calculateTaxOnTax(BigDecimal amount, BigDecimal firstTax, BigDecimal quantity, String taxName, Object taxMode) {
        // A null mode still charges the tax; only a mode equal to zero exempts it.
        if (taxMode != null && NumberUtil.toDecimal(taxMode).signum() == 0) {
            return BigDecimal.ZERO.setScale(NumberUtil.AMOUNT_SCALE);
        }
        // Never inclusive and with no per-unit part. E.g. amount 100 and first tax 10 at 5% gives
        // 5.50.
        return calculate(NumberUtil.toDecimal(amount).add(NumberUtil.toDecimal(firstTax)), rateOf(taxName), quantity, false, null);
    }

    /** The rule itself, with the rate given as a percentage. */
    static BigDecimal calculate(BigDecimal amount, BigDecimal ratePercent, Object quantity, boolean inclusive, BigDecimal perUnit) {
        BigDecimal a = NumberUtil.toDecimal(amount);
        BigDecimal r = NumberUtil.toDecimal(ratePercent);
        // The division keeps 10 places; only the final sum is rounded, so the percentage and
        // per-unit parts are not rounded separately.
        BigDecimal tax = inclusive
                ? a.multiply(r).divide(HUNDRED.add(r), 10, RoundingMode.HALF_UP)
                : a.multiply(r).divide(HUNDRED, 10, RoundingMode.HALF_UP);
        tax = tax.add(NumberUtil.toDecimal(perUnit).multiply(NumberUtil.toDecimal(quantity)));
        return tax.setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
    }

    /** Name of the tax rate with the given id, "" when it is not known. */
    public String getTaxName(Object taxRateId) {
        // The id is turned into a Long key; longValue drops any fractional part.
        Object rate = taxRateId == null ? null : AppContext.getInstance().getTaxRates().get(Long.valueOf(NumberUtil.toDecimal(taxRateId).longValue()));
        return rate instanceof TaxRate && ((TaxRate) rate).getName() != null ? ((TaxRate) rate).getName() : "";
    }

    private static BigDecimal rateOf(String taxName) {
        Object rate = taxName == null ? null : AppContext.getInstance().getTaxRatesByName().get(taxName);
        // A null or unknown name gives rate 0, leaving only the per-unit amount.
        return rate instanceof TaxRate ? NumberUtil.toDecimal(((TaxRate) rate).getRate()) : BigDecimal.ZERO;
    }
}
