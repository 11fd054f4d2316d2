package com.as.client.asui.common;

import java.math.BigDecimal;
import com.as.common.InvoiceRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;

/**
 * Static helper that maps tax rates and {@link TaxRate} rows to their
 * tax-category labels (e.g. "Sale without C form", "Inter State") and applies
 * them to an {@link InvoiceRecord}'s description, plus a few name-formatting
 * utilities.
 */
public final class TaxTypeLabels {

    private static TaxTypeLabels instance = null;

    public static TaxTypeLabels getInstance() {
        if (TaxTypeLabels.instance == null) {
            TaxTypeLabels.instance = new TaxTypeLabels();
        }
        return TaxTypeLabels.instance;
    }

    /**
     * Returns the tax-category description for a sale tax rate (e.g.
     * "Sale without C form"), picked purely from the rate value. Empty string
     * if the rate doesn't match a known category.
     */
    public static String describeSaleRate(final BigDecimal rate) {
        // Only the sign of the equal() result is used for the negative case, while the other rates
        // need an exact 0, so 6.05 written with different scale should still match if equal()
        // compares by value.
        if (AppContext.current().equal(rate, BigDecimal.ZERO) < 0) {
            return "Sales Return";
        } else if (AppContext.current().equal(rate, new BigDecimal(2.0)) == 0) {
            return "Sale against C form";
        } else if (AppContext.current().equal(rate, new BigDecimal("6.0500")) == 0) {
            return "Sale without C form";
        }
        return "";
    }

    /**
     * Returns the tax-category description for a purchase tax rate (e.g.
     * "Tax Free Purchases from Outside States"), picked purely from the rate
     * value. Empty string if the rate doesn't match a known category.
     */
    public static String describePurchaseRate(final BigDecimal rate) {
        // Zero is tested before the negative check, and a negative rate can never equal zero, so
        // swapping these two branches gives the same results.
        if (AppContext.current().equal(rate, new BigDecimal("0.0")) == 0) {
            return "Tax Free Purchases from Outside States";
        } else if (AppContext.current().equal(rate, new BigDecimal("2.0")) == 0) {
            return "Purchase against C form";
        } else if (AppContext.current().equal(rate, new BigDecimal("0.0")) < 0) {
            return "Purchase Return";
        } else if (AppContext.current().equal(rate, new BigDecimal("6.0500")) == 0) {
            return "Purchase without C form";
        }
        return "";
    }

