package com.as.client.asui.common;

import com.as.common.utils.BarcodeInfo;

/** class (other) */
public class BarcodeParser {

    private static final BarcodeParser INSTANCE = new BarcodeParser();

    public static BarcodeParser getInstance() {
        return INSTANCE;
    }

    public BarcodeInfo parse(String a0, boolean a1) {  // parse(String, boolean) : utils.BarcodeInfo   [4 uses, 1 files]
        return null;
    }
}
