/*
 * Sets text on an InvoiceRecord and a VatRecord and checks the number each getter reads from it.
 */
package com.as.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Rules by which a GSTR-2 sheet row and a VAT row are read into their records.
 */
public class GstrRowRulesTest {

    @Test
    public void placeOfSupplyTakesTheStateCodeOfThePortalText() {
        InvoiceRecord record = new InvoiceRecord();
        // The digits before the hyphen become the state code after trimming, so "07" gives 7. Text
        // with no leading code, or null, gives 0.
        record.setPlaceOfSupply("27-Maharashtra");
        assertEquals(27, record.getPlaceOfSupply());
        record.setPlaceOfSupply(" 07-Delhi ");
        assertEquals(7, record.getPlaceOfSupply());
        record.setPlaceOfSupply("Delhi");
        assertEquals(0, record.getPlaceOfSupply());
        record.setPlaceOfSupply((String) null);
        assertEquals(0, record.getPlaceOfSupply());
    }

    @Test
    public void vatRateKeyIsReadFromTheAccountCode() {
        VatRecord record = new VatRecord();
        // Padding spaces are trimmed before the key is read as a number.
        record.setRateKey(" 42 ");
        assertEquals(42, record.getRateKey());
    }
}
