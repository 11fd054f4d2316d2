/*
 * Calls static helpers and the BarcodeParser singleton with literal inputs and checks each return
 * value directly. The tests share no state, and none of them needs a login or a Swing component.
 * The cases cover trimming, null and empty input, separators and boundary amounts, so each
 * assertion pins down one rule of the helper it calls.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.common.utils.BarcodeInfo;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class ValidatorsTest {

    @Test
    public void checksContactFields() {
        // Surrounding spaces are tolerated. A domain with no dot, a space, or a doubled @ is
        // rejected, and null returns false instead of throwing.
        assertTrue(InputValidator.isValidEmail(" accounts@example.co.in "));
        assertFalse(InputValidator.isValidEmail("accounts@example"));
        assertFalse(InputValidator.isValidEmail("a b@example.com"));
        assertFalse(InputValidator.isValidEmail("a@@example.com"));
        assertFalse(InputValidator.isValidEmail((String) null));
        // Spaces, hyphens and a leading +91 or 0 are accepted around ten digits. A ten-digit
        // number starting with 5 is rejected, as is a nine-digit number.
        assertTrue(InputValidator.isValidMobile("+91 98765-43210"));
        assertTrue(InputValidator.isValidMobile("09876543210"));
        assertFalse(InputValidator.isValidMobile("5876543210"));
        assertFalse(InputValidator.isValidMobile("987654321"));
    }

    @Test
    public void checksAmountsAndRecords() {
        // Thousands separators and a missing leading zero pass. A minus sign, letters or empty
        // text fail.
        assertTrue(FieldValidator.isAmountText("1,250.50"));
        assertTrue(FieldValidator.isAmountText(".5"));
        assertFalse(FieldValidator.isAmountText("-5"));
        assertFalse(FieldValidator.isAmountText("12a"));
        assertFalse(FieldValidator.isAmountText(""));
        // The second amount may be null. When it is given, the first must not exceed it: 40
        // against 45 passes and 50 against 45 fails. A blank name or a negative first amount
        // fails.
        assertTrue(ItemValidator.isItemValid("Soap", new BigDecimal("40"), new BigDecimal("45")));
        assertTrue(ItemValidator.isItemValid("Soap", new BigDecimal("40"), null));
        assertFalse(ItemValidator.isItemValid("Soap", new BigDecimal("50"), new BigDecimal("45")));
        assertFalse(ItemValidator.isItemValid(" ", BigDecimal.ONE, null));
        assertFalse(ItemValidator.isItemValid("Soap", new BigDecimal("-1"), null));
        // An empty second value passes, while "12345" fails.
        assertTrue(ItemValidator.isPersonValid("Asha", ""));
        assertFalse(ItemValidator.isPersonValid("Asha", "12345"));
        // Any non-digit runs act as separators, so "1, 4;x 7" yields 1, 4 and 7. Null yields an
        // empty list.
        assertEquals(Arrays.asList(1, 4, 7), ItemValidator.parseIndexes("1, 4;x 7"));
        assertTrue(ItemValidator.parseIndexes(null).isEmpty());
    }

    @Test
    public void checksSaleLines() {
        // Null means the line passes; otherwise one message names the failing field. A party id of
        // 0 counts as no party and a null item as no item. A quantity of 0.5 fails when the fourth
        // argument is 1, and zero fails when it is 0.
        assertNull(EntryValidator.checkLine("5", new BigDecimal("2"), new BigDecimal("10"), 1, 3L));
        assertEquals("Please select the party", EntryValidator.checkLine("5", BigDecimal.ONE, BigDecimal.ONE, 1, 0L));
        assertEquals("Please select an item", EntryValidator.checkLine(null, BigDecimal.ONE, BigDecimal.ONE, 1, 3L));
        assertEquals("Please enter a valid quantity", EntryValidator.checkLine("5", new BigDecimal("0.5"), BigDecimal.ONE, 1, 3L));
        assertEquals("Please enter a valid quantity", EntryValidator.checkLine("5", BigDecimal.ZERO, BigDecimal.ONE, 0, 3L));
        // A negative rate gets its own message even when every other field is valid.
        assertEquals("Rate can't be negative", EntryValidator.checkLine("5", BigDecimal.ONE, new BigDecimal("-1"), 1, 3L));
    }

    @Test
    public void computesTaxes() {
        // The exclusive case gives 18% of 100 = 18.00, and the inclusive case gives 118 × 18 / 118
        // = 18.00. With a second rate of 2 and a last argument of 1, 100 at 5% gives 5 + 2 = 7.00.
        // All-null input gives 0.00. Since assertEquals on BigDecimal compares scale, every result
        // here has scale 2.
        assertEquals(new BigDecimal("18.00"), TaxCalculator.calculate(new BigDecimal("100"), new BigDecimal("18"), null, false, null));
        assertEquals(new BigDecimal("18.00"), TaxCalculator.calculate(new BigDecimal("118"), new BigDecimal("18"), null, true, null));
        assertEquals(new BigDecimal("7.00"), TaxCalculator.calculate(new BigDecimal("100"), new BigDecimal("5"), new BigDecimal("2"), false, BigDecimal.ONE));
        assertEquals(new BigDecimal("0.00"), TaxCalculator.calculate(null, null, null, false, null));
    }

    @Test
    public void appliesListAndStatusRules() {
        Vector rows = new Vector(Arrays.asList("a", "b"));
        // With the flag true, an "All" entry is put first. Null rows give an empty list rather
        // than null.
        assertEquals(Arrays.asList("All", "a", "b"), AppSettings.filterRows(null, rows, true));
        assertEquals(Arrays.asList("a", "b"), AppSettings.filterRows(null, rows, false));
        assertTrue(AppSettings.filterRows(null, null, false).isEmpty());
        // "B" and the number 0 count as inactive; "A" and null do not.
        assertTrue(ItemRateHelper.isInactive("B"));
        assertTrue(ItemRateHelper.isInactive(0));
        assertFalse(ItemRateHelper.isInactive("A"));
        assertFalse(ItemRateHelper.isInactive(null));
        // The list text may carry brackets, commas and semicolons. Here 12 is found, but 1 is not
        // matched inside "3;12", so entries are compared whole.
        assertTrue(ActionPermissions.isInList("[3;, 12;]", 12));
        assertFalse(ActionPermissions.isInList("3;12", 1));
        // Known keys come out in a fixed order (txtFDt, btnAdjustments, btnSubmit), and a key
        // outside that order, such as zExtra, follows them.
        assertEquals(Arrays.asList("txtFDt", "btnAdjustments", "btnSubmit", "zExtra"),
                FocusOrderPolicy.orderedKeys(Arrays.asList("btnSubmit", "zExtra", "txtFDt", "btnAdjustments")));
    }

    @Test
    public void readsBarcodes() {
        // "101-2-3-4" gives item 101, style 3 from the third part, and quantity 4. "P-77" gives
        // source P and purchase 77. "12-x" does not parse and yields null.
        BarcodeInfo its = BarcodeParser.getInstance().parse("101-2-3-4", true);
        assertNotNull(its);
        assertEquals(101L, its.getItemId());
        assertEquals(3L, its.getStyleId());
        assertEquals(new BigDecimal("4"), its.getQuantity());
        BarcodeInfo purchase = BarcodeParser.getInstance().parse("P-77", true);
        assertEquals("P", purchase.getSource());
        assertEquals(77L, purchase.getPurchaseId());
        assertNull(BarcodeParser.getInstance().parse("12-x", true));
    }
}
