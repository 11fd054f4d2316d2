/*
 * Checks that upiLink builds a pay link with the payee address and name percent-encoded, the
 * amount in two decimals and currency INR, and that createQrCode draws a square image from such a
 * link.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The UPI payment link and the QR code drawn from it.
 */
public class BarcodeHelperTest {

    @Test
    public void upiLinkCarriesPayeeAndAmountInRupees() {
        assertEquals("upi://pay?pa=shop%40bank&pn=Ledgerly%20Traders&am=150.50&cu=INR",
                BarcodeHelper.upiLink("shop@bank", "Ledgerly Traders", "150.5"));
        // A null name leaves out the pn part entirely, and "10" becomes 10.00.
        assertEquals("upi://pay?pa=shop%40bank&am=10.00&cu=INR", BarcodeHelper.upiLink("shop@bank", null, "10"));
    }

    @Test
    public void qrCodeIsSquareAndBlackOnWhite() {
        BufferedImage image = BarcodeHelper.createQrCode("upi://pay?pa=shop%40bank&am=10.00&cu=INR");
        assertNotNull(image);
        assertEquals(image.getWidth(), image.getHeight());
        // The mask drops the alpha byte so only the colour is compared, and the top-left pixel is
        // white.
        assertEquals(0xFFFFFF, image.getRGB(0, 0) & 0xFFFFFF);
    }
}
