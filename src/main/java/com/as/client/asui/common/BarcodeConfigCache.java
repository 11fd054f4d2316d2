package com.as.client.asui.common;

import com.as.common.messages.BarcodeData;

/** class (state holder/registry) */
public class BarcodeConfigCache {

    private static final BarcodeConfigCache INSTANCE = new BarcodeConfigCache();

    public BarcodeData getConfig(Object a0, boolean a1) {  // getConfig(Object, boolean) : BarcodeData   [3 uses, 1 files]  args seen: ?,boolean | int,boolean | Object,boolean
        return null;
    }

    public static BarcodeConfigCache getInstance() {
        return INSTANCE;
    }
}
