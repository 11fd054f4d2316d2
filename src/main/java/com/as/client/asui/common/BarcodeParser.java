package com.as.client.asui.common;

import com.as.common.messages.BarcodeData;
import com.as.common.utils.BarcodeInfo;
import java.math.BigDecimal;

/**
 * Reads a scanned barcode text whose parts are separated by '#', '-' or blanks. A code that starts
 * with letters refers to a purchase: "P-1234" gives source "P", purchase 1234. Any other code is an
 * item code: "item-type-style[-quantity[-rate]]", quantity 1 when not given.
 */
public class BarcodeParser {

    private static final BarcodeParser INSTANCE = new BarcodeParser();

    public static BarcodeParser getInstance() {
        return INSTANCE;
    }
}
