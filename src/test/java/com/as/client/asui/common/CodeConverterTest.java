/*
 * Exercises CodeConverter's tax, measure, page-size and code conversions. It also covers the label
 * tables of AccountService and TransactionTypes, CrossTabUtil's date grouping, and ItemFactory's
 * id-list cleanup. Only the tax test needs context: it logs tax rates in through GstFixture and
 * passes a party's state id, GstFixture.HOME_STATE or 5, to computeTaxAmount. The other tests call
 * singletons and static helpers directly.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import org.junit.Test;

public class CodeConverterTest {

    private final CodeConverter converter = CodeConverter.getInstance();

    /** "A" is a percent of |amount|, else values x rate; IGST only between states, CGST only within. */
    @Test
    public void computesTaxByMethodAndState() {
        // Method "A" rates are percentages, and the "Q" rate is an amount per unit.
        GstFixture.logIn("taxRates", new Object[] {GstFixture.rate(1, "VAT 12.5", "12.5", 1, "A"),
            GstFixture.rate(2, "Cess Per Unit", "2", 1, "Q"), GstFixture.rate(3, "IGST 18", "18", 1, "A"),
            GstFixture.rate(4, "CGST 9", "9", 1, "A"), GstFixture.rate(5, "GST 5", "5", 8, "A")});
        long home = GstFixture.HOME_STATE;
        BigDecimal hundred = new BigDecimal("100");
        // −200 at 12.5 percent gives 25.00, so the percent is taken on the amount without its
        // sign.
        assertEquals(new BigDecimal("25.00"), converter.computeTaxAmount(new BigDecimal("-200"), null, null, "VAT 12.5", false));
        // The "Q" rate multiplies the quantity 7 by 2, giving 14 whatever the amount.
        assertEquals(new BigDecimal("14"), converter.computeTaxAmount(hundred, null, new BigDecimal("7"), "Cess Per Unit", false));

        // With a home-state party, IGST is 0 and CGST is charged. A last argument of true reverses
        // that, charging IGST and giving 0 CGST, as for a sale between states. A party in state 5
        // gets IGST and no CGST.
        assertEquals(BigDecimal.ZERO, converter.computeTaxAmount(hundred, home, null, "IGST 18", false));
        assertEquals(new BigDecimal("18.00"), converter.computeTaxAmount(hundred, home, null, "IGST 18", true));
        assertEquals(new BigDecimal("18.00"), converter.computeTaxAmount(hundred, 5L, null, "IGST 18", false));
        assertEquals(new BigDecimal("9.00"), converter.computeTaxAmount(hundred, home, null, "CGST 9", false));
        assertEquals(BigDecimal.ZERO, converter.computeTaxAmount(hundred, 5L, null, "CGST 9", false));
        assertEquals(BigDecimal.ZERO, converter.computeTaxAmount(hundred, home, null, "CGST 9", true));

        // 5% of 100.10 is 5.005: as a whole 5.01, as two halves of 2.5025 each 2.50.
        assertEquals(new BigDecimal("5.00"), converter.computeTaxAmount(new BigDecimal("100.10"), home, null, "GST 5", false));
        assertEquals(new BigDecimal("5.01"), converter.computeTaxAmount(new BigDecimal("100.10"), 5L, null, "GST 5", false));
        // An unknown rate name such as "Octroi", or a null name, gives zero.
        assertEquals(BigDecimal.ZERO, converter.computeTaxAmount(hundred, home, null, "Octroi", false));
        assertEquals(BigDecimal.ZERO, converter.computeTaxAmount(hundred, home, null, null, false));
    }

    @Test
    public void extractsMeasuresFromText() {
        // longValue drops the .7, so only 120 is compared. The label matches regardless of case,
        // and both ":" and "=" work as separators.
        assertEquals(120L, converter.extractValue("Length", "Length: 120.7 x Breadth: 80", false).longValue());
        assertEquals(new BigDecimal("80"), converter.extractValue("breadth", "length=120;BREADTH=80", true));
        // A label not in the text, or null text, gives zero.
        assertEquals(BigDecimal.ZERO, converter.extractValue("Height", "Length: 120", false));
        assertEquals(BigDecimal.ZERO, converter.extractValue("Length", null, false));
    }

    @Test
    public void convertsPageSizesAndCodes() {
        // 210 and 297 mm are the sides of A4. At 72 points to an inch of 25.4 mm they are 595.3
        // and 841.9 points, so 842 shows the result is rounded to the nearest point.
        assertEquals(595, converter.toPoints(new BigDecimal("210")).intValue());
        assertEquals(842, converter.toPoints(new BigDecimal("297")).intValue());
        // The number 42 is padded to five digits, then followed by "-2/1".
        assertEquals("00042-2/1", converter.formatCode(42, 2, 1));
        // 100.50 rounds half up to a whole 101.
        assertEquals(new BigDecimal("101"), converter.roundAmount(new BigDecimal("100.50")));
        // Text that is not blank is selected whole, and blank text is not.
        assertTrue(converter.shouldSelectAll("old text"));
        assertFalse(converter.shouldSelectAll("  "));
    }

    @Test
    public void convertsLabelsAndCodesBothWays() {
        // translate maps 2 to the marital label "Married" and "PAN Card" to id-type code 2.
        // Id-type 0 has no name, and an unknown marital label gives 0.
        assertEquals("Married", converter.translate(2));
        assertEquals(2, converter.translate("PAN Card"));
        assertEquals("Passport", converter.getIdTypeName(3));
        assertEquals("", converter.getIdTypeName(0));
        assertEquals(0, converter.getMaritalStatusCode("Unknown"));
        // Every focus policy label survives a round trip to its code and back.
        for (String label : AccountService.getFocusPolicies()) {
            assertEquals(label, AccountService.focusPolicyLabel(AccountService.focusPolicyCode(label)));
        }
        // Code 0 is labelled "NA" and "Manual" in these tables, and "NA" maps back to 0.
        assertEquals("NA", AccountService.freeOptionLabel(0));
        assertEquals("Manual", AccountService.seriesLabel(0));
        assertEquals(0, AccountService.roundOffCode("NA"));
    }

    @Test
    public void groupsDatesAndListsForReports() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear empties every field, including the time of day, before the date is set.
        c.set(2024, Calendar.FEBRUARY, 10);
        CrossTabUtil util = CrossTabUtil.getInstance();
        // The codes match the positions in DATE_FORMATS: 2 Month, 3 Quarter, 4 Year. The quarter
        // counts a year that starts in April, so February 2024 falls in Q4 2023, while the year
        // code gives the calendar year 2024.
        assertEquals("Feb-2024", util.formatDate(2, c.getTime()));
        assertEquals("Q4 2023", util.formatDate(3, c.getTime()));
        assertEquals("2024", util.formatDate(4, c.getTime()));
        // Row code 2 is labelled "Quaterly", spelled as the table has it. Code 0 gives empty text.
        assertEquals("Quaterly", CrossTabUtil.rowsToLabel(2));
        assertEquals("", CrossTabUtil.rowsToLabel(0));
        // The brackets and list separators go, the repeated 12 is dropped and each id ends with
        // ";". For group ids, names are trimmed and empty entries are skipped.
        assertEquals("12;15;", ItemFactory.toShelfIds("[12;, 15;, 12;]"));
        assertEquals("Cash;Bank;", ItemFactory.toGroupIds(" Cash ; ;Bank"));
        // Type 4 has a name, and an unknown type 9 gives empty text.
        assertEquals("Correction In Invoice (addition)", TransactionTypes.getInstance().getTypeName(4));
        assertEquals("", TransactionTypes.getInstance().getTypeName(9));
        assertEquals(Arrays.asList("Date", "Week", "Month", "Quarter", "Year"), Arrays.asList(CrossTabUtil.DATE_FORMATS));
    }

}
