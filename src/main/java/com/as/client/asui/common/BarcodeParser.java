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

    /** The parts of the code; null when the code holds no number where one must be. */
    public BarcodeInfo parse(String text, boolean trim) {
        if (text == null) {
            return null;
        }
        String[] parts = (trim ? text.trim() : text).split("[#\\-\\s]+");
        // Text made only of separators splits to nothing, and a leading separator leaves an empty
        // first part; both are rejected.
        if (parts.length == 0 || parts[0].isEmpty()) {
            return null;
        }
        BarcodeInfo info = new BarcodeInfo();
        info.setSetting(new BarcodeData());
        String first = parts[0];
        int letters = 0;
        while (letters < first.length() && Character.isLetter(first.charAt(letters))) {
            letters++;
        }
        if (letters > 0) {
            // The number may be joined to the letters ("P1234") or be the next part ("P-1234").
            // Any later parts are ignored.
            String number = letters < first.length() ? first.substring(letters) : (parts.length > 1 ? parts[1] : "");
            if (!number.matches("\\d+")) {
                return null;
            }
            // Upper-casing makes "p-12" and "P-12" read alike.
            info.setSource(first.substring(0, letters).toUpperCase());
            info.setPurchaseId(Long.parseLong(number));
            info.setQuantity(BigDecimal.ONE);
            return info;
        }
        long[] ids = new long[3];
        for (int i = 0; i < 3; i++) {
            // Missing type or style parts become 0, so "15" reads as item 15, type 0, style 0.
            if (i < parts.length && !parts[i].matches("\\d+")) {
                return null;
            }
            ids[i] = i < parts.length ? Long.parseLong(parts[i]) : 0L;
        }
        // An item code is of kind 1: the goods returned dialog returns its item against the sale.
        info.getSetting().setKind(1);
        info.setItemId(ids[0]);
        info.setTypeId(ids[1]);
        info.setStyleId(ids[2]);
        info.setQuantity(parts.length > 3 ? NumberUtil.toDecimal(parts[3]) : BigDecimal.ONE);
        // When the code carries no rate, the rate is zero rather than null.
        info.setRate(parts.length > 4 ? NumberUtil.toDecimal(parts[4]) : BigDecimal.ZERO);
        return info;
    }
}
