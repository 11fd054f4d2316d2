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

    /** The rule itself, with the rate given as a percentage. */
    static BigDecimal calculate(BigDecimal amount, BigDecimal ratePercent, Object quantity, boolean inclusive, BigDecimal perUnit) {
        BigDecimal a = NumberUtil.toDecimal(amount);
        BigDecimal r = NumberUtil.toDecimal(ratePercent);
        BigDecimal tax = inclusive
                ? a.multiply(r).divide(HUNDRED.add(r), 10, RoundingMode.HALF_UP)
                : a.multiply(r).divide(HUNDRED, 10, RoundingMode.HALF_UP);
        tax = tax.add(NumberUtil.toDecimal(perUnit).multiply(NumberUtil.toDecimal(quantity)));
        return tax.setScale(2, RoundingMode.HALF_UP);
    }
}