    /**
     * Returns the tax-category description for a sale given a {@link TaxRate}
     * row, falling back to rate-only matching when the category/subcategory
     * ids don't identify the case uniquely.
     */
    public static String describeSaleType(final BigDecimal rate, final TaxRate taxRate) {
        // Branch order decides overlaps: a negative rate is checked before any category id, so a
        // return with category 7 still reads "Sales Return" or "Discount/Incentive" and never
        // "Sale against C form".
        if (AppContext.current().equal(rate, new BigDecimal("0.0")) < 0) {
            if ((taxRate.getCategoryId() == 9L) || (taxRate.getCategoryId() == 10L)) {
                return "Discount/Incentive";
            } else {
                return "Sales Return";
            }
        } else if (taxRate.getCategoryId() == 7L) {
            return "Sale against C form";
        } else if ((taxRate.getCategoryId() == 11L) || (taxRate.getCategoryId() == 8L)) {
            return "Repair/Job Work";
        } else if (AppContext.current().equal(rate, new BigDecimal("0.0")) == 0) {
            if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 7L)) {
                return "Sale against C form";
            } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 12L)) {
                return "Export against H form";
            } else {
                return "Tax Free Interstate Sale";
            }
        } else if (AppContext.current().equal(rate, new BigDecimal("2.0")) == 0) {
            return "Sale against C form";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 12L)) {
            return "Export against H form";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 13L)) {
            return "Branch Transfer";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 14L)) {
            return "Consignment Transfer";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 15L)) {
            return "Direct Export out of India";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 16L)) {
            return "Sale against I form";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 17L)) {
            return "Sample/Gift";
        } else if (AppContext.current().equal(rate, new BigDecimal("6.0500")) == 0) {
            return "Sale without C form";
        }
        return "";
    }

    /**
     * Returns the tax-category description for a purchase given a
     * {@link TaxRate} row, mirror image of {@link #describeSaleType}.
     */
    public static String describePurchaseType(final BigDecimal rate, final TaxRate taxRate) {
        // Same order as describeSaleType except that 2.0 is tested after the subcategory-7 cases,
        // so a 2.0 row in categories 12 to 17 gets the transfer or export label rather than
        // "Purchase against C form".
        if (AppContext.current().equal(rate, new BigDecimal("0.0")) < 0) {
            if ((taxRate.getCategoryId() == 10L) || (taxRate.getCategoryId() == 9L)) {
                return "Discount/Incentive";
            } else {
                return "Purchase Return";
            }
        } else if (taxRate.getCategoryId() == 7L) {
            return "Purchase against C form";
        } else if ((taxRate.getCategoryId() == 11L) || (taxRate.getCategoryId() == 8L)) {
            return "Repair/Job Work";
        } else if (AppContext.current().equal(rate, new BigDecimal("0.0")) == 0) {
            if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 7L)) {
                return "Purchase against C form";
            } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 12L)) {
                return "Purchase against H form";
            } else {
                return "Tax Free Purchases from Outside States";
            }
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 12L)) {
            return "Purchase against H form";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 13L)) {
            return "Branch Transfer";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 14L)) {
            return "Consignment Transfer";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 15L)) {
            return "Direct Export out of India";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 16L)) {
            return "Sale against I form";
        } else if ((taxRate.getSubCategoryId() == 7L) && (taxRate.getCategoryId() == 17L)) {
            return "Sample/Gift";
        } else if (AppContext.current().equal(rate, new BigDecimal("2.0")) == 0) {
            return "Purchase against C form";
        } else if (AppContext.current().equal(rate, new BigDecimal("6.0500")) == 0) {
            return "Purchase without C form";
        }
        return "";
    }

    /**
     * Fills in a sale {@link InvoiceRecord}'s description from the sign of the
     * rate and, for zero or negative rates, the category id of the invoice's
     * {@link TaxRate} row.
     */
    public static void applySaleType(final InvoiceRecord invoice, final BigDecimal rate) {
        // The row is looked up before the rate is checked, but it is only read on the zero and
        // negative branches; a missing row throws there and is harmless for positive rates.
        TaxRate taxRate =
                AppContext.current().getTaxRates().get(invoice.getTaxRateId());

        // These tests expect equal() to return exactly 1, 0 or -1; any other positive or negative
        // value matches no branch and leaves the description unchanged.
        if (AppContext.current().equal(rate, BigDecimal.ZERO) == 1) {
            invoice.setDescription("Sale to Taxable Person");
        } else if (AppContext.current().equal(rate, BigDecimal.ZERO) == 0) {
            if (taxRate.getCategoryId() == 1) {
                invoice.setDescription("Sale Against H Form Within State");
            } else if (taxRate.getCategoryId() == 2) {
                invoice.setDescription("Exempted Sale");
            } else if (taxRate.getCategoryId() == 3) {
                invoice.setDescription("Tax Free Sale");
            } else if (taxRate.getCategoryId() == 4) {
                invoice.setDescription("u/s 19");
            } else if (taxRate.getCategoryId() == 5) {
                invoice.setDescription("u/s 20");
            } else if (taxRate.getCategoryId() == 6) {
                invoice.setDescription("Inter State");
            } else if ((taxRate.getCategoryId() == 8) || (taxRate.getCategoryId() == 11)) {
                invoice.setDescription("Repair/Job Work");
            } else if (taxRate.getCategoryId() == 9) {
                invoice.setDescription("Discount/Incentives");
            } else {
                invoice.setDescription("Tax Free Sale");
            }
        } else if (AppContext.current().equal(rate, BigDecimal.ZERO) == -1) {
            // Only category 9 counts as a discount here, unlike describeSaleType, which also
            // accepts category 10.
            if (taxRate.getCategoryId() == 9) {
                invoice.setDescription("Discount/Incentives");
            } else {
                invoice.setDescription("Sale Return");
            }
        }
    }

    /**
     * Purchase equivalent of {@link #applySaleType}.
     */
    public static void applyPurchaseType(final InvoiceRecord invoice, final BigDecimal rate) {
        TaxRate taxRate =
                AppContext.current().getTaxRates().get(invoice.getTaxRateId());

        if (AppContext.current().equal(rate, BigDecimal.ZERO) == 1) {
            invoice.setDescription("Purchase from Taxable Person");
        } else if (AppContext.current().equal(rate, BigDecimal.ZERO) == 0) {
            if (taxRate.getCategoryId() == 1) {
                invoice.setDescription("Purchase Against H Form");
            } else if (taxRate.getCategoryId() == 2) {
                invoice.setDescription("Exempted Purchase");
            } else if (taxRate.getCategoryId() == 3) {
                invoice.setDescription("Tax Free Purchase");
            } else if (taxRate.getCategoryId() == 4) {
                invoice.setDescription("Purchases liable to Purchase Tax u/s 19(1)");
            } else if (taxRate.getCategoryId() == 5) {
                invoice.setDescription("u/s 20");
            } else if (taxRate.getCategoryId() == 6) {
                invoice.setDescription("Inter State");
            } else if ((taxRate.getCategoryId() == 8) || (taxRate.getCategoryId() == 11)) {
                invoice.setDescription("Repair/Job Work");
            } else if (taxRate.getCategoryId() == 9) {
                invoice.setDescription("Discount/Incentive");
            } else {
                invoice.setDescription("Tax Free Purchase");
            }
        } else if (AppContext.current().equal(rate, BigDecimal.ZERO) == -1) {
            if (taxRate.getCategoryId() == 9) {
                invoice.setDescription("Discount/Incentive");
            } else {
                invoice.setDescription("Purchase Return");
            }
        }
    }

    /**
     * Prefixes {@code addressLine} with the city name for {@code partyId} when
     * the id is positive. For companies in Punjab or with state id 37, dashes
     * are removed from the city name (or the line alone) and no space is put
     * between the parts.
     */
    public static String formatAddressLine(final long partyId, final String addressLine) {
        String line;
        // Punjab is matched by trimmed, case-sensitive name, and state id 37 is checked
        // separately, so either condition alone selects the compact format.
        if (AppContext.current().getCompany().getStateName().trim().equals("Punjab")
                || (AppContext.current().getCompany().getStateId() == 37L)) {
            if (partyId > 0) {
                // In this format the city and address are joined with no separator; for example a
                // city "Ludhiana" and the line "Main Rd" give "LudhianaMain Rd".
                line = AppContext.current().getCityName(partyId).replace("-", "").trim()
                        + addressLine;
                line = line.trim();
            } else {
                line = addressLine.replace("-", "").trim();
            }
        } else {
            if (partyId > 0) {
                // Outside the compact format the city is joined untrimmed with one space, and
                // dashes are kept in both the city and the line.
                line = AppContext.current().getCityName(partyId) + " " + addressLine;
            } else {
                line = addressLine;
            }
        }
        return line;
    }

    /**
     * Returns the name of the given state, with fixed names for ids 34 and 10
     * when the company's state id is 37; empty for a non-positive id.
     */
    public static String getStateName(final long stateId) {
        String result = "";
        if (stateId > 0) {
            // These fixed names apply only when the company's state id is 37; otherwise every
            // positive id is looked up through getState.
            if ((stateId == 34) && (AppContext.current().getCompany().getStateId() == 37L)) {
                result = "Delhi";
            } else if ((stateId == 10)
                            && (AppContext.current().getCompany().getStateId() == 37L)) {
                result = "Andhra Pradesh";
            } else {
                result = AppContext.current().getState(stateId).getName();
            }
        }
        return result;
    }

    /**
     * Returns the word before the first space in {@code name}, or {@code ""}
     * for a null/empty input.
     */
    public static String firstWord(final String name) {
        String result = "";
        if ((name != null) && !name.isEmpty()) {
            // Splitting happens on single spaces only, so a leading space gives an empty first
            // word, for example " Ram Kumar" returns "".
            String[] temp = name.split(" ");
            result = temp[0];
        }
        return result;
    }

    /**
     * Maps a voucher's type code (S, SR, P, J, ...) to its printed-document
     * name (e.g. "Sale Return"). A null, empty or "J" code gives
     * "Journal Purchase"; any other unknown code gives "Purchase Return".
     */
    public static String describeVoucherType(final String vcType) {
        String result = "";
        // The "J" test is made on the raw string, while the other codes are trimmed first, so " J
        // " falls through to "Purchase Return".
        if ((vcType == null) || vcType.isEmpty() || vcType.equals("J")) {
            result = "Journal Purchase";
        } else if (vcType.trim().equals("S")) {
            result = "Sale";
        } else if (vcType.trim().equals("SR")) {
            result = "Sale Return";
        } else if (vcType.trim().equals("P")) {
            result = "Purchase";
        } else {
            result = "Purchase Return";
        }
        return result;
    }

	public static String getVatNumber(String type, Account2 account) {
		String result= "";
		// A null account or a null tax-details object returns the empty string before the type is
		// read; a null type past this point throws.
		if(account == null || account.getTaxDetails() == null)
			return result;
		// Only the "VAT18" type, compared ignoring case, yields a number; any other type returns
		// "".
		if(type.equalsIgnoreCase("VAT18")){
			if(account.getTaxDetails().getTinNumber() != null && !account.getTaxDetails().getTinNumber().isEmpty()){
				result = account.getTaxDetails().getTinNumber();
			}
			else{
				// The alternate TIN is used when the main TIN is null or empty, and it is returned
				// as is even if it is null.
				result = account.getTaxDetails().getAlternateTin();
			}
		}
		return result;
	}
}
