/*
 * Logs in, through GstFixture, party 1 in the home state, party 2 in state 5, and two rates: "GST
 * 5" as id 5 with category 2, and "VAT 4" as id 6. taxed fills a SalesLine and calls
 * calculateTaxes with a ledger id, and that ledger's party decides whether the sale is within the
 * state. applyTaxFromRate is checked on its own: it copies a rate onto a line and adds up the net
 * amount.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.as.common.SalesLine;
import com.as.common.messages.Account2;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;

/**
 * The tax of a sale line: on the gross less the discount, at the line's rate, a GST rate for a
 * party of the home state charged as two halves; the net amount adds the tax and the cess.
 */
public class ActionPermissionsTaxTest {

    private static Account2 party(long id, long stateId) {
        Account2 party = new Account2();
        party.setId(id);
        party.setStateId(stateId);
        return party;
    }

    /**
     * The returned line carries the line amount, tax amount, tax value and cess that
     * calculateTaxes wrote into it.
     */
    private static SalesLine taxed(String gross, String discount, long rateId, long ledgerId) {
        SalesLine line = new SalesLine();
        line.setGrossAmount(new BigDecimal(gross));
        line.setDiscountAmount(new BigDecimal(discount));
        line.setTaxRateId(rateId);
        ActionPermissions.getInstance().calculateTaxes(line, ledgerId);
        return line;
    }

    @Before
    public void logIn() {
        GstFixture.logIn("accounts", new Object[] {party(1, GstFixture.HOME_STATE), party(2, 5)},
                "taxRates", new Object[] {GstFixture.with(GstFixture.rate(5, "GST 5", "5", 8, "A"), "categoryId", 2),
                    GstFixture.rate(6, "VAT 4", "4", 1, "A")});
    }

    @Test
    public void theLineIsTaxedOnGrossLessDiscountAndGstWithinTheStateInHalves() {
        // 5% of 100.10 is 5.005: as a whole 5.01, as two halves of 2.5025 each 2.50.
        SalesLine home = taxed("110.20", "10.10", 5, 1);
        // The line amount is the gross less the discount: 110.20 − 10.10 = 100.10. The tax amount
        // and the tax value are both 2 × 2.50.
        assertEquals(new BigDecimal("100.10"), home.getLineAmount());
        assertEquals(new BigDecimal("5.00"), home.getTaxAmount());
        assertEquals(new BigDecimal("5.00"), home.getTaxValue());
        assertEquals(BigDecimal.ZERO, home.getCessAmount());
        // Party 2 in state 5, and ledger 0 with no cached party, both get the whole 5.005, rounded
        // to 5.01.
        assertEquals(new BigDecimal("5.01"), taxed("110.20", "10.10", 5, 2).getTaxAmount());
        assertEquals(new BigDecimal("5.01"), taxed("110.20", "10.10", 5, 0).getTaxAmount());
        // 4% of 100.10 is 4.004: only GST rates are halved.
        assertEquals(new BigDecimal("4.00"), taxed("100.10", "0", 6, 1).getTaxAmount());
        // Rate id 99 is not in the cache, so the tax is 0.00.
        assertEquals(new BigDecimal("0.00"), taxed("100", "0", 99, 1).getTaxAmount());
    }

    @Test
    public void theNetAmountAddsTheTaxAndTheCessOfTheRate() {
        SalesLine line = new SalesLine();
        line.setLineAmount(new BigDecimal("100.10"));
        line.setTaxValue(new BigDecimal("5.006"));
        line.setCessAmount(new BigDecimal("1.25"));
        // Category 2 matches rate 5. The percent becomes 5, the tax value 5.006 rounds to a tax
        // amount of 5.01, and the net amount is 100.10 + 5.01 + 1.25 = 106.36.
        ActionPermissions.applyTaxFromRate(line, 2, 5);
        assertEquals(5, line.getTaxRateId());
        assertEquals(new BigDecimal("5"), line.getTaxPercent());
        assertEquals(new BigDecimal("5.01"), line.getTaxAmount());
        assertEquals(new BigDecimal("106.36"), line.getNetAmount());

        SalesLine otherCategory = new SalesLine();
        // Category 3 does not match rate 5's category 2, so the line is left as it was: rate id 0
        // and no net amount.
        ActionPermissions.applyTaxFromRate(otherCategory, 3, 5);
        assertEquals(0, otherCategory.getTaxRateId());
        assertNull(otherCategory.getNetAmount());
    }
}
