package com.as.client.asui.common;

import com.as.common.messages.BarcodeData;
import java.util.Hashtable;
import java.util.Map;

/**
 * Barcode print configurations, kept by configuration id.
 */
public class BarcodeConfigCache {

    private static final BarcodeConfigCache INSTANCE = new BarcodeConfigCache();
    private final Map<Long, BarcodeData> configs = new Hashtable<Long, BarcodeData>();

    public static BarcodeConfigCache getInstance() {
        return INSTANCE;
    }

    /** The configuration with the id; null when none is kept, unless createIfMissing is set. */
    public BarcodeData getConfig(Object configId, boolean createIfMissing) {
        // longValue drops any fraction, so the ids 5.7 and 5 share one entry.
        long id = NumberUtil.toDecimal(configId).longValue();
        BarcodeData config = configs.get(id);
        // The new, empty config is kept, so later calls without createIfMissing return that same
        // object.
        if (config == null && createIfMissing) {
            config = new BarcodeData();
            configs.put(id, config);
        }
        return config;
    }
}
