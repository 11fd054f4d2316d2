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

    @Test
    public void extractsMeasuresFromText() {
        assertEquals(120L, converter.extractValue("Length", "Length: 120.7 x Breadth: 80", false).longValue());
        assertEquals(new BigDecimal("80"), converter.extractValue("breadth", "length=120;BREADTH=80", true));
        assertEquals(BigDecimal.ZERO, converter.extractValue("Height", "Length: 120", false));
        assertEquals(BigDecimal.ZERO, converter.extractValue("Length", null, false));
    }

    @Test
    public void convertsPageSizesAndCodes() {
        assertEquals(595, converter.toPoints(new BigDecimal("210")).intValue());
        assertEquals(842, converter.toPoints(new BigDecimal("297")).intValue());
        assertEquals("00042-2/1", converter.formatCode(42, 2, 1));
        assertEquals(new BigDecimal("101"), converter.roundAmount(new BigDecimal("100.50")));
        assertTrue(converter.shouldSelectAll("old text"));
        assertFalse(converter.shouldSelectAll("  "));
    }

    @Test
    public void convertsLabelsAndCodesBothWays() {
        assertEquals("Married", converter.translate(2));
        assertEquals(2, converter.translate("PAN Card"));
        assertEquals("Passport", converter.getIdTypeName(3));
        assertEquals("", converter.getIdTypeName(0));
        assertEquals(0, converter.getMaritalStatusCode("Unknown"));
        for (String label : AccountService.getFocusPolicies()) {
            assertEquals(label, AccountService.focusPolicyLabel(AccountService.focusPolicyCode(label)));
        }
        assertEquals("NA", AccountService.freeOptionLabel(0));
        assertEquals("Manual", AccountService.seriesLabel(0));
        assertEquals(0, AccountService.roundOffCode("NA"));
    }

    @Test
    public void groupsDatesAndListsForReports() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.FEBRUARY, 10);
        CrossTabUtil util = CrossTabUtil.getInstance();
        assertEquals("Feb-2024", util.formatDate(2, c.getTime()));
        assertEquals("Q4 2023", util.formatDate(3, c.getTime()));
        assertEquals("2024", util.formatDate(4, c.getTime()));
        assertEquals("Quaterly", CrossTabUtil.rowsToLabel(2));
        assertEquals("", CrossTabUtil.rowsToLabel(0));
        assertEquals("12;15;", ItemFactory.toShelfIds("[12;, 15;, 12;]"));
        assertEquals("Cash;Bank;", ItemFactory.toGroupIds(" Cash ; ;Bank"));
        assertEquals("Correction In Invoice (addition)", TransactionTypes.getInstance().getTypeName(4));
        assertEquals("", TransactionTypes.getInstance().getTypeName(9));
        assertEquals(Arrays.asList("Date", "Week", "Month", "Quarter", "Year"), Arrays.asList(CrossTabUtil.DATE_FORMATS));
    }

}
